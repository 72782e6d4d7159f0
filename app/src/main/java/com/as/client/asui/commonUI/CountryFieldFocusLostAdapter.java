/*
 * Focus listener that ExportDetailsDialog registers on its country field for focus loss, created
 * with a reference to that dialog.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class CountryFieldFocusLostAdapter extends FocusAdapter {
	private ExportDetailsDialog dialog;

	CountryFieldFocusLostAdapter(final ExportDetailsDialog exportDialog) {
		this.dialog = exportDialog;
	}

	@Override
	public final void focusLost(final FocusEvent event) {
	}
}
