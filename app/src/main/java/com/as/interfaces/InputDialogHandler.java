package com.as.interfaces;

/**
 * Marker: input dialog handler, implemented by TranRateDialog.
 */
public interface InputDialogHandler {
}
