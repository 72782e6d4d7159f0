/*
 * Forwards a window-closing event, together with the dialog given at construction, to the static
 * closing handler on CompanyDetailsDialog.
 */
package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class FrameClosingAdapter extends WindowAdapter {

	private CompanyDetailsDialog frame;

	FrameClosingAdapter(final CompanyDetailsDialog frame) {
		this.frame = frame;

	} 

	@Override
	public final void windowClosing(final WindowEvent we) {
		CompanyDetailsDialog.handleWindowClosing(frame, we);

	}
}
