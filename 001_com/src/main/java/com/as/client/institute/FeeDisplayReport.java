package com.as.client.institute;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The Fee Display Report: the fees generated, before their voucher, from the server's reply rows. */
final class FeeDisplayReport extends InstituteReport {

    FeeDisplayReport(InstituteHandler handler, AsuiReportPanelTopComponent host) {
        super(handler, host, "Fee Display Report",
                new String[] { "S.No", "Name", "Charge", "Month", "Amount" },
                new String[] { "name", "feeElementName", "month", "amount" });
    }
}
