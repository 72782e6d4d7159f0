package com.as.production;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "WorkerList" window of DataService.createReport: the rows of the server's reply. */
public class WorkerListReport extends ProductionReport {

    public WorkerListReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "WorkerList", "Worker", "Department", "Phone");
    }
}
