package com.as.interfaces;

/**
 * Callbacks of the sale result listener.
 */
public interface SaleResultListener {

    void salesSucessfullReceived(Object value);
}
