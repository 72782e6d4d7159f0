/*
 * Relays key releases on an amount field to the owning purchase invoice panel. Presses and typed
 * keys keep the adapter's empty defaults.
 */
package com.as.client.asui.common;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key events of PurchaseInvoicePanel5 to its amountKeyReleased.
 */
final class AmountKeyHandler extends KeyAdapter {

	private final PurchaseInvoicePanel5 panel;

	AmountKeyHandler(PurchaseInvoicePanel5 panel) {
		this.panel = panel;
	}

	@Override
	public final void keyReleased(KeyEvent event) {
		this.panel.amountKeyReleased(event);
	}
}
