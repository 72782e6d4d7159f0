/*
 * Delegates focus changes to one panel fixed at construction, passing the original event on
 * unchanged.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus events of PurchaseInvoicePanel5 to its invoiceNumberFocusGained and invoiceNumberFocusLost.
 */
final class InvoiceNumberFocusHandler extends FocusAdapter {

	private final PurchaseInvoicePanel5 panel;

	InvoiceNumberFocusHandler(PurchaseInvoicePanel5 panel) {
		this.panel = panel;
	}

	@Override
	public final void focusGained(FocusEvent event) {
		// Focus events arrive on the AWT event thread, so the panel's handler runs there and may
		// update its components directly.
		this.panel.invoiceNumberFocusGained(event);
	}

	@Override
	public final void focusLost(FocusEvent event) {
		this.panel.invoiceNumberFocusLost(event);
	}
}
