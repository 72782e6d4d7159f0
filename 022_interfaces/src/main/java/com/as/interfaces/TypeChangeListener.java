package com.as.interfaces;

/**
 * Marker: type change listener.
 */
public interface TypeChangeListener {
}
