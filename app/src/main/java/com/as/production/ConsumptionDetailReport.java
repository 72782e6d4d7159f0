package com.as.production;

import java.util.Date;
import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Consumption Detail Report" window of DataService.createReport: the rows of the server's reply. */
public class ConsumptionDetailReport extends ProductionReport {

    public ConsumptionDetailReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Consumption Detail Report", "Date", "Lot No.", "Item", "Qty");
    }
}
