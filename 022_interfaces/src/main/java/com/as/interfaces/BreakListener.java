package com.as.interfaces;

/**
 * Marker: break listener, implemented by PersonnelInfoDialog.
 */
public interface BreakListener {
}
