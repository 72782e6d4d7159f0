package com.as.interfaces;

/**
 * Marker: product modify listener.
 */
public interface ProductModifyListener {
}
