package com.as.client.institute;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The Personal Charges Report: the charges set for each student, from the server's reply rows. */
final class PersonalChargesReport extends InstituteReport {

    PersonalChargesReport(InstituteHandler handler, AsuiReportPanelTopComponent host) {
        super(handler, host, "Personal Charges Report",
                new String[] { "S.No", "Name", "Charge", "Monthly", "Yearly" },
                new String[] { "name", "feeElementName", "monthlyAmount", "yearlyAmount" },
                "PersonalCharges");
    }
}
