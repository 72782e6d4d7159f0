package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Invoice Transaction Detail: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Invoice Transaction Detail").
 */
public final class InvoiceTransactionDetailReport extends ReplyRowsReport {

    public InvoiceTransactionDetailReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Invoice Transaction Detail");
    }

    @Override
    protected String[] shownProperties() {
        return new String[]{"date", "voucherNo", "expenseHead", "amount", "narration"};
    }
}
