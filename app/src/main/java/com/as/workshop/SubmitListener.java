/*
 * Action listener registered on the vehicle dialog's Submit button; it keeps the dialog it was
 * built with in form.
 */
package com.as.workshop;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitListener implements ActionListener {

    private VehicleDetailsDialog form;

    SubmitListener(VehicleDetailsDialog form) {
        this.form = form;
    }

    @Override
    public void actionPerformed(ActionEvent e) {

    }
}
