/*
 * Passes every action event straight to submitButtonActionPerformed on the ChequeEntryDialog it
 * was built with; it holds nothing else.
 */
package com.as.banker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogSubmitListener implements ActionListener {

	private ChequeEntryDialog dialog;
	
	DialogSubmitListener(ChequeEntryDialog dialog) {
		this.dialog = dialog;
	}
	
	
	public final void actionPerformed(final ActionEvent event) {
		dialog.submitButtonActionPerformed(event);
	}
	
	
}// END OF CLASS
