/*
 * Sets AddWinnerDialog.instance back to null once the window closes, so getInstance builds a new
 * dialog next time; the constructor argument is not kept.
 */
package com.as.poolmoney;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class AddWinnerWindowListener extends WindowAdapter {

	AddWinnerWindowListener(AddWinnerDialog dialog) {
	}

	@Override
	public final void windowClosed(WindowEvent e) {
		com.as.poolmoney.AddWinnerDialog.instance = null;
	}
}
