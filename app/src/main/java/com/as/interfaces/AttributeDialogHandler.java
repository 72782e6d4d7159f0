package com.as.interfaces;

/**
 * Attribute dialog handler, implemented by ConfigDialogController: saves the dialog's entry (OK).
 */
public interface AttributeDialogHandler {
	void save();
}
