/*
 * Handles Cancel by asking for confirmation and disposes the dialog only on a yes answer. For a
 * dialog obtained through DialogFactory, that dispose also fires DialogWindowListener, which
 * clears the cached instance.
 */
package com.as.packaging;

import com.as.client.asui.common.MessageDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class CancelActionListener implements ActionListener {

    private AlternateUnitDialog dialog;

    CancelActionListener(AlternateUnitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        int res;

        res = MessageDialogs.confirm(dialog, "Do you want to Close this form. ", "Cancel");
        if (res == JOptionPane.YES_OPTION) {
            dialog.dispose();
        }
    }
}
