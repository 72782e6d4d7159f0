package com.as.client.institute;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Ctrl+Y of the charges dialog: to the yearly amount. */
final class YearlyKeyAction implements ActionListener {

    private final ChargesDialog2 owner;

    YearlyKeyAction(ChargesDialog2 owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.yearlyAmountField.requestFocus();
    }
}
