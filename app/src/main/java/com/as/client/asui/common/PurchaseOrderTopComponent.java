package com.as.client.asui.common;

import com.as.client.asui.commonUI.DimensionDialog;
import com.as.common.Message;
import com.as.common.OrderItem;
import com.as.common.messages.Breakdown;
import com.as.common.messages.Fee;
import com.as.common.messages.Invoice;
import com.as.common.messages.Item;
import com.as.common.messages.LedgerAccount;
import com.as.interfaces.SalePurchaseListener;
import java.awt.BorderLayout;
import java.math.BigDecimal;
import java.util.Vector;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Window for entering a purchase order. It wraps a PurchaseOrderPanel in a scroll pane; a saved
 * draft is loaded back into the panel by readObject.
 */
public final class PurchaseOrderTopComponent extends TopComponent implements SalePurchaseListener {

    private static PurchaseOrderTopComponent instance;
    private PurchaseOrderPanel panel;

    private PurchaseOrderTopComponent() {
        setLayout(new BorderLayout());
        setName("Purchase Order");
        setToolTipText("This is a Purchase Order");
        panel = new PurchaseOrderPanel(ClientDataCache.getInstance(), this);
        JScrollPane sPane = new JScrollPane();
        sPane.setViewportView(panel);
        add(sPane, BorderLayout.CENTER);
    }

    /**
     * Gets default instance. Do not use directly: reserved for *.settings files only. To obtain
     * the singleton instance, use {@link findInstance}.
     */
    public static synchronized PurchaseOrderTopComponent getDefault() {
        if (instance == null) {
            instance = new PurchaseOrderTopComponent();
        }
        return instance;
    }

    /** Obtain the PurchaseOrderTopComponent instance. Never call {@link getDefault} directly! */
    public static synchronized PurchaseOrderTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent("PurchaseOrderTopComponent");
        if (win == null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "Cannot find PurchaseOrder component. It will not be located properly in the window system.");
            return getDefault();
        }
        if (win instanceof PurchaseOrderTopComponent) {
            return (PurchaseOrderTopComponent) win;
        }
        ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the 'PurchaseOrderTopComponent' ID. That is a potential source of errors and unexpected behavior.");
        return getDefault();
    }

    @Override
    public final int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected final String preferredID() {
        return "PurchaseOrderTopComponent";
    }

    /** Loads a saved draft order into the form. */
    public final void readObject(Object obj) {
        try {
            panel.loadOrder((Message) obj);
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showFailure(this, "The saved order could not be loaded");
        }
    }

    /** Key of this window's items in the item checks (as SaleOrderTopComponent's). */
    public final String getAlternateKey() {
        return "PurchaseOrderTopComponent";
    }

    /**
     * Rate of the item for the supplier, type and style into the rate field (as
     * PurchaseTopComponent.getRate_Tax, purchase fee kind 2); rate policy 0 leaves the field.
     */
    public final void getRate_Tax(String supplier, String itemName, String typeName, String styleName,
            JTextField rateField, Object options) {
        if (ClientDataCache.getInstance().getCompanyInfo().getSettings().getRatePolicy() != 0) {
            BillCalculator.prepareFieldRequest(itemName, supplier, typeName, styleName, null, rateField, options, false, 2);
        }
    }

    /** Taxes chosen by the rate slab of the item for the supplier (as PurchaseTopComponent.setTaxAsperRate). */
    public final void setTaxAsperRate(LookupField tax1, LookupField tax2, BigDecimal rate, String itemCode,
            String supplier, long typeId, long styleId) {
        ClientDataCache session = ClientDataCache.getInstance();
        switch (session.getCompanyInfo().getSettings().getRatePolicy()) {
            case 4:
            case 9:
            case 15:
            case 19:
            case 16:
                Fee fee = BillCalculator.findFee(session.getLedgerAccountsByName().get(supplier),
                        session.getItemsByCode().get(itemCode), typeId, styleId, 2);
                if (fee != null) {
                    Breakdown breakdown = BillCalculator.getInstance().getTaxBreakdown(fee, rate);
                    tax1.setSelectedText(BillCalculator.getTaxName(breakdown.getTax1Id()));
                    tax2.setSelectedText(BillCalculator.getTaxName(breakdown.getTax2Id()));
                }
                break;
        }
    }

    /**
     * With feature 25 on, shows the dimensions of a new line built from the names (the item's
     * rack rows, or its group's), as SaleOrderTopComponent.openGlassDimensionDialog.
     */
    public final void openGlassDimensionDialog(OrderItem orderItem, String itemName, String typeName,
            String styleName, int pcs, boolean isSale) {
        if (FeatureFlags.isEnabled(25)) {
            ClientDataCache session = ClientDataCache.getInstance();
            if (orderItem == null) {
                Item item = ClientDataCache.findItem(itemName);
                orderItem = EntityConverter.buildStockLine(item.getId(), session.lookupIdByName(typeName),
                        session.lookupIdByName(styleName), true);
                orderItem.setPieces(pcs);
                Vector rackInfo = AppCache2.getInstance().getVectorsByLong().get(orderItem.getItemId());
                if (rackInfo == null || rackInfo.isEmpty()) {
                    rackInfo = AppCache2.getInstance().getVectorsByKey().get(item.getGroupId());
                }
                orderItem.setDimensions(ClientUtils.cloneVector(rackInfo));
            }
            if (orderItem.getDimensions() != null && !orderItem.getDimensions().isEmpty()) {
                DimensionDialog.getInstance().open(orderItem, "PURCHASE_ORDER", isSale);
            }
        }
    }

    /** Listens for the server's answer to the order being sent (as SaleOrderTopComponent, key "PurchaseOrder"). */
    public final void addSalePurchaseOrderListener() {
        ClientDataCache.getInstance().registerSalePurchaseListener("PurchaseOrder", this);
    }

    public final void removeSalePurchaseOrderListener() {
        ClientDataCache.getInstance().unregisterSalePurchaseListener("PurchaseOrder");
    }

    /** Saved: offers to print (1) or preview (0) the order, then clears the form. */
    @Override
    public final void salePurchaseCreatedSuccessfully(Invoice invoice) {
        removeSalePurchaseOrderListener();
        int action = MessageDialogs.confirmPrint(this, "Order created sucessfully against order number :"
                + invoice.getOrderNumber() + "\n Do You want to print order ", "PRINT");
        if (action == 1 || action == 0) {
            PurchaseOrderPanel.printOrder(invoice, action == 0);
        }
        panel.clearForm();
    }

    @Override
    public final void salePurchaseUpdatedSuccessfully(Invoice invoice) {
        removeSalePurchaseOrderListener();
        MessageDialogs.showInfo(this, "Order modified successfully");
        panel.clearForm();
    }

    /** Refused: says so and lets the order be sent again. */
    @Override
    public final void salePurchaseCreatedFailed(Invoice invoice) {
        removeSalePurchaseOrderListener();
        MessageDialogs.showFailure(this, "Order failed");
        panel.setSubmitEnabled(true);
    }

    /** A reply for the order form (the finance context's "PurInfo" order check): handed to its panel (handleResponse). */
    public final void setResponse(com.as.common.Message response) {
        panel.handleResponse(response);
    }

    /** Job-work (outsource) order or production order: the form's order mode (PurchaseOrderPanel.setOrderMode, as SaleOrderTopComponent.setJwork). */
    public final void setJwork(boolean jobWork) {
        panel.setOrderMode(jobWork);
    }

    /** A sale order converted to a purchase order (CONVERT_SOM): its lines go into the form as a new order (PurchaseOrderPanel.loadOrder). */
    public final void setPurchaseOrdersData(com.as.common.Message order) {
        panel.loadOrder(order);
        panel.receiveItems(new java.util.Vector(), "BARCODE"); // no more lines: the panel's totals and taxes of the loaded ones (loadOrder leaves them 0)
    }
}
