package com.renvirio.clinic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The service dialog's payment type selector: hands the event to ProvideServiceDialog.paymentTypeActionPerformed. */
final class ProvideServicePaymentTypeListener implements ActionListener {

    private final ProvideServiceDialog dialog;

    ProvideServicePaymentTypeListener(ProvideServiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ProvideServiceDialog.paymentTypeActionPerformed(dialog, e);
    }
}
