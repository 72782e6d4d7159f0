package com.as.interfaces;

/**
 * Callbacks of the tax info listener.
 */
public interface TaxInfoListener {

    void setTaxesInfo();
}
