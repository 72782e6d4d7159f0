package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action event handler of PurchaseInvoicePanel5; the panel does nothing on these events.
 */
final class RemarksActionHandler implements ActionListener {

	private final PurchaseInvoicePanel5 panel;

	RemarksActionHandler(PurchaseInvoicePanel5 panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
	}
}
