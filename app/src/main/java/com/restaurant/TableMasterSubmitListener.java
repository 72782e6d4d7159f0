/*
 * Passes each action event, with its dialog, to TableMasterDialog.formToObject; unlike
 * SaveKeyAction, it does not move focus to the submit button first.
 */
package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TableMasterSubmitListener implements ActionListener
{
	private TableMasterDialog owner;

	TableMasterSubmitListener(TableMasterDialog	owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent evt)
	{
		TableMasterDialog.formToObject(owner, evt);
	}
}
