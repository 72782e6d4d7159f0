package com.app.coordinator;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/**
 * Demo Company Report: the demo companies with their contacts, as the server lists them.
 */
public final class DemoCompanyReport extends CoordinatorReport {

    public DemoCompanyReport(CoordinatorMessageHandler handler, AsuiReportPanelTopComponent view) {
        super(handler, view, "Demo Company Report", "Company", "Contact", "Mobile", "Created On");
    }

    /** Add opens the demo order entry. */
    @Override
    public void getAddBtnAction() {
        DemoOrderDialog.getInstance(handler).setVisible(true);
    }
}
