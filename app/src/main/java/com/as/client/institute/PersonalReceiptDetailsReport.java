package com.as.client.institute;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The Personal Receipt Details Report: the charges each receipt paid, from the server's reply rows. */
final class PersonalReceiptDetailsReport extends InstituteReport {

    PersonalReceiptDetailsReport(InstituteHandler handler, AsuiReportPanelTopComponent host) {
        super(handler, host, "Personal Receipt Details Report",
                new String[] { "S.No", "Receipt No", "Charge", "Month", "Amount" },
                new String[] { "receiptNo", "feeElementName", "month", "amount" });
    }
}
