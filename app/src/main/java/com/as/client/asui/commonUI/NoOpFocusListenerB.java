/*
 * Gives focus gained and focus lost empty bodies, so neither event does any work in this listener,
 * whatever component it is attached to.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/*package-private*/ final class NoOpFocusListenerB extends FocusAdapter {

    NoOpFocusListenerB(SalePurchaseOtherDetailsDialog dialog) {
        this.editor = dialog;
    }

    @Override
    public final void focusGained(FocusEvent focusEvent) {
    }

    @Override
    public final void focusLost(FocusEvent focusEvent) {
    }
    private SalePurchaseOtherDetailsDialog editor;
}
