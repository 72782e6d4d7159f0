package com.as.production;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Mandatory Item Report" window of DataService.createReport: the rows of the server's reply. */
public class MandatoryItemReport extends ProductionReport {

    public MandatoryItemReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Mandatory Item Report", "Item", "Qty");
    }
}
