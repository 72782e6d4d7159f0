package com.as.interfaces;

/**
 * Marker: context listener.
 */
public interface ContextListener {
}
