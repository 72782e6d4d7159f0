package com.as.production;

import java.util.Date;
import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Consolidate on Lot No Report" window of DataService.createReport: the rows of the server's reply. */
public class ConsolidateOnLotNoDetailReport extends ProductionReport {

    public ConsolidateOnLotNoDetailReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Consolidate on Lot No Report", "Lot No.", "Date", "Item", "Qty", "Amount");
    }
}
