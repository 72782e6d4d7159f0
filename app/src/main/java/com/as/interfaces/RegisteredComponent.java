package com.as.interfaces;

/**
 * Marker: registered component.
 */
public interface RegisteredComponent {
}
