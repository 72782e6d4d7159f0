package com.as.jobwork;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.Invoice;
import com.as.interfaces.SalePurchaseListener;

import java.awt.BorderLayout;

import javax.swing.JScrollPane;

import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Window of the job work sale order (SalesOrderPanel). It listens for the order's save reply while a
 * submit is pending, as the client's own order windows do (status 174 or 393 = saved).
 */
public final class JW_SaleOrderTopComponent extends TopComponent implements SalePurchaseListener {

    private static JW_SaleOrderTopComponent instance;
    private static final String PREFERRED_ID = "JW_SaleOrderTopComponent";
    private final SalesOrderPanel orderPanel;

    private JW_SaleOrderTopComponent() {
        setName("Job Work Sale Order");
        setToolTipText("Job Work Sale Order window.");
        setLayout(new BorderLayout());
        orderPanel = new SalesOrderPanel(LookupService.getInstance(), this);
        add(new JScrollPane(orderPanel), BorderLayout.CENTER);
    }

    public static synchronized JW_SaleOrderTopComponent getDefault() {
        if (instance == null) {
            instance = new JW_SaleOrderTopComponent();
        }
        return instance;
    }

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

    /** Listens for the save reply of the order being submitted. */
    public void addSalePurchaseOrderListener() {
        ClientDataCache.getInstance().registerSalePurchaseListener(PREFERRED_ID, this);
    }

    public void removeSalePurchaseOrderListener() {
        ClientDataCache.getInstance().unregisterSalePurchaseListener(PREFERRED_ID);
    }

    @Override
    public void salePurchaseCreatedSuccessfully(Invoice invoice) {
        if (invoice.isOriginalClient() && (invoice.getStatusCode() == 174 || invoice.getStatusCode() == 393)) {
            removeSalePurchaseOrderListener();
            MessageDialogs.showInfo(this, "Order created sucessfully against order number : " + invoice.getOrderNo());
            orderPanel.clearForm();
            orderPanel.setSubmitEnabled(true);
        }
    }

    @Override
    public void salePurchaseUpdatedSuccessfully(Invoice invoice) {
        if (invoice.isOriginalClient()) {
            removeSalePurchaseOrderListener();
            MessageDialogs.showInfo(this, "Order modified sucessfully.");
            orderPanel.clearForm();
            orderPanel.setSubmitEnabled(true);
        }
    }

    @Override
    public void salePurchaseCreatedFailed(Invoice invoice) {
        if (invoice.isOriginalClient()) {
            removeSalePurchaseOrderListener();
            MessageDialogs.showError(this, "Order failed " + (invoice.getFailMessage() != null ? "\n " + invoice.getFailMessage() : ""));
            orderPanel.setSubmitEnabled(true);
        }
    }

    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return PREFERRED_ID;
    }
}
