package com.as.production;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Production Balance" window of DataService.createReport: the rows of the server's reply. */
public class ProductionBalanceReport extends ProductionReport {

    public ProductionBalanceReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Production Balance", "Item", "Opening", "Issued", "Received", "Balance");
    }
}
