/*
 * Relays every Swing action event it receives to the BarcodePrintConfigPanel given at
 * construction, through that panel's handleAction method.
 */
package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ActionForwarder implements ActionListener {

    private BarcodePrintConfigPanel owner;

    ActionForwarder(BarcodePrintConfigPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent ae) {
        owner.handleAction(ae);
    }
}
