package com.renvirio.clinic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The service dialog's boy-mandatory check box: hands the event to ProvideServiceDialog.boyMandatoryActionPerformed. */
final class ProvideServiceBoyMandatoryListener implements ActionListener {

    private final ProvideServiceDialog dialog;

    ProvideServiceBoyMandatoryListener(ProvideServiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ProvideServiceDialog.boyMandatoryActionPerformed(dialog, e);
    }
}
