package com.as.production;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Item In Production Report" window of DataService.createReport: the rows of the server's reply. */
public class ItemInProductionReport extends ProductionReport {

    public ItemInProductionReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Item In Production Report", "Item", "Worker", "Lot No.", "Qty");
    }
}
