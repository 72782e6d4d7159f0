package com.as.interfaces;

/**
 * Marker: transfer dialog handler, implemented by TableTransferDialog.
 */
public interface TransferDialogHandler {
    void submit();
    void clearInstance();
}
