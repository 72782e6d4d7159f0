/*
 * Passes each action event, with the dialog given at construction, to the dialog's static
 * grNaPerformed handler.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the dialog's delegate A action handler.
 */
final class ActionDelegateA implements ActionListener {

    ActionDelegateA(SalePurchaseOtherDetailsDialog dialog) {
        this.editor = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        SalePurchaseOtherDetailsDialog.grNaPerformed(editor, actionEvent);
    }
    /**
     * Set once by the constructor, and every event is sent to this dialog.
     */
    private SalePurchaseOtherDetailsDialog editor;
}
