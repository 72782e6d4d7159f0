package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ModuleHandler;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Upcoming Expiry Digital Sign: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Upcoming Expiry Digital Sign").
 */
public final class ExpiringDigitalSignReport extends ReplyRowsReport {

    public ExpiringDigitalSignReport(ModuleHandler handler, AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Upcoming Expiry Digital Sign");
    }
}
