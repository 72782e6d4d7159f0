package com.app.coordinator;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/**
 * Financial Years Report: the financial years of the companies, as the server lists them.
 */
public final class FinancialYearsReport extends CoordinatorReport {

    public FinancialYearsReport(CoordinatorMessageHandler handler, AsuiReportPanelTopComponent view) {
        super(handler, view, "Financial Years Report", "Company", "From Date", "To Date", "Status");
    }
}
