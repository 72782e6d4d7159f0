/*
 * Adapts the panel's search button to ActionListener: every action event goes unchanged to
 * PurchaseInvoicePanel5.searchButtonActionPerformed.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events of PurchaseInvoicePanel5 to its searchButtonActionPerformed.
 */
final class SearchButtonHandler implements ActionListener {

	private final PurchaseInvoicePanel5 panel;

	SearchButtonHandler(PurchaseInvoicePanel5 panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		// All search handling lives in the panel; this class adds nothing.
		this.panel.searchButtonActionPerformed(event);
	}
}
