/*
 * Passes every action event on to the report dialog's confirmClose method and ignores the event's
 * own details.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ToolbarResetListener implements ActionListener {

	private TreeTableReportDialog panel;

	ToolbarResetListener(TreeTableReportDialog mainPanel) {
		this.panel = mainPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		panel.confirmClose();
	}
}
