package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Cheque Clearing List: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Cheque Clearing List").
 */
public final class ChequeClearingListReport extends ReplyRowsReport {

    public ChequeClearingListReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Cheque Clearing List");
    }

    /** Asked in ReportDialogController2's "CBL" dialog (bank account, period), whose reply FinanceMessageHandler2 hands this window. */
    @Override
    protected void ask() {
        ReportDialogController2.getInstance().configureDialog("CBL");
    }

    @Override
    protected String[] shownProperties() {
        return new String[]{"voucherType", "folioNo", "date", "particulars", "chequeNo", "debit", "credit"};
    }
}
