/*
 * Same forwarding as SubmitAction: a listener tied to one export dialog hands every event, with
 * that dialog, to the static submit handler.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hands the event of the export dialog to ExportExcelDialog.submitActionPerformed.
 */
final class SubmitShortcut implements ActionListener {

    private final ExportExcelDialog dialog;

    SubmitShortcut(ExportExcelDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        ExportExcelDialog.submitActionPerformed(dialog, event);
    }
}
