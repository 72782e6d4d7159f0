package com.as.production;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Job Rate Input Report" window of DataService.createReport: the rows of the server's reply. */
public class JobRateInputReport extends ProductionReport {

    public JobRateInputReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Job Rate Input Report", "Job", "Item", "Rate");
    }
}
