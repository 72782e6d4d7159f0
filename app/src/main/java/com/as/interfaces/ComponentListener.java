package com.as.interfaces;

/**
 * Marker: a window registered with its module under a key (006 employee master), so the module
 * can route replies to it; a RegisteredComponent.
 */
public interface ComponentListener extends RegisteredComponent {
}
