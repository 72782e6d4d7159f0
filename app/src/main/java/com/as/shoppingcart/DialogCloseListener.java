/*
 * Clears PaymentGatewayDialog's shared instance when the window has closed, so the next
 * getInstance call builds a fresh dialog.
 */
package com.as.shoppingcart;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DialogCloseListener extends WindowAdapter {
	DialogCloseListener(final PaymentGatewayDialog window) {
    }
	@Override
    public final void windowClosed(WindowEvent evt) {
        PaymentGatewayDialog.instance = null;
    }
}
