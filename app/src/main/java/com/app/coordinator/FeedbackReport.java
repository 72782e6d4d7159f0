package com.app.coordinator;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/**
 * Feedback Report: the feedback given by the companies, as the server lists them.
 */
public final class FeedbackReport extends CoordinatorReport {

    public FeedbackReport(CoordinatorMessageHandler handler, AsuiReportPanelTopComponent view) {
        super(handler, view, "Feedback Report", "Company", "Date", "Rating", "Feedback");
    }
}
