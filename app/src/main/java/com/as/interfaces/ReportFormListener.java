package com.as.interfaces;

/**
 * Callbacks of the report form listener, implemented by BranchStockReportController.
 */
public interface ReportFormListener {

    void dispose();

    void hide();

    void release();

    void show();

    void submit();
}
