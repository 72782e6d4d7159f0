package com.as.client.institute;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The Fee Generation Report: the fees generated for a class and period, from the server's reply rows. */
final class FeeGenerationReport extends InstituteReport {

    FeeGenerationReport(InstituteHandler handler, AsuiReportPanelTopComponent host) {
        super(handler, host, "Fee Generation Report",
                new String[] { "S.No", "Class", "Ac.Year", "From", "To", "Fee Date", "Amount" },
                new String[] { "className", "yearName", "fromMonth", "toMonth", "feeDate", "amount" },
                "Fee_Generated");
    }
}
