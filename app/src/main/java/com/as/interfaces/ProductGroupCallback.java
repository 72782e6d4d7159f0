package com.as.interfaces;

/**
 * Marker: product group callback.
 */
public interface ProductGroupCallback {
}
