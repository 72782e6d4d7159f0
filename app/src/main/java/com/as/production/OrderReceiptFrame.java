/*
 * A dialog owned by the application frame in ClientDataCache that keeps the Vector handed to
 * setData.
 */
package com.as.production;

import java.util.Vector;

/** Production window OrderReceiptFrame of DataService. */
public class OrderReceiptFrame extends javax.swing.JDialog {

    public OrderReceiptFrame() {
        super(com.as.client.asui.common.ClientDataCache.getInstance().getFrame());
    }

    private Vector data;

    public void setData(Vector a0) {
        this.data = a0;
    }
}
