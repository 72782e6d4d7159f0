/*
 * Forwards action events to BarcodePrintConfigPanel.handlePageHeightPxAction, together with the
 * panel given at construction.
 */
package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PageHeightPxActionListener implements ActionListener {
    private BarcodePrintConfigPanel form;

    PageHeightPxActionListener(BarcodePrintConfigPanel form) {
        this.form = form;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        BarcodePrintConfigPanel.handlePageHeightPxAction(this.form, e);
    }
}
