/*
 * Hands each action event to GstReverseChargeDialog.handleAction with the stored dialog, so the
 * static handler processes the event for that particular dialog instance.
 */
package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GstReverseChargeActionListener implements ActionListener {
    private GstReverseChargeDialog owner;

    GstReverseChargeActionListener(GstReverseChargeDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        GstReverseChargeDialog.handleAction(this.owner, event);
    }
}
