package com.as.interfaces;

/**
 * Marker: trade dialog owner.
 */
public interface TradeDialogOwner {
}
