/*
 * Handles the vehicle dialog's close request, since the dialog is set to DO_NOTHING_ON_CLOSE. It
 * disposes the dialog only when MessageDialogs.showConfirm returns 0, the same rule CancelListener
 * applies.
 */
package com.as.workshop;

import com.as.client.asui.common.MessageDialogs;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloseListener2 extends WindowAdapter{
     
    private VehicleDetailsDialog form;

    WindowCloseListener2(VehicleDetailsDialog form) {
        this.form = form;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        int res = 0;
        if ((res = MessageDialogs.showConfirm(form.getParent(), "Do you want to close this form", "Cancel")) == 0) {
            form.dispose();
        }
    }
    
}
