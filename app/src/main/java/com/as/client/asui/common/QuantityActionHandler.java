/*
 * Hands every action event it receives straight to the panel's quantityActionPerformed, adding no
 * logic of its own and keeping no state between events.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events of PurchaseInvoicePanel5 to its quantityActionPerformed.
 */
final class QuantityActionHandler implements ActionListener {

	private final PurchaseInvoicePanel5 panel;

	QuantityActionHandler(PurchaseInvoicePanel5 panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		// A null panel is never checked, so it would fail here on the first event.
		this.panel.quantityActionPerformed(event);
	}
}
