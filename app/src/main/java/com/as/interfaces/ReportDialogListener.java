package com.as.interfaces;

/**
 * Callbacks of the report dialog listener, implemented by JewelReportController, ReportDialogController, ReportDialogController2.
 */
public interface ReportDialogListener {

    default void close() { }

    default void onCancel() { }

    default void submit() { }
}
