/*
 * Neither focus event has an effect: focusGained is overridden empty and focusLost keeps
 * FocusAdapter's empty default.
 */
package com.selnetro.client.society;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FocusNoopListener extends FocusAdapter {
	private PersonalDetailPanel panel;

	FocusNoopListener(PersonalDetailPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public final void focusGained(FocusEvent e) {
		// not used
	}
}
