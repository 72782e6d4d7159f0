/*
 * Second action listener for the reverse charge dialog; it delegates to
 * GstReverseChargeDialog.handleAlternateAction rather than handleAction, passing along the stored
 * dialog and the event.
 */
package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class GstReverseChargeAlternateActionListener implements ActionListener {
    private GstReverseChargeDialog owner;

    GstReverseChargeAlternateActionListener(GstReverseChargeDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        GstReverseChargeDialog.handleAlternateAction(this.owner, event);
    }
}
