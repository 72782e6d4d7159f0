package com.as.banker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Moves focus to the submit button before running onSubmitAction on NewTransactionDialog, so field
 * focus-lost handling runs first.
 */
final class FirstBankerDialogRelay implements ActionListener {
	
	private NewTransactionDialog owner;
	
	FirstBankerDialogRelay(NewTransactionDialog owner) {
		this.owner = owner;
	}
	
	/*
  	Method the fires the event that is delegated by the
  	swing framework to this delegator object
	*/
	public final void actionPerformed(ActionEvent event) {
		owner.submitButton.requestFocus();
		owner.submitButtonActionPerformed(event);
	}
	
}
