/*
 * Relays both focus changes of a field to the PurchaseInvoicePanel5 given at construction. Each
 * event goes unchanged to the matching panel method, and this class keeps no state.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus events of PurchaseInvoicePanel5 to its packsFocusGained and packsFocusLost.
 */
final class PacksFocusHandler extends FocusAdapter {

	private final PurchaseInvoicePanel5 panel;

	PacksFocusHandler(PurchaseInvoicePanel5 panel) {
		this.panel = panel;
	}

	@Override
	public final void focusGained(FocusEvent event) {
		this.panel.packsFocusGained(event);
	}

	@Override
	public final void focusLost(FocusEvent event) {
		this.panel.packsFocusLost(event);
	}
}
