package com.as.production;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Wages Register" window of DataService.createReport: the rows of the server's reply. */
public class WagesRegisterReport extends ProductionReport {

    public WagesRegisterReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Wages Register", "Worker", "Job", "Qty", "Rate", "Amount");
    }
}
