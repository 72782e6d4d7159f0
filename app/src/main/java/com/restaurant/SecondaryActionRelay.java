/*
 * Calls cancelButtonActionPerformed on its panel for every action event; SecondaryShortcutRelay
 * makes the identical call, so both routes reach one handler.
 */
package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * relay listener: forwards action events to ChallanIssuePanel handlers.
 */
final class SecondaryActionRelay implements ActionListener
{
	private ChallanIssuePanel panel;

	SecondaryActionRelay(ChallanIssuePanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent evt)
	{
		panel.cancelButtonActionPerformed(evt);
	}
}
