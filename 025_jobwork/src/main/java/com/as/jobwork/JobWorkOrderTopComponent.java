package com.as.jobwork;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.Invoice;
import com.as.interfaces.SalePurchaseListener;

import java.awt.BorderLayout;

import org.openide.windows.TopComponent;

/**
 * Window of a job work order form. It listens for the order's save reply while a submit is pending,
 * as the client's own order windows do (status 174 or 393 = saved).
 */
abstract class JobWorkOrderTopComponent extends TopComponent implements SalePurchaseListener {

    private final String preferredId;

    JobWorkOrderTopComponent(String preferredId, String name, String toolTip) {
        this.preferredId = preferredId;
        setName(name);
        setToolTipText(toolTip);
        setLayout(new BorderLayout());
    }

    /** Clears the order form for a new order. */
    abstract void clearOrderForm();

    /** Enables the form's submit again. */
    abstract void enableSubmit();

    /** Listens for the save reply of the order being submitted. */
    public void addSalePurchaseOrderListener() {
        ClientDataCache.getInstance().registerSalePurchaseListener(preferredId, this);
    }

    public void removeSalePurchaseOrderListener() {
        ClientDataCache.getInstance().unregisterSalePurchaseListener(preferredId);
    }

    @Override
    public void salePurchaseCreatedSuccessfully(Invoice invoice) {
        if (invoice.isOriginalClient() && (invoice.getStatusCode() == 174 || invoice.getStatusCode() == 393)) {
            removeSalePurchaseOrderListener();
            MessageDialogs.showInfo(this, "Order created sucessfully against order number : " + invoice.getOrderNo());
            clearOrderForm();
            enableSubmit();
        }
    }

    @Override
    public void salePurchaseUpdatedSuccessfully(Invoice invoice) {
        if (invoice.isOriginalClient()) {
            removeSalePurchaseOrderListener();
            MessageDialogs.showInfo(this, "Order modified sucessfully.");
            clearOrderForm();
            enableSubmit();
        }
    }

    @Override
    public void salePurchaseCreatedFailed(Invoice invoice) {
        if (invoice.isOriginalClient()) {
            removeSalePurchaseOrderListener();
            MessageDialogs.showError(this, "Order failed " + (invoice.getFailMessage() != null ? "\n " + invoice.getFailMessage() : ""));
            enableSubmit();
        }
    }

    @Override
    public int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return preferredId;
    }
}
