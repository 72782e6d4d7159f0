package com.as.interfaces;

/**
 * Marker: column dialog owner.
 */
public interface ColumnDialogOwner {
}
