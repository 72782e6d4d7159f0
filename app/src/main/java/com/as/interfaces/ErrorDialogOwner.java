package com.as.interfaces;

/**
 * Marker: error dialog owner.
 */
public interface ErrorDialogOwner {
}
