/*
 * On any action event it makes the dialog's weekly off menu visible, reading the menu field from
 * the dialog at event time.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ShowPanelListener implements ActionListener {

	private CompanyDetailsDialog panel;

	ShowPanelListener(CompanyDetailsDialog hostFrame) {
		this.panel = hostFrame;
	}

	@Override
	public final void actionPerformed(ActionEvent actionEvent) {
		this.panel.weeklyOffMenu.setVisible(true);
	}
}
