package com.as.interfaces;

/**
 * Marker: report callback.
 */
public interface ReportCallback {
}
