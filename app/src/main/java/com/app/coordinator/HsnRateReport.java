package com.app.coordinator;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/**
 * HSN Rate Relation: the HSN codes with their tax rates, as the server lists them.
 */
public final class HsnRateReport extends CoordinatorReport {

    public HsnRateReport(CoordinatorMessageHandler handler, AsuiReportPanelTopComponent view) {
        super(handler, view, "HSN Rate Relation", "HSN Code", "Description", "Rate");
    }

    /** Add opens the HSN code entry. */
    @Override
    public void getAddBtnAction() {
        HsnDialog.getInstance(handler).setVisible(true);
    }
}
