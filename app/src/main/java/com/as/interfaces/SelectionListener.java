package com.as.interfaces;

/**
 * Marker: selection listener.
 */
public interface SelectionListener extends CacheListener {
}
