package com.as.interfaces;

/**
 * Marker: input callback.
 */
public interface InputCallback {
}
