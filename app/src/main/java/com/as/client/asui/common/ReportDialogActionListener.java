/*
 * Action listener that the tree table report dialog attaches to its group-by field, holding a
 * reference back to that dialog.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReportDialogActionListener
implements ActionListener {
    private TreeTableReportDialog dialog;

    ReportDialogActionListener(TreeTableReportDialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
    }
}
