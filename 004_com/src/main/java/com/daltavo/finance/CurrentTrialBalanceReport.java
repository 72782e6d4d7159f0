package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Current Trial Balance Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Current Trial Balance").
 */
public final class CurrentTrialBalanceReport extends ReplyRowsReport {

    public CurrentTrialBalanceReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Current Trial Balance Report");
    }
}
