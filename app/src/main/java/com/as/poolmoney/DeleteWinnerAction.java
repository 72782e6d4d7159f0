/*
 * Removes the winner in the selected table row from AddWinnerDialog's winners vector and then
 * redraws the table. Any exception is shown as a message instead of propagating.
 */
package com.as.poolmoney;

import com.as.client.asui.common.MessageDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteWinnerAction implements ActionListener {

	private AddWinnerDialog dialog;
 	
	DeleteWinnerAction(AddWinnerDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public final void actionPerformed(ActionEvent evt) {
		// Acts only on events whose source is the dialog's own delete button.
		if(evt.getSource() == dialog.deleteButton){
			try {
				// With no row selected the index is -1, so nothing is removed or redrawn.
				if ( dialog.winnerTable.getSelectedRowIndex() != -1) {
					if (dialog.winners.size() > 0) {
						dialog.winners.remove(dialog.winnerTable.getSelectedRowIndex());
					}
					dialog.winnerTable.setRows(dialog.winners);
				}
			} catch (Exception e) {
				MessageDialogs.showMessage(dialog,
						"The Delete operation cannot be performed");
			}
		}
	}
}
