/*
 * Clears ItemSetRateDialog's shared instance once the disposed dialog has closed, so the next
 * getInstance call builds a new dialog.
 */
package com.as.shoppingcart;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class CartSetRateWindowListener extends WindowAdapter {

    CartSetRateWindowListener(ItemSetRateDialog aThis) {
    }

    @Override
    public final void windowClosed(WindowEvent e) {
        ItemSetRateDialog.instance = null;
    }
}
