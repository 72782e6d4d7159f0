/*
 * Passes each action event unchanged to CardSettlementDialog.submitButtonActionPerformed, so the
 * dialog's submit handling sees the original event.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The submit button: the receipts are sent (CardSettlementDialog.submitButtonActionPerformed). */
final class SubmitActionListener implements ActionListener {

    private final CardSettlementDialog dialog;

    SubmitActionListener(CardSettlementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // The event is handed on as received, including its source component.
        dialog.submitButtonActionPerformed(event);
    }
}
