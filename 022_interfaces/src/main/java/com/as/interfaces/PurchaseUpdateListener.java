package com.as.interfaces;

/**
 * Marker: purchase update listener.
 */
public interface PurchaseUpdateListener {
}
