package com.as.production;

import java.util.Date;
import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Purchase Tracking Report" window of DataService.createReport: the rows of the server's reply. */
public class PurchaseTrackingReport extends ProductionReport {

    public PurchaseTrackingReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Purchase Tracking Report", "Date", "Bill No.", "Item", "Account", "Qty");
    }
}
