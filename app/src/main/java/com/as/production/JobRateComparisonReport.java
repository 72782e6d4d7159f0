package com.as.production;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Job Rate Comparison Report" window of DataService.createReport: the rows of the server's reply. */
public class JobRateComparisonReport extends ProductionReport {

    public JobRateComparisonReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Job Rate Comparison Report", "Job", "Worker", "Rate", "Max Rate");
    }
}
