/*
 * Focus listener built for a GstReverseChargeDialog whose focusLost has an empty body, so
 * lost-focus events it receives trigger nothing.
 */
package com.daltavo.finance;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class OwnerFocusLostAdapter extends FocusAdapter {

    private GstReverseChargeDialog owner;

    OwnerFocusLostAdapter(GstReverseChargeDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void focusLost(FocusEvent event) {
    }
}
