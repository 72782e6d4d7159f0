/*
 * Forwards each ActionEvent, unchanged, to addButtonActionPerformed on the MasterWindow passed to
 * the constructor.
 */
package com.as.client.asui.common;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes every action event to the window's actionPerformed.
 */
final class ReportActionForwarder implements ActionListener
{
	private MasterWindow mw;

	ReportActionForwarder(MasterWindow mwin)
	{
		mw = mwin;
	}
	
        @Override
	public final void actionPerformed(ActionEvent evt)
	{
		mw.addButtonActionPerformed(evt);
	}
}
