package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Submit button of the student list or of the item sale. */
final class SubmitButtonListener implements ActionListener {

    private final BatchListPanel owner;
    private final ItemSaleDialog saleOwner;

    SubmitButtonListener(BatchListPanel owner) {
        this.owner = owner;
        this.saleOwner = null;
    }

    SubmitButtonListener(ItemSaleDialog saleOwner) {
        this.owner = null;
        this.saleOwner = saleOwner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (saleOwner != null) {
            saleOwner.btnSubmitActionPerformed(e);
        } else {
            owner.submitButtonActionPerformed(e);
        }
    }
}
