/*
 * Passes each action event, with the dialog given at construction, to the dialog's static
 * submitPerformed handler.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the dialog's delegate B action handler.
 */
final class ActionDelegateB implements ActionListener {

    ActionDelegateB(SalePurchaseOtherDetailsDialog dialog) {
        this.editor = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        SalePurchaseOtherDetailsDialog.submitPerformed(editor, actionEvent);
    }
    /**
     * Set once by the constructor, and every event is sent to this dialog.
     */
    private SalePurchaseOtherDetailsDialog editor;
}
