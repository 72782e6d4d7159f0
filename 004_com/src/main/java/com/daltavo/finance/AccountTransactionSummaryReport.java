package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Account Transaction Summary: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Account Transaction Summary").
 */
public final class AccountTransactionSummaryReport extends ReplyRowsReport {

    public AccountTransactionSummaryReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Account Transaction Summary");
    }
}
