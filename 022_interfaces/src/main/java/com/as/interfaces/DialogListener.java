package com.as.interfaces;

/**
 * Marker: dialog listener, implemented by AttachDialogController.
 */
public interface DialogListener {
}
