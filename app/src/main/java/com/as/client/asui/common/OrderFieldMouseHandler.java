package com.as.client.asui.common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse event handler of PurchaseInvoicePanel5; the panel does nothing on these events.
 */
final class OrderFieldMouseHandler extends MouseAdapter {

	private final PurchaseInvoicePanel5 panel;

	OrderFieldMouseHandler(PurchaseInvoicePanel5 panel) {
		this.panel = panel;
	}
}
