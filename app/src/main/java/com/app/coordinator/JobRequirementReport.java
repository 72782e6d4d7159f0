package com.app.coordinator;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/**
 * Job Requirement Report: the job requirements of the companies, as the server lists them.
 */
public final class JobRequirementReport extends CoordinatorReport {

    public JobRequirementReport(CoordinatorMessageHandler handler, AsuiReportPanelTopComponent view) {
        super(handler, view, "Job Requirement Report", "Company", "Requirement");
    }

    /** A requirement as JobRequireDialog sends it (SupportExecutive): the company's name, the requirement text. */
    @Override
    protected Object cell(Object row, int col) {
        if (row instanceof com.as.common.messages.SupportExecutive) {
            com.as.common.messages.SupportExecutive requirement = (com.as.common.messages.SupportExecutive) row;
            return col == 1 ? requirement.getName() : col == 2 ? requirement.getComment() : "";
        }
        return super.cell(row, col);
    }

    /** Add opens the job requirement entry (the form the server's JOB_REQIREMENT command opens). */
    @Override
    public void getAddBtnAction() {
        com.as.finance.JobRequireDialog.open(com.as.finance.AppContext.getFinanceContext());
    }
}
