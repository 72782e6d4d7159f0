package com.as.interfaces;

/**
 * Marker: action target, implemented by NewAdmissionDialog.
 */
public interface ActionTarget {
}
