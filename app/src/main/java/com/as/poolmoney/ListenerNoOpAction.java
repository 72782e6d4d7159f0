/*
 * Action listener that holds an UpcomingMeetingDialog, but its actionPerformed is empty, so events
 * it receives have no effect.
 */
package com.as.poolmoney;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ListenerNoOpAction implements ActionListener {

	private UpcomingMeetingDialog dialog;
	
	ListenerNoOpAction(UpcomingMeetingDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void actionPerformed(ActionEvent e) {
	}
}
