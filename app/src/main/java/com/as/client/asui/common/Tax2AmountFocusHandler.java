/*
 * Passes only focus gains on to the panel; a focus loss falls through to FocusAdapter's empty
 * default, so losing focus does nothing here.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus events of PurchaseInvoicePanel5 to its tax2AmountFocusGained.
 */
final class Tax2AmountFocusHandler extends FocusAdapter {

	/**
	 * The panel gets every relayed event; it is fixed at construction.
	 */
	private final PurchaseInvoicePanel5 panel;

	Tax2AmountFocusHandler(PurchaseInvoicePanel5 panel) {
		this.panel = panel;
	}

	@Override
	public final void focusGained(FocusEvent event) {
		this.panel.tax2AmountFocusGained(event);
	}
}
