/*
 * Passes every action event it receives straight to the given CompanyDetailsDialog's handleAction
 * method.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForwardingActionListener implements ActionListener {
	private CompanyDetailsDialog handler;

	ForwardingActionListener(CompanyDetailsDialog handler) {
		this.handler = handler;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		handler.handleAction(event);
	}
}
