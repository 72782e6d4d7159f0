package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Account Directory: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Account Directory").
 */
public final class AccountDirectoryReport extends ReplyRowsReport {

    public AccountDirectoryReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Account Directory");
    }
}
