package com.as.interfaces;

/**
 * Marker: balance summary listener.
 */
public interface BalanceSummaryListener extends CacheListener {
}
