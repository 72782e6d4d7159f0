package com.as.interfaces;

/**
 * Marker: barcode listener.
 */
public interface BarcodeListener {
}
