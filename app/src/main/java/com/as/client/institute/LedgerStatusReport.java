package com.as.client.institute;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The Ledger Status Report: the ledger balance of each student, from the server's reply rows. */
final class LedgerStatusReport extends InstituteReport {

    LedgerStatusReport(InstituteHandler handler, AsuiReportPanelTopComponent host) {
        super(handler, host, "Ledger Status Report",
                new String[] { "S.No", "Admission No", "Name", "Debit", "Credit", "Balance" },
                new String[] { "admissionNo", "name", "debit", "credit", "balance" },
                "Ledger_Status");
    }
}
