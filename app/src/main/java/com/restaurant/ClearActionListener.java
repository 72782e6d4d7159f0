/*
 * Calls StoreIssueReport.clearSelectedRows on its report for each action event; it is the listener
 * behind the report's Clear popup item.
 */
package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearActionListener implements ActionListener
{
	private StoreIssueReport owner;

	ClearActionListener(StoreIssueReport	owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent evt)
	{
		owner.clearSelectedRows();
	}
}
