package com.as.interfaces;

/**
 * Marker: modify listener.
 */
public interface ModifyListener {
}
