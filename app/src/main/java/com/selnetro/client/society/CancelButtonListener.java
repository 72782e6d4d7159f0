/*
 * Closes the SMS dialog when its cancel button is clicked, after a confirmation box owned by the
 * client's main frame. Only a return of 0 from that box disposes the dialog; any other answer
 * leaves it open.
 */
package com.selnetro.client.society;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelButtonListener
	implements ActionListener
{

	CancelButtonListener(SendSmsDialog _dialog)
	{
		dialog = _dialog;
	}

	public final void actionPerformed(ActionEvent e)
	{
		SocietyMessageHandler handler = dialog.controller;

		String prompt = "Do you want to Close this form. ";
		int i;
		if((i = MessageDialogs.showConfirm(ClientDataCache.getInstance().getFrame(), prompt, "Information")) == 0)
			dialog.dispose();
	}

	private SendSmsDialog dialog;
}
