/*
 * Relays focus gained on the name field to the personal detail panel's handler; focus lost is
 * overridden with an empty body and ignored.
 */
package com.selnetro.client.society;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class NameFocusListener extends FocusAdapter {
	private PersonalDetailPanel panel;

	NameFocusListener(PersonalDetailPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void focusGained(FocusEvent arg0) {
		panel.nameFieldFocusGained(arg0);
	}

	@Override
	public final void focusLost(FocusEvent arg0) {
		// not used
	}
}
