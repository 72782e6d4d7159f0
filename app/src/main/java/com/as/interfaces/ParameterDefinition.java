package com.as.interfaces;

/**
 * Marker: parameter definition.
 */
public interface ParameterDefinition {
}
