/*
 * Routes every action event this listener receives to the given FormHandler's handleAction,
 * keeping no state of its own.
 */
package com.as.client.asui.commonUI;

import com.as.interfaces.FormHandler;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DialogActionListener implements ActionListener
{
	private FormHandler handler;
	DialogActionListener(FormHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public final void actionPerformed(final ActionEvent evt)
	{
		this.handler.handleAction(evt);
	}
}
