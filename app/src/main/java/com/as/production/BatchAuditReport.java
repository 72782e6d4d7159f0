package com.as.production;

import java.util.Date;
import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Batch Audit Report" window of DataService.createReport: the rows of the server's reply. */
public class BatchAuditReport extends ProductionReport {

    public BatchAuditReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Batch Audit Report", "Date", "Batch No.", "User", "Action");
    }
}
