/*
 * RepairSlipDialog registers this as the customer lookup's selection listener; its empty body
 * means a selection triggers nothing.
 */
package com.as.jewlerry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoOpActionListenerD implements ActionListener {

    private RepairSlipDialog dialog;

    NoOpActionListenerD(RepairSlipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
    }
}
