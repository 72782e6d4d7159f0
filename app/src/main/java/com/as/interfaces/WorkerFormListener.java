package com.as.interfaces;

/**
 * Marker: worker form listener, implemented by WorkerEntryController.
 */
public interface WorkerFormListener {
    void saveWorker();
    void release();
    void onItemStateChanged(java.awt.event.ItemEvent e);
}
