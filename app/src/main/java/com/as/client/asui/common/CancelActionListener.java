package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Ctrl+W of CompanyDetailsDialog: the same as its Cancel button. */
final class CancelActionListener implements ActionListener {

    private final CompanyDetailsDialog dialog;

    CancelActionListener(CompanyDetailsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        dialog.handleCancel(event);
    }
}
