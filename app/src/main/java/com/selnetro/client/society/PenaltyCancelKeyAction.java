/*
 * Ctrl+W handler for the penalty dialog: asks for confirmation and disposes the dialog only when
 * confirm returns 0, the value of JOptionPane.YES_OPTION; any other answer keeps it open.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.MessageDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PenaltyCancelKeyAction implements ActionListener{
	
	private GeneratePenaltyDialog dialog;

	PenaltyCancelKeyAction(final GeneratePenaltyDialog dialog){
		this.dialog = dialog;
	}

	/** {@inheritDoc} */
	@Override
	public final void actionPerformed(final ActionEvent ae){

		int buttonPressed;

		buttonPressed = MessageDialogs
				.confirm(dialog, "Do you want to Close this form. ", "Cancel");

		if (buttonPressed == 0) {
			dialog.dispose();
		}

	}
}
