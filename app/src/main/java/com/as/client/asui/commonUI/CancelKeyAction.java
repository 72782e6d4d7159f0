/*
 * Forwards the key action's event unchanged to the card settlement dialog's cancel handler, so the
 * key and the button run the same code.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Ctrl+W: the cancel button's action (close after confirmation) (CardSettlementDialog.cancelButtonActionPerformed). */
final class CancelKeyAction implements ActionListener {

    private final CardSettlementDialog dialog;

    CancelKeyAction(CardSettlementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        dialog.cancelButtonActionPerformed(event);
    }
}
