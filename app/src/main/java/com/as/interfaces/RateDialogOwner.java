package com.as.interfaces;

/**
 * Marker: rate dialog owner.
 */
public interface RateDialogOwner {
}
