package com.as.interfaces;

/**
 * Registered with the central client context (ClientDataCache) under a key.
 */
public interface ChangeListener {

    /** The entry panel's invoice changed (viewOnly: shown for viewing only). */
    void invoiceChanged(com.as.common.messages.InvoiceDocument invoice, boolean viewOnly, boolean refresh);
}
