/*
 * Implements ActionListener with an empty actionPerformed, so any component it is attached to does
 * nothing on action events.
 */
package com.daltavo.finance;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class EmptyActionListener implements ActionListener
{
	private BarcodePrintConfigPanel owner;
	
	EmptyActionListener(BarcodePrintConfigPanel owner){ this.owner = owner; }
	
	@Override
	public final void actionPerformed(ActionEvent e)
	{
	}
}
