package com.as.client.institute;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The Fees Detail For Receipt: the fees a receipt can pay, from the server's reply rows. */
final class FeesDetailForReceiptReport extends InstituteReport {

    FeesDetailForReceiptReport(InstituteHandler handler, AsuiReportPanelTopComponent host) {
        super(handler, host, "Fees Detail For Receipt",
                new String[] { "S.No", "Charge", "Month", "Amount", "Paid" },
                new String[] { "feeElementName", "month", "amount", "paidAmount" },
                "Fee_Detail_For_Receipt");
    }
}
