/*
 * Forwards each action event, with the dialog given at construction, to the static
 * ExportExcelDialog.closeActionPerformed, so the listener holds no logic of its own.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands the event of the export dialog to ExportExcelDialog.closeActionPerformed.
 */
final class CloseAction implements ActionListener {

    private final ExportExcelDialog dialog;

    CloseAction(ExportExcelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        ExportExcelDialog.closeActionPerformed(dialog, event);
    }
}
