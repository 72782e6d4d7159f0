/*
 * Attached to SelectionDialog's Submit button; a press calls cancelSelection, which calls the
 * controller's submit, the same path the Ctrl+S shortcut takes.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the event of SelectionDialogSubmitListener to SelectionDialog.cancelSelection.
 */
final class SelectionDialogSubmitListener implements ActionListener {

    private final SelectionDialog owner;

    SelectionDialogSubmitListener(SelectionDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.cancelSelection();
    }
}
