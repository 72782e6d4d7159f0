/*
 * Dispatches submit clicks to one of two owners: a GroupTaxRelationDialog through submitPressed
 * when built with one, otherwise the barcode print panel through
 * BarcodePrintConfigPanel.handleSubmit.
 */
package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitActionListener implements ActionListener {
    private BarcodePrintConfigPanel owner;
    private GroupTaxRelationDialog dialog;

    SubmitActionListener(BarcodePrintConfigPanel sheet) {
        this.owner = sheet;
    }

    /** The same button listener on the group tax relation form (GroupTaxRelationDialog). */
    SubmitActionListener(GroupTaxRelationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        if (this.dialog != null) {
            GroupTaxRelationDialog.submitPressed(this.dialog, event);
            // Returning here stops the dialog path from also calling handleSubmit, whose owner
            // field is null for dialog-built instances.
            return;
        }
        BarcodePrintConfigPanel.handleSubmit(this.owner, event);
    }
}
