package com.as.interfaces;

/**
 * Marker: party listener.
 */
public interface PartyListener extends CacheListener {
}
