package com.as.production;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Process Details Report" window of DataService.createReport: the rows of the server's reply. */
public class ProcessDetailsReport extends ProductionReport {

    public ProcessDetailsReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Process Details Report", "Process", "Job", "Rate");
    }
}
