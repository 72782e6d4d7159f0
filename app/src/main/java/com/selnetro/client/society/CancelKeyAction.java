/*
 * Does the same confirm-then-close step as the cancel button, for the Ctrl+W key that
 * SendSmsDialog binds anywhere in its window. The dialog is disposed only when the confirmation
 * box returns 0.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelKeyAction implements ActionListener {
    private SendSmsDialog dialog;

    CancelKeyAction(SendSmsDialog _dialog) {
        dialog = _dialog;
    }

    public final void actionPerformed(ActionEvent e) {
        SocietyMessageHandler handler = dialog.controller;

        String prompt = "Do you want to Close this form. ";
        int i;
        if ((i = MessageDialogs.showConfirm(ClientDataCache.getInstance().getFrame(), prompt, "Information")) == 0) {
            dialog.dispose();
        }

    }
}
