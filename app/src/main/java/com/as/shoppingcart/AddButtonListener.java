/*
 * Routes clicks on the dialog's Add or Modify button to ItemSetRateDialog.saveRate, the same
 * method that Ctrl+S calls.
 */
package com.as.shoppingcart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddButtonListener implements ActionListener {

    private ItemSetRateDialog obj;

    AddButtonListener(ItemSetRateDialog aThis) {
        this.obj = aThis;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        obj.saveRate();
    }
}
