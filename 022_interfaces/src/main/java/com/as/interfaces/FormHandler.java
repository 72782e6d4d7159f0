package com.as.interfaces;

/**
 * Marker: form handler.
 */
public interface FormHandler {
}
