/*
 * Calls AddWinnerDialog.submitWinners on each action, which hands the collected winners to the
 * meeting details dialog and disposes the winner dialog.
 */
package com.as.poolmoney;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitWinnersAction implements ActionListener {

	private AddWinnerDialog dialog;
	
	SubmitWinnersAction(AddWinnerDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void actionPerformed(ActionEvent evt) {
		dialog.submitWinners();
	}
}
