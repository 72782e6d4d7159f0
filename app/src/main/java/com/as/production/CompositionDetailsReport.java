package com.as.production;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Show Composition Details" window of DataService.createReport: the rows of the server's reply. */
public class CompositionDetailsReport extends ProductionReport {

    public CompositionDetailsReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Show Composition Details", "Item", "Qty", "Unit");
    }
}
