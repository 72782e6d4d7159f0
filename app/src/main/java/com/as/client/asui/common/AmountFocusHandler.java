/*
 * Relays focus gains and losses on a purchase invoice panel's amount field to that panel. The
 * panel does all the handling, and this adapter keeps no state.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus events of PurchaseInvoicePanel5 to its amountFocusGained and amountFocusLost.
 */
final class AmountFocusHandler extends FocusAdapter {

	private final PurchaseInvoicePanel5 panel;

	AmountFocusHandler(PurchaseInvoicePanel5 panel) {
		this.panel = panel;
	}

	@Override
	public final void focusGained(FocusEvent event) {
		this.panel.amountFocusGained(event);
	}

	@Override
	public final void focusLost(FocusEvent event) {
		this.panel.amountFocusLost(event);
	}
}
