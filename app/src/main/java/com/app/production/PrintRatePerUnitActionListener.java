package com.app.production;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Enter in the print rate per unit: handed to the first commit's ActionForwarder (printRatePerUnitActionPerformed). */
final class PrintRatePerUnitActionListener implements ActionListener {

    private final ActionForwarder forwarder;

    PrintRatePerUnitActionListener(IssueSlipPanel panel) {
        this.forwarder = new ActionForwarder(panel);
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        forwarder.actionPerformed(event);
    }
}
