/*
 * Passes every action event it receives on to the personal detail panel's
 * personalInfoActionPerformed, which handles it.
 */
package com.selnetro.client.society;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PersonalInfoActionListener implements ActionListener {
	private PersonalDetailPanel panel;

	PersonalInfoActionListener(PersonalDetailPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent arg0) {
		panel.personalInfoActionPerformed(arg0);

	}
}
