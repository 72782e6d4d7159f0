package com.as.interfaces;

/**
 * Marker: clear doc dialog handler, implemented by ClearDocDialogController.
 */
public interface ClearDocDialogHandler {
}
