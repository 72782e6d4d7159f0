package com.as.interfaces;

/**
 * Marker: delete listener.
 */
public interface DeleteListener {
}
