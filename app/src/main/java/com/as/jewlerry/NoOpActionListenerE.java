/*
 * RepairSlipDialog attaches this to the quantity field; its empty body means pressing Enter in
 * that field does nothing.
 */
package com.as.jewlerry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoOpActionListenerE implements ActionListener {

    private RepairSlipDialog dialog;

    NoOpActionListenerE(RepairSlipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent qty) {
    }
}
