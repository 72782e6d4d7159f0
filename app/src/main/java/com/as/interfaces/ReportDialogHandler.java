package com.as.interfaces;

/**
 * Callbacks of the report dialog handler, implemented by AgencyDialogController, CrmReportController, HeadOfficeReportDialog, ReportDialogController.
 */
public interface ReportDialogHandler {

    default void apply() { }

    default void onActivate() { }

    default void onDeactivate() { }

    default void onDispose() { }

    default void onHidden() { }

    default void onShown() { }

    default void resetInstance() { }

    default void submitRequest() { }
}
