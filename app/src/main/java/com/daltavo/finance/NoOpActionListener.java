/*
 * Action listener built for a GstReverseChargeDialog whose actionPerformed has an empty body, so
 * every action it receives is ignored.
 */
package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoOpActionListener implements ActionListener {

    private GstReverseChargeDialog owner;

    NoOpActionListener(GstReverseChargeDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
    }
}
