package com.as.production;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Worker Material Tracking" window of DataService.createReport: the rows of the server's reply. */
public class WorkerMaterialTrackingReport extends ProductionReport {

    public WorkerMaterialTrackingReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Worker Material Tracking", "Worker", "Item", "Issued", "Returned", "Balance");
    }
}
