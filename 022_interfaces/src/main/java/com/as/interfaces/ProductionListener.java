package com.as.interfaces;

/**
 * Marker: production listener.
 */
public interface ProductionListener {
}
