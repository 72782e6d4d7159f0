package com.as.production;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Cost Sheet" window of DataService.createReport: the rows of the server's reply. */
public class CostSheetReport extends ProductionReport {

    public CostSheetReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Cost Sheet", "Lot No.", "Item", "Qty", "Rate", "Amount");
    }
}
