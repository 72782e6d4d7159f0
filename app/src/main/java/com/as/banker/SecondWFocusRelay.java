package com.as.banker;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Relays both focus gained and focus lost on the second field to the matching ChequeEntryDialog
 * handlers.
 */
final class SecondWFocusRelay extends FocusAdapter {
	
	private ChequeEntryDialog owner;
	
	SecondWFocusRelay(ChequeEntryDialog owner) {
		this.owner = owner;
	}

	/*  
		Method the fires the event that is delegated by the
		swing framework to this delegator object
	*/	
	
	public final void focusGained(FocusEvent event) {
		owner.amountFieldFocusGained(event);
	}
	
	public final void focusLost(FocusEvent event) {
		owner.amountFieldFocusLost(event);
	}
	
}
