package com.as.interfaces;

/**
 * Marker: status dialog handler, implemented by StatusDialog.
 */
public interface StatusDialogHandler {
    void applyStatus();
    void clearInstance();
}
