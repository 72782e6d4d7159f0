package com.app.production;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/** Recomputes the print rate as the percent is typed (IssueSlipPanel.printRatePercentFocusLost). */
final class PrintRatePercentKeyListener extends KeyAdapter {

    private final IssueSlipPanel panel;

    PrintRatePercentKeyListener(IssueSlipPanel panel) {
        this.panel = panel;
    }

    @Override
    public void keyReleased(KeyEvent event) {
        IssueSlipPanel.printRatePercentFocusLost(panel, null);
    }
}
