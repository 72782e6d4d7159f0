/*
 * Runs the window where a user enters a sale order. It hosts an item-entry panel in a scroll pane
 * and receives the shared client data cache's notifications about clients, agents, types, styles,
 * items, ledgers and sale/purchase results. Two maps keyed by item, stock and batch track
 * quantities for order restriction: one holds quantities already on order from a server reply, the
 * other the remaining balance shown to the user, adjusted as lines are added or removed. Barcode
 * input becomes order lines that are priced with tax and passed to the panel through handleUpdate.
 * The cache listeners are registered in componentOpened and removed in componentClosed. The
 * sale/purchase listener is added separately and removed after a successful save and after some
 * failures.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.commonUI.DimensionDialog;
import com.as.common.BarcodeMapping;
import com.as.common.Message;
import com.as.common.InvoiceLine;
import com.as.common.ItemBatch;
import com.as.common.OrderItem;
import com.as.common.SaleItem;
import com.as.common.StockBalance;
import com.as.common.messages.Breakdown;
import com.as.common.messages.ChequeFieldMessage;
import com.as.common.messages.EntriesMessage;
import com.as.common.messages.Fee;
import com.as.common.messages.Invoice;
import com.as.common.messages.Notice2;
import com.as.common.messages.PurchaseLine;
import com.as.common.messages.ReportRequest;
import com.as.common.messages.StockRequest;
import com.as.common.messages.StockUpdateMessage;
import com.as.common.messages.StyleDeleteMessage;
import com.as.common.messages.StyleMessage;
import com.as.common.messages.TypeDeleteMessage;
import com.as.common.messages.VoucherRequest;
import com.as.common.messages.LedgerAccount;
import com.as.common.utils.LookupResult;
import com.as.common.utils.AppHelper;
import com.as.common.utils.Persistable;
import com.as.common.utils.SettingsStore;
import com.as.interfaces.AgentUpdateListener;
import com.as.interfaces.ClientUpdateListener;
import com.as.interfaces.ItemUpdateListener;
import com.as.interfaces.LedgerUpdateListener;
import com.as.interfaces.SalePurchaseListener;
import com.as.interfaces.SalePurchaseOrderForm;
import com.as.interfaces.StyleUpdateListener;
import com.as.interfaces.TypeUpdateListener;
import com.as.client.asui.ItemKeyUtil;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Only one window is normally used: getDefault and findInstance hand out the shared instance, and
 * componentClosed drops it so the next request builds a fresh one.
 */
public final class SaleOrderTopComponent
        extends TopComponent
        implements Persistable, ClientUpdateListener, AgentUpdateListener, TypeUpdateListener, StyleUpdateListener, SalePurchaseListener, ItemUpdateListener, LedgerUpdateListener, SalePurchaseOrderForm {
    
    /**
     * Item-entry panel that owns the form fields and order lines. It is built with this window so
     * it can call back into the quantity, barcode and tax methods here.
     */
    private SaleOrderItemPanel orderPanel;
    private ClientDataCache appContext;
    /**
     * Lazily created by getDefault and reset to null in componentClosed.
     */
    private static SaleOrderTopComponent defaultInstance;
    /**
     * Order number from the last successful save, shown in the title text by getLastInvoiceAmount.
     */
    private String lastOrderNo;
    /**
     * Starts at zero and is replaced when a SALE_ORDER_BALANCE report reply reaches setResponse;
     * shown in the title only when greater than zero.
     */
    private BigDecimal pendingOrder;
    /**
     * Order date of the last successfully created order, exposed through getReceivingDate.
     */
    private Date receivingDate;
    /**
     * Remaining order quantity per item/stock/batch key. It is null until getITSOrder creates it,
     * and setCQtyITS and setAvailableStockValue change it.
     */
    private Map<String, BigDecimal> itemQtyMap;
    /**
     * Quantity already on order per item/stock/batch key, loaded from a server reply. It is
     * emptied on every getITSOrder call.
     */
    private Map<String, BigDecimal> itsOrderMap;
    private javax.swing.JScrollPane scrollPane;

    public SaleOrderTopComponent() {
        this.orderPanel = null;
        this.appContext = null;
        this.lastOrderNo = null;
        this.pendingOrder = BigDecimal.ZERO;
        this.itemQtyMap = null;
        this.itsOrderMap = null;
        // The cache must be assigned before the panel is built, because the panel constructor
        // receives it.
        this.appContext = ClientDataCache.getInstance();
        this.orderPanel = new SaleOrderItemPanel(this.appContext, this);

        // Runs after the panel exists, because initComponents installs the panel as the scroll
        // pane's view.
        initComponents();
        setName("Sale Order");
        setToolTipText("This is sale order window");

    }

    /**
     * Handles the per-item order quantities reply. It empties the on-order map, stores each
     * entry's quantity under its item/stock/batch key, then recomputes the balance for the item
     * currently in the panel. Entries are cast to OrderItem. When two entries share a key, the
     * later one overwrites the earlier.
     */
    public final void setCQtyITSWise(EntriesMessage message) {
        // Called for its side effect: it guarantees both maps exist and clears stale on-order
        // quantities from an earlier reply.
        getITSOrder();
        Vector value = message.getEntries();
        if (value != null) {
            value.stream().forEach((object) -> {
                OrderItem item = (OrderItem) object;
                String key = ItemKeyUtil.buildKey(item.getItemId(), item.getStockId(), item.getBatchId());
                itsOrderMap.put(key, AdcNumberFormatter.getDefault().setAmount(item.getQuantity()));
            });
        }
        setCQtyITS();
    }

    /**
     * Computes the balance for the panel's current item. The value from getItemRate, minus the
     * quantity already on order, is shown and stored. The quantity of every panel line with the
     * same key is then subtracted in turn. Example: 100 from getItemRate, 30 on order and two
     * lines of 20 and 10 give 70, then 50, then 40.
     */
    public final void setCQtyITS() {
        OrderItem item = orderPanel.buildCurrentItem();
        String key = ItemKeyUtil.buildKey(item.getItemId(), item.getStockId(), item.getBatchId());
        // The looked-up value goes through setAmount before it is subtracted, whether or not the
        // key was present in the reply.
        BigDecimal osQty = itsOrderMap.get(key);
        BigDecimal formordQty = AdcNumberFormatter.getDefault().setAmount(osQty);
        BigDecimal qty = BillCalculator.getInstance().getItemRate(item.getItemId(), item.getStockId(), item.getBatchId());
        orderPanel.setRate(AdcNumberFormatter.getDefault().setAmount(qty.subtract(formordQty)));
        // Stored so that setAvailableStockValue can later add or subtract individual line
        // quantities from this balance.
        itemQtyMap.put(key, AdcNumberFormatter.getDefault().setAmount(qty.subtract(formordQty)));
        Vector items = orderPanel.getOrderItems();
        if (!items.isEmpty()) {
            Iterator ithItem = items.iterator();
            while (ithItem.hasNext()) {
                OrderItem oitem = (OrderItem) ithItem.next();
                String itemKey = ItemKeyUtil.buildKey(oitem.getItemId(), oitem.getStockId(), oitem.getBatchId());
                // The map is re-read on each match, so several lines with the same key reduce the
                // balance cumulatively.
                if (key.equals(itemKey)) {
                    BigDecimal itsQty = itemQtyMap.get(key);
                    BigDecimal formItsQty = AdcNumberFormatter.getDefault().setAmount(itsQty);
                    formItsQty = formItsQty.subtract(oitem.getQuantity());
                    itemQtyMap.put(key, formItsQty);
                    // The display uses the item's status to format the quantity, while the map
                    // keeps the raw BigDecimal.
                    orderPanel.setRate(appContext.getMenuState().formatQuantity(appContext.getItemStatus(oitem.getItemId()), formItsQty));
                }
            }
        }
    }

    /**
     * Sends an asynchronous GET_ORDER_QTY_BY_ITEM request only when the order-quantity restriction
     * setting is non-zero and an item is selected. Nothing is returned here.
     */
    public final void setITSCQtyRequest(com.as.common.messages.Item currentSelItem) {
        if (appContext.getCompanyInfo().getSettings().getOrderQtyRestriction() != 0) {
            if (currentSelItem != null) {
                EntriesMessage message = new EntriesMessage();
                message.setId(currentSelItem.getId());
                message.setAction("GET_ORDER_QTY_BY_ITEM");
                appContext.submitRequest(message);
            }
        }
    }

    public final int setAvailableStockValue(final JTextField zqQty,
            final OrderItem selOrder, boolean value, BigDecimal aqQty) {
        BigDecimal qty;
        // An existing saved line (line id above zero) whose quantity does not exceed aqQty skips
        // all checks and leaves the balance untouched. Both quantities go through nonNullAmount
        // before comparison.
        if ((selOrder.getOrderLineId() > 0 && ValueFormatter.nonNullAmount(selOrder.getQuantity()).doubleValue() <= ValueFormatter.nonNullAmount(aqQty).doubleValue())) {
            return 0;
        }
        // With the restriction setting at 0, no balance is tracked and the method always returns
        // 0.
        if (appContext.getCompanyInfo().getSettings().getOrderQtyRestriction() != 0) {
            String key = ItemKeyUtil.buildKey(selOrder.getItemId(), selOrder.getStockId(), selOrder.getBatchId());
            if (value) {
                // Expects getITSOrder to have created the map and setCQtyITS to have stored a
                // balance for this key.
                qty = itemQtyMap.get(key);
                qty = qty.add(selOrder.getQuantity());
                qty = AdcNumberFormatter.getDefault().setAmount(qty);
                itemQtyMap.put(key, qty);
                zqQty.setText(appContext.getMenuState().formatQuantity(
                        appContext.getItemStatus(selOrder.getItemId()), qty).toString());
            } else {
                qty = itemQtyMap.get(key);
                qty = AdcNumberFormatter.getDefault().setAmount(qty);
                qty = qty.subtract(selOrder.getQuantity());
                // Only a negative result triggers the restriction rules; zero or positive balances
                // are stored directly.
                if (qty.doubleValue() < 0) {
                    if (appContext.getCompanyInfo().getSettings().getOrderQtyRestriction() == 2) {
                        MessageDialogs.showError(getParent(), "Order Qty Restricted");
                        return 3;
                    } else {
                        if (appContext.getCompanyInfo().getSettings().getOrderQtyRestriction() == 1) {
                            int userOK = MessageDialogs.confirmWithStyle(getParent(), "Order Qty Restricted \n Do You Want to continue ?", "Conformation");
                            // Any answer other than 1 falls through and stores the negative
                            // balance. A setting other than 1 or 2 also stores it without asking.
                            if (userOK == 1) {
                                return 1;
                            }
                        }
                    }
                }
                itemQtyMap.put(key, qty);
                zqQty.setText(appContext.getMenuState().formatQuantity(
                        appContext.getItemStatus(selOrder.getItemId()), qty).toString());
            }
            return 0;
        }
        return 0;
    }

    /**
     * Creates either map on first use. It keeps the balance map's contents but clears the on-order
     * map, and returns the balance map.
     */
    public final Map<String, BigDecimal> getITSOrder() {
        if (itemQtyMap == null) {
            itemQtyMap = new HashMap<>();
        }
        if (itsOrderMap == null) {
            itsOrderMap = new HashMap<>();
        } else {
            itsOrderMap.clear();
        }
        return itemQtyMap;
    }

    /**
     * Builds the window title. With no last order number and no pending amount above zero, the
     * result is the company name plus " - Sale Order". Otherwise the order number and, when
     * pending is above zero, "Pending Orders:" with the formatted amount are added in parentheses.
     * Example: "SO12" with pending 0 gives "<company> - Sale Order  (Last Order No- SO12)".
     */
    public final String getLastInvoiceAmount() {
        String message = "";
        message = lastOrderNo == null ? "" : lastOrderNo;
        // compareAmounts returning 1 is the case where the pending amount is treated as greater
        // than zero.
        if (ValueFormatter.compareAmounts(pendingOrder, BigDecimal.ZERO) == 1) {
            message = (lastOrderNo == null ? "" : lastOrderNo) + " Pending Orders: " + ValueFormatter.amountToString(pendingOrder);
        }
        // The second branch is reached only when message is empty, so appending it adds nothing.
        return (!message.isEmpty()) ? appContext.getCompanyInfo().getCompanyName() + " - Sale Order" + "  (Last Order No- " + message + ")" : appContext.getCompanyInfo().getCompanyName() + " - Sale Order" + message;
    }

    /**
     * Clears the panel's entry fields whenever the window loses focus.
     */
    protected final void componentDeactivated() {
        orderPanel.clearFields();
    }

    /**
     * Synchronized so that concurrent callers cannot create two instances.
     */
    public static synchronized SaleOrderTopComponent getDefault() {
        if (defaultInstance == null) {
            defaultInstance = new SaleOrderTopComponent();
        }
        return defaultInstance;
    }

    /**
     * Looks up the window by the same id that preferredID returns. When the window system has no
     * such window, or holds a different type under that id, it logs a warning and falls back to
     * the shared instance.
     */
    public static synchronized SaleOrderTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent("SaleOrderTopComponent");
        if (win == null) {
            ErrorManager.getDefault().log(
                ErrorManager.WARNING,
                "Cannot find SaleOrder component. It will not be located properly in the window system.");
            return getDefault();
        }
        if (win instanceof SaleOrderTopComponent) {
            return (SaleOrderTopComponent) win;
        }
        ErrorManager.getDefault().log(
                ErrorManager.WARNING,
                "There seem to be multiple components with the 'SaleOrderTopComponent' ID. That is a potential source of errors and unexpected behavior.");
        return getDefault();
    }

    /**
     * The window system does not restore this window between sessions; order drafts go through the
     * Persistable writeObject/readObject methods.
     */
    public final int getPersistenceType() {
        return PERSISTENCE_NEVER;
    }

    /**
     * Focus traversal is rebuilt on every activation as well as on open.
     */
    protected final void componentActivated() {
        orderPanel.setupFocusOrder();
    }
    /**
     * Loads the panel's lookup lists, dates, styles, permissions and stock fields, then resets
     * defaults. It then registers under two names with AppHelper and under "SaleOrder" with each
     * cache listener type. componentClosed must unregister the same set, or a closed window would
     * keep receiving updates. The sale/purchase listener is not registered here.
     */
    public final void componentOpened() {

        orderPanel.refreshLookups();
        this.orderPanel.refreshDeliveryDate();
        this.orderPanel.refreshPeriodDate();
        this.orderPanel.refreshStyle();
        orderPanel.loadTranPermission();
        orderPanel.applyStockFields();
        orderPanel.resetDefaults();

        AppHelper.register("CreateSaleOrder", this);
        AppHelper.register("SaleOrderTopComponent", this);
        appContext.registerClientUpdateListener("SaleOrder", this);
        appContext.registerLedgerUpdateListener("SaleOrder", this);
        appContext.registerSecondaryLedgerUpdateListener("SaleOrder", this);
        appContext.registerAgentUpdateListener("SaleOrder", this);
        appContext.registerTypeUpdateListener("SaleOrder", this);
        appContext.registerSecondaryItemUpdateListener("SaleOrder", this);
        appContext.registerItemUpdateListener("SaleOrder", this);
        appContext.registerStyleUpdateListener("SaleOrder", this);
        // Done last so the focus order covers fields just populated by the refresh calls.
        orderPanel.setupFocusOrder();
    }

    /**
     * Reverses every registration made in componentOpened and resets the panel. Clearing
     * defaultInstance makes the next getDefault call build a new window instead of reusing this
     * closed one.
     */
    public final void componentClosed() {

        AppHelper.unregister("CreateSaleOrder");
        AppHelper.unregister("SaleOrderTopComponent");
        appContext.unregisterClientUpdateListener("SaleOrder");
        appContext.unregisterAgentUpdateListener("SaleOrder");
        appContext.unregisterTypeUpdateListener("SaleOrder");
        appContext.unregisterSecondaryItemUpdateListener("SaleOrder");
        appContext.unregisterItemUpdateListener("SaleOrder");
        appContext.unregisterLedgerUpdateListener("SaleOrder");
        appContext.unregisterSecondaryLedgerUpdateListener("SaleOrder");
        appContext.unregisterStyleUpdateListener("SaleOrder");
        orderPanel.clearFields();
        orderPanel.resetForm();
        defaultInstance = null;
    }

    /**
     * A tax master notice only re-applies the panel's stock-related fields.
     */
    public final void clienttaxmastercreatedreceived(Notice2 taxMaster) {
        orderPanel.applyStockFields();
    }

    /**
     * Serializes a helper in place of the window itself.
     */
    public final Object writeReplace() {
        return new SaleOrderResolvableHelper();
    }

    /**
     * Must stay equal to the id used in findInstance, or lookups fall back to getDefault with a
     * warning.
     */
    protected final String preferredID() {
        return "SaleOrderTopComponent";
    }

    /**
     * Each successful master-data notice refreshes only the panel data it affects.
     */
    public final void updateLedgerList(LedgerAccount agl) {
        orderPanel.refreshLookups();
    }

    public final void itemUpdateList(com.as.common.messages.Item item) {
        orderPanel.refreshDeliveryDate();
    }

    public final void agentCreatedSuccessfully(LedgerAccount agent) {
        orderPanel.populateContacts();
    }

    /**
     * Failure notices for agents, types and styles are deliberately ignored here.
     */
    public final void agentCreatedFailed(LedgerAccount agent) {
    }

    public final void agentModifySuccessfully(LedgerAccount agent) {
        orderPanel.populateContacts();
    }

    public final void agentModifyFailed(LedgerAccount agent) {
    }

    /**
     * Looks up the cached fee for the account, item, stock and batch. When the tax type is not 16,
     * it replaces the line rate with calculateAmountWithTax's result, then builds a tax breakdown
     * from that rate. The two tax names are shown in the given components and the two tax ids are
     * stored on the line. Nothing changes when the account or the first component is null, or when
     * no fee is cached.
     */
    private void applyTaxSelection(final OrderItem item, final LedgerAccount selectedAgl,
            javax.swing.JComponent tAx1, javax.swing.JComponent tAx2) {
        Fee message;
        if (selectedAgl != null && tAx1 != null) {
            message = BillCalculator.getInstance().findCachedMessage(selectedAgl,
                    (com.as.common.messages.Item) appContext.getItemsById().get(item.getItemId()),
                    item.getStockId(), item.getBatchId(), 1);
            if (message != null) {
                if (appContext.getCompanyInfo().getSettings().getTaxType() != 16) {
                    BigDecimal netAmount = BillCalculator.getInstance().calculateAmountWithTax(message, item.getRate());
                    item.setRate(netAmount);
                }
                Breakdown entry = BillCalculator.getInstance().buildTaxEntry(message, item.getRate());
                // Both components are cast according to tAx1's type, so tAx2 must be the same
                // kind: either both LookupField or both JComboBox.
                if (tAx1 instanceof LookupField) {

                    ((LookupField) tAx1).setSelectedValue(BillCalculator.getInstance().getTaxName(entry.getTax1Id()));
                    ((LookupField) tAx2).setSelectedValue(BillCalculator.getInstance().getTaxName(entry.getTax2Id()));
                } else {
                    ((javax.swing.JComboBox) tAx1).setSelectedItem(BillCalculator.getInstance().getTaxName(entry.getTax1Id()));
                    ((javax.swing.JComboBox) tAx2).setSelectedItem(BillCalculator.getInstance().getTaxName(entry.getTax2Id()));
                }
                item.setTax1Id(entry.getTax1Id());
                item.setTax2Id(entry.getTax2Id());
            }
        }
    }

    /**
     * Turns scanned or typed text into order lines for the named account. Text without '#', '-' or
     * a space is looked up directly in the barcode mappings, while anything else is parsed by
     * ItemLookupHelper. Parsed item types 1, 4, 5, 6, 7 and 8 produce lines locally; other types
     * are sent to the server as a BARCODE request. The field is cleared on every path except the
     * missing-account error.
     */
    public final void getBarCodeAction(JTextField code, String seclt,
            javax.swing.JComponent taxComponent1, javax.swing.JComponent taxComponent2) {

        try {
            LedgerAccount agl = null;
            if (seclt != null) {
                agl = appContext.getLedgerAccountsByName().get(seclt);
            }
            // Without a resolvable account, an error is shown and the typed code is left in place
            // so the user can pick an account and retry.
            if (agl == null) {
                MessageDialogs.showError(null, "Account not selected.");
                return;
            }
            if (code.getText() != null && code.getText().trim().length() > 0) {
                // Example: "ABC123" goes to the mapping lookup, while "ABC-12" or "ABC 12" goes to
                // the parser.
                if (!code.getText().contains("#") && !code.getText().contains("-")
                        && !code.getText().contains(" ")) {
                    BarcodeMapping anByName = (BarcodeMapping) AppCache.getInstance().getBarcodeMappings().get(code.getText().trim());
                    // An unknown plain code adds nothing and the field is simply cleared.
                    if (anByName != null) {
                        OrderItem order = EntityConverter.buildStockLine(
                                anByName.getItemId(),
                                anByName.getStockId(),
                                anByName.getBatchId(), true);
                        applyTaxSelection(order, agl, taxComponent1, taxComponent2);
                        setSalePurchaseOrderData(order);
                    }
                } else {
                    LookupResult barcodeInfo = ItemLookupHelper.getInstance().parseEntry(code.getText(), true);
                    if (barcodeInfo != null) {
                        if (barcodeInfo.getItemInfo().getItemType() == 1
                                || barcodeInfo.getItemInfo().getItemType() == 6
                                || barcodeInfo.getItemInfo().getItemType() == 5
                                || barcodeInfo.getItemInfo().getItemType() == 7
                                || barcodeInfo.getItemInfo().getItemType() == 8
                                || barcodeInfo.getItemInfo().getItemType() == 4) {
                            // A result without a bundle becomes one line. A bundle adds each of
                            // its lines separately.
                            if (barcodeInfo.getBundle() == null) {
                                try {
                                    OrderItem order = EntityConverter.buildStockLine(
                                            barcodeInfo.getItemId(),
                                            barcodeInfo.getStockId(),
                                            barcodeInfo.getStyleId(), true);
                                    order.setQuantity(barcodeInfo.getQuantity());
                                    // The discount is read from the panel as an integer. A value
                                    // such as 5.5 throws here and is caught by the inner catch,
                                    // which only prints the trace, so no line is added.
                                    order.setDiscountPercent(Integer.parseInt(orderPanel.getDiscountField().getText()));

                                    BigDecimal quan = order.getQuantity();
                                    quan = AdcNumberFormatter.getDefault().setAmount(quan);
                                    BigDecimal rat = order.getRate();
                                    rat = AdcNumberFormatter.getDefault().setAmount(rat);
                                    // The amount is set from quantity times the formatted rate
                                    // before tax selection may change the rate.
                                    // calculateItemAmounts runs afterwards, so it sees the tax ids
                                    // and any tax-adjusted rate.
                                    order.setAmount(quan.multiply(rat));

                                    // In barcode mode 3 the scanned text is kept on the line.
                                    if (appContext.getCompanyInfo().getSettings().getBarcodeMode() == 3) {
                                        order.setBarcode(code.getText().trim());
                                    }

                                    applyTaxSelection(order, agl, taxComponent1, taxComponent2);
                                    BillCalculator.getInstance().calculateItemAmounts(order);
                                    setSalePurchaseOrderData(order);
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            } else {
                                // Bundle lines get their quantity and amount and tax selection,
                                // but no discount and no calculateItemAmounts call.
                                Iterator ithtems = barcodeInfo.getBundle().getLines().iterator();
                                while (ithtems.hasNext()) {
                                    PurchaseLine pl = (PurchaseLine) ithtems.next();
                                    OrderItem corder = EntityConverter.buildStockLine(pl.getItemId(), pl.getStockId(),
                                            pl.getBatchId(), true);
                                    corder.setQuantity(pl.getQuantity());
                                    BigDecimal quan = corder.getQuantity();
                                    quan = AdcNumberFormatter.getDefault().setAmount(quan);
                                    BigDecimal rat = corder.getRate();
                                    rat = AdcNumberFormatter.getDefault().setAmount(rat);
                                    corder.setAmount(quan.multiply(rat));
                                    applyTaxSelection(corder, agl, taxComponent1, taxComponent2);

                                    setSalePurchaseOrderData(corder);
                                }
                            }
                        } else {
                            // For other item types, the line comes back from the server rather
                            // than being built here. The price mode defaults to "P" when the parse
                            // result has none.
                            EntriesMessage schemeReq = new EntriesMessage();
                            schemeReq.setAction("BARCODE");
                            if (barcodeInfo.getPriceMode() != null) {
                                schemeReq.setPriceMode(barcodeInfo.getPriceMode());
                            } else {
                                schemeReq.setPriceMode("P");
                            }
                            schemeReq.setQuantity(barcodeInfo.getQuantity());
                            schemeReq.setId(barcodeInfo.getBarcodeId());
                            schemeReq.setCode(barcodeInfo.getItemInfo().getCode());
                            appContext.sendRequest(schemeReq, true);
                            // Focus returns to the code field and the method returns before the
                            // shared clearing below.
                            code.requestFocus();
                            code.setText("");
                            return;
                        }
                    }
                    code.setText("");
                }
                code.setText("");
            }
        } catch (NumberFormatException ex) {
            System.out.println(ex);
            MessageDialogs.showError(this, "Enter numeric values Please.");
            code.setText("");
        }
    }

    /**
     * Takes only the first entry of the reply, cast to InvoiceLine, so an empty entry list throws.
     * The line is rebuilt from its ids.
     */
    public final void setBarcodeData(EntriesMessage message) {
        InvoiceLine item = (InvoiceLine) message.getEntries().elementAt(0);
        salePurchaseOrderData(item.getItemId(), item.getStockId(), item.getBatchId());
    }

    public final void salePurchaseOrderData(long itemId, long stkId, long batchId) {
        OrderItem cnItem = EntityConverter.buildStockLine(itemId, stkId, batchId, true);
        setSalePurchaseOrderData(cnItem);
    }

    /**
     * Wraps one line in a vector and sends it to the panel with the "BARCODE" action, the same
     * route used for every barcode-produced line.
     */
    public final void setSalePurchaseOrderData(OrderItem order) {
        Vector items = new Vector();
        items.add(order);
        orderPanel.handleUpdate(items, "BARCODE");
    }


    /**
     * The replacements vector is not used; only the lines and action reach the panel.
     */
    public final void setInfo(Vector orderItems, Vector replacements,
            String value) {
        orderPanel.handleUpdate(orderItems, value);
    }

    /**
     * Adds oitem to data with two checks. A line with the same barcode id and barcode text
     * (case-insensitive) asks for confirmation: answer 0 appends the duplicate, any other answer
     * drops it, and no merge is tried. Otherwise, when the merge setting is 1, the first line with
     * the same item, stock, batch and formatted rate absorbs the new one. Null data is left alone,
     * and an empty list just receives the line.
     */
    public final void VerifyDataDuplicacy(Vector data, OrderItem oitem) {
        if (data != null) {
            if (data.size() > 0) {
                for (int i = 0; i < data.size(); i++) {
                    OrderItem oorditem = (OrderItem) data.elementAt(i);
                    // The barcode check applies only when the incoming line carries barcode text.
                    if (oitem.getBarcode() != null && oitem.getBarcodeId() == oorditem.getBarcodeId()
                            && (oitem.getBarcode()).equalsIgnoreCase(oorditem.getBarcode())) {
                        int response = MessageDialogs.confirmWithStyle(appContext.getFrame(),
                                "This Stock already been issued.\nDo you want to continue?",
                                "Confirmation");
                        if (response == 0) {
                            data.add(oitem);
                        }
                        return;
                    }
                }

                // Merge into an existing line with the same item, stock, batch and rate
                if (appContext.getCompanyInfo().getSettings().getMergeSameItems() == 1) {
                    OrderItem olditem = null;
                    boolean flag = false;
                    int position = 0;
                    for (int i = 0; i < data.size(); i++) {
                        olditem = (OrderItem) data.elementAt(i);
                        if (oitem.getItemId() == olditem.getItemId()
                                && oitem.getStockId() == olditem.getStockId()
                                && oitem.getBatchId() == olditem.getBatchId()) {
                            // The rates must compare equal after formatting; a different rate
                            // appends a separate line even for the same item, stock and batch.
                            if (ValueFormatter.compareAmounts(AdcNumberFormatter.getDefault().setAmount(oitem.getRate()), AdcNumberFormatter.getDefault().setAmount(olditem.getRate())) == 0) {
                                position = i;
                                flag = true;
                                break;
                            }
                        }
                    }
                    if (flag) {
                        olditem = (OrderItem) data.get(position);
                        // Example: an existing 2 at 50 with tax-1 of 9 plus a new 3 at 50 with
                        // tax-1 of 13.5 becomes 5 at 50, amount 250, tax-1 22.5.
                        olditem.setQuantity(ValueFormatter.nonNullAmount(olditem.getQuantity()).add(ValueFormatter.nonNullAmount(oitem.getQuantity())));
                        olditem.setRate(ValueFormatter.nonNullAmount(oitem.getRate()));
                        // The amount uses the merged quantity, so it covers both lines.
                        olditem.setAmount(ValueFormatter.nonNullAmount(olditem.getQuantity()).multiply(ValueFormatter.nonNullAmount(oitem.getRate())));
                        BigDecimal am = olditem.getTax1Amount();
                        am = AdcNumberFormatter.getDefault().setAmount(am);
                        BigDecimal am1 = oitem.getTax1Amount();
                        am1 = AdcNumberFormatter.getDefault().setAmount(am1);
                        am = am.add(am1);
                        olditem.setTax1Amount(am);
                        am = olditem.getTax2Amount();
                        am = AdcNumberFormatter.getDefault().setAmount(am);
                        am1 = oitem.getTax2Amount();
                        am1 = AdcNumberFormatter.getDefault().setAmount(am1);
                        am = am.add(am1);
                        olditem.setTax2Amount(am);
                    } else {
                        data.add(oitem);
                    }
                } else {
                    data.add(oitem);
                }
            } else {
                data.add(oitem);
            }
        }
    }

    /**
     * Passes a selected item straight to the panel.
     */
    public final void setAlternateItem(com.as.common.messages.Item message) {
        orderPanel.setItem(message);
    }

    /**
     * Builds the current order from the panel and marks it as a duplicate request unless it is a
     * modification. It saves it as a SessionDraft under "CreateSaleOrder". Failures are only
     * printed.
     */
    public final void writeObject() {
        try {
            Invoice invoice = this.orderPanel.buildOrderMessage(true);
            invoice.setDuplicateRequest(!invoice.isModifyRequest());
            AppHelper.saveObject(new com.as.common.messages.SessionDraft(invoice, "CreateSaleOrder"), SettingsStore.convertObjectFile("CreateSaleOrder"));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Expects an Invoice. It is marked as a duplicate request and fed to the panel like a server
     * message. Any failure, including a wrong type, shows a failure dialog.
     */
    public final void readObject(Object data) {
        try {
            Invoice invoice = (Invoice) data;
            invoice.setDuplicateRequest(true);
            orderPanel.onMessage((Message) invoice);
        } catch (Exception ex) {
            ex.printStackTrace();
            MessageDialogs.showFailure(this, "The saved order could not be loaded");
        }
    }

    /**
     * The key is fixed, so setting it does nothing.
     */
    public final void setAlternateKey(String array) {
    }

    public final String getAlternateKey() {
        return "SaleOrderTopComponent";
    }

    public final BigDecimal getPendingOrder() {
        return pendingOrder;
    }

    public final void setPendingOrder(BigDecimal pendingOrder) {
        this.pendingOrder = pendingOrder;
    }

    /**
     * Must be called before a save is sent, because componentOpened does not register this
     * listener. It is removed again by the save-result handlers.
     */
    public final void addSalePurchaseOrderListener() {
        appContext.registerSalePurchaseListener("SaleOrder", this);
    }

    public final void removeSalePurchaseOrderListener() {
        appContext.unregisterSalePurchaseListener("SaleOrder");
    }

    public final Date getReceivingDate() {
        return receivingDate;
    }

    /**
     * Acts only on this client's own invoices with status 174 or 393. It records the order number
     * and date and asks whether to print. Answer 1 shows the report with false and closes; answer
     * 0 shows it with true and closes; any other answer resets and clears but keeps the window
     * open. The listener is then dropped and an order-registered notification is sent.
     */
    public final void salePurchaseCreatedSuccessfully(Invoice invoice) {
        try {
            if (invoice.isOriginalClient()) {
                if (invoice.getStatusCode() == 174
                        || invoice.getStatusCode() == 393) {
                    lastOrderNo = invoice.getOrderNo();
                    receivingDate = invoice.getOrderDate();
                    int action = MessageDialogs.confirmPrint(this,
                            "Order created sucessfully against order number :"
                            + invoice.getOrderNo() + "\n Do You want to print order ",
                            "PRINT");
                    if (action == 1) {
                        SaleOrderItemPanel.showOrderReport(invoice, false);
                        orderPanel.resetForm();
                        close();
                    } else if (action == 0) {
                        SaleOrderItemPanel.showOrderReport(invoice, true);
                        orderPanel.resetForm();
                        close();
                    } else {
                        orderPanel.resetForm();
                        orderPanel.clearFields();
                    }
                    removeSalePurchaseOrderListener();

                    NotificationMessages.getInstance().sendOrderRegisteredMessage(invoice);

                    // When the saved order asks for CONVERT_TO_SALE, its lines are turned into a
                    // sale request and handed to the sales window.
                    if (invoice.getNextAction() != null
                            && invoice.getNextAction().equalsIgnoreCase("CONVERT_TO_SALE")) {
                        if (invoice.isOriginalClient()) {
                            // toSaleRequest returns null for an empty line list, which leads to
                            // the "no data" message instead.
                            VoucherRequest voucherRequest = toSaleRequest(invoice.getItems());
                            if (voucherRequest != null) {
                                SalesTopComponent win = SalesTopComponent.findInstance();
                                // The sales window is opened if needed before the request is
                                // passed in, then activated.
                                if (!win.isOpened()) {
                                    win.open();
                                }
                                win.setAvblOrdersDetails(voucherRequest);
                                win.requestActive();
                            } else {
                                MessageDialogs.showInfo(appContext.getFrame(), "There is no data to Process.");
                            }
                        }
                    }
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Codes 175, 410 and 412 show a specific message, stop listening and re-enable conversion. Any
     * other code shows "Modification failed" with the server's message and code when present, and
     * keeps the listener registered. Example: code 500 with message "x" gives "Modification failed
     * \n x\n error code500".
     */
    public final void salePurchaseCreatedFailed(Invoice p) {
        try {
            if (p.isOriginalClient()) {
                switch (p.getStatusCode()) {
                    case 175:
                        MessageDialogs.showFailure(defaultInstance, "Duplicate entry failed.");
                        removeSalePurchaseOrderListener();
                        orderPanel.setConvertEnabled(true);
                        break;
                    case 410:
                        MessageDialogs.showFailure(defaultInstance, "You are not a authorised user");
                        removeSalePurchaseOrderListener();
                        orderPanel.setConvertEnabled(true);
                        break;
                    case 412:
                        MessageDialogs.showFailure(defaultInstance, "Stock consumed transcation cannot be deleted.");
                        removeSalePurchaseOrderListener();
                        orderPanel.setConvertEnabled(true);
                        break;
                    default:
                        String msg = "Modification failed ";
                        msg += (p.getFailMessage() != null ? "\n " + p.getFailMessage() : "");
                        msg += (p.getStatusCode() > 0 ? "\n error code" + p.getStatusCode() : "");
                        MessageDialogs.showFailure(defaultInstance, msg);
                        orderPanel.setConvertEnabled(true);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns null for null or empty input. Otherwise each order line becomes a sale line: the
     * item id is used as both item and product id, the rate is formatted, and the amount is
     * quantity times rate, formatted. Example: 4 at 12.5 gives 50. Tax amount is set to zero.
     */
    private static VoucherRequest toSaleRequest(Vector data) {
        VoucherRequest request = null;
        if (data != null && !data.isEmpty()) {
            request = new VoucherRequest();
            Vector sales = new Vector();
            for (int i = 0; i < data.size(); i++) {
                OrderItem oorditem = (OrderItem) data.elementAt(i);
                ClientDataCache.getInstance();
                SaleItem sitem = new SaleItem();

                sitem.setItemId(oorditem.getItemId());
                sitem.setProductId(oorditem.getItemId());
                sitem.setStockId(oorditem.getStockId());
                sitem.setBatchId(oorditem.getBatchId());
                sitem.setQuantity(ValueFormatter.nonNullAmount(oorditem.getQuantity()));

                BigDecimal rate = oorditem.getRate();
                rate = AdcNumberFormatter.getDefault().setAmount(rate);
                sitem.setRate(rate);

                BigDecimal amt = sitem.getQuantity().multiply(sitem.getRate());
                amt = AdcNumberFormatter.getDefault().setAmount(amt);
                sitem.setAmount(amt);

                // The second call leaves every sale line's discount at zero.
                sitem.setDiscount(oorditem.getDiscount());
                sitem.setDiscount(BigDecimal.ZERO);
                sitem.setTaxAmount(BigDecimal.ZERO);
                sales.add(sitem);
            }
            request.setItems(sales);
        }
        return request;
    }

    /**
     * Passes the job-work flag to the panel.
     */
    public final void setJwork(boolean salelJWorkBool) {
        this.orderPanel.setModeFlag(salelJWorkBool);
    }

    public final void clientdeleteupdatereceived(Notice2 deleteMessage) {
        this.orderPanel.validateLookups();
        this.orderPanel.refreshDeliveryDate();
    }

    public final void TypeCreatedSuccessfully(ChequeFieldMessage message) {
        this.orderPanel.refreshPeriodDate();
    }

    public final void TypeCreatedFailed(ChequeFieldMessage message) {
    }

    public final void TypeDeletedSuccessfully(TypeDeleteMessage message) {
        this.orderPanel.refreshPeriodDate();
    }

    public final void TypeDeletedfailed(TypeDeleteMessage message) {
    }

    public final void StyleCreatedSuccessfully(StyleMessage message) {
        orderPanel.refreshStyle();
    }

    public final void StyleCreatedFailed(StyleMessage message) {
    }

    public final void StyleDeletedSuccessfully(StyleDeleteMessage message) {
        this.orderPanel.refreshStyle();
    }

    public final void StyleDeletedfailed(StyleDeleteMessage message) {
    }

    /**
     * A SALE_ORDER_BALANCE report updates the pending amount and is then still passed to the
     * panel. A stock reply with results shows the first result's quantity through setRate and
     * stops there. Empty stock replies and all other messages go to the panel's onMessage.
     */
    public final void setResponse(Message response) {
        if (response instanceof ReportRequest) {
            ReportRequest report = (ReportRequest) response;
            if (report.getRequestType() != null) {
                if (report.getRequestType().equals("SALE_ORDER_BALANCE")) {
                    this.setPendingOrder(report.getAmount());
                }
            }
        } else if (response instanceof StockRequest) {
            StockRequest message = (StockRequest) response;
            if (message.getResults().size() > 0) {
                StockBalance item = (StockBalance) message.getResults().get(0);
                orderPanel.setRate(appContext.getMenuState().formatQuantityById(item.getItemId(), ValueFormatter.parseDecimal(item.getQuantity().toString())));
                return;
            }
        }
        orderPanel.onMessage(response);
    }

    /**
     * Status 413 and 414 differ only in the dialog text. Answer 0 resets and closes the window. In
     * either case the panel is then reset and cleared and this window stops listening for
     * sale/purchase results.
     */
    public final void salePurchaseUpdatedSuccessfully(Invoice invoice) {
        try {
            if (invoice.isOriginalClient()) {

                if (invoice.getStatusCode() == 413) {
                    int check = MessageDialogs.confirmWithStyle(this,
                            "Order modified successfully "
                            + "\n Do you want to close this form ", "Success");

                    if (check == 0) {
                        orderPanel.resetForm();
                        this.close();
                    }
                    orderPanel.resetForm();
                    orderPanel.clearFields();
                    removeSalePurchaseOrderListener();
                }
                if (invoice.getStatusCode() == 414) {
                    int check = MessageDialogs.confirmWithStyle(this,
                            "Jobwork Sale order modified successfully "
                            + "\n Do You want to close this Form ", "Success");
                    if (check == 0) {
                        orderPanel.resetForm();
                        this.close();
                    }
                    orderPanel.resetForm();
                    orderPanel.clearFields();
                    removeSalePurchaseOrderListener();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Stock update results are not used by this window.
     */
    public final void stockUpdatedFailed(StockUpdateMessage message) {
    }

    public final void stockUpdatedSuccessfully(StockUpdateMessage message) {
    }

    /**
     * Delegates to the panel's static report method; isPreview is passed through unchanged.
     */
    public final void printSaleOrder(Invoice invoice, boolean isPreview) {
        SaleOrderItemPanel.showOrderReport(invoice, isPreview);
    }

    /**
     * Fills the amount field and then the quantity field for an item chosen by name. With
     * warehouses enabled and a warehouse named for the current user, amount is set to "0.00" and a
     * WH_STOCK_ON_DATE_ORDER request is sent. The ids come from the item lookup and from name
     * lookups of stk and agName. Without warehouses, amount shows the item's rate for the code in
     * item, or zero when the code is unknown.
     */
    public final void getRate_Tax(String qtyy, String item, String stk,
            String  agName, JTextField qty, ItemBatch bch, JTextField amount, int method) {
        if (appContext.getCompanyInfo().isWarehouseEnabled()) {
            String stock = AppCache.getWarehouseName(appContext.getUser().getUserId());
            // An empty warehouse name sends no request and leaves the amount field as it was; only
            // the tax step below runs.
            if (appContext.getCompanyInfo().isWarehouseEnabled() && !stock.isEmpty()) {
                amount.setText("0.00");
                StockRequest fjMessage = new StockRequest();
                fjMessage.setOldName(stock);
                ClientDataCache.getInstance();
                fjMessage.setItemId(ClientDataCache.findItem(item).getId());
                fjMessage.setStockId(appContext.lookupIdByName(stk));
                fjMessage.setBatchId(appContext.lookupIdByName(agName));
                fjMessage.setAction("WH_STOCK_ON_DATE_ORDER");
                fjMessage.setModuleName("WH");
                appContext.submitRequest(fjMessage);
            }
        } else {
            ValueFormatter menuState = appContext.getMenuState();
            BillCalculator instance = BillCalculator.getInstance();
            String sect = agName;
            String styl = stk;
            String item1 = item;
            String str1 = item;
            com.as.common.messages.Item agl;
            // Here stk is resolved to the stock id and agName to the batch id, the same order the
            // warehouse request uses.
            amount.setText(menuState.formatQuantity(str1,
                    ((agl = (com.as.common.messages.Item) ClientDataCache.getInstance().getItemsByCode().get(item1)) != null ? instance.getItemRate(
                    agl.getId(),
                    ClientDataCache.getInstance().lookupIdByName(styl),
                    ClientDataCache.getInstance().lookupIdByName(sect)) : BigDecimal.ZERO)).toString());
        }

        // Runs in both modes. The flag passed is true unless the tax type is 18, and a null result
        // leaves the quantity field unchanged.
        Notice2 taxAnnexure = BillCalculator.getInstance().prepareFieldRequest(null , qtyy, item, stk, agName, qty, bch,appContext.getCompanyInfo().getSettings().getTaxType() != 18, method);

        if (taxAnnexure != null) {
            BigDecimal value = taxAnnexure.getAmount();

            qty.setText(AdcNumberFormatter.getDefault().setAmount(value).toString());
        }
    }

    /**
     * Loads a whole saved order into the panel.
     */
    public final void setSaleOrderData(Invoice invoice) {
        orderPanel.loadOrder(invoice);
    }

    /**
     * Only for tax types 4, 9, 15, 16 and 19. It finds the cached fee for the account name and
     * item code, then shows the tax names computed from value in the two fields. Unlike
     * applyTaxSelection, it changes neither rate nor tax ids on any line.
     */
    public final void setTaxAsperRate(LookupField f1, LookupField f2, BigDecimal value, String item, String sect
            , long styl, long calPeriodId) {
        int taxType = ClientDataCache.getInstance().getCompanyInfo().getSettings().getTaxType();
        if (taxType == 4 || taxType == 9 || taxType == 15 || taxType == 19 || taxType == 16) {
            Fee message = BillCalculator.getInstance().findCachedMessage(
                    appContext.getLedgerAccountsByName().get(sect),
                    (com.as.common.messages.Item) appContext.getItemsByCode().get(item),
                    styl, 
                    calPeriodId, 1);
            if (message != null) {
                Breakdown entry = BillCalculator.getInstance().buildTaxEntry(message, value);
                f1.setSelectedText(BillCalculator.getInstance().getTaxName(entry.getTax1Id()));
                f2.setSelectedText(BillCalculator.getInstance().getTaxName(entry.getTax2Id()));
            }
        }
    }

    /**
     * Adds "Modify Tax-1" and "Modify Tax-2" items only when tax modify mode is 1 and the field is
     * editable, each also gated by its own AppHelper permission. Each call appends to the table's
     * existing menu.
     */
    public final void initilizePopUpMenu(final DataTablePanel table) {
        final JPopupMenu popMenu = table.getPopupMenu();
        if (appContext.getCompanyInfo().getSettings().getTaxModifyMode() == 1 && BillCalculator.getInstance().isFieldEditable(true)) {
            JMenuItem itemModTax1 = null;
            JMenuItem itemModTax2 = null;
            if (AppHelper.isModifyTax1()) {
                itemModTax1 = new JMenuItem("Modify Tax-1");
                itemModTax1.addActionListener(new ModifyTax1Listener(this, table));
                popMenu.add(itemModTax1);
            }

            if (AppHelper.isModifyTax2()) {
                itemModTax2 = new JMenuItem("Modify Tax-2");
                itemModTax2.addActionListener(new ModifyTax2Listener(this, table));
                popMenu.add(itemModTax2);
            }
        }
    }

    /**
     * Does nothing unless feature 25 is enabled. With no line given, it builds one from the item
     * name, with agName as stock and styll as batch and qty as pieces. Dimensions are copied from
     * the item's vector, falling back to its group's vector. The dialog opens only when the line
     * ends up with at least one dimension.
     */
    public final void openGlassDimensionDialog(OrderItem orderItem,
            String itemName, String agName, String styll, int qty, boolean isSale) {
        if (FeatureFlags.isEnabled(25)) {
            if (orderItem == null) {
                ClientDataCache.getInstance();
                com.as.common.messages.Item item = ClientDataCache.findItem(itemName);
                orderItem = EntityConverter.buildStockLine(
                        item.getId(),
                        appContext.lookupIdByName(agName),
                        appContext.lookupIdByName(styll),
                        true);
                orderItem.setPieces(ValueFormatter.parseDecimal(qty + "").longValue());

                // The per-item vector takes priority; the group-level one is used only when the
                // item has none or an empty one.
                Vector rackInfo = (Vector) AppCache2.getInstance().getVectorsByLong().get(orderItem.getItemId());
                
                if (rackInfo == null || rackInfo.isEmpty()) {
                    rackInfo = (Vector) AppCache2.getInstance().getVectorsByKey().get(item.getGroupId());
                }
                orderItem.setDimensions(ClientUtils.cloneVector(rackInfo));
            }
            if (orderItem.getDimensions() != null && !orderItem.getDimensions().isEmpty()) {
                DimensionDialog messageOpenForm = DimensionDialog.getInstance();
                messageOpenForm.open(orderItem, "SALE_ORDER", isSale);
            }
        }
    }

    /**
     * For "BARCODE_LBH", each line is priced for the panel's current customer as applyTaxSelection
     * does, but without touching UI fields. It then runs calculateItemAmounts with errors ignored,
     * and the lines go to the panel as "BARCODE". Other actions pass through unchanged. A customer
     * id with no ledger account skips pricing but still converts the action.
     */
    public final void setDetailsInfo(Vector<OrderItem> orderItems,
            String actionType) {
        if (actionType != null && actionType.equals("BARCODE_LBH")) {
            actionType = "BARCODE";
            LedgerAccount agl = appContext.getLedgerAccountsById().get(orderPanel.getCustomerId());
            if (agl != null && orderItems != null) {
                Fee message = null;
                for (OrderItem orderItem : orderItems) {
                    message = BillCalculator.getInstance().findCachedMessage(
                            agl,
                            (com.as.common.messages.Item) appContext.getItemsById().get(orderItem.getItemId()),
                            orderItem.getStockId(),
                            orderItem.getBatchId(), 1);
                    if (message != null) {
                        if (appContext.getCompanyInfo().getSettings().getTaxType() != 16) {
                            BigDecimal netAmount = BillCalculator.getInstance().calculateAmountWithTax(message, orderItem.getRate());
                            orderItem.setRate(netAmount);
                        }
                        Breakdown entry = BillCalculator.getInstance().buildTaxEntry(message, orderItem.getRate());
                        orderItem.setTax1Id(entry.getTax1Id());
                        orderItem.setTax2Id(entry.getTax2Id());

                    }
                    try {
                        BillCalculator.getInstance().calculateItemAmounts(orderItem);
                    } catch (Exception ex) {
                    }
                }

            }
        }
        orderPanel.handleUpdate(orderItems, actionType);
    }
    
    /**
     * Places the order panel in a scroll pane filling the window's BorderLayout centre.
     */
    private void initComponents() {
        scrollPane = new javax.swing.JScrollPane();

        setLayout(new java.awt.BorderLayout());

        add(scrollPane, java.awt.BorderLayout.CENTER);
        scrollPane.setViewportView(orderPanel);
    }

}
