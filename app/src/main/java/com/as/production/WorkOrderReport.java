package com.as.production;

import java.util.Date;
import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Work Order Report" window of DataService.createReport: the rows of the server's reply. */
public class WorkOrderReport extends ProductionReport {

    public WorkOrderReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Work Order Report", "Date", "Order No.", "Item", "Qty", "Balance");
    }
}
