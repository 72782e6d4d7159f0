/*
 * Passes each action event from the card account field straight to the card settlement dialog,
 * which holds all the handling.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** A card account chosen (CardSettlementDialog.cardAccountFieldActionPerformed). */
final class CardAccountListener implements ActionListener {

    private final CardSettlementDialog dialog;

    CardAccountListener(CardSettlementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        dialog.cardAccountFieldActionPerformed(event);
    }
}
