package com.as.interfaces;

/**
 * Marker: report dialog owner.
 */
public interface ReportDialogOwner {
}
