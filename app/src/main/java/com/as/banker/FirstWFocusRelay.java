package com.as.banker;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Relays both focus gained and focus lost on the first field to the matching ChequeEntryDialog
 * handlers.
 */
final class FirstWFocusRelay extends FocusAdapter {
	
	private ChequeEntryDialog owner;
	
	FirstWFocusRelay(ChequeEntryDialog owner) {
		this.owner = owner;
	}
	
	/*
  	Method the fires the event that is delegated by the
  	swing framework to this delegator object
	*/
	public final void focusGained(FocusEvent event) {
		owner.chequeNoFieldFocusGained(event);
	}
	
	public final void focusLost(FocusEvent event) {
		owner.chequeNoFieldFocusLost(event);
	}
	
}
