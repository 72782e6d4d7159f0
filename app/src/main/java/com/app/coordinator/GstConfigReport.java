package com.app.coordinator;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/**
 * Gst Configurations: the GST portal configurations of the companies, as the server lists them.
 */
public final class GstConfigReport extends CoordinatorReport {

    public GstConfigReport(CoordinatorMessageHandler handler, AsuiReportPanelTopComponent view) {
        super(handler, view, "Gst Configurations", "Company", "GSTIN", "User Name", "Status");
    }
}
