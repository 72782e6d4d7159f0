package com.as.client.asui.common;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Item event handler of PurchaseInvoicePanel5; the panel does nothing on these events.
 */
final class NonInventoryHandler implements ItemListener {

	private final PurchaseInvoicePanel5 panel;

	NonInventoryHandler(PurchaseInvoicePanel5 panel) {
		this.panel = panel;
	}

	@Override
	public final void itemStateChanged(ItemEvent event) {
	}
}
