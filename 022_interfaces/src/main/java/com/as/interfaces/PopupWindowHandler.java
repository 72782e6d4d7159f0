package com.as.interfaces;

/**
 * Marker: popup window handler.
 */
public interface PopupWindowHandler {
}
