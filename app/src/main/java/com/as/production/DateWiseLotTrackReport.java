package com.as.production;

import java.util.Date;
import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Date Wise Lot Track" window of DataService.createReport: the rows of the server's reply. */
public class DateWiseLotTrackReport extends ProductionReport {

    public DateWiseLotTrackReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Date Wise Lot Track", "Date", "Lot No.", "Process", "Worker", "Qty");
    }
}
