package com.as.interfaces;

/**
 * Marker: return cause listener, implemented by EntryDialog.
 */
public interface ReturnCauseListener {
}
