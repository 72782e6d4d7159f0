package com.as.jobwork;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.MessageDialogs;
import com.as.common.messages.Invoice;
import com.as.common.messages.PurchaseOrderMessage;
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

    /** Prints an order through the form's printer (026 JobWorkPrinter). */
    abstract void printOrder(PurchaseOrderMessage order);

    /** The order last submitted, its lines copied (the outsource form clears its line list once sent). */
    private PurchaseOrderMessage sentOrder;

    /** Keeps the order being submitted, so the save reply can print it under the number the server gives. */
    public void keepSentOrder(PurchaseOrderMessage order) {
        sentOrder = order;
        if (order.getItems() != null) {
            order.setItems(new java.util.Vector(order.getItems()));
        }
    }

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
            // as the outward slip's save: the first option prints the order, with the number the server gave
            if (MessageDialogs.showConfirm(this, "Order created sucessfully against order number : " + invoice.getOrderNo() + " \n Do you want to print this Form ", "Success") == 0 && sentOrder != null) {
                sentOrder.setOrderNo(invoice.getOrderNo());
                printOrder(sentOrder);
            }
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
