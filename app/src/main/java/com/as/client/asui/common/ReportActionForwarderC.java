/*
 * Passes each action event unchanged to the master window's image-chooser handler, for wiring as a
 * separate listener.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReportActionForwarderC implements ActionListener
{
	private MasterWindow mw;

	ReportActionForwarderC(MasterWindow mwin)
	{
		mw = mwin;
	}
	
        @Override
	public final void actionPerformed(ActionEvent evt)
	{
		mw.imageChooserActionPerformed(evt);
	}
}
