package com.app.coordinator;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/**
 * Company Collection Report: the collections per company, as the server lists them.
 */
public final class CompanyCollectionReport extends CoordinatorReport {

    public CompanyCollectionReport(CoordinatorMessageHandler handler, AsuiReportPanelTopComponent view) {
        super(handler, view, "Company Collection Report", "Company", "Date", "Amount", "Collected By");
    }
}
