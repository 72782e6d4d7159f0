/*
 * Relays focus gained and focus lost events to UpcomingMeetingDialog's static startDateFocusGained
 * and startDateFocusLost handlers, passing the dialog given at construction with each event.
 */
package com.as.poolmoney;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ListenerFocusAdapter extends FocusAdapter {

	private UpcomingMeetingDialog dialog;
	
	ListenerFocusAdapter(UpcomingMeetingDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void focusGained(FocusEvent e) {
		UpcomingMeetingDialog.startDateFocusGained(dialog, e);
	}

	@Override
	public final void focusLost(FocusEvent e) {
		UpcomingMeetingDialog.startDateFocusLost(dialog, e);
	}
}
