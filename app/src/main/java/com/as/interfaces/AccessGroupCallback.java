package com.as.interfaces;

/**
 * Marker: access group callback.
 */
public interface AccessGroupCallback {
}
