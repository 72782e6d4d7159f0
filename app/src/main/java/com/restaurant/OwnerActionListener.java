/*
 * Passes each action event, together with the TableMasterDialog given at construction, to the
 * static TableMasterDialog.cancelForm.
 */
package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class OwnerActionListener implements ActionListener
{
	private TableMasterDialog owner;
	
	OwnerActionListener( final TableMasterDialog owner )
	{
        this.owner = owner;
	}
	
	@Override
	public final void actionPerformed( final ActionEvent e )
	{
		TableMasterDialog.cancelForm( this.owner , e );
	}
}
