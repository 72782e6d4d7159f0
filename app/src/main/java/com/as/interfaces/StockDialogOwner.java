package com.as.interfaces;

/**
 * Marker: stock dialog owner.
 */
public interface StockDialogOwner {
}
