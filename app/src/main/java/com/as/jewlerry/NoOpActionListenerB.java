/*
 * RepairSlipDialog registers this as the item lookup's selection listener; its empty body means
 * selecting an item triggers nothing here.
 */
package com.as.jewlerry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoOpActionListenerB implements ActionListener {

    private RepairSlipDialog dialog;

    NoOpActionListenerB(RepairSlipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent erb) {
    }
}
