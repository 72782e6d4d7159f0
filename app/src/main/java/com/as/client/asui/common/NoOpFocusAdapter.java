/*
 * Focus adapter whose focusLost does nothing, so losing focus triggers no work.
 */
package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class NoOpFocusAdapter extends FocusAdapter {

	private UserSettingsPanel owner;

	NoOpFocusAdapter(UserSettingsPanel userPanel) {
		owner = userPanel;
	}

	@Override
	public final void focusLost(FocusEvent focusEvent) {
	}
}
