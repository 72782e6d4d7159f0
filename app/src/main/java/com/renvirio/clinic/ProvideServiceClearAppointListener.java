package com.renvirio.clinic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The service dialog's clear-appointment check box: hands the event to ProvideServiceDialog.clearAppointActionPerformed. */
final class ProvideServiceClearAppointListener implements ActionListener {

    private final ProvideServiceDialog dialog;

    ProvideServiceClearAppointListener(ProvideServiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ProvideServiceDialog.clearAppointActionPerformed(dialog, e);
    }
}
