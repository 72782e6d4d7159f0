package com.app.coordinator;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/**
 * Company Groups Report: the company groups with their companies, as the server lists them.
 */
public final class CompanyGroupsReport extends CoordinatorReport {

    public CompanyGroupsReport(CoordinatorMessageHandler handler, AsuiReportPanelTopComponent view) {
        super(handler, view, "Company Groups Report", "Group", "Company");
    }
}
