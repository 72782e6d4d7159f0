/*
 * Forwards each action event from the parking dialog's add button to that dialog's onAddClicked,
 * which performs the validation and the submit.
 */
package com.selnetro.client.society;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddButtonListener3 implements ActionListener {

    private ParkingMasterDialog form;

    AddButtonListener3(ParkingMasterDialog form) {
        this.form = form;
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        form.onAddClicked(e);

    }
}
