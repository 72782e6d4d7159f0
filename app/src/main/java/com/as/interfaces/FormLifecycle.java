package com.as.interfaces;

/**
 * Marker: form lifecycle, implemented by MasterFormController.
 */
public interface FormLifecycle {
}
