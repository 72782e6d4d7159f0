package com.as.interfaces;

/**
 * Marker: job listener.
 */
public interface JobListener {
}
