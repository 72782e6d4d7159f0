package com.renvirio.clinic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The service dialog's by-telephone check box: hands the event to ProvideServiceDialog.byTelephonicActionPerformed. */
final class ProvideServiceTelephonicListener implements ActionListener {

    private final ProvideServiceDialog dialog;

    ProvideServiceTelephonicListener(ProvideServiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ProvideServiceDialog.byTelephonicActionPerformed(dialog, e);
    }
}
