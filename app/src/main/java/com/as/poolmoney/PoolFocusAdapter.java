/*
 * Relays focus gained and focus lost events to PoolMoneyMeetingDetailsDialog's static
 * poolFocusGained and poolFocusLost handlers, passing along the dialog supplied at construction.
 */
package com.as.poolmoney;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class PoolFocusAdapter extends FocusAdapter {

	private PoolMoneyMeetingDetailsDialog dialog;

	PoolFocusAdapter(PoolMoneyMeetingDetailsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void focusGained(FocusEvent e) {
		PoolMoneyMeetingDetailsDialog.poolFocusGained(dialog, e);
	}

	@Override
	public final void focusLost(FocusEvent e) {
		PoolMoneyMeetingDetailsDialog.poolFocusLost(dialog, e);
	}
}
