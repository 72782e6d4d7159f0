package com.as.interfaces;

/**
 * Marker: confirm dialog owner.
 */
public interface ConfirmDialogOwner {
}
