/*
 * Action listener that holds a NewTransactionDialog reference; its actionPerformed takes no action
 * on the event.
 */
package com.as.banker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class FifthBankerDialogRelay implements ActionListener {
	
	private NewTransactionDialog owner;
	
	FifthBankerDialogRelay(NewTransactionDialog owner) {
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent event) {
		
	}
	
}
