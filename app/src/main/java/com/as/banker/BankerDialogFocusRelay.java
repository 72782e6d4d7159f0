/*
 * Focus listener that holds a NewTransactionDialog reference; its focusGained takes no action on
 * the event.
 */
package com.as.banker;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class BankerDialogFocusRelay extends FocusAdapter {
	
	private NewTransactionDialog owner;
	
	BankerDialogFocusRelay(NewTransactionDialog owner) {
		this.owner = owner;
	}
	
	public final void focusGained(FocusEvent event) {
	}
	
}
