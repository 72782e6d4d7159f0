package com.as.interfaces;

/**
 * Marker: header name listener.
 */
public interface HeaderNameListener {
}
