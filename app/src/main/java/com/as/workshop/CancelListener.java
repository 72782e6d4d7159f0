/*
 * Asks for confirmation when the vehicle dialog's Cancel button is pressed, and disposes the
 * dialog only if MessageDialogs.showConfirm returns 0; any other result leaves it open.
 */
package com.as.workshop;

import com.as.client.asui.common.MessageDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener implements ActionListener {

    private VehicleDetailsDialog form;

    CancelListener(VehicleDetailsDialog form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int res = 0;
        if ((res = MessageDialogs.showConfirm(form.getParent(), "Do you want to close this form", "Cancel")) == 0) {
            form.dispose();
        }
    }
}
