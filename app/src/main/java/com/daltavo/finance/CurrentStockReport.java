package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Current Stock Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Current Stock Report").
 */
public final class CurrentStockReport extends ReplyRowsReport {

    public CurrentStockReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Current Stock Report");
    }

    /** Asked in its period dialog, ReportDialogController "CSLT" ("Current Stock List (Taxation)"): item group, item (AttribRelRequest CSLT); its reply ReportReplyWindows shows here. */
    @Override
    protected void ask() {
        ReportDialogController.getInstance().showReport("CSLT");
    }
}
