/*
 * Selection listener for the gateway type field. Its action method is empty, so picking a type has
 * no effect until the add button reads it.
 */
package com.as.shoppingcart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EmptyActionListener2 implements ActionListener {
    private PaymentGatewayDialog dialog;
    EmptyActionListener2(final PaymentGatewayDialog window) {
		super();
		dialog = window;
	}
	@Override
	public final void actionPerformed(ActionEvent evt) {
    }
}
