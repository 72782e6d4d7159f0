package com.as.interfaces;

/**
 * Marker: item ledger listener.
 */
public interface ItemLedgerListener extends CacheListener {
}
