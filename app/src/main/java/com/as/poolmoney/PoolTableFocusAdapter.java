/*
 * Relays focus gained and focus lost events to PoolMoneyMeetingDetailsDialog's static
 * poolTableFocusGained and poolTableFocusLost handlers, passing along the dialog supplied at
 * construction.
 */
package com.as.poolmoney;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class PoolTableFocusAdapter extends FocusAdapter {

	private PoolMoneyMeetingDetailsDialog dialog;

	PoolTableFocusAdapter(PoolMoneyMeetingDetailsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void focusGained(FocusEvent e) {
		PoolMoneyMeetingDetailsDialog.poolTableFocusGained(dialog, e);
	}

	@Override
	public final void focusLost(FocusEvent e) {
		PoolMoneyMeetingDetailsDialog.poolTableFocusLost(dialog, e);
	}
}
