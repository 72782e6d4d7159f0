package com.as.interfaces;

/**
 * Marker: holdings dialog owner.
 */
public interface HoldingsDialogOwner {
}
