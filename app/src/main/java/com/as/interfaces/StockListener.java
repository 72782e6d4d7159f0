package com.as.interfaces;

/**
 * Marker: stock listener, implemented by WorkerEntryController.
 */
public interface StockListener {
}
