package com.restaurant;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DialogWindowClosedListener extends WindowAdapter
{
	private WindowCache windowCache;

	DialogWindowClosedListener(WindowCache windowCache)
	{
		this.windowCache = windowCache;
	}

	@Override
	public final void windowClosed(WindowEvent evt)
	{
		// Once the window has closed, calls WindowCache.detailWindowClosed with null.
		windowCache.detailWindowClosed(null);
	}
}
