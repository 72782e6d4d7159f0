package com.as.client.institute;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/** The Wings Report: the wings and their classes, from the server's reply rows. */
final class WingsReport extends InstituteReport {

    WingsReport(InstituteHandler handler, AsuiReportPanelTopComponent host) {
        super(handler, host, "Wings Report",
                new String[] { "S.No", "Wing", "Classes" },
                new String[] { "wingName", "classIds" });
    }
}
