package com.as.interfaces;

/**
 * Marker: pending list handler.
 */
public interface PendingListHandler {
}
