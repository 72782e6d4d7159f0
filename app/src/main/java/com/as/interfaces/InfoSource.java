package com.as.interfaces;

/**
 * Marker: info source.
 */
public interface InfoSource {
}
