package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Material Holding Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Material Holding Report").
 */
public final class MaterialHoldingReport extends ReplyRowsReport {

    public MaterialHoldingReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Material Holding Report");
    }

    /** Asked in its period dialog, ReportDialogController "MATERIAL_HOLDING_REP": account, item group, period; its MA_HOLDING reply (DetailRequest) AppContext shows here. */
    @Override
    protected void ask() {
        ReportDialogController.getInstance().showReport("MATERIAL_HOLDING_REP");
    }
}
