package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * PDC Report (the name ReportDialogFactory gives the component: "PDC Report"): the rows of
 * the server's reply to this report's request, shown as ReplyRowsReport shows them.
 */
public final class OtherIntegrationDialog extends ReplyRowsReport {

    public OtherIntegrationDialog(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, view.getReportComponent().getName());
    }
}
