package com.as.lanriza;

import com.as.client.asui.common.RequestFactory;
import com.as.common.messages.VoucherBatchRequest;
import com.lanriza.ItemWiseOverDueReport;

import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The account statement's "Item Wise Over Due" print (004 AccountStatement menu 23):
 * com.lanriza.ItemWiseOverDueReport under the one-letter names AccountStatement calls.
 */
public final class DetailPrinter {

    private final ItemWiseOverDueReport report = new ItemWiseOverDueReport();

    /** = initialize(advances, unreconciled amount, consolidated). */
    public void initialize(Vector advances, BigDecimal unreconciledAmount, boolean consolidated) {
        report.initialize(RequestFactory.toInvoiceLines(advances), unreconciledAmount, consolidated);
    }

    /** = setReportType(type). */
    public void setReportType(int reportType) {
        report.setReportType(reportType);
    }

    /** = loadVoucher(statement, onSales). */
    public void loadVoucher(VoucherBatchRequest statement, boolean onSales) {
        report.loadVoucher(SummaryPrinter.toStatementData(statement), onSales);
    }

    /** = showReport(the statement's entries by id). */
    public void showReport(Hashtable entries) {
        report.showReport(entries);
    }
}
