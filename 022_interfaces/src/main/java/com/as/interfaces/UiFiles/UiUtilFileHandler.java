package com.as.interfaces.UiFiles;

/**
 * The report table model under the name DayBookController implements it (ReportDialogFactory
 * hands the day book out as a ReportTableModel).
 */
public interface UiUtilFileHandler extends ReportTableModel {
}
