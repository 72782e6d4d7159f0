package com.as.interfaces.UiFiles;

/**
 * Table model of a list dialog (003 OccupiedTableListController): the report table members plus
 * the dialog's buttons (Refresh, KOT, Status) and its close.
 */
public interface ListDialogModel extends ReportTableModel {

    void onRefresh();

    void openKotForSelected();

    void dispatchSelected();

    void onClose();

    void clearInstance();
}
