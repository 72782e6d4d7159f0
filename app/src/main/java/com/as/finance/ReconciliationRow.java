package com.as.finance;

import com.as.common.gstMessages.Gstr2CounterpartySummary;

import java.math.BigDecimal;

/**
 * One row of the GSTR-2 reconciliation (Gstr2ReconciliationPanel): a counterparty GSTIN's summary as
 * GSTN holds it beside the books' summary, the account, the tax difference and the match status
 * ("G" matched, "P" mismatch, "Y" not found in GST).
 */
final class ReconciliationRow {

    private Gstr2CounterpartySummary gstnSummary;
    private Gstr2CounterpartySummary bookSummary;
    private String accountName;
    private BigDecimal difference;
    private String status;

    ReconciliationRow(Object panel) {
    }

    Gstr2CounterpartySummary getGstnSummary() {
        return gstnSummary;
    }

    void setGstnSummary(Gstr2CounterpartySummary gstnSummary) {
        this.gstnSummary = gstnSummary;
    }

    Gstr2CounterpartySummary getBookSummary() {
        return bookSummary;
    }

    void setBookSummary(Gstr2CounterpartySummary bookSummary) {
        this.bookSummary = bookSummary;
    }

    String getAccountName() {
        return accountName;
    }

    void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    BigDecimal getDifference() {
        return difference;
    }

    void setDifference(BigDecimal difference) {
        this.difference = difference;
    }

    String getStatus() {
        return status;
    }

    void setStatus(String status) {
        this.status = status;
    }
}
