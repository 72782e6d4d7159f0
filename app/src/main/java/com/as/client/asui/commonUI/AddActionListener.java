/*
 * Forwards each add-button click, with its event, to addButtonActionPerformed on the card
 * settlement dialog it was built with.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The add button: one card entry (CardSettlementDialog.addButtonActionPerformed). */
final class AddActionListener implements ActionListener {

    private final CardSettlementDialog dialog;

    AddActionListener(CardSettlementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        dialog.addButtonActionPerformed(event);
    }
}
