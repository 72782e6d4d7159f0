package com.app.coordinator;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/**
 * Logged in users Report: the users logged in now, per company, as the server lists them.
 */
public final class LoggedInUsersReport extends CoordinatorReport {

    public LoggedInUsersReport(CoordinatorMessageHandler handler, AsuiReportPanelTopComponent view) {
        super(handler, view, "Logged in users Report", "Company", "User", "Login Time", "IP Address");
    }
}
