package com.app.coordinator;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/**
 * Qualification Report: the qualifications of the professionals, as the server lists them.
 */
public final class QualificationReport extends CoordinatorReport {

    public QualificationReport(CoordinatorMessageHandler handler, AsuiReportPanelTopComponent view) {
        super(handler, view, "Qualification Report", "Qualification", "Description");
    }
}
