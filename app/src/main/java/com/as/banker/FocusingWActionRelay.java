package com.as.banker;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Moves focus to the submit button before running onSubmitAction, so any focus-lost handling on
 * the edited field runs first.
 */
final class FocusingWActionRelay implements ActionListener {
	
	private ChequeEntryDialog owner;
	
	FocusingWActionRelay(ChequeEntryDialog owner) {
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
