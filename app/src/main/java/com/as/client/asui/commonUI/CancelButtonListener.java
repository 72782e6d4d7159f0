/*
 * Passes a Cancel button click to the dialog's confirmClose, so the click closes the dialog only
 * after the confirmation prompt.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelButtonListener implements ActionListener {
	private ExportDetailsDialog dialog;

	CancelButtonListener(final ExportDetailsDialog exportDialog) {
		this.dialog = exportDialog;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {
		this.dialog.confirmClose();
	}
}
