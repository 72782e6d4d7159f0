package com.as.production;

import java.util.Date;
import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Order Slip Detail" window of DataService.createReport: the rows of the server's reply. */
public class OrderSlipDetailReport extends ProductionReport {

    public OrderSlipDetailReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Order Slip Detail", "Date", "Slip No.", "Item", "Qty");
    }
}
