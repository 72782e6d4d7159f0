package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/*package-private*/ final class FocusDelegateC extends FocusAdapter {

    /**
     * Forwards only focus lost events to the dialog's delegate C handler.
     */
    FocusDelegateC(SalePurchaseOtherDetailsDialog dialog) {
        this.editor = dialog;
    }

    @Override
    public final void focusLost(FocusEvent focusEvent) {
        SalePurchaseOtherDetailsDialog.onDelegateCFocusLost(editor, focusEvent);
    }
    private SalePurchaseOtherDetailsDialog editor;
}
