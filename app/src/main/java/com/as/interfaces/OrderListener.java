package com.as.interfaces;

/**
 * Marker: order listener.
 */
public interface OrderListener extends CacheListener {
}
