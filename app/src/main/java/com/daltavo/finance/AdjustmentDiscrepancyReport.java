package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Adjustment Discrepancy Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Adjustment Discrepancy Report").
 */
public final class AdjustmentDiscrepancyReport extends ReplyRowsReport {

    public AdjustmentDiscrepancyReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Adjustment Discrepancy Report");
    }
}
