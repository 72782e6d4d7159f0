/*
 * Asks the user to confirm before closing the parking dialog, and disposes the dialog only when
 * the confirm dialog returns 0.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.MessageDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelButtonListener4 implements ActionListener {
	/**
	 * Cancel/Close the Form
	 */
	private ParkingMasterDialog form;

	CancelButtonListener4(ParkingMasterDialog form) {
		this.form = form;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		int option = MessageDialogs.showConfirm(this.form, "Do you want to close this form", "Cancel");
		// Any result other than 0 leaves the form open with its typed values intact.
		if (option != 0) {
			return;
		}
		this.form.dispose();

	}
}
