package com.as.client.institute;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The Personal Receipt Report: the fee receipts of each student, from the server's reply rows. */
final class PersonalReceiptReport extends InstituteReport {

    PersonalReceiptReport(InstituteHandler handler, AsuiReportPanelTopComponent host) {
        super(handler, host, "Personal Receipt Report",
                new String[] { "S.No", "Receipt No", "Date", "Name", "Amount" },
                new String[] { "receiptNo", "date", "name", "amount" },
                "PersonalReceiptCharges");
    }
}
