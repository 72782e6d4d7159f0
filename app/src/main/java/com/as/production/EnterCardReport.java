package com.as.production;

import java.util.Date;
import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Enter Card" window of DataService.createReport: the rows of the server's reply. */
public class EnterCardReport extends ProductionReport {

    public EnterCardReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Enter Card", "Date", "Lot No.", "Worker", "Qty");
    }
}
