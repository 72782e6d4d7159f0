package com.restaurant;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Sends focus gain and focus loss to two separate panel handlers, rateFieldFocusGained and rateFieldFocusLost.
 */
final class DialogFocusListener extends FocusAdapter
{
	private ChallanIssuePanel panel;

	DialogFocusListener(ChallanIssuePanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void focusGained(FocusEvent evt)
	{
		panel.rateFieldFocusGained(evt);
	}

	@Override
	public final void focusLost(FocusEvent evt)
	{
		panel.rateFieldFocusLost(evt);
	}
}
