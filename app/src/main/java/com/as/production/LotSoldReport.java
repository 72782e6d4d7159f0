package com.as.production;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Lot Sold Report" window of DataService.createReport: the rows of the server's reply. */
public class LotSoldReport extends ProductionReport {

    public LotSoldReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Lot Sold Report", "Lot No.", "Bill No.", "Account", "Qty", "Amount");
    }
}
