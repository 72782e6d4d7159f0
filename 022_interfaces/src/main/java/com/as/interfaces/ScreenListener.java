package com.as.interfaces;

/**
 * Marker: screen listener, implemented by GradeMasterDialog.
 */
public interface ScreenListener {
}
