package com.as.interfaces.UiFiles;

import java.util.Vector;

/**
 * Callbacks of the table callback, implemented by WholesaleFormPanel.
 */
public interface TableCallback {

    void addItems(Vector transactions, String invNo);
}
