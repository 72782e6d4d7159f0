package com.as.interfaces;

/**
 * Marker: filter dialog owner.
 */
public interface FilterDialogOwner {
}
