/*
 * Action listener with an empty handler; actions it receives have no effect on the settings panel.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoOpActionListener implements ActionListener {

	private UserSettingsPanel owner;

	NoOpActionListener(UserSettingsPanel userPanel) {
		owner = userPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent actionEvent) {
	}
}
