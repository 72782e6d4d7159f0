/*
 * Sends a dialog's window-closing request to TableMasterDialog.closeForm and ignores the later
 * closed event, so this listener acts only at the closing stage.
 */
package com.restaurant;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class TableMasterWindowListener extends WindowAdapter
{
	private TableMasterDialog owner;

	TableMasterWindowListener(TableMasterDialog	owner)
	{
		this.owner = owner;
	}

	@Override
	public final void windowClosed(WindowEvent	evt)
	{
	}

	@Override
	public final void windowClosing(WindowEvent	evt)
	{
		TableMasterDialog.closeForm(owner, evt);
	}
}
