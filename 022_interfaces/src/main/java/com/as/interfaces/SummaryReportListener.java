package com.as.interfaces;

/**
 * Marker: summary report listener, implemented by PartOrderSummaryReport.
 */
public interface SummaryReportListener {
}
