package com.as.banker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events from a NewTransactionDialog component to the dialog's onNinthAction
 * handler.
 */
final class NinthBankerDialogRelay implements ActionListener {
	
	private NewTransactionDialog owner;
	
	NinthBankerDialogRelay(NewTransactionDialog owner) {
		this.owner = owner;
	}

	/*  
		Method the fires the event that is delegated by the
		swing framework to this delegator object
	*/	
	public final void actionPerformed(ActionEvent event) {
		owner.supplierFieldActionPerformed(event);
	}
	
	
}
