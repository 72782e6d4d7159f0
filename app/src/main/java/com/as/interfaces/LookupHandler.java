package com.as.interfaces;

/**
 * Marker: lookup handler.
 */
public interface LookupHandler {
}
