package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Action listener of MasterWindow's remarks field; like ReportNoopListener on the name field, it
 * takes no action (MasterWindow has no callback for it).
 */
final class RemarksFieldActionHandler implements ActionListener
{
	private MasterWindow mw;

	RemarksFieldActionHandler(MasterWindow mwin)
	{
		mw = mwin;
	}

	@Override
	public final void actionPerformed(ActionEvent evt)
	{
		return;
	}
}
