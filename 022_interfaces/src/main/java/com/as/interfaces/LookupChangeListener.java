package com.as.interfaces;

/**
 * Marker: lookup change listener, implemented by ClearDocDialogController.
 */
public interface LookupChangeListener {
}
