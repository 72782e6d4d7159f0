package com.as.interfaces;

/**
 * Marker: combo data source.
 */
public interface ComboDataSource {
}
