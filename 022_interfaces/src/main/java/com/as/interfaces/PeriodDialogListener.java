package com.as.interfaces;

/**
 * Marker: period dialog listener, implemented by SaleDetailsDialogController.
 */
public interface PeriodDialogListener {
}
