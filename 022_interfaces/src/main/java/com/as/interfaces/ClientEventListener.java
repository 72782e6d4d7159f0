package com.as.interfaces;

/**
 * Marker: client event listener (registered with AppCache2 as a CacheListener); its implementers share no method, implemented by LecturerDialog, WorkerEntryController.
 */
public interface ClientEventListener extends CacheListener {
}
