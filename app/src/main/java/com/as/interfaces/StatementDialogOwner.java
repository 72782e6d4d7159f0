package com.as.interfaces;

/**
 * Marker: statement dialog owner.
 */
public interface StatementDialogOwner {
}
