package com.as.interfaces;

/**
 * Marker: worker creation listener, implemented by WorkerEntryController.
 */
public interface WorkerCreationListener {
}
