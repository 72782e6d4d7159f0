package com.as.interfaces;

/**
 * Marker: worker assign dialog handler, implemented by WorkerAssignDialogController.
 */
public interface WorkerAssignDialogHandler {
}
