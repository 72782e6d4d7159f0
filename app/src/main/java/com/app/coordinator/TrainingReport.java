package com.app.coordinator;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/**
 * Training Report: the trainings given to the companies, as the server lists them.
 */
public final class TrainingReport extends CoordinatorReport {

    public TrainingReport(CoordinatorMessageHandler handler, AsuiReportPanelTopComponent view) {
        super(handler, view, "Training Report", "Company", "Date", "Trainer", "Remarks");
    }
}
