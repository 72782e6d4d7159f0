/*
 * Routes cancel clicks: an instance built for a GroupTaxRelationDialog hands the event to
 * GroupTaxRelationDialog.cancelPressed. Each constructor sets only one of the two owner fields and
 * leaves the other null.
 */
package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelActionListener implements ActionListener {
    private BarcodePrintConfigPanel owner;
    private GroupTaxRelationDialog dialog;

    CancelActionListener(BarcodePrintConfigPanel sheet) {
        this.owner = sheet;
    }

    /** The same button listener on the group tax relation form (GroupTaxRelationDialog). */
    CancelActionListener(GroupTaxRelationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        // A null dialog means the barcode panel constructor was used; that case falls through and
        // makes no call.
        if (this.dialog != null) {
            GroupTaxRelationDialog.cancelPressed(this.dialog, event);
            return;
        }
    }
}
