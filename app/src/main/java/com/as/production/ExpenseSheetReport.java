package com.as.production;

import java.util.Date;
import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Expense Sheet Report" window of DataService.createReport: the rows of the server's reply. */
public class ExpenseSheetReport extends ProductionReport {

    public ExpenseSheetReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Expense Sheet Report", "Date", "Lot No.", "Expense", "Amount");
    }
}
