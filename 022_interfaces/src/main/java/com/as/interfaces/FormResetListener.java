package com.as.interfaces;

/**
 * Marker: form reset listener, implemented by AllocationDialog2.
 */
public interface FormResetListener {
}
