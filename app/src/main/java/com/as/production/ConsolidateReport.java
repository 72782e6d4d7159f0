package com.as.production;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Consolidate Report" window of DataService.createReport: the rows of the server's reply. */
public class ConsolidateReport extends ProductionReport {

    public ConsolidateReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Consolidate Report", "Item", "Type", "Style", "Qty", "Amount");
    }
}
