/*
 * Action listener whose handler returns at once, so events from any component it is attached to do
 * nothing.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ReportNoopListener implements ActionListener
{
	private MasterWindow mw;

	ReportNoopListener(MasterWindow mwin)
	{
		mw = mwin;
	}
	
        @Override
	public final void actionPerformed(ActionEvent evt)
	{
		return;
	}
}
