package com.as.interfaces;

/**
 * Marker: daily listener.
 */
public interface DailyListener extends CacheListener {
}
