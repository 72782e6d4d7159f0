/*
 * Relays focus gained and focus lost events to PoolMoneyMeetingDetailsDialog's static
 * poolAmountFocusGained and poolAmountFocusLost handlers, passing along the dialog supplied at
 * construction.
 */
package com.as.poolmoney;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class PoolAmountFocusAdapter extends FocusAdapter {

	private PoolMoneyMeetingDetailsDialog dialog;

	PoolAmountFocusAdapter(PoolMoneyMeetingDetailsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void focusGained(FocusEvent e) {
		com.as.poolmoney.PoolMoneyMeetingDetailsDialog.poolAmountFocusGained(dialog, e);
	}

	@Override
	public final void focusLost(FocusEvent e) {
		PoolMoneyMeetingDetailsDialog.poolAmountFocusLost(dialog, e);
	}
}
