package com.as.interfaces;

/**
 * Marker: message dialog owner.
 */
public interface MessageDialogOwner {
}
