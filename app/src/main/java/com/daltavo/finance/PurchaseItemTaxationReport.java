package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Purchase Item Report (Taxation): the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Purchase Item Report (Taxation)").
 */
public final class PurchaseItemTaxationReport extends ReplyRowsReport {

    public PurchaseItemTaxationReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Purchase Item Report (Taxation)");
    }
}
