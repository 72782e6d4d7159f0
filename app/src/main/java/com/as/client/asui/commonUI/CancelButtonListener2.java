/*
 * Asks the user to confirm before closing a TwoTextAreaDialog when its cancel button is clicked;
 * on confirmation it calls the callback's onClose and then disposes the dialog.
 */
package com.as.client.asui.commonUI;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.as.client.asui.common.MessageDialogs;

final class CancelButtonListener2 implements ActionListener {
    private TwoTextAreaDialog dialog;

    CancelButtonListener2(final TwoTextAreaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void actionPerformed(final ActionEvent arg0) {
        int n = MessageDialogs.confirmWithStyle((Component) this.dialog.context.getFrame(),(Object) "Do you want to Close this form. ","Cancel");
        // Only a result of 0 closes the form; any other result leaves it open.
        if (n == 0) {
           this.dialog.callback.onClose();
            this.dialog.dispose();
        }
        
    }
}
