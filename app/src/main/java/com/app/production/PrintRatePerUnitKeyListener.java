package com.app.production;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Recomputes the print rate as the rate per unit is typed (IssueSlipPanel.printRatePerUnitFocusLost). */
final class PrintRatePerUnitKeyListener extends KeyAdapter {

    private final IssueSlipPanel panel;

    PrintRatePerUnitKeyListener(IssueSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void keyReleased(KeyEvent event) {
        IssueSlipPanel.printRatePerUnitFocusLost(panel, null);
    }
}
