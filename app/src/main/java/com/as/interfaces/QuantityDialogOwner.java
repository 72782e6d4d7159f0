package com.as.interfaces;

/**
 * Marker: quantity dialog owner.
 */
public interface QuantityDialogOwner {
}
