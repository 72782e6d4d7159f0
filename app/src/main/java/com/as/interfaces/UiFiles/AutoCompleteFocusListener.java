/*
 * Passes each focus loss of an AutoCompleteField to that field, which decides whether to hide its
 * suggestion popup.
 */
package com.as.interfaces.UiFiles;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

final class AutoCompleteFocusListener extends FocusAdapter {
	private AutoCompleteField owner;

	AutoCompleteFocusListener(AutoCompleteField owner) {
		this.owner = owner;
	}

	@Override
	public final void focusLost(FocusEvent evt) {
		owner.hidePopupOnFocusLost(evt);
	}
}
