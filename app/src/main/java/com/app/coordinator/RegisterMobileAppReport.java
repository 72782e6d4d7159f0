package com.app.coordinator;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/**
 * Register Mobile App: the mobile app registrations, as the server lists them.
 */
public final class RegisterMobileAppReport extends CoordinatorReport {

    public RegisterMobileAppReport(CoordinatorMessageHandler handler, AsuiReportPanelTopComponent view) {
        super(handler, view, "Register Mobile App", "Company", "Registration No", "Device", "Date");
    }
}
