package com.as.client.institute;

import com.as.client.asui.common.AsuiReportPanelTopComponent;
import com.as.client.asui.common.ClientUtils;
import com.as.common.messages.Admission;
import com.as.common.messages.FeeCharge;

/**
 * The Personal Charges Report: the charges set for each student, the rows of the server's PersonalCharges reply
 * (FeeCharge, as 016's ChargesDataSource prints them: the student, the charge's particulars and its amounts).
 * Proceed opens the report's ChargesDialog (academic year, class, section, type), which sends the request.
 */
final class PersonalChargesReport extends InstituteReport {

    PersonalChargesReport(InstituteHandler handler, AsuiReportPanelTopComponent host) {
        super(handler, host, "Personal Charges Report",
                new String[] { "S.No", "Name", "Roll No", "Charge", "Monthly", "Yearly" },
                new String[] { "studentId", "rollNo", "particulars", "monthlyAmount", "yearlyAmount" });
        host.getProceedButton().addActionListener(e -> {
            ChargesDialog dialog = new ChargesDialog(handler);
            dialog.configureForReport("Personal Charges Report");
            dialog.pack();
            dialog.setLocation(ClientUtils.getCenteredLocation(dialog.getSize()));
            dialog.setVisible(true);
        });
    }

    @Override
    public Object getValueAt(int row, int col) {
        if (col == 1 && rows.elementAt(row) instanceof FeeCharge) {
            Admission student = handler.getStudentById(((FeeCharge) rows.elementAt(row)).getStudentId());
            return student != null ? student.getName() : "";
        }
        return super.getValueAt(row, col);
    }
}
