package com.as.production;

import java.math.BigDecimal;
import java.util.Vector;

/**
 * Production window ExpenseAllocationDialog of DataService: the expense allocation of a job's output
 * entry with its profit, opened from the job item relation table.
 */
public class ExpenseAllocationDialog extends javax.swing.JDialog {

    public ExpenseAllocationDialog() {
        super(com.as.client.asui.common.ClientDataCache.getInstance().getFrame());
    }

    private Vector allocations;

    public void setAllocations(Vector a0) {
        this.allocations = a0;
    }

    private Object jobCode;

    public void setJobCode(Object a0) {
        this.jobCode = a0;
    }

    private long entryId;

    public void setEntryId(long a0) {
        this.entryId = a0;
    }

    private BigDecimal profit;

    public void setProfit(BigDecimal a0) {
        this.profit = a0;
    }

    private BigDecimal profitPercent;

    public void setProfitPercent(BigDecimal a0) {
        this.profitPercent = a0;
    }
}
