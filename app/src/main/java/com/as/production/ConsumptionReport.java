package com.as.production;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Consumption Report" window of DataService.createReport: the rows of the server's reply. */
public class ConsumptionReport extends ProductionReport {

    public ConsumptionReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Consumption Report", "Item", "Issued", "Consumed", "Balance");
    }
}
