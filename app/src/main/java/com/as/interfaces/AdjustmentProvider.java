package com.as.interfaces;

/**
 * Marker: adjustment provider, implemented by AgencySaleTopComponent.
 */
public interface AdjustmentProvider {
}
