package com.as.interfaces;

/**
 * Callbacks of the invoice adjustable, implemented by BillGenerationDialog: the invoice an
 * adjustment dialog works on (AdjustmentHost).
 */
public interface InvoiceAdjustable extends AdjustmentHost {

    void setKey(String uniqueId);
}
