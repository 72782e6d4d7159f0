/*
 * Asks the user to confirm closing. On Yes it clears the recipient and message and disposes the
 * dialog; any other answer leaves the dialog as it is.
 */
package com.as.report;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class CancelButtonListener implements ActionListener {

    private MailReportDialog dialog;

    CancelButtonListener(MailReportDialog dialog) {
        this.dialog = dialog;
    }   

    @Override
    public final void actionPerformed(ActionEvent evt) {
        int option = JOptionPane.showConfirmDialog(null, "Do you want to close this Form ", "cancel", JOptionPane.YES_NO_OPTION);
        if (option == JOptionPane.YES_OPTION) {
            dialog.clearForm();
            dialog.dispose();
        }
    }
}
