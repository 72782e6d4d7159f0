/*
 * Presents the Sanction Leaves reply as a six-column table. LeaveRecord rows are mapped field by
 * field, and any other row is left to PayrollReplyReport's getCell.
 */
package com.app.payroll;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.common.messages.LeaveRecord;

/** The sanctioned leaves: the leave records of the Sanction_Leaves reply. */
final class SanctionLeavesReport extends PayrollReplyReport {

    SanctionLeavesReport(PayrollManager payroll, AsuiReportPanelTopComponent listView) {
        super(payroll, listView, "Sanction Leaves Report");
    }

    @Override
    String[] getDataColumns() {
        return new String[]{"Employee", "Leave Date", "Leave Type", "Status", "Approved By", "Remarks"};
    }

    @Override
    Object getCell(Object row, int index) {
        // A null row also fails instanceof, so it takes the parent's lookup too.
        if (!(row instanceof LeaveRecord)) {
            return super.getCell(row, index);
        }
        LeaveRecord leave = (LeaveRecord) row;
        switch (index) {
            case 0:
                // Only the employee is converted, to a display name. The other columns return raw
                // values, and an index above 5 shows blank.
                return PayrollUtils.getDisplayName(leave.getEmployeeId());
            case 1:
                return leave.getDate();
            case 2:
                return leave.getLeaveTypeId();
            case 3:
                return leave.getStatus();
            case 4:
                return leave.getApprovedBy();
            case 5:
                return leave.getRemarks();
            default:
                return "";
        }
    }
}
