package com.as.client.asui.common;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing MasterWindow from its title bar goes through formWindowClosing (the dialog itself does
 * nothing on close).
 */
final class MasterWindowCloseAdapter extends WindowAdapter
{
	private MasterWindow mw;

	MasterWindowCloseAdapter(MasterWindow mwin)
	{
		mw = mwin;
	}

	@Override
	public final void windowClosing(WindowEvent evt)
	{
		mw.formWindowClosing(evt);
	}
}
