package com.as.interfaces;

/**
 * Marker: attribute dialog handler, implemented by ConfigDialogController.
 */
public interface AttributeDialogHandler {
}
