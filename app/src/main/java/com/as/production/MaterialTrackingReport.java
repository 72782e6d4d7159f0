package com.as.production;

import java.util.Date;
import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Material Tracking Report" window of DataService.createReport: the rows of the server's reply. */
public class MaterialTrackingReport extends ProductionReport {

    public MaterialTrackingReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Material Tracking Report", "Date", "Slip No.", "Item", "Worker", "Qty");
    }
}
