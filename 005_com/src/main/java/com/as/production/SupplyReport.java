package com.as.production;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Supply Report" window of DataService.createReport: the rows of the server's reply. */
public class SupplyReport extends ProductionReport {

    public SupplyReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Supply Report", "Item", "Account", "Qty", "Amount");
    }
}
