package com.as.interfaces.UiFiles;

/**
 * Marker: ui file handler, implemented by ExChallanIssuePanel.
 */
public interface UiFileHandler {
}
