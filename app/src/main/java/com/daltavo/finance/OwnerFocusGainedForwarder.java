/*
 * Passes each focus-gained event to the static GstReverseChargeDialog.onFocusGained along with the
 * dialog given at construction.
 */
package com.daltavo.finance;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class OwnerFocusGainedForwarder extends FocusAdapter {

    private GstReverseChargeDialog owner;

    OwnerFocusGainedForwarder(GstReverseChargeDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void focusGained(FocusEvent event) {
        GstReverseChargeDialog.onFocusGained(owner, event);
    }
}
