package com.as.interfaces;

/**
 * Marker: paste handler, implemented by PaymentPanel.
 */
public interface PasteHandler {
}
