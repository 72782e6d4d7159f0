package com.as.interfaces;

/**
 * Marker: invoice dialog owner.
 */
public interface InvoiceDialogOwner {
}
