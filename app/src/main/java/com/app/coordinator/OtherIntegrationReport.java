package com.app.coordinator;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/**
 * Other Integration Report: the integration requests from the companies, as the server lists them.
 */
public final class OtherIntegrationReport extends CoordinatorReport {

    public OtherIntegrationReport(CoordinatorMessageHandler handler, AsuiReportPanelTopComponent view) {
        super(handler, view, "Other Integration Report", "Company", "Integration", "Date", "Status");
    }
}
