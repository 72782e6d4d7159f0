/*
 * When the window it listens to closes, it sets the owning DialogManager's mainDialog field to
 * null.
 */
package com.as.banker;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class PrimaryWindowClosedListener extends WindowAdapter {
	
	private DialogManager owner;

	PrimaryWindowClosedListener(DialogManager owner) {
		this.owner = owner;
	}
	
	public final void windowClosed(final WindowEvent e) {
		owner.mainDialog = null;
	}
	
}// END OF CLASS
