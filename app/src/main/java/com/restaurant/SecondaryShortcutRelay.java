/*
 * Passes each action event unchanged to the panel's cancelButtonActionPerformed, the same target
 * SecondaryActionRelay uses, holding only the panel reference.
 */
package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * relay listener: forwards action events to ChallanIssuePanel handlers.
 */
final class SecondaryShortcutRelay implements ActionListener
{
	private ChallanIssuePanel panel;

	SecondaryShortcutRelay(ChallanIssuePanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent evt)
	{
		panel.cancelButtonActionPerformed(evt);
	}
}
