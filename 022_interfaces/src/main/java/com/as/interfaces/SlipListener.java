package com.as.interfaces;

/**
 * Marker: slip listener.
 */
public interface SlipListener {
}
