/*
 * Relays focus gained on the PAN field to the personal detail panel's handler; focus lost is
 * overridden with an empty body and ignored.
 */
package com.selnetro.client.society;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class PanFocusListener extends FocusAdapter  {
	private  PersonalDetailPanel panel;
	 PanFocusListener(PersonalDetailPanel panel) {
		 super();
		 this.panel=panel;
	}
	@Override
	public final void focusGained(FocusEvent arg0) {
		panel.panFieldFocusGained(arg0);
	}
	@Override
	public final void focusLost(FocusEvent arg0) {
		//Not used
	}
}
