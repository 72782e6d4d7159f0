package com.as.client.asui.common;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Focus handler of MasterWindow's name field; MasterWindow has no focus callback for it, so losing
 * focus does nothing.
 */
final class NameFieldFocusHandler extends FocusAdapter
{
	private MasterWindow mw;

	NameFieldFocusHandler(MasterWindow mwin)
	{
		mw = mwin;
	}

	@Override
	public final void focusLost(FocusEvent evt)
	{
	}
}
