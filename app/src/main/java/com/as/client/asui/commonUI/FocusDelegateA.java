/*
 * Sends both focus gained and focus lost events, together with the dialog stored at construction,
 * to the dialog's static stationFocusGained and stationFocusLost methods, which hold the actual
 * handling.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/*package-private*/ final class FocusDelegateA extends FocusAdapter {

    FocusDelegateA(SalePurchaseOtherDetailsDialog dialog) {
        this.editor = dialog;
    }

    @Override
    public final void focusGained(FocusEvent focusEvent) {
        SalePurchaseOtherDetailsDialog.stationFocusGained(editor, focusEvent);
    }

    @Override
    public final void focusLost(FocusEvent focusEvent) {
        SalePurchaseOtherDetailsDialog.stationFocusLost(editor, focusEvent);
    }
    private SalePurchaseOtherDetailsDialog editor;
}
