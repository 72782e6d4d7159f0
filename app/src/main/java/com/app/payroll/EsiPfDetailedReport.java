package com.app.payroll;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientUtils;

/** The ESI PF Detailed Report: the rows the server sends for it. */
final class EsiPfDetailedReport extends PayrollReplyReport {

    EsiPfDetailedReport(PayrollManager payroll, AsuiReportPanelTopComponent listView) {
        super(payroll, listView, "ESI PF Detailed Report");
    }

    @Override
    String[] getDataColumns() {
        return new String[]{"Employee", "ESI No.", "PF No.", "Gross Salary", "ESI Employee", "ESI Employer", "PF Employee", "PF Employer"};
    }

    /** Add opens the employee master, where an employee's ESI and PF numbers are entered. */
    @Override
    public void getAddBtnAction() {
        EmployeeMasterDialog dialog = payroll.getActions().getEmployeeMasterDialog(true);
        dialog.setVisible(true);
        dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
    }
}
