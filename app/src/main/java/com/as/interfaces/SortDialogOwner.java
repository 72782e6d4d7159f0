package com.as.interfaces;

/**
 * Marker: sort dialog owner.
 */
public interface SortDialogOwner {
}
