/*
 * Adapts the listener callback to a static handler, so the handling stays in the dialog and this
 * class holds only its reference.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands the event of the export dialog to ExportExcelDialog.chooseActionPerformed.
 */
final class ChooseFileAction implements ActionListener {

    private final ExportExcelDialog dialog;

    ChooseFileAction(ExportExcelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // The handler is static, so the dialog must be passed in.
        ExportExcelDialog.chooseActionPerformed(dialog, event);
    }
}
