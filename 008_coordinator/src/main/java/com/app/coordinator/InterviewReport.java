package com.app.coordinator;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/**
 * Interview Report: the vendor interviews, as the server lists them.
 */
public final class InterviewReport extends CoordinatorReport {

    public InterviewReport(CoordinatorMessageHandler handler, AsuiReportPanelTopComponent view) {
        super(handler, view, "Interview Report", "Company", "Date", "Interviewer", "Result");
    }
}
