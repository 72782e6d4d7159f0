package com.as.production;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Process List Report" window of DataService.createReport: the rows of the server's reply. */
public class ProcessListReport extends ProductionReport {

    public ProcessListReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Process List Report", "Process", "Code", "Status");
    }
}
