package com.as.interfaces;

/**
 * Marker: party handler.
 */
public interface PartyHandler {
}
