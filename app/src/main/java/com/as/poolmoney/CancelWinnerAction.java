/*
 * Sends the cancel action to AddWinnerDialog.confirmClose, which disposes the dialog only after
 * the user confirms.
 */
package com.as.poolmoney;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelWinnerAction implements ActionListener {
	
	private AddWinnerDialog dialog;

	CancelWinnerAction(AddWinnerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
		dialog.confirmClose(evt);
	}			
}
