package com.as.interfaces;

/**
 * Callbacks of the base taxes listener.
 */
public interface BaseTaxesListener {

    void setTaxesInfo();
}
