package com.as.interfaces;

/**
 * Marker: apartment modify listener.
 */
public interface ApartmentModifyListener {
}
