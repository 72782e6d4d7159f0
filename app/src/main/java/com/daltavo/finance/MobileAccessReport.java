package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Mobile Access Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Mobile Access Report").
 */
public final class MobileAccessReport extends ReplyRowsReport {

    public MobileAccessReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Mobile Access Report");
    }

    /** Asks for every passbook as a modify request (ServerRequests.requestAllPassbooks): ResponseDispatcher opens this window with that reply. */
    @Override
    protected void ask() {
        com.as.client.asui.common.ServerRequests.requestAllPassbooks(true);
    }
}
