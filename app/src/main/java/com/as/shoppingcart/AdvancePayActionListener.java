/*
 * Receives action events from the dialog's advance-payment field, where initComponents registers
 * it next to that field's focus listener.
 */
package com.as.shoppingcart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AdvancePayActionListener implements ActionListener {

    private ItemSetRateDialog obj;

    AdvancePayActionListener(ItemSetRateDialog aThis) {
        this.obj = aThis;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
    }
}
