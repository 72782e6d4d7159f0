package com.restaurant;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Sends table focus gain and loss to quantityFieldFocusGained and quantityFieldFocusLost on the panel.
 */
final class TableFocusListener extends FocusAdapter
{
	private ChallanIssuePanel panel;

	TableFocusListener(ChallanIssuePanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void focusGained(FocusEvent evt)
	{
		panel.quantityFieldFocusGained(evt);
	}

	@Override
	public final void focusLost(FocusEvent evt)
	{
		panel.quantityFieldFocusLost(evt);
	}
}
