/*
 * When the All radio is chosen, locks the page range field and shows the print's full range.
 */
package com.as.report;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AllPagesListener implements ActionListener {

    private MailReportDialog dialog;

    AllPagesListener(MailReportDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent evt) {
        if (dialog.allPagesRadio.isSelected()) {
            // disable the page range field and reset it to the full range
            dialog.pageRangeField.setEditable(false);
            dialog.pageRangeField.setEnabled(false);
            // A 12-page print shows 1-12. This needs printJob set through setPrint, because it
            // reads the page count from it.
            dialog.pageRangeField.setText("1-" + dialog.printJob.getPages().size());
        }
    }    
}
