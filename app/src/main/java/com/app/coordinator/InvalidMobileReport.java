package com.app.coordinator;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/**
 * Invalid Mobile Numbers: the mobile numbers that failed to receive SMS, as the server lists them.
 */
public final class InvalidMobileReport extends CoordinatorReport {

    public InvalidMobileReport(CoordinatorMessageHandler handler, AsuiReportPanelTopComponent view) {
        super(handler, view, "Invalid Mobile Numbers", "Company", "Mobile", "Date");
    }
}
