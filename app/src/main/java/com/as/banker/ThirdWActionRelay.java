package com.as.banker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events from a ChequeEntryDialog component to the dialog's onThirdAction handler.
 */
final class ThirdWActionRelay implements ActionListener {
	
	private ChequeEntryDialog owner;
	
	ThirdWActionRelay(ChequeEntryDialog owner) {
		this.owner = owner;
	}

	/*
  	Method the fires the event that is delegated by the
  	swing framework to this delegator object
	*/

	public final void actionPerformed(ActionEvent event) {
		owner.onThirdAction(event);
	}
	
}
