package com.as.banker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to submitTradeEntry, the same target FirstWActionRelay uses, so both
 * sources submit identically.
 */
final class SecondWActionRelay implements ActionListener {
	
	private ChequeEntryDialog owner;
	
	SecondWActionRelay(ChequeEntryDialog owner) {
		this.owner = owner;
	}

	/*  
		Method the fires the event that is delegated by the
		swing framework to this delegator object
	*/	
	public final void actionPerformed(ActionEvent event) {	
		owner.addButtonActionPerformed(event);
	}
	
	
}
