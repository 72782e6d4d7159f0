package com.app.coordinator;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/**
 * Emails Report: the e-mail addresses of the companies, as the server lists them.
 */
public final class EmailsReport extends CoordinatorReport {

    public EmailsReport(CoordinatorMessageHandler handler, AsuiReportPanelTopComponent view) {
        super(handler, view, "Emails Report", "Company", "Email");
    }
}
