/*
 * Handles the Ctrl+W shortcut that TwoTextAreaDialog registers on its cancel button: after a
 * confirm prompt over the client frame, a result of 0 calls the callback's onClose and disposes
 * the dialog.
 */
package com.as.client.asui.commonUI;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.as.client.asui.common.MessageDialogs;

final class CancelKeyListener implements ActionListener {
    private TwoTextAreaDialog dialog;

    CancelKeyListener(final TwoTextAreaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent arg0) {
        int n = MessageDialogs.confirmWithStyle((Component) this.dialog.context.getFrame(),(Object) "Do you want to Close this form. ","Cancel");
        if (n == 0) {
           this.dialog.callback.onClose();
            this.dialog.dispose();
            
        }
        
    }
}
