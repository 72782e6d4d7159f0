/*
 * Extends FocusAdapter so only focus gain is overridden: focus loss keeps the adapter's empty
 * handling, and each gain event goes unchanged to the panel.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus events of PurchaseInvoicePanel5 to its challanFocusGained.
 */
final class ChallanFocusHandler extends FocusAdapter {

	private final PurchaseInvoicePanel5 panel;

	ChallanFocusHandler(PurchaseInvoicePanel5 panel) {
		this.panel = panel;
	}

	@Override
	public final void focusGained(FocusEvent event) {
		this.panel.challanFocusGained(event);
	}
}
