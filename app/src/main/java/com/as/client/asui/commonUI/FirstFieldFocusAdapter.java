/*
 * Focus listener that ExportDetailsDialog registers on its destination field, the first row and
 * first in tab order, for focus gained and lost.
 */
package com.as.client.asui.commonUI;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class FirstFieldFocusAdapter extends FocusAdapter {
	private ExportDetailsDialog dialog;

	FirstFieldFocusAdapter(final ExportDetailsDialog exportDialog) {
		this.dialog = exportDialog;
	}

	@Override
	public final void focusGained(final FocusEvent event) {
	}

	@Override
	public final void focusLost(final FocusEvent event) {
	}
}
