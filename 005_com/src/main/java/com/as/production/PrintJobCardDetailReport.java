package com.as.production;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Print Job Card Detail" window of DataService.createReport: the rows of the server's reply. */
public class PrintJobCardDetailReport extends ProductionReport {

    public PrintJobCardDetailReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Print Job Card Detail", "Lot No.", "Job", "Worker", "Qty", "Amount");
    }
}
