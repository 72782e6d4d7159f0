package com.as.lanriza;

import com.as.client.asui.common.RequestFactory;
import com.as.common.messages.VoucherBatchRequest;
import com.lanriza.ItemWiseOverDueReport;

import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The account statement's "Item Wise Over Due" print (004 AccountStatement menu 23):
 * com.lanriza.ItemWiseOverDueReport as AccountStatement calls it.
 */
public final class DetailPrinter {

    private final ItemWiseOverDueReport report = new ItemWiseOverDueReport();

    /** Initializes the report with the advances, unreconciled amount and consolidated flag. */
    public void initialize(Vector advances, BigDecimal unreconciledAmount, boolean consolidated) {
        report.initialize(RequestFactory.toInvoiceLines(advances), unreconciledAmount, consolidated);
    }

    /** Sets the report's type. */
    public void setReportType(int reportType) {
        report.setReportType(reportType);
    }

    /** Loads the statement into the report, on sales or on purchases. */
    public void loadVoucher(VoucherBatchRequest statement, boolean onSales) {
        report.loadVoucher(SummaryPrinter.toStatementData(statement), onSales);
    }

    /** Shows the report of the statement's entries by id. */
    public void showReport(Hashtable entries) {
        report.showReport(entries);
    }
}
