package com.as.interfaces;

/**
 * Marker: ledger post listener.
 */
public interface LedgerPostListener extends CacheListener {
}
