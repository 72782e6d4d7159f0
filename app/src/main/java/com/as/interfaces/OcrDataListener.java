package com.as.interfaces;

/**
 * Marker: ocr data listener.
 */
public interface OcrDataListener extends CacheListener {
}
