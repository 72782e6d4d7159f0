/*
 * A Swing ActionListener that holds a FormHandler reference but does nothing when an action event
 * fires.
 */
package com.as.client.asui.commonUI;

import com.as.interfaces.FormHandler;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class NoOpActionListener implements ActionListener {
	private FormHandler app;

	NoOpActionListener(FormHandler app) {
		this.app = app;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
	}
}
