package com.as.client.institute;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The Class Collection Report: the fee collected per class, from the server's reply rows. */
final class ClassCollectionReport extends InstituteReport {

    ClassCollectionReport(InstituteHandler handler, AsuiReportPanelTopComponent host) {
        super(handler, host, "Class Collection Report",
                new String[] { "S.No", "Class", "Collected", "Pending" },
                new String[] { "className", "amount", "pendingAmount" });
    }
}
