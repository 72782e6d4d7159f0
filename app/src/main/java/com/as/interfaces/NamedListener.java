package com.as.interfaces;

/**
 * Marker: named listener.
 */
public interface NamedListener {
}
