/*
 * Selects all text in AddWinnerDialog's amount field when it gains focus, so typing replaces the
 * amount instead of adding to it.
 */
package com.as.poolmoney;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class WinnerAmountFocusAdapter extends FocusAdapter {

	private AddWinnerDialog dialog;

	WinnerAmountFocusAdapter(AddWinnerDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void focusGained(FocusEvent e) {
		dialog.amountField.selectAll();
	}
}
