package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;
import com.as.client.asui.commonUI.SalePurchaseOtherDetailsDialog;
import com.as.common.messages.RateContract;
import com.as.common.InvoiceLine2;
import com.as.common.ItemBatch;
import com.as.common.Message;
import com.as.common.RateLine;
import com.as.common.SaleItem;
import com.as.common.messages.Breakdown;
import com.as.common.messages.ContactPerson;
import com.as.common.messages.Fee;
import com.as.common.messages.Invoice;
import com.as.common.messages.InvoiceRequest;
import com.as.common.messages.Item;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.Notice2;
import com.as.common.messages.VoucherRequest;
import com.as.common.utils.AppHelper;
import com.as.interfaces.AdjustmentHost;
import com.as.interfaces.ItemReceiver;
import com.as.interfaces.LedgerListener;
import com.as.interfaces.utilities.ColorPalette;
import java.awt.BorderLayout;
import java.awt.Color;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import org.openide.ErrorManager;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Window for entering a sale invoice. It wraps the sale entry panel (SaleInvoicePanel6) in a scroll
 * pane and keeps what the panel and the other windows read from the sale window: the export
 * currency and exchange rate, the per-ledger credit-days table, and the line recalculation.
 */
public final class SalesTopComponent extends TopComponent implements AdjustmentHost, ItemReceiver, LedgerListener {

    private static SalesTopComponent instance;
    private SaleInvoicePanel6 panel;
    private String exportCurrency;
    private BigDecimal exchangeRate = BigDecimal.ZERO;
    private Hashtable<Long, InvoiceLine2> creditDaysByLedger;
    private final ClientDataCache session = ClientDataCache.getInstance();
    private boolean salesEntered = false;
    private boolean salesUpdated = false;
    private Vector<SaleItem> orderTrans;
    private String adjustmentKey;

    private SalesTopComponent() {
        setLayout(new BorderLayout());
        setName("Sale Invoice");
        setToolTipText("This is a Sale Invoice");
        panel = new SaleInvoicePanel6(ClientDataCache.getInstance(), this);
        JScrollPane sPane = new JScrollPane();
        sPane.setViewportView(panel);
        add(sPane, BorderLayout.CENTER);
    }

    /**
     * Gets default instance. Do not use directly: reserved for *.settings files only. To obtain
     * the singleton instance, use {@link findInstance}.
     */
    public static synchronized SalesTopComponent getDefault() {
        if (instance == null) {
            instance = new SalesTopComponent();
        }
        return instance;
    }

    /** Obtain the SalesTopComponent instance. Never call {@link getDefault} directly! */
    public static synchronized SalesTopComponent findInstance() {
        TopComponent win = WindowManager.getDefault().findTopComponent("SalesTopComponent");
        if (win == null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "Cannot find Sales component. It will not be located properly in the window system.");
            return getDefault();
        }
        if (win instanceof SalesTopComponent) {
            return (SalesTopComponent) win;
        }
        ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the 'SalesTopComponent' ID. That is a potential source of errors and unexpected behavior.");
        return getDefault();
    }

    @Override
    public final int getPersistenceType() {
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected final String preferredID() {
        return "SalesTopComponent";
    }

    /** The form opens with its defaults (type and style "General", the shelf), as after a saved sale (clearForm). */
    @Override
    protected final void componentOpened() {
        panel.clearForm();
        session.addLedgerListener("Sales", this);
    }

    @Override
    protected final void componentClosed() {
        session.removeLedgerListener("Sales");
    }

    /** A ledger or book was created or changed: the form's book, party and agent lists are built again (as the purchase window's). */
    @Override
    public final void updateLedgerList(LedgerAccount ledger) {
        panel.refreshLedgers();
    }

    /** Loads a saved draft (a sale invoice) into the form. */
    public final void readObject(Object obj) {
        try {
            panel.showInvoice((Invoice) obj);
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showFailure(this, "The saved invoice could not be loaded");
        }
    }

    /** Sets the export currency name and exchange rate chosen for this invoice. */
    public final void setExportCurrencyRate(String currencyName, BigDecimal exchRate) {
        exportCurrency = currencyName;
        exchangeRate = exchRate;
    }

    public final String getExportCurrency() {
        return exportCurrency;
    }

    public final BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    /**
     * Recalculates the line's amounts from its quantity and rate (no scheme) and gives it the tax the sale takes for
     * its party and item: the Tax-1 of the party's group tax row (BillCalculator.applyTaxes), else the item's tax group,
     * and that tax's percent (as the invoice print reads an item's tax, ClientDataCache.getTaxAmount).
     * Its taxable value is its amount plus other charges, as InvoicePrintParamsBuilder sets a sale line's.
     */
    public final void setQtyRateAmount(SaleItem line) {
        BillCalculator.recalculateLine(line, 0);
        line.setTaxableValue(ValueFormatter.nonNullAmount(line.getAmount()).add(ValueFormatter.nonNullAmount(line.getOtherCharge())));
        Item item = session.getItemsById().get(line.getItemId());
        if (item != null) {
            com.as.common.messages.Fee row = BillCalculator.findCachedMessage(panel.ledgerField.getSelectedObject(), item,
                    session.lookupIdByName(panel.typeField.getText()), session.lookupStyleIdByName(panel.styleField.getText()), 1);
            long taxId = row != null && row.getTax1Id() > 0 ? row.getTax1Id() : item.getTaxGroupId();
            line.setTaxRateId(taxId);
            line.setTaxRate(session.getTaxAmount(taxId));
            line.setCurrencyId(item.getCurrencyId()); // the item's unit: the line's unit (Currency) the invoice print reads
        }
    }

    /** Overdue/credit-days figures per ledger id, or null when none were loaded. */
    public final Hashtable ledCreaditDaysCheck() {
        return creditDaysByLedger;
    }

    /** After the lines were changed in place (e.g. "ModifyBundleNo"), redraws the entry panel. */
    public final void setInfo(Vector lines, Object source, String action) {
        panel.revalidate();
        panel.repaint();
    }

    /** Order lines converted from a sale order (SaleOrderTopComponent CONVERT_TO_SALE) go to the invoice. */
    public final void setAvblOrdersDetails(com.as.common.messages.VoucherRequest request) {
        panel.applyVoucherRequest(request);
    }

    /**
     * The orders a "Convert_Invoice" reply (004 ResponseDispatcher, an InvoiceRequest) or the
     * finance context's pending orders reply hands to this sale: its rows are the sale lines, taken
     * as a VoucherRequest of the reply's command for the reply's ledger.
     */
    public final void setAvblOrdersDetails(com.as.common.messages.PendingOrdersResponse request) {
        panel.applyVoucherRequest(request.toVoucherRequest());
    }

    // ---- sale-side members of the entry panels (as PurchaseTopComponent's for purchases) ----

    public final boolean isSalesEntered() {
        return salesEntered;
    }

    public final void setSalesEntered(boolean salesEntered) {
        this.salesEntered = salesEntered;
    }

    public final boolean isSalesUpdated() {
        return salesUpdated;
    }

    public final void setSalesUpdated(boolean salesUpdated) {
        this.salesUpdated = salesUpdated;
    }

    /** Party ledgers of the sale book (as PurchaseTopComponent.setLedgerList). */
    public final void setLedgerList(String key, LookupField cmbAcc) {
        cmbAcc.setItems(CompletionUiManager.getInstance().getFlaggedSource(AppCache2.getInstance().getAccountsForVoucher(key), false));
    }

    /** Cash ledgers for the cash sale (as PurchaseTopComponent.setCashList). */
    public final void setCashList(LookupField cmbCash) {
        if (cmbCash == null) {
            return;
        }
        if (cmbCash.getModel() == null || !cmbCash.getModel().getTitle().equals("Account Model")) {
            cmbCash.setItems(CompletionUiManager.getInstance().getFlaggedSource(AppCache2.getInstance().getCashLedgers(), false));
        } else {
            cmbCash.setItems(AppCache2.getInstance().getCashLedgers());
        }
    }

    /** Items of the sale book, or the ledger's items under rate policy 3 (as PurchaseTopComponent.setItemList). */
    public final void setItemList(String id, LookupField cmbCatg) {
        if (session.getCompanyInfo().getSettings().getSaleRateBase() == 3) {
            cmbCatg.setItems(CompletionUiManager.getInstance().getItemTableSource(getLedgerItems(), false));
        } else if (id == null || id.isEmpty() || session.findOrder(id) == null) {
            cmbCatg.setItems(CompletionUiManager.getInstance().getItemList(0L, false));
        } else {
            cmbCatg.setItems(CompletionUiManager.getInstance().getItemList(session.findOrder(id).getItemGroupId(), false));
        }
    }

    private Vector getLedgerItems() {
        Vector ledItems = new Vector();
        if (panel != null && panel.getLedgerName() != null && !panel.getLedgerName().isEmpty()) {
            ledItems = BillCalculator.findLedgerItems(panel.getLedgerName(), session.getCompanyInfo().getSettings().getSaleRateBase());
        }
        return ledItems;
    }

    /** Puts the quantity field back to its blank value for the next line of the book. */
    public final void setDefaultQty(String bookName, JTextField qtyField) {
        qtyField.setText("0.00");
    }

    public final void setTypeList(LookupField cmbType, LookupField cmbAcc, LookupField cmbCatg) {
        BillCalculator.fillTypeList(cmbType, (LedgerAccount) cmbAcc.getSelectedObject(), (Item) cmbCatg.getSelectedObject(), false);
    }

    public final void setStyleList(LookupField cmbType, LookupField cmbAcc, LookupField cmbCatg, LookupField cmbStyle) {
        BillCalculator.fillStyleList(cmbType, cmbAcc.getSelectedText(), (LedgerAccount) cmbCatg.getSelectedObject(), (Item) cmbStyle.getSelectedObject(), false);
    }

    /** Ledgers of the book (as PurchaseTopComponent.setBookData; the book's default taxes wait for a typed LedgerAccount.getTaxProfile). */
    public final void setBookData(String id, LookupField cmbAcc, JComboBox cmpTax, JComboBox cmpTax2) {
        cmbAcc.setItems(CompletionUiManager.getInstance().getFlaggedSource(AppCache2.getInstance().getAccountsForVoucher(id), false));
    }

    /** = setBookData with the tax lookups of SalesEntryPanel (the taxes are not changed by the book). */
    public final void setBookData(String id, LookupField cmbAcc, LookupField cmpTax, LookupField cmpTax2) {
        cmbAcc.setItems(CompletionUiManager.getInstance().getFlaggedSource(AppCache2.getInstance().getAccountsForVoucher(id), false));
    }

    /** Prints the sale with the first print handler registered (as SaleInvoicePanel6.printInvoice). */
    public final void printVoucher(Invoice sale, boolean adjustments, boolean option) {
        for (Object printer : ClientDataCache.getInstance().getPrintHandlers()) {
            if (printer != null) {
                ((com.as.interfaces.InvoicePrinter) printer).print(sale, adjustments, option);
                return;
            }
        }
    }

    /** The next invoice number of the sale book, shown in the panel's title. */
    public final String getSalePanelInvoiceNumber(Object invoiceSeries, long bookId) {
        return BillCalculator.getNextInvoiceNumber(bookId, false);
    }

    /** Rate (and taxes) of the item for the ledger, as PurchaseTopComponent.getRate_Tax; the rate goes to the panel. */
    public final void getRate_Tax(String id, String pLedger, String itemName, String amType, String ORP, JTextField amJT, Object ad) {
        LedgerAccount led = session.getLedgerAccountsByName().get(pLedger);
        if (session.getCompanyInfo().getSettings().getSaleRateBase() == 13) {
            Item item = session.getItemsByCode().get(itemName);
            if (pLedger.trim().length() > 0 && item != null && led != null) {
                BigDecimal rate = BillCalculator.getLedgerRate(led, item);
                amJT.setText(AdcNumberFormatter.getDefault().setAmount(rate).toString());
                for (Object led_data : session.getRateContracts(led.getId())) {
                    RateContract adj = (RateContract) led_data;
                    // only the first entry of the item's group is applied
                    if (adj.getGroupId() == item.getGroupId()) {
                        if (ValueFormatter.compare(adj.getDiscountAmount(), null) != 0) {
                            rate = rate.subtract(adj.getDiscountAmount());
                        } else if (ValueFormatter.compare(adj.getDiscountPercent(), null) != 0) {
                            BigDecimal nDis = adj.getDiscountPercent().divide(new BigDecimal(100), 6, RoundingMode.HALF_UP);
                            rate = rate.subtract(rate.multiply(nDis));
                        }
                        amJT.setText(AdcNumberFormatter.getDefault().setAmount(rate).toString());
                        break;
                    }
                }
            }
        } else if (session.getCompanyInfo().getSettings().getSaleRateBase() != 0) {
            Notice2 notice = BillCalculator.getRateTax(id, pLedger, itemName, amType, ORP, amJT, ad, false, 1);
            if (notice != null) {
                panel.applyRate(notice);
            }
        }
    }

    /** Rate of the chosen batch into the rate field (a batch without a rate leaves it). */
    public final void getBatch_Rate_Tax(JTextField rateField, ItemBatch batch) {
        if (batch != null && ValueFormatter.compare(batch.getRate(), null) == 1) {
            rateField.setText(AdcNumberFormatter.getDefault().setAmount(batch.getRate()).toString());
        }
    }

    /** Rate of the chosen batch (SalesEntryPanel's BatchInfo rows) into the rate field (a batch without a rate leaves it). */
    public final void getBatch_Rate_Tax(JTextField rateField, com.as.common.messages.BatchInfo batch) {
        if (batch != null && batch.getRate() != null) {
            BigDecimal rate = ValueFormatter.parseDecimal(batch.getRate().toString());
            if (ValueFormatter.compare(rate, null) == 1) {
                rateField.setText(AdcNumberFormatter.getDefault().setAmount(rate).toString());
            }
        }
    }

    /** Taxes chosen by the rate slab of the item (as PurchaseTopComponent.setTaxAsperRate, sale fee kind 1). */
    public final void setTaxAsperRate(JComboBox tax1, JComboBox tax2, BigDecimal bAmt, String str, String ledID, long OBRatePloicity, long OBTrPloicity) {
        Breakdown breakdown = rateSlabBreakdown(bAmt, str, ledID, OBRatePloicity, OBTrPloicity);
        if (breakdown != null) {
            tax1.setSelectedItem(BillCalculator.getTaxName(breakdown.getTax1Id()));
            tax2.setSelectedItem(BillCalculator.getTaxName(breakdown.getTax2Id()));
        }
    }

    /** = setTaxAsperRate with the tax lookups of SalesEntryPanel. */
    public final void setTaxAsperRate(LookupField tax1, LookupField tax2, BigDecimal bAmt, String str, String ledID, long OBRatePloicity, long OBTrPloicity) {
        Breakdown breakdown = rateSlabBreakdown(bAmt, str, ledID, OBRatePloicity, OBTrPloicity);
        if (breakdown != null) {
            tax1.setSelectedText(BillCalculator.getTaxName(breakdown.getTax1Id()));
            tax2.setSelectedText(BillCalculator.getTaxName(breakdown.getTax2Id()));
        }
    }

    /** The tax breakdown of the item's rate slab fee (sale fee kind 1) on the amount; null when the rate policy has no slabs or no fee applies. */
    private Breakdown rateSlabBreakdown(BigDecimal bAmt, String str, String ledID, long OBRatePloicity, long OBTrPloicity) {
        switch (session.getCompanyInfo().getSettings().getSaleRateBase()) {
            case 4:
            case 9:
            case 15:
            case 19:
            case 16:
                Fee fee = BillCalculator.findFee(session.getLedgerAccountsByName().get(ledID), session.getItemsByCode().get(str), OBRatePloicity, OBTrPloicity, 1);
                return fee == null ? null : BillCalculator.getTaxBreakdown(fee, bAmt);
            default:
                return null;
        }
    }

    /** Lines typed in the manual entry grid, priced at the item rate, go to the panel. */
    public final void setMannualDataEntry(Vector<SaleItem> mdata) {
        LedgerAccount ledger = session.getLedgerAccountsByName().get(panel.getLedgerName());
        Vector lines = new Vector();
        for (SaleItem sline : mdata) {
            sline.setRate(BillCalculator.getRate(sline.getItemId(), sline.getTypeId(), sline.getStyleId(), false));
            if (ledger != null && session.getCompanyInfo().getSettings().getSaleRateBase() == 17) {
                sline.setRate(BillCalculator.adjustRateForLedger(sline.getRate(), false, ledger));
            }
            BillCalculator.recalculateLine(sline, 0);
            lines.add(sline);
        }
        panel.receiveData(lines, null, "MannualDataEntry");
    }

    /** Lines already on the grid are repriced for the newly chosen ledger (rate policy 17) and recalculated. */
    public final void setDataVectorAsPerAccountSettings(Vector lines, long ledgerId) {
        if (lines == null) {
            return;
        }
        LedgerAccount ledger = session.getLedgerAccountsById().get(ledgerId);
        for (Object o : lines) {
            SaleItem line = (SaleItem) o;
            if (ledger != null && session.getCompanyInfo().getSettings().getSaleRateBase() == 17) {
                line.setRate(BillCalculator.adjustRateForLedger(
                        BillCalculator.getRate(line.getItemId(), line.getTypeId(), line.getStyleId(), false), false, ledger));
            }
            BillCalculator.recalculateLine(line, 0);
        }
    }

    /** The quantity typed, rounded to the item's unit decimals. */
    public final BigDecimal getAdjustedQty(JTextField qtyField, long itemId) {
        return session.getMenuState().amountForItemId(itemId, ValueFormatter.parseDecimal(qtyField.getText()));
    }

    /** No client-side rule stops lines linked to orders: all are executable. */
    public final boolean checkExecutableOrders(Vector lines) {
        return true;
    }

    /**
     * Copies the line with the given quantity. Amount is qty * |rate|, a null quantity counts as 0
     * (as PurchaseTopComponent.setAllQtysdata). Returns null if the line calculation fails.
     */
    public final SaleItem SetAllQtysdata(SaleItem line, BigDecimal qty, long ledgerId) {
        SaleItem dupline = ClientUtils.cloneObject(line);
        BigDecimal tempAmt = ValueFormatter.nonNullAmount(qty).multiply(ValueFormatter.nonNullAmount(dupline.getRate()).abs());
        dupline.setQuantity(qty);
        dupline.setAmount(AdcNumberFormatter.getDefault().setAmount(tempAmt));
        try {
            BillCalculator.recalculateLine(dupline, 0);
            return dupline;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public final void setAutoAdjustOrderData(SaleItem line, Vector lines, long agentId, JSpinner bundleSpinner) {
        line.setBundleNo(((Integer) bundleSpinner.getValue()).intValue());
        setAutoAdjustOrderData(line, lines, agentId);
    }

    /**
     * Adds the line to the grid's lines. A second row with the same serial number is refused (as
     * PurchaseTopComponent.isSameSeriesExists); the agent chosen on the form goes on the line.
     */
    public final void setAutoAdjustOrderData(SaleItem line, Vector lines, long agentId) {
        for (Object o : lines) {
            SaleItem other = (SaleItem) o;
            if (line.getSerialNo() != null && BillCalculator.isSerialNumber(line.getSerialNo().toString())
                    && line.getSerialNo().equals(other.getSerialNo())) {
                MessageDialogs.showError(session.getFrame(), "Duplicate Row Cannot be Added");
                return;
            }
        }
        if (agentId > 0L) {
            line.setAgentId(agentId);
        }
        lines.add(line);
    }

    /** Order lines of the sale's ledger (the order transactions the order column offers). */
    public final Vector<SaleItem> getOrderTrans() {
        if (orderTrans == null) {
            orderTrans = new Vector<>();
        }
        return orderTrans;
    }

    public final void setOrderTrans(Vector tarns) {
        getOrderTrans().clear();
        getOrderTrans().addAll(tarns);
    }

    /** The user picks one of the ledger's order lines; it goes to the clicked row ("SET_ORDER_TRAN_ID"). */
    public final void showOrderTranDialog() {
        if (getOrderTrans().isEmpty()) {
            MessageDialogs.showInfo(session.getFrame(), "No pending orders.");
            return;
        }
        // each order line by its order, item, quantity and rate (a SaleItem shows no text of its own)
        String[] labels = new String[getOrderTrans().size()];
        for (int i = 0; i < labels.length; i++) {
            SaleItem tran = getOrderTrans().elementAt(i);
            labels[i] = (i + 1) + ". Order " + tran.getOrderNo() + ": " + tran.getItemName() + " " + tran.getQuantity() + " x " + tran.getRate();
        }
        Object chosen = JOptionPane.showInputDialog(session.getFrame(), "Order", "Pending Orders", JOptionPane.PLAIN_MESSAGE,
                null, labels, labels[0]);
        if (chosen != null) {
            Vector source = new Vector();
            source.add(getOrderTrans().elementAt(java.util.Arrays.asList(labels).indexOf(chosen)));
            panel.receiveData(source, null, "SET_ORDER_TRAN_ID");
        }
    }

    /** The line's remarks, else the order it came from ("Order No x Dt y"). */
    public final String getRemarks(String remarks, String orderNo, Object orderDate) {
        if (remarks != null && remarks.trim().length() > 0) {
            return remarks;
        }
        if (orderNo == null || orderNo.trim().isEmpty()) {
            return remarks;
        }
        return "Order No " + orderNo.trim() + (orderDate != null ? " Dt " + orderDate : "");
    }

    /**
     * On a ledger change: the ledger's agent into the agent field, its contact persons into the
     * contact field and, when orders are checked, a request for its pending sale orders (answered
     * with "ODS_LED_ID", as the purchase window asks "ODP_LED_ID").
     */
    public final void setAgentDeliveryModeForLedger(LookupField cmbLedger, LookupField cmbAgent, String date, boolean checkOrder,
            LookupField cmbContact, boolean showAll) {
        LedgerAccount led = session.getLedgerAccountsByName().get(cmbLedger.getText());
        if (led == null) {
            return;
        }
        if (led.getAgentId() != null && led.getAgentId() > 0L) {
            LedgerAccount agent = session.getLedgerAccountsById().get(led.getAgentId());
            if (agent != null) {
                cmbAgent.setText(agent.getName());
            }
        }
        setContactDetails(cmbContact, led, 0L, showAll);
        if (checkOrder) {
            VoucherRequest request = new VoucherRequest();
            request.setLedgerId(led.getId());
            request.setDate(ValueFormatter.toDate(date)); // the sale forms write it with ValueFormatter.formatDate
            request.setAction("ODS_LED_ID");
            session.submitRequest(request);
        }
    }

    /**
     * = setAgentDeliveryModeForLedger for SalesEntryPanel, which passes the date itself and its
     * "Agent Fixed" choice: a fixed agent stays in the agent field whatever the ledger's agent.
     */
    public final void setAgentDeliveryModeForLedger(LookupField cmbLedger, LookupField cmbAgent, java.util.Date date, boolean checkOrder,
            LookupField cmbContact, boolean showAll, boolean agentFixed) {
        String agent = cmbAgent.getText();
        setAgentDeliveryModeForLedger(cmbLedger, cmbAgent, ValueFormatter.formatDate(date), checkOrder, cmbContact, showAll);
        if (agentFixed) {
            cmbAgent.setText(agent);
        }
    }

    /** The same with the date as milliseconds (ValueFormatter.dateToLong). */
    public final void setAgentDeliveryModeForLedger(LookupField cmbLedger, LookupField cmbAgent, long date, boolean checkOrder,
            LookupField cmbContact, boolean showAll, boolean agentFixed) {
        setAgentDeliveryModeForLedger(cmbLedger, cmbAgent, new java.util.Date(date), checkOrder, cmbContact, showAll, agentFixed);
    }

    /** Contact persons of the ledger into the field, the given one (id) selected. */
    public final void setContactDetails(LookupField cmbContact, LedgerAccount ledger, long contactId, boolean showAll) {
        if (cmbContact == null || ledger == null) {
            return;
        }
        Vector<ContactPerson> contacts = new Vector<>();
        for (ContactPerson cp : AppCache2.getInstance().getContactPersons()) {
            if (showAll || String.valueOf(ledger.getId()).equals(cp.getLedgerId())) {
                contacts.add(cp);
            }
        }
        cmbContact.setItems(contacts);
        ContactPerson selected = contactId > 0L ? AppCache2.getInstance().findContactPersonById(contactId) : null;
        cmbContact.setText(selected != null ? selected.getName() : "");
    }

    /** The item-type-style choice of the line (dimension rows), as the purchase window opens it. */
    public final void showTypeStyleDialog(SaleItem line) {
        com.as.client.asui.commonUI.DimensionDialog.getInstance().open(line, "TypeStyle", true);
    }

    /** The alternate parts of the line's item. */
    public final void showAlternatePartDialog(SaleItem line) {
        com.as.client.asui.commonUI.DimensionDialog.getInstance().open(line, "AlternatePart", true);
    }

    /** Rate above the standard rate: low-rate colour; below a positive standard rate: high-rate colour (as PurchaseTopComponent). */
    public final Color getCellColor(SaleItem line) {
        BigDecimal tsPrice = AdcNumberFormatter.getDefault().setAmount(
                BillCalculator.getRate(line.getItemId(), line.getTypeId(), line.getStyleId(), false));
        if (ValueFormatter.compare(tsPrice, line.getRate()) < 0) {
            return ColorPalette.getLowRateColor();
        } else if (ValueFormatter.compareAmounts(tsPrice, line.getRate()) > 0 && ValueFormatter.compareAmounts(tsPrice, null) > 0) {
            return ColorPalette.getHighRateColor();
        }
        return Color.white;
    }

    /**
     * The colour of a line's cell in the given model column: the quantity column (6) of a line taken from an order
     * shows the warning colour when the quantity is above the order's balance quantity; other cells as getCellColor(line).
     */
    public final Color getCellColor(SaleItem line, int column) {
        if (column == 6 && ValueFormatter.compareAmounts(line.getBalanceOrderQty(), null) != 0
                && ValueFormatter.compareAmounts(ValueFormatter.nonNullAmount(line.getQuantity()),
                        ValueFormatter.nonNullAmount(line.getBalanceOrderQty())) > 0) {
            return ColorPalette.getWarningColor();
        }
        return getCellColor(line);
    }

    /**
     * The invoice types a sale can be booked as: "Credit Invoice" and the cash ledgers (as
     * PurchaseTopComponent.getInvoiceTypeList), for the sale book chosen (SalesEntryPanel).
     */
    public final void setInvoiceTypeList(LookupField field, String bookName) {
        java.util.ArrayList<String> list = new java.util.ArrayList<>();
        list.add("Credit Invoice");
        list.addAll(DropdownOptions.getInvoiceTypes());
        field.setItems(list);
    }

    /**
     * The line table's tax-change menu entries (as SaleOrderTopComponent): only with tax modify
     * mode 1 and editable fields, each with its own permission.
     */
    public final void initilizePopUpMenu(DataTablePanel table) {
        javax.swing.JPopupMenu popMenu = table.getPopupMenu();
        if (session.getCompanyInfo().getSettings().getTaxModifyMode() == 1 && BillCalculator.getInstance().isFieldEditable(true)) {
            if (AppHelper.isModifyTax1()) {
                javax.swing.JMenuItem item = new javax.swing.JMenuItem("Modify Tax-1");
                item.addActionListener(new ModifyTax1Listener(this, table));
                popMenu.add(item);
            }
            if (AppHelper.isModifyTax2()) {
                javax.swing.JMenuItem item = new javax.swing.JMenuItem("Modify Tax-2");
                item.addActionListener(new ModifyTax2Listener(this, table));
                popMenu.add(item);
            }
        }
    }

    /** No colour legend (as the purchase entry panel). */
    public final Vector getToolTipForColor() {
        return null;
    }

    /** Adds one prepared sale line (BarcodeTypeStyleDialog's "Sale" action) as a barcode entry. */
    public final void setSaleDetails(SaleItem line) {
        Vector lines = new Vector();
        lines.add(line);
        panel.receiveData(lines, null, "BARCODE");
    }

    /**
     * The BARCODE reply of a barcode lookup for the sale (004 ResponseDispatcher): its first line
     * is added as the barcode tool adds one (EntityConverter.toSaleItem, setSaleDetails), as
     * SaleOrderTopComponent.setBarcodeData takes the first line for the order.
     */
    public final void setBarcodeData(com.as.common.messages.EntriesMessage message) {
        if (message.getEntries() != null && !message.getEntries().isEmpty()) {
            setSaleDetails(EntityConverter.toSaleItem((com.as.common.InvoiceLine) message.getEntries().elementAt(0), null, false));
        }
    }

    /** Key used by the item lookup for alternate items (none on the sale window). */
    public final Object getAlternateKey() {
        return null;
    }

    /**
     * Callers (SaleInvoicePanel6, SalesEntryPanel2) stop loading a grid line for modification when true;
     * no book-to-item lock is held on the client, so no line is held back.
     */
    public final boolean isBookForItem(long bookId, Object itemKey) {
        return false;
    }

    /**
     * Asks the server for the item's batches: a PurchaseInfoMessage of the info type ("PurInfo_Sale",
     * "ModPurInfo_Sale"); the 327 reply comes back through the context to the panel's batch field, which
     * is emptied meanwhile.
     */
    public final void batchRequest(long itemId, long typeId, long styleId, String infoType, LookupField batchField,
            long batchId, String batchNo, java.sql.Date date, boolean startMode) {
        batchField.setText("");
        batchField.setItems(new java.util.ArrayList());
        pendingBatchField = batchField;
        com.as.common.messages.PurchaseInfoMessage info = new com.as.common.messages.PurchaseInfoMessage();
        info.setItemId(itemId);
        info.setTypeId(typeId);
        info.setStyleId(styleId);
        info.setBatchId(batchId);
        info.setBatchNo(batchNo);
        info.setInfoType(infoType);
        info.setDate(date);
        session.submitRequest(info);
    }

    /** Barcode scan: a plain code is looked up in the barcode map and added as one unit (as PurchaseTopComponent.getBarCodeAction). */
    public final void getBarCodeAction(JTextField barcodetxt, String ledgerName, JComboBox cmpTax, JComboBox cmpTax2, LookupField cmbContact) {
        if (barcodetxt.getText() == null || barcodetxt.getText().trim().isEmpty()) {
            return;
        }
        LedgerAccount ledger = session.getLedgerAccountsByName().get(ledgerName);
        RateLine itemData = AppCache.getInstance().getRateLinesByName().get(barcodetxt.getText().trim());
        if (itemData != null) {
            SaleItem line = new SaleItem();
            line.setItemId(itemData.getItemId());
            line.setTypeId(itemData.getTypeId());
            line.setStyleId(itemData.getStyleId());
            line.setQuantity(BigDecimal.ONE);
            line.setRate(BillCalculator.getRate(itemData.getItemId(), itemData.getTypeId(), itemData.getStyleId(), false));
            if (ledger != null && session.getCompanyInfo().getSettings().getSaleRateBase() == 17) {
                line.setRate(BillCalculator.adjustRateForLedger(line.getRate(), false, ledger));
            }
            BillCalculator.recalculateLine(line, 0);
            Vector lines = new Vector();
            lines.add(line);
            panel.receiveData(lines, null, "BARCODE");
        } else {
            MessageDialogs.showError(this, "Barcode not found.");
        }
        barcodetxt.setText("");
    }

    /** Asks for the last sale invoices (as PurchaseTopComponent.getLastInvoice, sale detail "SD"). */
    public final void getLastInvoice() {
        if (session.hasRight(56)) {
            InvoiceRequest request = new InvoiceRequest();
            if (!session.getAccessLevel().equals("A")) {
                request.setBranchId(!AppCache2.getInstance().getBranchIds().isEmpty() ? (Long) AppCache2.getInstance().getBranchIds().elementAt(0) : 0L);
            } else {
                request.setBranchId(0L);
            }
            request.setLedgerId(0L);
            request.setAction(session.getCompanyInfo().getSettings().isSidePanelEnabled() ? "SD_INV" : "SD");
            request.setOffset(0L);
            request.setFromDate(session.getFinancialYear().getStartDate());
            request.setToDate(session.getFinancialYear().getEndDate());
            request.setLimit((session.getAccessLevel().trim().equals("A") || session.getUser().getRecordLimit() > session.getCompanyInfo().getSettings().getMaxRecords() || session.getUser().getRecordLimit() <= 0) ? session.getCompanyInfo().getSettings().getMaxRecords() : session.getUser().getRecordLimit());
            session.submitRequest(request);
        }
    }

    /** Auto sale: the scanned code is searched by the auto sale controller (as PurchaseTopComponent). */
    public final void getAutoSaleAction(JTextField barcodetxt) {
        if (barcodetxt.getText().length() > 0) {
            final AutoSaleController saleController = AutoSaleController.getInstance();
            saleController.setAction("GET_SALE_DETAIL_FOR_BARCODE");
            saleController.search(barcodetxt.getText());
            barcodetxt.setText("");
        }
    }

    /** Opens the other details (dispatch, delivery) of the invoice being entered. */
    public final void openOtherDetailsDialog(JButton button, JTextField remarksField, LookupField cmbLedger, Invoice invoice) {
        invoice.setMasterRemarks(remarksField.getText());
        button.setToolTipText(BillCalculator.getOtherDetailsToolTip(invoice));
        SalePurchaseOtherDetailsDialog otherDetailsDialog = session.getMainHandler().getOtherDetailsPanel(true, this);
        otherDetailsDialog.setLedgerByName(cmbLedger.getText());
        otherDetailsDialog.setInvoice(invoice);
        otherDetailsDialog.setLocation(ClientUtils.centerInScreen(otherDetailsDialog.getSize()));
        otherDetailsDialog.setVisible(true);
    }

    @Override
    public final Message getOtherDetails(String pageName) {
        return panel.getSaleInvoice(false);
    }

    @Override
    public final void saveOtherDetails(Message details) {
        panel.showOtherDetails((Invoice) details);
    }

    // ---- AdjustmentHost: the sale adjustments (AdjustmentDialog "SaleAdjust") ----

    @Override
    public final BigDecimal getInvoiceAmount() {
        return ValueFormatter.parseDecimal(panel.invoiceAmountField.getText());
    }

    @Override
    public final Vector getAdjustmentVector() {
        return panel.getSaleInvoice(false).getAdjustments();
    }

    @Override
    public final void setAdjustmentInfo(Vector adjustments) {
        panel.receiveData(adjustments, null, "AdjustmentInfo");
    }

    @Override
    public final void setKey(String key) {
        adjustmentKey = key;
    }

    // ---- loading a saved sale into the form (003 restaurant's sale reply) ----

    private long primaryKey;
    private long bookNo;

    /** Loads the sale into the entry panel. */
    public final void setCreateSale(Invoice sale) {
        panel.showInvoice(sale);
    }

    /** True: the loaded sale is modified (saved over itself); false: it is shown for a new entry. */
    public final void setSaleModify(boolean modify) {
        panel.setModifyMode(modify);
    }

    public final void setPrefix(String prefix) {
        panel.setInvoicePrefix(prefix == null ? "" : prefix);
    }

    /** The loaded sale's invoice number (its digits; other text leaves the number as it is). */
    public final void setInvoiceNo(String invoiceNo) {
        if (invoiceNo != null && invoiceNo.trim().matches("\\d+")) {
            panel.setInvoiceNumber(Long.parseLong(invoiceNo.trim()));
        }
    }

    public final void setPrimaryKey(long primaryKey) {
        this.primaryKey = primaryKey;
    }

    public final long getPrimaryKey() {
        return primaryKey;
    }

    public final void setBookNo(long bookNo) {
        this.bookNo = bookNo;
    }

    public final long getBookNo() {
        return bookNo;
    }

    public final void setSale_id(long saleId) {
        panel.setSaleId(saleId);
    }

    /** Empties the form after a sale was saved. */
    public final void clearSaleData() {
        panel.clearForm();
        panel.resetForm();
    }

    // ---- SalesEntryPanel's calls on the sale window ----

    private Invoice localSale;

    /**
     * Reads tab-separated rows from the clipboard: item, type, style, quantity, rate, remarks (as
     * PurchaseTopComponent.PurchaseDetailFromExcelDataCopy, one SaleItem per row). An unknown item
     * skips its row; unknown types and styles are listed in the conflict message. A style given
     * without a type aborts the paste and returns null.
     */
    public final Vector SaleDetailFromExcelDataCopy() {
        Vector lines = new Vector();
        String msg = "Following Values Created Conflicts: ";
        java.awt.datatransfer.Clipboard clipboard = java.awt.Toolkit.getDefaultToolkit().getSystemClipboard();
        try {
            String str = (String) clipboard.getContents(this).getTransferData(java.awt.datatransfer.DataFlavor.stringFlavor);
            java.util.StringTokenizer rows = new java.util.StringTokenizer(str, "\n");
            int currentLine = 0;
            while (rows.hasMoreTokens()) {
                SaleItem line = new SaleItem();
                java.util.Iterator<String> cells = java.util.Arrays.asList(rows.nextToken().split("\t", -1)).iterator();
                int index = 0;
                row_loop:
                while (cells.hasNext()) {
                    String value = cells.next().trim();
                    switch (index) {
                        case 0:
                            Item item = ClientDataCache.findItem(value);
                            if (item == null) {
                                msg += " \n Item Name: " + value + " at Sr.No: " + (currentLine + 1);
                                break row_loop;
                            }
                            line.setItemName(item.getName());
                            line.setItemId(item.getId());
                            line.setUnit(item.getUnitName());
                            break;
                        case 1:
                            String typeName = BillCalculator.findTypeName(value);
                            if (typeName != null) {
                                line.setTypeId(session.findType(typeName));
                            } else {
                                msg += " \n Type Name: " + value + " at Sr.No: " + (currentLine + 1);
                            }
                            break;
                        case 2:
                            String styleName = BillCalculator.findStyleName(value);
                            if (ValueFormatter.getTypeName(line.getTypeId(), true).equals("General") && styleName != null
                                    && !styleName.equals("General")) {
                                MessageDialogs.showError(this, "Specify Type first against Style for " + line.getItemName()
                                        + " \n at Line Number:" + (currentLine + 1));
                                return null;
                            }
                            if (styleName != null) {
                                line.setStyleId(session.findStyle(styleName));
                            } else {
                                msg += " \n Style Name: " + value + " at Sr.No: " + (currentLine + 1);
                            }
                            break;
                        case 3:
                            // quantity 1 when the cell is not a positive number
                            if (ValueFormatter.compareAmounts(ValueFormatter.parseDecimal(value), null) > 0) {
                                line.setQuantity(ValueFormatter.parseDecimal(value));
                            } else {
                                line.setQuantity(BigDecimal.ONE);
                            }
                            break;
                        case 4:
                            if (ValueFormatter.compareAmounts(ValueFormatter.parseDecimal(value), null) > 0) {
                                line.setRate(ValueFormatter.parseDecimal(value));
                                line.setAmount(AdcNumberFormatter.getDefault().setAmount(line.getQuantity().multiply(line.getRate())));
                                line.setNetAmount(line.getAmount());
                            }
                            break;
                        case 5:
                            line.setRemarks(value);
                            break;
                        default:
                            break;
                    }
                    index++;
                }
                if (line.getItemId() > 0) {
                    if (line.getRate() == null) {
                        MessageDialogs.showError(this, "Rate missing for " + line.getItemName() + " \n at Line Number:" + (currentLine + 1));
                        return null;
                    }
                    line.setTax1Amount(BigDecimal.ZERO);
                    line.setTax2Amount(BigDecimal.ZERO);
                    lines.add(line);
                }
                currentLine++;
            }
        } catch (java.awt.datatransfer.UnsupportedFlavorException | java.io.IOException ex) {
            ErrorManager.getDefault().notify(ex);
        }
        // the header text alone means no conflicts
        if (msg.length() > 36) {
            MessageDialogs.showError(this, msg);
        }
        return lines;
    }

    /**
     * Sale totals (as PurchaseTopComponent.GrandTotal, lines are SaleItems): the taxes are summed
     * from the lines, or read from the tax fields under GST; the total of taxes, line amounts and
     * the adjustments shown in pfTxT is rounded, the round-off (the company's, else the loaded
     * voucher's) is shown in rdOffTxt and added, and the result goes to subttl (and ttl with
     * ftTxt's freight).
     */
    public final void GrandTotal(JTextField subttl, JTextField ttl, JTextField grs, JTextField tx1, JTextField tx2,
            com.as.common.TaxRate2 rate1, com.as.common.TaxRate2 rate2, JTextField pfTxT, JTextField rdOffTxt,
            JTextField ftTxt, Vector lines, BigDecimal roundOff) {
        BigDecimal subTotal = BigDecimal.ZERO;
        BigDecimal t1 = BigDecimal.ZERO;
        BigDecimal t2 = BigDecimal.ZERO;
        if (lines == null) {
            return;
        }
        for (Object o : lines) {
            SaleItem line = (SaleItem) o;
            if (!TaxCalculator.isGstApplicable()) {
                t1 = t1.add(AdcNumberFormatter.getDefault().setAmount(ValueFormatter.nonNullAmount(line.getTax1Amount())));
                t2 = t2.add(AdcNumberFormatter.getDefault().setAmount(ValueFormatter.nonNullAmount(line.getTax2Amount())));
            }
            subTotal = subTotal.add(AdcNumberFormatter.getDefault().setAmount(ValueFormatter.nonNullAmount(line.getAmount())));
        }
        if (TaxCalculator.isGstApplicable()) {
            t1 = ValueFormatter.parseDecimal(tx1.getText());
            t2 = ValueFormatter.parseDecimal(tx2.getText());
        }
        BigDecimal total = AdcNumberFormatter.getDefault().setAmount(
                t1.add(t2).add(subTotal).add(ValueFormatter.parseDecimal(pfTxT.getText())));
        if (session.getCompanyInfo().getSettings().getRoundOff() > 0) {
            rdOffTxt.setText(BillCalculator.getInstance().getRoundOff(total).toString());
        } else if (roundOff != null) {
            rdOffTxt.setText(roundOff.toString());
        }
        total = AdcNumberFormatter.getDefault().setAmount(total.add(ValueFormatter.parseDecimal(rdOffTxt.getText())));
        subttl.setText(total.toString());
        if (ttl != null) {
            ttl.setText(total.add(ftTxt == null ? BigDecimal.ZERO : ValueFormatter.parseDecimal(ftTxt.getText())).toString());
        }
        tx1.setText(AdcNumberFormatter.getDefault().setAmount(t1).toString());
        tx2.setText(AdcNumberFormatter.getDefault().setAmount(t2).toString());
        rdOffTxt.setText(ValueFormatter.parseDecimal(rdOffTxt.getText()).toString());
    }

    /** The panel title: company name, "Sale Voucher" and the last invoice of the window's book (LedgerHelper). */
    public final String getLastInvoiceAmount() {
        LedgerAccount book = session.getLedgerAccountsById().get(bookNo);
        return LedgerHelper.getInstance().getLastInvoiceAmount(book == null ? null : book.getLastInvoiceNo(), bookNo);
    }

    /** True when the ledger is one of the book's party ledgers; otherwise the user is told so. */
    public final boolean isBookForLedger(long bookId, long ledgerId) {
        LedgerAccount book = session.getLedgerAccountsById().get(bookId);
        LedgerAccount ledger = session.getLedgerAccountsById().get(ledgerId);
        if (book == null || ledger == null) {
            return true;
        }
        Vector accounts = AppCache2.getInstance().getAccountsForVoucher(book.getName());
        if (accounts == null || accounts.isEmpty() || accounts.contains(ledger) || accounts.contains(ledger.getName())) {
            return true;
        }
        MessageDialogs.showInfo(this, ledger.getName() + " is not a ledger of the book " + book.getName() + ".");
        return false;
    }

    /** Keeps the order lines taken into the sale (as PurchaseTopComponent.setOrderData) and the sale's remarks in the field. */
    public final void setOrderData(Vector orderLines, Invoice sale, JTextField remarksField) {
        setOrderTrans(orderLines);
        localSale = sale;
        if (sale != null && sale.getRemarks() != null && remarksField.getText().trim().isEmpty()) {
            remarksField.setText(sale.getRemarks());
        }
    }

    /** Refills the shelf lookup with the accessible shelves, keeping the chosen one while it is still there. */
    public final void setShelfInfo(LookupField shelfField) {
        String selected = shelfField.getSelectedText();
        java.util.ArrayList shelves = DropdownOptions.getInstance().getAccessibleRegisterNames();
        shelfField.setItems(shelves);
        if (selected != null && shelves.contains(selected)) {
            shelfField.setSelectedText(selected);
        }
    }

    /** The sale being entered in the panel (read back by the contact person choice). */
    public final void setLocalCreateSale(Invoice sale) {
        localSale = sale;
    }

    /** The chosen contact person goes to the sale being entered. */
    public final void getContactPersonAction(long contactId) {
        if (localSale != null) {
            localSale.setContactPersonId(contactId);
        }
    }

    /** = getBarCodeAction for the lookup tax fields of SalesEntryPanel (the book name is not needed for the scan). */
    public final void getBarCodeAction(JTextField barcodetxt, String ledgerName, LookupField cmpTax, LookupField cmpTax2,
            LookupField cmbContact, String bookName) {
        getBarCodeAction(barcodetxt, ledgerName, (JComboBox) null, (JComboBox) null, cmbContact);
    }

    private GoodsReturnedDialog goodsReturnedDialog;

    /** The goods-returned dialog of this sales window (one barcode of a BARCODE_GR reply goes into it), made on first use. */
    public final GoodsReturnedDialog GoodsReturnedDialogfindInstance() {
        if (goodsReturnedDialog == null) {
            goodsReturnedDialog = new GoodsReturnedDialog(ClientDataCache.getInstance());
        }
        return goodsReturnedDialog;
    }

    /** The id of the party ledger chosen on the sale voucher; 0 while none is chosen (004 purchase register's conversion to sale). */
    public final long getInvoiceLedgerId() {
        if (panel == null || panel.getLedgerName() == null) {
            return 0L;
        }
        LedgerAccount ledger = session.getLedgerAccountsByName().get(panel.getLedgerName());
        return ledger == null ? 0L : ledger.getId();
    }

    /** The batch field of the last batchRequest, which the batch reply fills. */
    private LookupField pendingBatchField;

    /** The item's batches (the 327 reply of batchRequest, through the finance context) into the batch field that asked. */
    public final void setBatchInfo(com.as.common.messages.PurchaseInfoMessage info) {
        if (pendingBatchField != null && info.getBatches() != null) {
            pendingBatchField.setItems(new java.util.ArrayList(info.getBatches()));
        }
    }

    /** The alternate parts of the chosen item (817 "Alternate_Part"): SaleInvoicePanel6.applyAlternatePart. */
    public final void setBatchInfo(com.as.common.messages.BatchInfo info) {
        panel.applyAlternatePart(info);
    }

    /** The batch request failed (328): the batch field that asked stays empty. */
    public final void setBatchInfoFail() {
        if (pendingBatchField != null) {
            pendingBatchField.setText("");
            pendingBatchField.setItems(new java.util.ArrayList());
        }
    }

    /** Adds a sale line of the item's type and style (004 item type/style report "Issue to Sale"), as setSaleDetails adds one. */
    public final void setSaleDetailsForItemId(long itemId, long typeId, long styleId) {
        setSaleDetails(EntityConverter.toSaleItem(EntityConverter.createLine(itemId, typeId, styleId), null, false));
    }

    /** Turns the entry panel's Submit on or off (the finance context re-enables it when a sale is refused) = SaleInvoicePanel6.setSubmitEnabled. */
    public final void setSubmitButton(boolean enabled) {
        panel.setSubmitEnabled(enabled);
    }

    // ---- the finance context's calls on the sale window ----

    /** The shelf chosen on the sale voucher (-1 when none), as the panel reads it. */
    public final long getShelfId() {
        return panel.getShelfId();
    }

    /** The sale's lines were refused (stock not available): the panel's table is refreshed. */
    public final void setTableData() {
        panel.refreshTable();
    }

    /**
     * The user chose to go on after the server refused the sale (1316): the sale last submitted
     * from the form is sent again, as the panel's Submit sends it.
     */
    public final void sendCreateSaleRequest() {
        Invoice sale = panel.getSaleInvoice(false);
        if (sale != null) {
            setSalesEntered(true);
            panel.setSubmitEnabled(false);
            session.saveInvoice(sale);
        }
    }

    /** The sale was saved (55): offers to print it (0 = print) and empties the form for the next sale. */
    public final void salesSucessfullReceived(com.as.common.messages.VoucherResponse response) {
        setSalesEntered(false);
        int result = MessageDialogs.confirmWithStyle(this, (Object) "Sale entered successfully.\nDo you want to have print of this Form ", "Success");
        if (result == 0) {
            if (response != null && response.getInvoiceNo() > 0L) {
                panel.setInvoiceNumber(response.getInvoiceNo());
            }
            panel.printInvoice();
        }
        panel.clearForm();
        panel.setSubmitEnabled(true);
    }

    /** The sale was refused: Submit is enabled again so the sale can be corrected and sent again. */
    public final void salesEnteredFailed(com.as.common.messages.VoucherResponse response) {
        setSalesEntered(false);
        panel.setSubmitEnabled(true);
    }

    /** The server's rate for the line being entered (250, the reply of the sale window's rate request) into the rate field. */
    public final void setRate_Tax(com.as.common.messages.ResponseMessage2 response) {
        Notice2 notice = new Notice2();
        notice.setRate(response.getRate());
        panel.applyRate(notice);
    }

    /** The other details (dispatch, delivery) of a document converted to this sale become the sale's (004 purchase register "to sale"). */
    public final void setOtherDetails(com.as.common.messages.OtherDetails details) {
        Invoice sale = panel.getSaleInvoice(false);
        sale.setOtherDetails(details);
        panel.showOtherDetails(sale);
    }

    /** The open orders available to the sale ("SVoucher" reply, BatchEntry lines): the order field's list (SaleInvoicePanel6.setOrderList). */
    public final void setAvblOrdersInfo(com.as.common.messages.VoucherRequest request) {
        panel.setOrderList(request);
    }

    /** The finance context's pending orders reply (PendingOrdersResponse = its InvoiceRequest): as its VoucherRequest. */
    public final void setAvblOrdersInfo(com.as.common.messages.PendingOrdersResponse orders) {
        setAvblOrdersInfo(orders.toVoucherRequest());
    }

    /**
     * The GET_LED_LIMIT reply (004 ResponseDispatcher): its rows are the parties' overdue
     * figures, kept by party id as the credit-days table that ValidationHelper checks a sale
     * against (ledCreaditDaysCheck).
     */
    public final void ledgerCreaditDaysCheck(com.as.common.messages.AttribRelRequest reply) {
        Hashtable<Long, InvoiceLine2> table = new Hashtable<Long, InvoiceLine2>();
        if (reply.getData() != null) {
            for (Object row : reply.getData()) {
                if (row instanceof InvoiceLine2) {
                    table.put(Long.valueOf(((InvoiceLine2) row).getPartyId()), (InvoiceLine2) row);
                }
            }
        }
        creditDaysByLedger = table;
    }

    /**
     * The GET_PUR_ON_REMARKS reply (004 ResponseDispatcher): the purchase line found by the
     * scanned remarks is added to the sale as a barcode lookup's line is (setBarcodeData).
     */
    public final void setSaleUiMobBarcodeData(com.as.common.messages.EntriesMessage reply) {
        setBarcodeData(reply);
    }

    /** The window's entry form, as the sale dialog listener it is (the finance context reloads its settings). */
    public final com.as.interfaces.SaleDialogListener getJPanel() {
        return panel;
    }

    /**
     * A modified sale came back saved (finance context reply 413, before the sales listeners
     * hear of the update): the window keeps it as its sale, as setOrderData and setLocalCreateSale
     * keep the sale the window works on. The order lines offered (getOrderTrans) stay as they are:
     * the reply carries the sale's own lines, not the ledger's pending orders.
     */
    public final void setModifyOrderData(Invoice modified) {
        if (modified != null) {
            localSale = modified;
        }
    }
}
