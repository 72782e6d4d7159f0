/*
 * Hands each action event, together with its UpcomingMeetingDialog, to that dialog's static
 * searchActionPerformed handler.
 */
package com.as.poolmoney;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ListenerSearchAction implements ActionListener {

	private UpcomingMeetingDialog dialog;
	
	ListenerSearchAction(UpcomingMeetingDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		UpcomingMeetingDialog.searchActionPerformed(dialog, e);
	}
}
