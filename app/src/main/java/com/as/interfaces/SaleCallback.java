package com.as.interfaces;

import java.util.Vector;

/**
 * Callbacks of the sale callback, implemented by WholesaleFormPanel.
 */
public interface SaleCallback {

    void addItems(Vector arg0, String arg1);
}
