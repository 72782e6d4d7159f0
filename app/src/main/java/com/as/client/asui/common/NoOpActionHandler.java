/*
 * Action listener whose handler does nothing, so registering it leaves the settings panel's
 * behaviour unchanged.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoOpActionHandler implements ActionListener {

	private UserSettingsPanel owner;

	/**
	 * @param userPanel UserSettingsPanel
	 */
	NoOpActionHandler(UserSettingsPanel userPanel) {
		owner = userPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent actionEvent) {
	}
}
