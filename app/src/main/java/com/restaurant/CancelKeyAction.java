/*
 * Relays each action event, with the dialog it was built for, to the static
 * TableMasterDialog.cancelForm, and keeps no other state.
 */
package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelKeyAction implements ActionListener
{
	private TableMasterDialog owner;

	CancelKeyAction(TableMasterDialog	owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent evt)
	{
		TableMasterDialog.cancelForm(owner, evt);
	}
}
