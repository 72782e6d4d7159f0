package com.app.coordinator;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/**
 * Commission Master Report: the commission rates of the professionals, as the server lists them.
 */
public final class CommissionMasterReport extends CoordinatorReport {

    public CommissionMasterReport(CoordinatorMessageHandler handler, AsuiReportPanelTopComponent view) {
        super(handler, view, "Commission Master Report", "Professional", "Commission %", "From Date");
    }
}
