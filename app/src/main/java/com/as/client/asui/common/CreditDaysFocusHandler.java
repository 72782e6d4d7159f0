/*
 * Sends each focus gain to PurchaseInvoicePanel5's creditDaysFocusGained; focus loss keeps
 * FocusAdapter's empty default.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus events of PurchaseInvoicePanel5 to its creditDaysFocusGained.
 */
final class CreditDaysFocusHandler extends FocusAdapter {

	private final PurchaseInvoicePanel5 panel;

	CreditDaysFocusHandler(PurchaseInvoicePanel5 panel) {
		this.panel = panel;
	}

	@Override
	public final void focusGained(FocusEvent event) {
		this.panel.creditDaysFocusGained(event);
	}
}
