/*
 * Relays focus gained and focus lost events to PoolMoneyMeetingDetailsDialog's static
 * poolFieldFocusGained and poolFieldFocusLost handlers, passing along the dialog supplied at
 * construction.
 */
package com.as.poolmoney;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class PoolFieldFocusAdapter extends FocusAdapter {

	private PoolMoneyMeetingDetailsDialog dialog;

	PoolFieldFocusAdapter(PoolMoneyMeetingDetailsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void focusGained(FocusEvent e) {
		PoolMoneyMeetingDetailsDialog.poolFieldFocusGained(dialog, e);
	}

	@Override
	public final void focusLost(FocusEvent e) {
		PoolMoneyMeetingDetailsDialog.poolFieldFocusLost(dialog, e);
	}
}
