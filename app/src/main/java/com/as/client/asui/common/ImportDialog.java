package com.as.client.asui.common;

/**
 * The import window (ImportFromExcelDialog) as the import result reply (ResultMessage, status 16
 * success) sees it: closed on success, its controls enabled again otherwise.
 */
public interface ImportDialog {

    void setControlsEnabled(boolean enabled);

    void dispose();
}
