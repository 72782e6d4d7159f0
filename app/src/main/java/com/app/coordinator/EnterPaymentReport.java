package com.app.coordinator;

import com.as.client.asui.common.AsuiReportPanelTopComponent;

/**
 * Enter Payment Report: the provisional invoices awaiting payment, as the server lists them.
 */
public final class EnterPaymentReport extends CoordinatorReport {

    public EnterPaymentReport(CoordinatorMessageHandler handler, AsuiReportPanelTopComponent view) {
        super(handler, view, "Enter Payment Report", "Company", "Invoice No", "Date", "Amount");
    }

    /** Add opens the payment entry, cleared. */
    @Override
    public void getAddBtnAction() {
        EnterPaymentDialog dialog = EnterPaymentDialog.getInstance();
        dialog.reset();
        dialog.setVisible(true);
    }
}
