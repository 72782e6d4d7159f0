package com.as.banker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards to onFourthAction; EighthBankerDialogRelay forwards to the same handler.
 */
final class FourthBankerDialogRelay implements ActionListener {
	
	private NewTransactionDialog owner;
	
	FourthBankerDialogRelay(NewTransactionDialog owner) {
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
