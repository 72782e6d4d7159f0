package com.as.interfaces;

/**
 * Marker: summary dialog owner.
 */
public interface SummaryDialogOwner {
}
