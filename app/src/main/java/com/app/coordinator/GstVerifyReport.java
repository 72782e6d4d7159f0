package com.app.coordinator;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/**
 * GST Verify Report: the GSTIN verification results, as the server lists them.
 */
public final class GstVerifyReport extends CoordinatorReport {

    public GstVerifyReport(CoordinatorMessageHandler handler, AsuiReportPanelTopComponent view) {
        super(handler, view, "GST Verify Report", "GSTIN", "Name", "Status");
    }
}
