package com.as.interfaces;

/**
 * Marker: dialog lifecycle, implemented by PersonalInfoDialog.
 */
public interface DialogLifecycle {
}
