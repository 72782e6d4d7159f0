/*
 * Passes each delete-button action event, unchanged, to the dialog's deleteButtonActionPerformed,
 * so all delete handling stays inside CardSettlementDialog.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** The delete button: the selected card entry (CardSettlementDialog.deleteButtonActionPerformed). */
final class DeleteActionListener implements ActionListener {

    private final CardSettlementDialog dialog;

    DeleteActionListener(CardSettlementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        dialog.deleteButtonActionPerformed(event);
    }
}
