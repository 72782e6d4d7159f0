package com.as.interfaces;

/**
 * Marker: lookup model.
 */
public interface LookupModel {
}
