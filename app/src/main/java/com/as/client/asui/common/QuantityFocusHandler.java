/*
 * Overrides both FocusAdapter methods, so each focus gain and loss reaches the panel unchanged;
 * the handler itself keeps no state.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus events of PurchaseInvoicePanel5 to its quantityFocusGained and quantityFocusLost.
 */
final class QuantityFocusHandler extends FocusAdapter {

	private final PurchaseInvoicePanel5 panel;

	/**
	 * A null panel is not checked and would throw NullPointerException at the first focus event.
	 */
	QuantityFocusHandler(PurchaseInvoicePanel5 panel) {
		this.panel = panel;
	}

	@Override
	public final void focusGained(FocusEvent event) {
		this.panel.quantityFocusGained(event);
	}

	@Override
	public final void focusLost(FocusEvent event) {
		this.panel.quantityFocusLost(event);
	}
}
