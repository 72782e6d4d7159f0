/*
 * Relays every action event, such as a choice made in the combo, to the panel, which does all the
 * handling.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events of PurchaseInvoicePanel5 to its tax2ComboActionPerformed.
 */
final class Tax2ComboHandler implements ActionListener {

	/**
	 * The handler keeps no state beyond this panel, which is fixed at construction.
	 */
	private final PurchaseInvoicePanel5 panel;

	Tax2ComboHandler(PurchaseInvoicePanel5 panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		this.panel.tax2ComboActionPerformed(event);
	}
}
