/*
 * Each insert, remove or attribute change in an AutoCompleteField's document re-applies the
 * suggestion popup's prefix filter through PopupWindow.refresh.
 */
package com.as.interfaces.UiFiles;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Refilters the open suggestion popup whenever the field's text changes.
 */
final class DocumentChangeListener implements DocumentListener {
	private AutoCompleteField owner;

	DocumentChangeListener(AutoCompleteField owner) {
		this.owner = owner;
	}

	private void changed() {
		// A popup not yet made, or one that is hidden, is left alone, so typing while no
		// suggestions are shown does no filtering work.
		if (owner.popup != null && owner.popup.isVisible()) {
			PopupWindow.refresh(owner.popup);
		}
	}

	@Override
	public final void insertUpdate(DocumentEvent e) {
		changed();
	}

	@Override
	public final void removeUpdate(DocumentEvent e) {
		changed();
	}

	@Override
	public final void changedUpdate(DocumentEvent e) {
		changed();
	}
}
