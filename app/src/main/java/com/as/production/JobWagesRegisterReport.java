package com.as.production;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Job Wages Register" window of DataService.createReport: the rows of the server's reply. */
public class JobWagesRegisterReport extends ProductionReport {

    public JobWagesRegisterReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Job Wages Register", "Worker", "Job", "Qty", "Amount");
    }

    /** A job rate change (DisallowMessage) shown in the open register: the register asks for its rows again. */
    public void applyChange(com.as.common.messages.DisallowMessage change) {
        refreshTable();
    }
}
