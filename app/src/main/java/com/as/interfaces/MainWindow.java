package com.as.interfaces;

/**
 * Marker: main window.
 */
public interface MainWindow {
}
