package com.as.production;

import java.util.Date;
import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Transfer Slip Report" window of DataService.createReport: the rows of the server's reply. */
public class TransferSlipReport extends ProductionReport {

    public TransferSlipReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Transfer Slip Report", "Date", "Slip No.", "From", "To", "Item", "Qty");
    }
}
