package com.as.production;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Work Production" window of DataService.createReport: the rows of the server's reply. */
public class WorkProductionReport extends ProductionReport {

    public WorkProductionReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Work Production", "Worker", "Item", "Qty", "Amount");
    }
}
