package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/*package-private*/ final class FocusDelegateC extends FocusAdapter {

    /**
     * Forwards only focus gained events to the dialog's delegate C handler.
     */
    FocusDelegateC(SalePurchaseOtherDetailsDialog dialog) {
        this.editor = dialog;
    }

    @Override
    public final void focusGained(FocusEvent focusEvent) {
        SalePurchaseOtherDetailsDialog.partyFocusGained(editor, focusEvent);
    }
    private SalePurchaseOtherDetailsDialog editor;
}
