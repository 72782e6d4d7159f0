package com.as.interfaces;

/**
 * Marker: modify dialog handler.
 */
public interface ModifyDialogHandler {
}
