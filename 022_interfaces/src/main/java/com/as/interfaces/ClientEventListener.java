package com.as.interfaces;

/**
 * Marker: client event listener; its implementers share no method, implemented by LecturerDialog, WorkerEntryController.
 */
public interface ClientEventListener {
}
