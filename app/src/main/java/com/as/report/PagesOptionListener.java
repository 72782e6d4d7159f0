/*
 * Unlocks the page range field for typing when the Pages radio is chosen. Its text stays as
 * setPrint or the All listener left it until the user edits it.
 */
package com.as.report;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PagesOptionListener implements ActionListener {

    private MailReportDialog dialog;

    PagesOptionListener(MailReportDialog dialog) {
        this.dialog = dialog;
    }   

    @Override
    public final void actionPerformed(ActionEvent evt) {
        if (dialog.pagesRadio.isSelected()) {
            dialog.pageRangeField.setEditable(true);
            dialog.pageRangeField.setEnabled(true);
        }
    }
}
