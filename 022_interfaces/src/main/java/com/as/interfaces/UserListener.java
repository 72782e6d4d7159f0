package com.as.interfaces;

/**
 * Marker: user listener.
 */
public interface UserListener {
}
