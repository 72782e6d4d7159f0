package com.as.interfaces;

/**
 * Marker: summary handler.
 */
public interface SummaryHandler {
}
