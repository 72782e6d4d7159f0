package com.as.interfaces;

/**
 * Marker: detail handler.
 */
public interface DetailHandler {
}
