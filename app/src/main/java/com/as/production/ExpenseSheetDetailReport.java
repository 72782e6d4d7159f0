package com.as.production;

import java.util.Date;
import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The "Expense Sheet Detail Report" window of DataService.createReport: the rows of the server's reply. */
public class ExpenseSheetDetailReport extends ProductionReport {

    public ExpenseSheetDetailReport(DataService service, AsuiReportPanelTopComponent view) {
        super(service, view, "Expense Sheet Detail Report", "Date", "Lot No.", "Expense", "Amount");
    }
}
