package com.as.interfaces;

/**
 * Marker: amount dialog owner.
 */
public interface AmountDialogOwner {
}
