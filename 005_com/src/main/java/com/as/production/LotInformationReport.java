package com.as.production;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Lot Information Report" window of DataService.createReport: the rows of the server's reply. */
public class LotInformationReport extends ProductionReport {

    public LotInformationReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Lot Information Report", "Lot No.", "Lot Name", "Item", "Qty", "Status");
    }
}
