package com.as.production;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Production Work In Progress" window of DataService.createReport: the rows of the server's reply. */
public class ProductionWorkInProgressReport extends ProductionReport {

    public ProductionWorkInProgressReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Production Work In Progress", "Lot No.", "Item", "Worker", "Process", "Qty");
    }
}
