/*
 * Hands each focus gain and loss to the panel unchanged, overriding both FocusAdapter methods and
 * keeping no state.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus events of PurchaseInvoicePanel5 to its rateFocusGained and rateFocusLost.
 */
final class RateFocusHandler extends FocusAdapter {

	private final PurchaseInvoicePanel5 panel;

	/**
	 * A null panel is not checked and would fail at the first focus event.
	 */
	RateFocusHandler(PurchaseInvoicePanel5 panel) {
		this.panel = panel;
	}

	@Override
	public final void focusGained(FocusEvent event) {
		this.panel.rateFocusGained(event);
	}

	@Override
	public final void focusLost(FocusEvent event) {
		this.panel.rateFocusLost(event);
	}
}
