package com.as.interfaces;

public interface InvoiceDialogOwner {
}
