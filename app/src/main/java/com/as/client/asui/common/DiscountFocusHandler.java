/*
 * Holds one PurchaseInvoicePanel5, fixed at construction; the panel's discount focus methods do
 * all the work, and this adapter keeps no state of its own.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus events of PurchaseInvoicePanel5 to its discountFocusGained and discountFocusLost.
 */
final class DiscountFocusHandler extends FocusAdapter {

	private final PurchaseInvoicePanel5 panel;

	DiscountFocusHandler(PurchaseInvoicePanel5 panel) {
		this.panel = panel;
	}

	@Override
	public final void focusGained(FocusEvent event) {
		this.panel.discountFocusGained(event);
	}

	@Override
	public final void focusLost(FocusEvent event) {
		this.panel.discountFocusLost(event);
	}
}
