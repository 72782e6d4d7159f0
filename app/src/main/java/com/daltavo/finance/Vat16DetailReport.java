package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Vat 16: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Vat16DetailReportClass", "Vat16PDetailReportClass", "Vat16SDetailReportClass", "Vat16JDetailReportClass").
 */
public final class Vat16DetailReport extends ReplyRowsReport {

    public Vat16DetailReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Vat 16");
    }
}
