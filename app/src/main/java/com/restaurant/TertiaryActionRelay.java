/*
 * Calls deleteButtonActionPerformed on its panel for each action event; TertiaryShortcutRelay
 * makes the same call, so both routes reach one handler.
 */
package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * relay listener: forwards action events to ChallanIssuePanel handlers.
 */
final class TertiaryActionRelay implements ActionListener
{
	private ChallanIssuePanel panel;

	TertiaryActionRelay(ChallanIssuePanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent evt)
	{
		panel.deleteButtonActionPerformed(evt);
	}
}
