package com.as.interfaces;

/**
 * Registered with the central client context (ClientDataCache) under a key.
 */
public interface EvListener {
}
