package com.as.interfaces;

/**
 * Marker: popup dialog handler.
 */
public interface PopupDialogHandler {
}
