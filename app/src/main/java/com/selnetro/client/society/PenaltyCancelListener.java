/*
 * Cancel-button handler for the penalty dialog, behaving like the Ctrl+W action: it disposes only
 * when the confirmation returns 0 (JOptionPane.YES_OPTION) and otherwise keeps the dialog open.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.MessageDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PenaltyCancelListener implements ActionListener{

	private GeneratePenaltyDialog dialog;

	PenaltyCancelListener(final GeneratePenaltyDialog dialog){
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
