/*
 * Focus listener that holds a PoolMoneyMeetingDetailsDialog, but its focusGained handler is empty,
 * so focus changes have no effect.
 */
package com.as.poolmoney;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class AmountFocusAdapter extends FocusAdapter {
	
	private PoolMoneyMeetingDetailsDialog dialog;
	
	AmountFocusAdapter(PoolMoneyMeetingDetailsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void focusGained(FocusEvent e) {
	}
}
