package com.as.interfaces;

/**
 * Marker: details provider, implemented by InvoicePanel.
 */
public interface DetailsProvider {
}
