/*
 * Moves focus to the dialog's submitButton, then passes the event and dialog to
 * TableMasterDialog.formToObject, the same call TableMasterSubmitListener makes.
 */
package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SaveKeyAction implements ActionListener
{
	private TableMasterDialog owner;

	SaveKeyAction(TableMasterDialog	owner)
	{
		this.owner = owner;
	}

	@Override
	public final void actionPerformed(ActionEvent evt)
	{
		owner.submitButton.requestFocus();
		TableMasterDialog.formToObject(owner, evt);
	}
}
