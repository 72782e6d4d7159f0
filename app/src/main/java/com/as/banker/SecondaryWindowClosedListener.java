/*
 * When the window it listens to closes, it sets the owning DialogManager's assignDialog field to
 * null.
 */
package com.as.banker;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class SecondaryWindowClosedListener extends WindowAdapter {
	private DialogManager owner;
	
	SecondaryWindowClosedListener(DialogManager owner) {
		this.owner = owner;
	}
	
	public final void windowClosed(final WindowEvent e) {
		owner.assignDialog = null;
	}
	
}// END OF CLASS
