package com.as.production;

import java.util.Date;
import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Wages Detail" window of DataService.createReport: the rows of the server's reply. */
public class WagesDetailReport extends ProductionReport {

    public WagesDetailReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Wages Detail", "Worker", "Date", "Job", "Qty", "Amount");
    }
}
