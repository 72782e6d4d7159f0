/*
 * RepairSlipDialog registers this as the worker lookup's selection listener; its empty body means
 * selecting a worker triggers nothing here.
 */
package com.as.jewlerry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoOpActionListenerA implements ActionListener {

    private RepairSlipDialog dialog;

    NoOpActionListenerA(RepairSlipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
    }
}
