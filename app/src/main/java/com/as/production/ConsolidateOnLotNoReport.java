package com.as.production;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Consolidate on Lot No" window of DataService.createReport: the rows of the server's reply. */
public class ConsolidateOnLotNoReport extends ProductionReport {

    public ConsolidateOnLotNoReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Consolidate on Lot No", "Lot No.", "Item", "Qty", "Amount");
    }
}
