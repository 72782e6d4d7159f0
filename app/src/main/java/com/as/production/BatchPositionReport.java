package com.as.production;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Batch Position Report" window of DataService.createReport: the rows of the server's reply. */
public class BatchPositionReport extends ProductionReport {

    public BatchPositionReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Batch Position Report", "Batch No.", "Lot No.", "Worker", "Process", "Qty");
    }
}
