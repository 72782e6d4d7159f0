/*
 * Adapts a FormHandler to Swing's ActionListener by passing each action event straight to the
 * handler's evt method.
 */
package com.as.client.asui.commonUI;

import com.as.interfaces.FormHandler;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ForwardingActionListener implements ActionListener {
	private FormHandler app;

	ForwardingActionListener(FormHandler app) {
		this.app = app;
	}

	@Override
	public final void actionPerformed(ActionEvent evt) {
		app.evt(evt);
	}
}
