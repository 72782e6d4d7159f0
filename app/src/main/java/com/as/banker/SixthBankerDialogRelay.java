package com.as.banker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events from a NewTransactionDialog component to the dialog's onSixthAction
 * handler.
 */
final class SixthBankerDialogRelay implements ActionListener {
	
	private NewTransactionDialog owner;
	
	SixthBankerDialogRelay(NewTransactionDialog owner) {
		this.owner = owner;
	}

	/*  
		Method the fires the event that is delegated by the
		swing framework to this delegator object
	*/	
	public final void actionPerformed(ActionEvent event) {
		owner.frequencyComboActionPerformed(event);
	}
	
	
}
