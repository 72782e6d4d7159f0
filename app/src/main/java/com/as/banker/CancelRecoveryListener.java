/*
 * Asks the user, in a confirm dialog owned by the shared client frame, whether to close the
 * recovery form. It disposes the ListDialog only when the answer is YES, and any other answer
 * leaves the form open with its entered values.
 */
package com.as.banker;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class CancelRecoveryListener implements ActionListener {

    private ListDialog dialog;

    CancelRecoveryListener(ListDialog instance) {
        this.dialog = instance;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        ListDialog locDialog = dialog;
        int res = MessageDialogs.showConfirm((Component) ClientDataCache.getInstance().getFrame(),
                (Object) "Do you want to Close this form. ", "Cancel");
        if (res == JOptionPane.YES_OPTION) {
            locDialog.dispose();

        }

    }
}
