package com.as.interfaces;

/**
 * A window told when the custom barcode print settings change.
 */
public interface BarcodeListener extends CacheListener {
    /** The custom barcode print settings were added, changed, removed or reloaded. */
    default void barcodeSettingsChanged() {
    }
}
