/*
 * A serializable allocation record whose accessors each touch one field, with no checks. Cost,
 * group, line and share have only getters, and the three source ids have only setters. Through
 * this class the source side can only be written and the allocated side only read.
 */
package com.as.common;


/** Production record: an allocation of an operation. */
public class OperationAllocation implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private double amount;

    public double getAmount() {
        return amount;
    }
    private long costId;

    public long getCostId() {
        return costId;
    }
    private long groupId;

    public long getGroupId() {
        return groupId;
    }
    private long lineId;

    public long getLineId() {
        return lineId;
    }
    private java.math.BigDecimal share;

    public java.math.BigDecimal getShare() {
        return share;
    }

    public void setAmount(double a0) {
        this.amount = a0;
    }

    private long sourceCostId;

    public void setSourceCostId(long a0) {
        this.sourceCostId = a0;
    }
    private long sourceGroupId;

    public void setSourceGroupId(long a0) {
        this.sourceGroupId = a0;
    }
    private long sourceLineId;

    public void setSourceLineId(long a0) {
        this.sourceLineId = a0;
    }
}
