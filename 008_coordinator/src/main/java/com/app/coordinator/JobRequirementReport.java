package com.app.coordinator;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/**
 * Job Requirement Report: the job requirements of the companies, as the server lists them.
 */
public final class JobRequirementReport extends CoordinatorReport {

    public JobRequirementReport(CoordinatorMessageHandler handler, AsuiReportPanelTopComponent view) {
        super(handler, view, "Job Requirement Report", "Company", "Post", "Openings", "Date");
    }

    /** Add opens the job requirement entry (the form the server's JOB_REQIREMENT command opens). */
    @Override
    public void getAddBtnAction() {
        com.as.finance.JobRequireDialog.open(com.as.finance.AppContext.getFinanceContext());
    }
}
