package com.as.interfaces;

import java.util.Vector;

/**
 * Callbacks of the filter dialog listener, implemented by ReportFilterDialog.
 */
public interface FilterDialogListener extends MainWindow {

    void clearInstance();

    void onClose();

    void onDataLoaded(Vector reportData);

    void onHidden();

    void onShown();

    void submit();
}
