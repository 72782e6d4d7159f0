package com.as.client.asui.common;

import com.as.common.OrderItem;

import javax.swing.JDialog;

/**
 * The order modify window of 004 PurchaseOrderTableModel ("Modify VOR": getInstance,
 * setMode("MODIFY_VOR"), open(the first selected order)). Its form is not in the program (how the
 * order is loaded and what is sent is shown nowhere); it holds only what that caller calls on it.
 * One window at a time; closing it drops the instance.
 */
public class OrderModifyDialog extends JDialog {

    private static OrderModifyDialog instance;

    private String mode;
    private OrderItem order;

    public static OrderModifyDialog getInstance() {
        if (instance == null) {
            instance = new OrderModifyDialog();
        }
        return instance;
    }

    private OrderModifyDialog() {
        super(ClientDataCache.getInstance().getFrame(), "Modify Order", true);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosed(java.awt.event.WindowEvent e) {
                instance = null;
            }
        });
    }

    /** "MODIFY_VOR". */
    public final void setMode(String mode) {
        this.mode = mode;
    }

    /** Shows the window, centred, for the order. */
    public final void open(OrderItem order) {
        this.order = order;
        pack();
        setLocation(ClientUtils.centerInScreen(getSize()));
        setVisible(true);
    }
}
