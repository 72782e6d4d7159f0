package com.as.client.asui.common;

import java.io.Serializable;

/**
 * What JournalInvoiceTopComponent writes into the window system's stream in its place (writeReplace); read back it
 * resolves to the one JournalInvoiceTopComponent.
 */
final class InvoiceSerialProxy implements Serializable {

    private static final long serialVersionUID = 1L;

    public Object readResolve() {
        return JournalInvoiceTopComponent.getInstance();
    }
}
