package com.as.interfaces.UiFiles;

/**
 * Marker: report view interface, implemented by DocumentReportView.
 */
public interface ReportViewInterface {
}
