package com.app.coordinator;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/**
 * Support Guys Report: the support staff with their contacts, as the server lists them.
 */
public final class SupportGuysReport extends CoordinatorReport {

    public SupportGuysReport(CoordinatorMessageHandler handler, AsuiReportPanelTopComponent view) {
        super(handler, view, "Support Guys Report", "Name", "Mobile", "Email");
    }

    /** Add opens the support staff entry. */
    @Override
    public void getAddBtnAction() {
        SupportGuysDialog.getInstance().setVisible(true);
    }
}
