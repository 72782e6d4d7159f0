/*
 * Forwards each action event it receives to PoolMoneyMeetingDetailsDialog's static
 * addMembersActionPerformed handler, together with the dialog passed to its constructor.
 */
package com.as.poolmoney;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddMembersActionListener implements ActionListener {

	private PoolMoneyMeetingDetailsDialog dialog;
	
	AddMembersActionListener(PoolMoneyMeetingDetailsDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		PoolMoneyMeetingDetailsDialog.addMembersActionPerformed(dialog, e);
	}
}
