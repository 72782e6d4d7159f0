/*
 * Forwards Submit clicks to whichever of the three owners the listener was built with; each
 * constructor sets one owner and leaves the others null.
 */
package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Submit button of the student list, of the item sale or of the charges report dialog. */
final class SubmitButtonListener implements ActionListener {

    private final BatchListPanel owner;
    private final ItemSaleDialog saleOwner;
    private ChargesDialog chargesOwner;

    SubmitButtonListener(BatchListPanel owner) {
        this.owner = owner;
        this.saleOwner = null;
    }

    SubmitButtonListener(ItemSaleDialog saleOwner) {
        this.owner = null;
        this.saleOwner = saleOwner;
    }

    SubmitButtonListener(ChargesDialog chargesOwner) {
        this.owner = null;
        this.saleOwner = null;
        this.chargesOwner = chargesOwner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The charges owner is checked first, then the sale owner, with the student list panel as
        // the fallback, so exactly one handler runs per click.
        if (chargesOwner != null) {
            chargesOwner.btnSubmitActionPerformed(e);
        } else if (saleOwner != null) {
            saleOwner.btnSubmitActionPerformed(e);
        } else {
            owner.submitButtonActionPerformed(e);
        }
    }
}
