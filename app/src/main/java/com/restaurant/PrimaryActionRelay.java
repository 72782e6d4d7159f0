package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * relay listener: forwards action events to ChallanIssuePanel handlers.
 */
final class PrimaryActionRelay implements ActionListener
{
	private ChallanIssuePanel panel;

	PrimaryActionRelay(ChallanIssuePanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent evt)
	{
		// Only relay that reaches submitButtonActionPerformed.
		panel.submitButtonActionPerformed(evt);
	}
}
