package com.as.interfaces;

/**
 * Marker: window callback.
 */
public interface WindowCallback {
}
