package com.as.banker;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Relays only focus gained on the first field; focus lost falls through to FocusAdapter's empty
 * default.
 */
final class FirstBankerDialogFocusRelay extends FocusAdapter {
	
	private NewTransactionDialog owner;
	
	FirstBankerDialogFocusRelay(NewTransactionDialog owner) {
		this.owner = owner;
	}
	
	/*
  	Method the fires the event that is delegated by the
  	swing framework to this delegator object
	*/
	public final void focusGained(FocusEvent event) {
		owner.chequeNoFieldFocusGained(event);
	}
	
}
