/*
 * Forwards each action event unchanged to cancelButtonActionPerformed on the ChequeEntryDialog
 * given at construction, and keeps no other state.
 */
package com.as.banker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogCancelListener implements ActionListener {

	private ChequeEntryDialog dialog;
	
	DialogCancelListener(ChequeEntryDialog dialog) {
		this.dialog = dialog;
	}
	

	public final void actionPerformed(final ActionEvent event) {
		dialog.cancelButtonActionPerformed(event);
	}

}// END OF CLASS
