package com.as.production;

import java.util.Date;
import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Issue Register" window of DataService.createReport: the rows of the server's reply. */
public class IssueRegisterReport extends ProductionReport {

    public IssueRegisterReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Issue Register", "Date", "Slip No.", "Worker", "Item", "Qty");
    }
}
