package com.as.banker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events from a ChequeEntryDialog component to the dialog's onFourthAction
 * handler.
 */
final class FourthWActionRelay implements ActionListener {
	
	private ChequeEntryDialog owner;
	
	FourthWActionRelay(ChequeEntryDialog owner) {
		this.owner = owner;
	}

	/*  	
		Method the fires the event that is delegated by the
		swing framework to this delegator object
	*/	
	public final void actionPerformed(ActionEvent event) {
		owner.cancelButtonActionPerformed(event);
	}
	
	
}
