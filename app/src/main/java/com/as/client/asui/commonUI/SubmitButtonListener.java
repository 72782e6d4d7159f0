/*
 * Passes a Submit button click to the dialog's submit, the same call the Ctrl+S shortcut makes
 * after moving focus to Submit.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SubmitButtonListener implements ActionListener {
	private ExportDetailsDialog dialog;

	SubmitButtonListener(final ExportDetailsDialog exportDialog) {
		this.dialog = exportDialog;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {
		this.dialog.submit();
	}
}
