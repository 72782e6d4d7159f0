package com.as.interfaces;

/**
 * Marker: primary dialog owner.
 */
public interface PrimaryDialogOwner {
}
