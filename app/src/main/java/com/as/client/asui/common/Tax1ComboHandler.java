/*
 * Holds one purchase invoice panel; each action event received goes unchanged to that panel's
 * instance handler, and the listener keeps no other state.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events of PurchaseInvoicePanel5 to its tax1ComboActionPerformed.
 */
final class Tax1ComboHandler implements ActionListener {

	private final PurchaseInvoicePanel5 panel;

	Tax1ComboHandler(PurchaseInvoicePanel5 panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		this.panel.tax1ComboActionPerformed(event);
	}
}
