package com.as.interfaces;

/**
 * Callbacks of the invoice adjustable, implemented by BillGenerationDialog.
 */
public interface InvoiceAdjustable {

    void setKey(String uniqueId);
}
