/*
 * Relays focus gained and focus lost events to UpcomingMeetingDialog's static endDateFocusGained
 * and endDateFocusLost handlers, passing the dialog given at construction with each event.
 */
package com.as.poolmoney;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ListenerFocusHandler extends FocusAdapter {

	private UpcomingMeetingDialog dialog;
	
	ListenerFocusHandler(UpcomingMeetingDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public final void focusGained(FocusEvent e) {
		UpcomingMeetingDialog.endDateFocusGained(dialog, e);
	}

	@Override
	public final void focusLost(FocusEvent e) {
		UpcomingMeetingDialog.endDateFocusLost(dialog, e);
	}
}
