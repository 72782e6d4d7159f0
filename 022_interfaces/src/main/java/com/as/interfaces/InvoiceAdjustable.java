package com.as.interfaces;

public interface InvoiceAdjustable {
}
