package com.as.client.asui.common;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Component event handler of PurchaseInvoicePanel5; the panel does nothing on these events.
 */
final class MainPanelComponentHandler extends ComponentAdapter {

	private final PurchaseInvoicePanel5 panel;

	MainPanelComponentHandler(PurchaseInvoicePanel5 panel) {
		this.panel = panel;
	}
}
