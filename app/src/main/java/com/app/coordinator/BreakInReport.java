package com.app.coordinator;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/**
 * Company Break In Report: the companies whose subscription broke, as the server lists them.
 */
public final class BreakInReport extends CoordinatorReport {

    public BreakInReport(CoordinatorMessageHandler handler, AsuiReportPanelTopComponent view) {
        super(handler, view, "Company Break In Report", "Company", "From Date", "To Date", "Days");
    }
}
