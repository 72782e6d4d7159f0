package com.as.interfaces;

/**
 * The controller behind a report filter window (head office commonUI.ReportDialogWindow, payroll
 * commonUI.ReportView): Submit sends the request, a change of the selector refreshes its summary
 * (the payroll window reloads its filters), closing lets the controller drop its window.
 * submit/submitReport and updateSummary/resetFilters are one job under two names: a controller
 * implements one name of each pair.
 */
public interface ReportHandler {

    default void submit() {
        submitReport();
    }

    default void submitReport() {
        submit();
    }

    default void updateSummary() {
        resetFilters();
    }

    default void resetFilters() {
        updateSummary();
    }

    /** The report's window closed: a handler that keeps a single instance drops it (005 BatchSlipPanel keeps none). */
    default void clearInstance() {
    }
}
