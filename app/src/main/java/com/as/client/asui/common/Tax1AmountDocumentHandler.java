package com.as.client.asui.common;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Document event handler of PurchaseInvoicePanel5; the panel does nothing on these events.
 */
final class Tax1AmountDocumentHandler implements DocumentListener {

	private final PurchaseInvoicePanel5 panel;

	Tax1AmountDocumentHandler(PurchaseInvoicePanel5 panel) {
		this.panel = panel;
	}

	@Override
	public final void insertUpdate(DocumentEvent event) {
	}

	@Override
	public final void removeUpdate(DocumentEvent event) {
	}

	@Override
	public final void changedUpdate(DocumentEvent event) {
	}
}
