package com.as.production;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Quality Checks List Report" window of DataService.createReport: the rows of the server's reply. */
public class QualityChecksListReport extends ProductionReport {

    public QualityChecksListReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Quality Checks List Report", "Quality Check", "Description");
    }
}
