package com.as.interfaces;

/**
 * Marker: worker form listener, implemented by WorkerEntryController.
 */
public interface WorkerFormListener {
}
