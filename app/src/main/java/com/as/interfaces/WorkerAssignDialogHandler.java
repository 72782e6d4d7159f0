package com.as.interfaces;

/**
 * Callbacks of the worker assign dialog (commonUI.WorkerAssignDialog), implemented by
 * WorkerAssignDialogController.
 */
public interface WorkerAssignDialogHandler {
    void submit();
    void clearInstance();
}
