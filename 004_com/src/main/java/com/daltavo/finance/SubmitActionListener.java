package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards submit clicks to the panel's static handler, passing the panel this listener was built
 * for.
 */
final class SubmitActionListener implements ActionListener {
    private BarcodePrintConfigPanel owner;

    SubmitActionListener(BarcodePrintConfigPanel sheet) {
        this.owner = sheet;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        BarcodePrintConfigPanel.handleSubmit(this.owner, event);
    }
}
