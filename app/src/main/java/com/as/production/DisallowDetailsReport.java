package com.as.production;

import java.util.Date;
import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Disallow Details" window of DataService.createReport: the rows of the server's reply. */
public class DisallowDetailsReport extends ProductionReport {

    public DisallowDetailsReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Disallow Details", "Date", "Lot No.", "Item", "Qty", "Reason");
    }
}
