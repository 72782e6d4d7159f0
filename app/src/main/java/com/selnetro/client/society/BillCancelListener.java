/*
 * Asks the user to confirm closing the bill form and closes the window in the panel's frame field
 * only on a Yes answer; any other answer leaves the form open.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.MessageDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class BillCancelListener implements ActionListener{
	private BillGenerationPanel panel;

	BillCancelListener(final BillGenerationPanel panel){
		this.panel = panel;
	}

	/** {@inheritDoc} */
	@Override
	public final void actionPerformed(final ActionEvent ae){

		int option = MessageDialogs.confirm(panel,
				"Do You want to close this Form.", "Cancel");
		if (option == JOptionPane.YES_OPTION) {
			panel.frame.close();
		}

	}
}
