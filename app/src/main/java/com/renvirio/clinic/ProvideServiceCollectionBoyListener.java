package com.renvirio.clinic;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The service dialog's collection boy selector: a chosen entry moves on to the next field. */
final class ProvideServiceCollectionBoyListener implements ActionListener {

    private final ProvideServiceDialog dialog;

    ProvideServiceCollectionBoyListener(ProvideServiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() instanceof Component) {
            ((Component) e.getSource()).transferFocus();
        }
    }
}
