/*
 * Registered by ItemSetRateDialog as the selection listener of its item lookup field; it holds the
 * dialog that created it.
 */
package com.as.shoppingcart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EmptyActionListener implements ActionListener {

    private ItemSetRateDialog obj;

    EmptyActionListener(ItemSetRateDialog dialog) {
        this.obj = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
    }
}
