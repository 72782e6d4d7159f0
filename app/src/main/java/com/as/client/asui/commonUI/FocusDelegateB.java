/*
 * Sends only focus gained events, with the stored dialog, to
 * SalePurchaseOtherDetailsDialog.commissionFocusGained; focus lost keeps FocusAdapter's empty
 * default.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/*package-private*/ final class FocusDelegateB extends FocusAdapter {

    FocusDelegateB(SalePurchaseOtherDetailsDialog dialog) {
        this.editor = dialog;
    }

    @Override
    public final void focusGained(FocusEvent focusEvent) {
        SalePurchaseOtherDetailsDialog.commissionFocusGained(editor, focusEvent);
    }
    private SalePurchaseOtherDetailsDialog editor;
}
