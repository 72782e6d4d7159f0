package com.as.interfaces;

/**
 * Marker: item status listener.
 */
public interface ItemStatusListener extends CacheListener {
}
