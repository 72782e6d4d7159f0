package com.renvirio.clinic;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The service dialog's customer selector: a chosen entry moves on to the next field. */
final class ProvideServiceCustomerListener implements ActionListener {

    private final ProvideServiceDialog dialog;

    ProvideServiceCustomerListener(ProvideServiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() instanceof Component) {
            ((Component) e.getSource()).transferFocus();
        }
    }
}
