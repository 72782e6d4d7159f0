/*
 * Listener registered for name selections in AddWinnerDialog; its actionPerformed is empty, so a
 * selection triggers nothing.
 */
package com.as.poolmoney;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class WinnerListAction implements ActionListener {

	private AddWinnerDialog dialog;
	
	WinnerListAction(AddWinnerDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void actionPerformed(ActionEvent evt) {
	}
}
