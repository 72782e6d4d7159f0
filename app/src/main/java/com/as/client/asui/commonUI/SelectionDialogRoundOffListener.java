/*
 * Registered on SelectionDialog's round-off lookup field, but its handler is empty, so choosing a
 * round-off value triggers nothing here.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener of SelectionDialog; the event needs no handling.
 */
final class SelectionDialogRoundOffListener implements ActionListener {

    private final SelectionDialog owner;

    SelectionDialogRoundOffListener(SelectionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
    }
}
