package com.as.interfaces;

/**
 * Registered with the central client context (ClientDataCache) under a key.
 */
public interface RefreshListener extends CacheListener {
    /** The data the listener shows changed; it reloads it. */
    void refresh();
}
