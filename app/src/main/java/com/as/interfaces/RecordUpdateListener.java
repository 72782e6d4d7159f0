package com.as.interfaces;

/**
 * Marker: record update listener.
 */
public interface RecordUpdateListener extends CacheListener {
}
