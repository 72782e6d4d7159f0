package com.as.interfaces;

/**
 * Summary report listener, implemented by PartOrderSummaryReport: the same calls as the report
 * frame's listener (the order summary uses the lost sales report frame).
 */
public interface SummaryReportListener extends ReportFrameListener {
}
