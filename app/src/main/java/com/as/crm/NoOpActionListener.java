/*
 * Receives selection events from the dialog's user lookup field and does nothing with them.
 */
package com.as.crm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoOpActionListener implements ActionListener {

    private SalesCircleDialog dialog;

    NoOpActionListener(SalesCircleDialog dialog1) {
        dialog = dialog1;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
    }
}
