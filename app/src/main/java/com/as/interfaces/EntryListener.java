package com.as.interfaces;

/**
 * Marker: entry listener.
 */
public interface EntryListener extends CacheListener {
}
