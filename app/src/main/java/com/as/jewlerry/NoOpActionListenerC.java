/*
 * RepairSlipDialog attaches this to the remarks field; its empty body means pressing Enter there
 * does nothing.
 */
package com.as.jewlerry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoOpActionListenerC implements ActionListener {

    private RepairSlipDialog dialog;

    NoOpActionListenerC(RepairSlipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
    }
}
