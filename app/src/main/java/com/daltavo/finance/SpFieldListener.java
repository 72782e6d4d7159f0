package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Enter in the book window's SP% field (SalesBookDialog), the last field of the excise details:
 * the focus goes to Save.
 */
final class SpFieldListener implements ActionListener {

    private final SalesBookDialog owner;

    SpFieldListener(SalesBookDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.saveButton.requestFocusInWindow();
    }
}
