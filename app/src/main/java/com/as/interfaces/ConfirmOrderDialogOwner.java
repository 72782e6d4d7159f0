package com.as.interfaces;

/**
 * Marker: confirm order dialog owner.
 */
public interface ConfirmOrderDialogOwner {
}
