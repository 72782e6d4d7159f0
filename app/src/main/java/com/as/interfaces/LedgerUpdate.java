package com.as.interfaces;

/**
 * Marker: ledger update, implemented by LecturerDialog.
 */
public interface LedgerUpdate {
}
