/*
 * Focus listener tied to an EntryForm whose focusLost handler is empty, so losing focus does
 * nothing.
 */
package com.daltavo.finance;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class ItemFocusAdapter extends FocusAdapter {
	private EntryForm owner;

	ItemFocusAdapter(EntryForm owner) {
		this.owner = owner;
	}

	public final void focusLost(FocusEvent e) {
	}
}
