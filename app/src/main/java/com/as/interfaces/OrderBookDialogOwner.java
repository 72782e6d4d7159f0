package com.as.interfaces;

/**
 * Marker: order book dialog owner.
 */
public interface OrderBookDialogOwner {
}
