/*
 * Relays focus gained on the contact number field to the personal detail panel's handler; focus
 * lost is overridden to do nothing.
 */
package com.selnetro.client.society;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ContactFocusListener extends FocusAdapter {
	private PersonalDetailPanel panel;

	ContactFocusListener(PersonalDetailPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void focusGained(FocusEvent arg0) {
		panel.contactNoFieldFocusGained(arg0);
	}

	@Override
	public final void focusLost(FocusEvent arg0) {
		// notused
	}

}
