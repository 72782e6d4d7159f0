/*
 * Routes each Swing action event, unchanged, to the dialog's handler for the restrict-max-voucher
 * check box, so that handler alone decides what happens.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event of SalesManRestrictMaxVoucherListener to SalesManSettingsDialog.restrictMaxVoucherCheckBoxActionPerformed.
 */
final class SalesManRestrictMaxVoucherListener implements ActionListener {

    /**
     * Set once in the constructor, so every event reaches this same dialog.
     */
    private final SalesManSettingsDialog owner;

    SalesManRestrictMaxVoucherListener(SalesManSettingsDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.restrictMaxVoucherCheckBoxActionPerformed(event);
    }
}
