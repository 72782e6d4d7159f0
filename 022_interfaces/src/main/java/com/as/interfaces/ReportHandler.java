package com.as.interfaces;

/**
 * The controller behind a head office report window (commonUI.ReportDialogWindow): Submit sends
 * the request, a change of the selector refreshes its summary, closing lets the controller drop
 * its window.
 */
public interface ReportHandler {
    void submit();
    void updateSummary();
    void clearInstance();
}
