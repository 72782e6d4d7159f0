package com.as.interfaces;

/**
 * Marker: report response handler, implemented by AccountListReport.
 */
public interface ReportResponseHandler {
}
