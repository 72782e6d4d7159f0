/*
 * Holds a report dialog reference, but firing this listener does nothing because its handler is
 * empty.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class IdleActionListener implements ActionListener {

	private TreeTableReportDialog panel;

	IdleActionListener(TreeTableReportDialog mainPanel) {
		this.panel = mainPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent ae) {
	}
}
