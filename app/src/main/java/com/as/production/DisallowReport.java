package com.as.production;

import java.util.Date;
import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Disallow Report" window of DataService.createReport: the rows of the server's reply. */
public class DisallowReport extends ProductionReport {

    public DisallowReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Disallow Report", "Date", "Lot No.", "Worker", "Qty", "Amount");
    }
}
