/*
 * Focus adapter whose focusLost is empty; it holds the settings panel but acts on no event.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class NoOpFocusHandler extends FocusAdapter {

	private UserSettingsPanel owner;

	NoOpFocusHandler(UserSettingsPanel userPanel) {
		this.owner = userPanel;
	}

	@Override
	public final void focusLost(FocusEvent focusEvent) {
	}
}
