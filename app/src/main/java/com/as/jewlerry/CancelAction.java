/*
 * Lets WholesaleFormPanel's cancel handler be registered wherever Swing accepts an ActionListener;
 * this class adds no logic of its own.
 */
package com.as.jewlerry;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes the cancel button's event unchanged to WholesaleFormPanel.cancelButtonActionPerformed.
 */
final class CancelAction implements ActionListener {

    /**
     * Set once by the constructor; every event goes to this one panel.
     */
    private WholesaleFormPanel dialog;

    CancelAction(WholesaleFormPanel dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent ce) {
        dialog.cancelButtonActionPerformed(ce);
    }
}
