package com.app.coordinator;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/**
 * EWAY Balance Report: the e-way bill credits left per company, as the server lists them.
 */
public final class EwayBalanceReport extends CoordinatorReport {

    public EwayBalanceReport(CoordinatorMessageHandler handler, AsuiReportPanelTopComponent view) {
        super(handler, view, "EWAY Balance Report", "Company", "E-Way Balance");
    }
}
