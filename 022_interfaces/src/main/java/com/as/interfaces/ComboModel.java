package com.as.interfaces;

/**
 * Marker: combo model.
 */
public interface ComboModel {
}
