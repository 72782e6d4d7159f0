/*
 * Passes each action event unchanged to the master window's cancel-button handler, for wiring as a
 * separate listener.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReportActionForwarderB implements ActionListener
{
	private MasterWindow mw;

	ReportActionForwarderB(MasterWindow mwin)
	{
		mw = mwin;
	}
	
        @Override
	public final void actionPerformed(ActionEvent evt)
	{
		mw.cancelButtonActionPerformed(evt);
	}
}
