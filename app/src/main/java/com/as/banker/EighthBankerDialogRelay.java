package com.as.banker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards to onFourthAction, the same target FourthBankerDialogRelay uses.
 */
final class EighthBankerDialogRelay implements ActionListener {
	
	private NewTransactionDialog owner;
	
	EighthBankerDialogRelay(NewTransactionDialog owner) {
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
