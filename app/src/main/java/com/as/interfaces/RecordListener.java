package com.as.interfaces;

/**
 * Marker: record listener, implemented by PersonnelInfoDialog.
 */
public interface RecordListener extends CacheListener {
}
