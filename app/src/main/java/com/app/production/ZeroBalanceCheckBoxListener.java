/*
 * Each action event of the checkbox goes to a static BatchRegisterPanel handler, with the panel
 * stored at construction. A click that toggles the box therefore reaches the register panel.
 */
package com.app.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Hands the zero-balance box to BatchRegisterPanel.zeroBalanceCheckBoxActionPerformed. */
final class ZeroBalanceCheckBoxListener implements ActionListener {

    private final BatchRegisterPanel panel;

    ZeroBalanceCheckBoxListener(BatchRegisterPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        BatchRegisterPanel.zeroBalanceCheckBoxActionPerformed(panel, event);
    }
}
