package com.as.interfaces;

/**
 * Marker: entry handler.
 */
public interface EntryHandler {
}
