package com.as.interfaces;

public interface InvoicePrinter {
}
