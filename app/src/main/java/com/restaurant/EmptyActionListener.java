/*
 * Registers as the action listener of a TableMasterDialog and does nothing when an action fires.
 */
package com.restaurant;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EmptyActionListener implements ActionListener
{
	private TableMasterDialog owner;
	
	EmptyActionListener( final TableMasterDialog owner )
	{
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed( final ActionEvent e )
	{
	}

}
