package com.as.interfaces;

/**
 * Marker: master entry listener.
 */
public interface MasterEntryListener {
}
