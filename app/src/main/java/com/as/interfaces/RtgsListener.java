package com.as.interfaces;

/**
 * Marker: rtgs listener.
 */
public interface RtgsListener extends CacheListener {
}
