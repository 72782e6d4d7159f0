/*
 * On each action, moves focus to the panel's addButton first, then runs a new AddItemListener on
 * the same event.
 */
package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class IssueFocusActionListener implements ActionListener
{
	private ChallanIssuePanel panel;

	IssueFocusActionListener(ChallanIssuePanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void actionPerformed(ActionEvent evt)
	{
		panel.addButton.requestFocus();
		new AddItemListener(panel).actionPerformed(evt);
	}
}
