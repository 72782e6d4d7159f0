/*
 * Only mouseEntered is overridden, so entering the component calls the panel's
 * grossTotalMouseEntered, while clicks, presses and exits fall to MouseAdapter's empty methods.
 */
package com.as.client.asui.common;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse events of PurchaseInvoicePanel5 to its grossTotalMouseEntered.
 */
final class GrossTotalMouseHandler extends MouseAdapter {

	private final PurchaseInvoicePanel5 panel;

	GrossTotalMouseHandler(PurchaseInvoicePanel5 panel) {
		this.panel = panel;
	}

	@Override
	public final void mouseEntered(MouseEvent event) {
		this.panel.grossTotalMouseEntered(event);
	}
}
