/*
 * Hosts the outsource order form in a scrollable window and supplies the post-save actions the
 * shared order window base calls: reset, re-enable submit and print. One instance is shared, and
 * the one the window system already holds under the preferred id is preferred.
 */
package com.as.jobwork;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;

import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Window of the job work purchase order (PurchaseOrderPanel).
 */
public final class JW_PurchaseOrderTopComponent extends JobWorkOrderTopComponent {

    private static JW_PurchaseOrderTopComponent instance;
    private static final String PREFERRED_ID = "JW_PurchaseOrderTopComponent";
    private final PurchaseOrderPanel orderPanel;

    private JW_PurchaseOrderTopComponent() {
        super(PREFERRED_ID, "Job Work Purchase Order", "Job Work Purchase Order window.");
        // The panel is given the shared LookupService and this window as its owner.
        orderPanel = new PurchaseOrderPanel(LookupService.getInstance(), this);
        add(new JScrollPane(orderPanel), BorderLayout.CENTER);
    }

    public static synchronized JW_PurchaseOrderTopComponent getDefault() {
        if (instance == null) {
            instance = new JW_PurchaseOrderTopComponent();
        }
        return instance;
    }

    /**
     * Asks the window system for its component under this id first, so a window it already holds
     * is reused; if the lookup gives null or another type, the lazily built singleton is returned.
     */
    public static synchronized JW_PurchaseOrderTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent(PREFERRED_ID);
        if (win instanceof JW_PurchaseOrderTopComponent) {
            return (JW_PurchaseOrderTopComponent) win;
        }
        return getDefault();
    }

    public PurchaseOrderPanel getOrderPanel() {
        return orderPanel;
    }

    @Override
    void clearOrderForm() {
        orderPanel.resetForm();
    }

    @Override
    void enableSubmit() {
        orderPanel.setSubmitEnabled(true);
    }

    @Override
    void printOrder(com.as.common.messages.PurchaseOrderMessage order) {
        orderPanel.printOrder(order, false);
    }
}
