/*
 * Asks the user to confirm closing the disburse-claim dialog, and disposes it only when the answer
 * is OK_OPTION. Any other answer leaves the form open with its input intact.
 */
package com.as.headoffice;

import com.as.client.asui.common.MessageDialogs;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class CancelButtonListener2 implements ActionListener {

    private DisburseClaimDialog dialog;

    CancelButtonListener2(DisburseClaimDialog dialog) {
        this.dialog = dialog;
    }

    public final void actionPerformed(ActionEvent e) {
        DisburseClaimDialog form = dialog;
        int ret = MessageDialogs.confirm((Component) MainApp.getClient().getFrame(), (Object) "Do you want to Close this form. ", "Cancel");
        if (ret == JOptionPane.OK_OPTION) {
            form.dispose();
        }
    }
}
