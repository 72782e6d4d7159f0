/*
 * Hosts the job work order form (SalesOrderPanel) in a scrollable window and implements the base
 * window's post-save actions: clearing, re-enabling submit and printing. A single instance is
 * reused, taken from the window system when it holds one under the preferred id.
 */
package com.as.jobwork;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;

import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Window of the job work sale order (SalesOrderPanel).
 */
public final class JW_SaleOrderTopComponent extends JobWorkOrderTopComponent {

    private static JW_SaleOrderTopComponent instance;
    private static final String PREFERRED_ID = "JW_SaleOrderTopComponent";
    private final SalesOrderPanel orderPanel;

    private JW_SaleOrderTopComponent() {
        super(PREFERRED_ID, "Job Work Sale Order", "Job Work Sale Order window.");
        orderPanel = new SalesOrderPanel(LookupService.getInstance(), this);
        add(new JScrollPane(orderPanel), BorderLayout.CENTER);
    }

    public static synchronized JW_SaleOrderTopComponent getDefault() {
        if (instance == null) {
            instance = new JW_SaleOrderTopComponent();
        }
        return instance;
    }

    /**
     * Returns the window system's component for this id when it is of this class; otherwise the
     * lazily created singleton.
     */
    public static synchronized JW_SaleOrderTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent(PREFERRED_ID);
        if (win instanceof JW_SaleOrderTopComponent) {
            return (JW_SaleOrderTopComponent) win;
        }
        return getDefault();
    }

    public SalesOrderPanel getOrderPanel() {
        return orderPanel;
    }

    @Override
    void clearOrderForm() {
        orderPanel.clearForm();
    }

    @Override
    void enableSubmit() {
        orderPanel.setSubmitEnabled(true);
    }

    @Override
    void printOrder(com.as.common.messages.PurchaseOrderMessage order) {
        // Printing goes through the panel class's static printOrder, not through the held panel
        // instance.
        SalesOrderPanel.printOrder(order);
    }
}
