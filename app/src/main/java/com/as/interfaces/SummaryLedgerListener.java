package com.as.interfaces;

/**
 * Marker: summary ledger listener.
 */
public interface SummaryLedgerListener extends CacheListener {
}
