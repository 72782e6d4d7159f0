package com.as.interfaces;

/**
 * Marker: kot entry listener, implemented by KOTTopComponent.
 */
public interface KotEntryListener {
}
