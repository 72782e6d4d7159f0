/*
 * Selects all text in the start loss field whenever it gains focus, so typing replaces the value
 * instead of appending.
 */
package com.as.poolmoney;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class StartLossFocusListener extends FocusAdapter {

    private EnterPoolMoneyGroupDialog dialog;

    StartLossFocusListener(EnterPoolMoneyGroupDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void focusGained(FocusEvent arg0) {
        dialog.startLossField.selectAll();
    }
}
