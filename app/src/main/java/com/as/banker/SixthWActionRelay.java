package com.as.banker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Runs onSubmitAction directly, without first moving focus to the submit button as
 * FocusingWActionRelay does.
 */
final class SixthWActionRelay implements ActionListener {
	
	private ChequeEntryDialog owner;
	
	SixthWActionRelay(ChequeEntryDialog owner) {
		this.owner = owner;
	}

	/*  
		Method the fires the event that is delegated by the
		swing framework to this delegator object
	*/	
	public final void actionPerformed(ActionEvent event) {
		owner.submitButtonActionPerformed(event);
	}
	
	
}
