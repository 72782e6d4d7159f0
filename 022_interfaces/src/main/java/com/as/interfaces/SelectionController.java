package com.as.interfaces;

/**
 * Marker: selection controller, implemented by BillReportController.
 */
public interface SelectionController {
}
