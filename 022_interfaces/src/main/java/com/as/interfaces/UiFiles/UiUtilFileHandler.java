package com.as.interfaces.UiFiles;

/**
 * Marker: ui util file handler, implemented by DayBookController.
 */
public interface UiUtilFileHandler {
}
