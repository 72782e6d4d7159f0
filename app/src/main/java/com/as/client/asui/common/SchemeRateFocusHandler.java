package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus event handler of PurchaseInvoicePanel5; the panel does nothing on these events.
 */
final class SchemeRateFocusHandler extends FocusAdapter {

	private final PurchaseInvoicePanel5 panel;

	SchemeRateFocusHandler(PurchaseInvoicePanel5 panel) {
		this.panel = panel;
	}
}
