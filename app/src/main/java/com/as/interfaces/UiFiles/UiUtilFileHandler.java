package com.as.interfaces.UiFiles;

/**
 * The report table model under the name DayBookController implements it (ReportDialogFactory
 * hands the day book out as a ReportTableModel).
 */
public interface UiUtilFileHandler extends ReportTableModel {

    /** The note of a cell (view row, view column), shown as its tool tip by NoteCellRenderer; "" for none. */
    default String getRowNote(int row, int column) {
        return "";
    }
}
