package com.renvirio.clinic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The service dialog's Add button: hands the event to ProvideServiceDialog.btnAddActionPerformed. */
final class ProvideServiceAddListener implements ActionListener {

    private final ProvideServiceDialog dialog;

    ProvideServiceAddListener(ProvideServiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ProvideServiceDialog.btnAddActionPerformed(dialog, e);
    }
}
