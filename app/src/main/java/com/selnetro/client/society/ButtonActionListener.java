/*
 * Passes every action event it receives straight to the personal detail panel's
 * buttonActionPerformed, leaving all decisions to that panel.
 */
package com.selnetro.client.society;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ButtonActionListener implements ActionListener {
	private PersonalDetailPanel panel;

	ButtonActionListener(PersonalDetailPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent arg0) {
		panel.buttonActionPerformed(arg0);
	}
}
