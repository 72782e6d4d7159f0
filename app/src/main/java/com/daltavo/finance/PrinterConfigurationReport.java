package com.daltavo.finance;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.ReplyRowsReport;

/**
 * Printer Configuration Report: the rows of the server's reply to this report's request, shown as ReplyRowsReport shows
 * them (ReportDialogFactory: "Printer Configuration").
 */
public final class PrinterConfigurationReport extends ReplyRowsReport {

    public PrinterConfigurationReport(AsuiReportPanelTopComponent view) {
        super(ClientDataCache.getInstance(), view, "Printer Configuration Report");
    }

    /** The rows the client holds: the printer configurations the login asks for (ServerRequests: PRINTER_CONF), which ResponseDispatcher keeps (AppHelper). */
    @Override
    protected java.util.Vector heldRows() {
        return com.as.common.utils.AppHelper.getPrinterConfigurations();
    }
}
