/*
 * Selection listener for the account field that does nothing when fired. The dialog reference it
 * stores is never read.
 */
package com.as.shoppingcart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PlaceholderActionListener implements ActionListener {
    private PaymentGatewayDialog dialog;
    PlaceholderActionListener(final PaymentGatewayDialog window) {
		super();
		dialog = window;
	}
	@Override
	public final void actionPerformed(ActionEvent evt) {
        return;
    }
}
