package com.as.production;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Work Order Issue Report" window of DataService.createReport: the rows of the server's reply. */
public class WorkOrderIssueReport extends ProductionReport {

    public WorkOrderIssueReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Work Order Issue Report", "Order No.", "Item", "Issued", "Balance");
    }
}
