/*
 * Sends both focus gained and focus lost events, together with the dialog stored at construction,
 * to the dialog's static grVehicleFocusGained and grVehicleFocusLost methods, which hold the
 * actual handling.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/*package-private*/ final class FocusDelegateD extends FocusAdapter {

    FocusDelegateD(SalePurchaseOtherDetailsDialog dialog) {
        this.editor = dialog;
    }

    @Override
    public final void focusGained(FocusEvent focusEvent) {
        SalePurchaseOtherDetailsDialog.grVehicleFocusGained(editor, focusEvent);
    }

    @Override
    public final void focusLost(FocusEvent focusEvent) {
        SalePurchaseOtherDetailsDialog.grVehicleFocusLost(editor, focusEvent);
    }
    private SalePurchaseOtherDetailsDialog editor;
}
