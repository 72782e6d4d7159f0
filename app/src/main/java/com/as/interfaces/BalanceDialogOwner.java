package com.as.interfaces;

/**
 * Marker: balance dialog owner.
 */
public interface BalanceDialogOwner {
}
