package com.as.interfaces;

/**
 * Marker: filter handler, implemented by ChequeCollectionReport.
 */
public interface FilterHandler {
}
