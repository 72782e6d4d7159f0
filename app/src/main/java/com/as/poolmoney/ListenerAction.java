/*
 * Forwards each action event, together with its UpcomingMeetingDialog, to that dialog's static
 * submitActionPerformed handler.
 */
package com.as.poolmoney;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ListenerAction implements ActionListener {

	private UpcomingMeetingDialog dialog;
	
	ListenerAction(UpcomingMeetingDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
		UpcomingMeetingDialog.submitActionPerformed(dialog, e);
	}
}
