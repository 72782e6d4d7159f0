package com.as.interfaces;

/**
 * Marker: transfer dialog owner.
 */
public interface TransferDialogOwner {
}
