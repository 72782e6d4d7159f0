package com.app.coordinator;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/**
 * System Messages Report: the system messages sent to the companies, as the server lists them.
 */
public final class SystemMessagesReport extends CoordinatorReport {

    public SystemMessagesReport(CoordinatorMessageHandler handler, AsuiReportPanelTopComponent view) {
        super(handler, view, "System Messages Report", "Date", "Message", "Company");
    }
}
