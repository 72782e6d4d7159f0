package com.app.coordinator;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/**
 * Qualification Report: the qualifications of the professionals, as the server lists them.
 */
public final class QualificationReport extends CoordinatorReport {

    public QualificationReport(CoordinatorMessageHandler handler, AsuiReportPanelTopComponent view) {
        super(handler, view, "Qualification Report", "Qualification", "Description");
    }

    /** Add opens the qualification master form in its ADD_QUALIFICATION mode (the handler answers 1178 / 1179). */
    @Override
    public void getAddBtnAction() {
        com.as.finance.QualificationDialog dialog = com.as.finance.QualificationDialog.create(com.as.finance.AppContext.getFinanceContext());
        dialog.setLocation(com.as.client.asui.common.ClientUtils.centerInScreen(dialog.getSize()));
        dialog.setVisible(true);
    }
}
