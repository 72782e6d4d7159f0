package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Keeps its form reference, but its action handler does nothing (the form has no handler for it).
 */
final class NarrationActionListener implements ActionListener {
    private final ReceiptVoucherPanel owner;

    NarrationActionListener(ReceiptVoucherPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
    }
}
