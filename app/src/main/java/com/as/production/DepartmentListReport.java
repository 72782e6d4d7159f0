package com.as.production;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Production Department List Report" window of DataService.createReport: the rows of the server's reply. */
public class DepartmentListReport extends ProductionReport {

    public DepartmentListReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Production Department List Report", "Code", "Department", "Type");
    }
}
