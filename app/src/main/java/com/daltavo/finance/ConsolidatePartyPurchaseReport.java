package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Consolidate Purchase Details: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "ConsolidatePartyPurReportClass").
 */
public final class ConsolidatePartyPurchaseReport extends ReplyRowsReport {

    public ConsolidatePartyPurchaseReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Consolidate Purchase Details");
    }
}
