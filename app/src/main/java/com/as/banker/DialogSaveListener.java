/*
 * Forwards each action event unchanged to submitButtonActionPerformed on the ChequeEntryDialog
 * given at construction, and keeps no other state.
 */
package com.as.banker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogSaveListener implements ActionListener {

	private ChequeEntryDialog dialog;

	DialogSaveListener(ChequeEntryDialog dialog) {
		this.dialog = dialog;
	}

	public final void actionPerformed(final ActionEvent event) {
		dialog.submitButtonActionPerformed(event);
	}
	
}// END OF CLASS
