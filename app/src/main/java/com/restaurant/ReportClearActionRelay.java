package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to the panel through ChallanIssuePanel.challanFieldActionPerformed, keeping no state
 * of its own.
 */
final class ReportClearActionRelay implements ActionListener
{
	private ChallanIssuePanel panel;

	ReportClearActionRelay(ChallanIssuePanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent evt)
	{
		panel.challanFieldActionPerformed(evt);
	}
}
