package com.as.production;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Unclear Stock Report" window of DataService.createReport: the rows of the server's reply. */
public class UnclearStockReport extends ProductionReport {

    public UnclearStockReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Unclear Stock Report", "Lot No.", "Item", "Worker", "Qty");
    }
}
