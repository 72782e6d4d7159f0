/*
 * Relays both focus gained and focus lost on the state input to the matching pair of handlers on
 * the personal detail panel.
 */
package com.selnetro.client.society;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class StateFocusListener extends FocusAdapter {
	private PersonalDetailPanel panel;

	StateFocusListener(PersonalDetailPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void focusGained(FocusEvent arg0) {
		panel.stateFocusGained(arg0);
	}

	@Override
	public final void focusLost(FocusEvent arg0) {
		panel.stateFocusLost(arg0);
	}
}
