package com.as.client.asui.common;

/**
 * The GST rules of invoices and returns under the name the 004 GST reports use (Gstr2CompareReport,
 * GstReverseChargeDialog, Gstr1ReportModel): they are TaxCalculator's, and getInstance() gives it.
 */
public interface InvoiceMatchChecker {

    static TaxCalculator getInstance() {
        return TaxCalculator.getInstance();
    }

    /** The tax rule of the party (TaxCalculator.lookup = findMatch; 004 ChallanEntryPanel holds the checker as this type). */
    com.as.common.TaxRule lookup(long ledgerId, boolean updateLedgerIfExists, long billedToPersonId, long shipToPersonId);
}
