/*
 * Passes each action event to the static GstReverseChargeDialog.onAction along with the dialog
 * given at construction, so the handler acts on that instance.
 */
package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerActionForwarder implements ActionListener {

    private GstReverseChargeDialog owner;

    OwnerActionForwarder(GstReverseChargeDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        GstReverseChargeDialog.onAction(owner, event);
    }
}
