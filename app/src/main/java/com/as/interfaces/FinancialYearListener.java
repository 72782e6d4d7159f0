package com.as.interfaces;

/**
 * Marker: financial year listener.
 */
public interface FinancialYearListener extends CacheListener {
}
