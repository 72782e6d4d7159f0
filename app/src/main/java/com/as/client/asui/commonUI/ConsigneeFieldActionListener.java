/*
 * Action listener that ExportDetailsDialog registers on its consignee field, created with a
 * reference to that dialog.
 */
package com.as.client.asui.commonUI;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ConsigneeFieldActionListener implements ActionListener {
	private ExportDetailsDialog dialog;

	ConsigneeFieldActionListener(final ExportDetailsDialog exportDialog) {
		this.dialog = exportDialog;
	}

	@Override
	public final void actionPerformed(final ActionEvent event) {
	}
}
