package com.as.interfaces;

/**
 * Marker: exchange dialog owner.
 */
public interface ExchangeDialogOwner {
}
