/*
 * A NetBeans window for the order slip form, made once and found through the window system by its
 * ID; it is never saved between sessions. Besides callbacks for an order's entry or modification,
 * it records a balance quantity, batch information and an item operation transaction id handed in
 * through its setters.
 */
package com.as.production;

import java.math.BigDecimal;
import java.util.Vector;
import com.as.common.messages.WorkOrderResponse;
import java.awt.BorderLayout;

import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Window of the production Order Slip form; DataService hands it the replies of the form while it is open.
 */
@TopComponent.Description(preferredID = "OrderSlipTopComponent",
persistenceType = TopComponent.PERSISTENCE_NEVER)
public final class OrderSlipTopComponent extends TopComponent {

    private static OrderSlipTopComponent instance;
    private final DataService service = DataService.getInstance();

    public OrderSlipTopComponent() {
        setLayout(new BorderLayout());
        setName("Order Slip");
        setToolTipText("Order Slip");
    }

    public static synchronized OrderSlipTopComponent getDefault() {
        if (instance == null) {
            instance = new OrderSlipTopComponent();
        }
        return instance;
    }

    /** The copy the window system holds, else the default instance. */
    public static synchronized OrderSlipTopComponent findInstance() {
        // The lookup string must match preferredID and the annotation, or the copy the window
        // system holds is never found.
        TopComponent win = WindowManager.getDefault().findTopComponent("OrderSlipTopComponent");
        if (win instanceof OrderSlipTopComponent) {
            return (OrderSlipTopComponent) win;
        }
        // When another class is registered under this ID, a warning is logged and the lazily made
        // default instance is used.
        if (win != null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the 'OrderSlipTopComponent' ID.");
        }
        return getDefault();
    }

    @Override
    public int getPersistenceType() {
        // PERSISTENCE_NEVER, set both here and in the annotation, keeps the window out of the
        // saved window layout.
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected String preferredID() {
        return "OrderSlipTopComponent";
    }


    public void orderEnteredFailed(WorkOrderResponse a0) {
    }

    public void orderEnteredSuccessfully() {
    }

    public void orderModifiedSuccessfully() {
    }

    private BigDecimal bal_qty;

    public void setBal_qty(BigDecimal a0) {
        this.bal_qty = a0;
    }
    private Vector batch_info;

    public void setBatch_info(Vector a0) {
        this.batch_info = a0;
    }
    private long itemOpTranId;

    public void setItemOpTranId(long a0) {
        this.itemOpTranId = a0;
    }

    public void setOrderAndIssueData(Vector a0, Vector a1) {
    }
}
