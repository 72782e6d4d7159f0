/*
 * Passes each action event unchanged to CardSettlementDialog.submitButtonActionPerformed, so this
 * key runs the same submit path as the button.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Ctrl+S: the submit button's action (CardSettlementDialog.submitButtonActionPerformed). */
final class SubmitKeyAction implements ActionListener {

    private final CardSettlementDialog dialog;

    SubmitKeyAction(CardSettlementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // The key's event, not a button event, reaches the dialog's handler.
        dialog.submitButtonActionPerformed(event);
    }
}
