package com.as.production;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Job List Report" window of DataService.createReport: the rows of the server's reply. */
public class JobListReport extends ProductionReport {

    public JobListReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Job List Report", "Job", "Rate", "Unit");
    }
}
