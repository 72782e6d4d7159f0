/*
 * Relays focus gained on the address area to the personal detail panel's handler; focus lost is
 * overridden to do nothing at all.
 */
package com.selnetro.client.society;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class AddressFocusListener extends FocusAdapter {
	private PersonalDetailPanel panel;

	AddressFocusListener(PersonalDetailPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void focusGained(FocusEvent arg0) {
		panel.addressAreaFocusGained(arg0);
	}

	@Override
	public final void focusLost(FocusEvent arg0) {
		// notused
	}
}
