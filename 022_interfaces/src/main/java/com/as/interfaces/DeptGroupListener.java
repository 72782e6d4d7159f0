package com.as.interfaces;

/**
 * Marker: dept group listener.
 */
public interface DeptGroupListener {
}
