/*
 * Hosts the purchase voucher window as a single NetBeans TopComponent and hands the form work to
 * an InvoiceEntry controller that the constructor picks. When the window opens it loads the lookup
 * lists and registers itself, under string keys, as a listener on the shared ClientDataCache
 * session. When it closes it removes those registrations by key. Server replies come back through
 * callbacks such as setResponse, setAvblOrdersDetails and purchaseEnteredSucessfullReceived, which
 * fill the form or send follow-up requests. Entered lines pass through setAutoAdjustOrderData,
 * which splits quantities across pending orders, and GrandTotal recomputes the footer. Currency,
 * pending orders and queued sale rates live in fields that these callbacks share.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.commonUI.ActionDialogController;
import com.as.client.asui.commonUI.DimensionDialog;
import com.as.client.asui.commonUI.ManufactureDateDialog;
import com.as.client.asui.commonUI.OrderTransDialog;
import com.as.common.AcceptanceEntry;
import com.as.common.AdjustmentLine;
import com.as.common.InvoiceLine;
import com.as.common.ItemCategory;
import com.as.common.ItemStyle;
import com.as.common.OrderLine;
import com.as.common.RateLine;
import com.as.common.RateTaxOptions;
import com.as.common.SaleItem;
import com.as.common.TaxCalculation;
import com.as.common.TaxRate2;
import com.as.common.Adjustment;
import com.as.common.messages.BarCodeConfigMessage;
import com.as.common.messages.Breakdown;
import com.as.common.messages.DocumentOptions;
import com.as.common.messages.DocumentRequest;
import com.as.common.messages.EntriesMessage;
import com.as.common.messages.Fee;
import com.as.common.messages.Invoice;
import com.as.common.messages.InvoiceDocument;
import com.as.common.messages.InvoiceInfo;
import com.as.common.messages.InvoiceRequest;
import com.as.common.messages.Item;
import com.as.common.messages.LedgerAccount;
import com.as.common.LedgerEntry;
import com.as.common.messages.MessageRequest;
import com.as.common.messages.Notice2;
import com.as.common.messages.PurchaseLine;
import com.as.common.messages.ReportRequest;
import com.as.common.messages.SessionDraft;
import com.as.common.messages.Shelf;
import com.as.common.messages.ShelfRemoval;
import com.as.common.messages.SmsRequest;
import com.as.common.messages.VoucherRequest;
import com.as.common.messages.VoucherResponse;
import com.as.common.utils.LookupResult;
import com.as.common.utils.Persistable;
import com.as.common.utils.AppHelper;
import com.as.common.utils.SettingsStore;
import com.as.interfaces.AgentListener;
import com.as.interfaces.ClientUpdateListener;
import com.as.interfaces.LedgerListener;
import com.as.interfaces.InvoiceEntry;
import com.as.interfaces.PurchaseEnteredListener;
import com.as.interfaces.PurchaseEventListener;
import com.as.interfaces.PurchaseItemListener;
import com.as.interfaces.PurchaseListener;
import com.as.interfaces.PurchaseUpdatedListener;
import com.as.interfaces.SalesListener;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingUtilities;

import org.openide.ErrorManager;
import org.openide.util.Exceptions;
import org.openide.windows.TopComponent;
import org.openide.windows.WindowManager;

/**
 * Implementing all these listener interfaces lets the session call back into this one window. Most
 * callbacks only ask the controller to reload a list. A few handle server replies that carry data
 * for the form.
 */
public final class PurchaseTopComponent extends TopComponent implements Persistable, PurchaseListener,
	LedgerListener, PurchaseItemListener, SalesListener, ClientUpdateListener, PurchaseEnteredListener, PurchaseUpdatedListener,
	PurchaseEventListener, AgentListener {

    /**
     * Created on first use by getDefault. The only constructor is private, so this field and
     * findInstance are the ways callers reach the window.
     */
    private static PurchaseTopComponent defaultInstance;
    /**
     * Set through setPurchaseEntered, which also registers the entered-callback listener. Inside
     * this class it is read only through isPurchaseEntered.
     */
    private boolean purchaseEntered = false;
    private boolean purchaseUpdated = false;
    private boolean purchaseModify = false;
    /**
     * Kept in step with the controller by setPurchaseinvNo, which stores the number here and also
     * pushes it into the form.
     */
    private String purchaseInvNo;
    private String ledgerDesc;
    /**
     * Export currency of the invoice on screen. setResponse and setExportCurrencyRate set it. It
     * is reset to null when the window opens and after a successful entry. Each change is followed
     * by controller.updateCurrency so the form shows the new state.
     */
    private String exportCurrency = null;

    /**
     * Always changed together with exportCurrency. Zero is the value used when no export currency
     * is in effect.
     */
    private BigDecimal exchangeRate = BigDecimal.ZERO;
    /**
     * The entry panel that owns the form. Nearly every method here delegates to it, so a null
     * value makes the first lifecycle callback throw.
     */
    private InvoiceEntry controller = null;
    /**
     * Shared client cache. It provides the maps by id and by name, the listener registry, and
     * submitRequest, the path by which every request in this class goes to the server.
     */
    ClientDataCache session = null;
    private boolean submitButton;
    /**
     * Copied from the dispatch details of the last invoice entered successfully, so it holds the
     * value of the previous entry after the form is cleared.
     */
    private Date receivingDate;
    /**
     * Created by the first call to showOrderTranDialog and reused on later calls. It is built with
     * the controller so it can act on the form.
     */
    private OrderTransDialog orderTransDialog;
    /**
     * Pending order transactions from an ODP_LED_ID reply. getOrderTrans creates it on first use,
     * so callers never get null.
     */
    private Vector<InvoiceLine> orderTrans;
    /**
     * Pending order lines from a PVoucher_Detail reply. setAutoAdjustOrderData sorts this same
     * vector in place and splits entered quantities across copies of its lines.
     */
    private Vector<OrderLine> orderData;
    /**
     * Sale-rate changes queued during entry in sale-rate mode 5. They are sent as CHANGE_PUR_RATE
     * after a successful save and discarded when the window closes.
     */
    private Vector<RateLine> autoAdjustOrderData;
    /**
     * Taken from the session's menu state in the constructor. Methods here use it to turn text
     * field contents into BigDecimal values.
     */
    ValueFormatter decimalParser = null;
    /**
     * Rows shown in the side grid. It stays null unless the side panel setting is on, and
     * setResponse(ReportRequest) uses that null as its guard.
     */
    Vector acceptedInvoices = null;
    DataTablePanel itemGrid;
    JMenuItem popupItem = null;

    /**
     * Builds the window layout once. Inside this class only getDefault calls it, so the layout
     * setting read here applies for the life of the window.
     */
    private PurchaseTopComponent() {
		
        session = ClientDataCache.getInstance();
        // Reads from the session, so the ClientDataCache instance must already hold company
        // settings and menu state when the window is first created.
        decimalParser = session.getMenuState();
        
        setLayout(new BorderLayout());
        ClientDataCache datacache = session;
		// Plain aliases passed to the panel constructors below, which get both the cache and this
		// window so the panel can call back into it.
		PurchaseTopComponent topComponent = this;
        // The purchase layout setting decides which panel is the controller. Any layout not listed
        // leaves the controller null, and the first use then throws.
        switch (datacache.getCompanyInfo().getSettings().getPurchaseLayout()) {
            case 2:
            case 6:
            case 1:
                // Every listed layout value builds the same panel class with this component as its
                // owner. Only the unlisted values fall through to default.
                controller = new PurchaseInvoicePanel5(datacache, topComponent);
                break;
            case 7:
            case 8:
            case 3:
            case 12:
                controller = new PurchaseInvoicePanel5(datacache, topComponent);
                break;
            case 4:
                controller = new PurchaseInvoicePanel5(datacache, topComponent);
                break;
            case 5:
                controller = new PurchaseInvoicePanel5(datacache, topComponent);
                break;
            case 15:
                controller = new PurchaseInvoicePanel5(datacache, topComponent);
                break;
            default:
                break;	
        }       
        JScrollPane jScrollPane = new JScrollPane();
        // The side panel puts a grid of accepted invoices next to the form. acceptedInvoices stays
        // null without it, and setResponse(ReportRequest) then does nothing.
        if(session.getCompanyInfo().getSettings().isSidePanelEnabled()){
            JPanel jPanel1 = new JPanel();
            JPanel jPanel2 = new JPanel();
            JPanel jPanel3 = new JPanel();
            itemGrid = new DataTablePanel();
            // Preferred size of the accepted-invoice grid. The horizontal group below then pins
            // its width at 231 pixels.
            itemGrid.setPreferredSize(new Dimension(6020, 100));            
            GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
            jPanel2.setLayout(jPanel2Layout);
            jPanel2Layout.setHorizontalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel2Layout.createSequentialGroup()
                .addComponent(itemGrid, GroupLayout.PREFERRED_SIZE, 231, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
            jPanel2Layout.setVerticalGroup(
                jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(itemGrid, GroupLayout.DEFAULT_SIZE, 390, Short.MAX_VALUE)));            
            // jPanel3 first gets an empty layout with a stretchable gap of up to 319 pixels. That
            // layout is replaced further down.
            GroupLayout jColorPanelLayout = new GroupLayout(jPanel3);
            jPanel3.setLayout(jColorPanelLayout);
            jColorPanelLayout.setHorizontalGroup(
                jColorPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 319, Short.MAX_VALUE));
            jColorPanelLayout.setVerticalGroup(
                jColorPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGap(0, 0, Short.MAX_VALUE));
            GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
            jPanel1.setLayout(jPanel1Layout);
            jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel1Layout.createSequentialGroup()
                .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)));
            jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jPanel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
            add(jPanel1, BorderLayout.CENTER);
            // Replaces the empty layout set on jPanel3 above, so jPanel3 now holds the
            // controller's panel with container gaps, next to the grid in jPanel2.
            javax.swing.GroupLayout purchaseInvoicePanelLayout = new javax.swing.GroupLayout(jPanel3);
            jPanel3.setLayout(purchaseInvoicePanelLayout);
            purchaseInvoicePanelLayout.setHorizontalGroup(
                purchaseInvoicePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(purchaseInvoicePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(controller.getPanel(), GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
            );
            purchaseInvoicePanelLayout.setVerticalGroup(
                purchaseInvoicePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(controller.getPanel(), javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 447, Short.MAX_VALUE)
            );            
            jScrollPane.setViewportView(jPanel1);
            // BorderLayout keeps one component per constraint, so adding the scroll pane to CENTER
            // after jPanel1 leaves the scroll pane in place. jPanel1 is shown as its viewport.
            add(jScrollPane, BorderLayout.CENTER);
            // The grid reads its rows through an ItemTableListener that holds this window.
            itemGrid.setDataSource(new ItemTableListener(this));
            acceptedInvoices = new Vector();
            // Starts empty. setResponse(ReportRequest) later swaps in the rows returned by the
            // server and hands them to the grid.
            itemGrid.setRows(acceptedInvoices);
        }else{
            // Without the side panel the controller's panel is the whole scrolled content.
            jScrollPane.setViewportView(controller.getPanel());
            add(jScrollPane, BorderLayout.CENTER);
        }
        setName("Purchase Voucher ");
        // The tooltip shows the purchase layout number, so a user can see which layout built the
        // panel.
        setToolTipText("This is a Purchase Voucher (" + session.getCompanyInfo().getSettings().getPurchaseLayout() + ")");
    }

    /**
     * Gets the singleton instance, creating it on first use.
     */
    public static synchronized PurchaseTopComponent getDefault() {
        // synchronized makes two callers arriving at once share one instance instead of building
        // two windows.
        if (defaultInstance == null) {
            defaultInstance = new PurchaseTopComponent();
        }
        return defaultInstance;
    }

    /**
     * Finds the instance registered in the window system, falling back to {@link #getDefault}.
     */
    public static synchronized PurchaseTopComponent findInstance() {
        // Looks the window up by the same id that preferredID returns. Any mismatch falls back to
        // the lazily built singleton and logs a warning.
        TopComponent win = WindowManager.getDefault().findTopComponent("PurchaseTopComponent");
        if (win == null) {
            ErrorManager.getDefault().log(ErrorManager.WARNING, "Cannot find Purchase component. It will not be located properly in the window system.");
            return getDefault();
        }
        if (win instanceof PurchaseTopComponent) {
            return (PurchaseTopComponent) win;
        }
        ErrorManager.getDefault().log(ErrorManager.WARNING, "There seem to be multiple components with the 'PurchaseTopComponent' ID. That is a potential source of errors and unexpected behavior.");
        return getDefault();
    }

    public final int getPersistenceType() {
        // The window system never saves this window between sessions. Unsaved work is kept through
        // writeObject drafts.
        return TopComponent.PERSISTENCE_NEVER;
    }

    @Override
    protected final void componentDeactivated() {
        // Any open popup of the form is closed when focus leaves the window, so it does not stay
        // over other windows.
        controller.hidePopups();
    }

    @Override
    protected final void componentActivated() {
        // Focus goes to the form first and then stray popups are closed.
        controller.focusPanel();
        controller.hidePopups();
    }

    @Override
    public final void componentOpened() {
        // Reloads the item, ledger, tax and narration lists on every open. Listeners are removed
        // on close, so updates made while the window was closed would otherwise be missed.
        controller.loadItems();
        controller.loadLedgers();
        controller.loadTaxes();
        controller.focusPanel();
        controller.loadNarrations();
        // Registered under CreatePurchase, the same key that writeObject uses for the draft file.
        AppHelper.register("CreatePurchase", this);
        // Each listener is stored under a string key, and componentClosed removes them by key. A
        // key changed here has to change there too, or the removal does not find the listener.
        session.addPurchaseListener("Purchase", this);
        session.addLedgerListener("Purcahse", this);
        session.addPurchaseItemListener("Purcahse", this);
        session.addClientUpdateListener("Purcahse", this);
        session.addAgentListener("Purcahse", this);        
        session.registerListener("Purcahse", this);
        session.addSalesListener("Sales", this);
        session.addPurchaseEventListener("Purcahse", this);
        // The currency is reset before updateCurrency so a new form does not inherit the exchange
        // rate of an invoice shown earlier.
        exportCurrency = null;
        exchangeRate = BigDecimal.ZERO;
        controller.updateCurrency();
        // Import subsidiaries are requested only when none are cached yet.
        if (ClientDataCache.getInstance().getImportSubscriptions().getCount() == 0) {
            EntriesMessage message = new EntriesMessage();
            message.setModuleName("FIN");
            message.setAction("GET_IMPORT_SUBS");
            session.submitRequest(message);
        }        
    }

    @Override
    public final void componentClosed() {
        // Removes, by key, the registrations made in componentOpened.
        AppHelper.unregister("CreatePurchase");
        session.removePurchaseListener("Purchase");
        session.removeLedgerListener("Purcahse");
        session.removePurchaseItemListener("Purcahse");
        session.removeClientUpdateListener("Purcahse");
        session.removeAgentListener("Purcahse");
        session.unregisterListener("Purcahse");
        session.removeSalesListener("Purcahse");
        session.removePurchaseEventListener("Purcahse");
        // Drops queued sale-rate changes so an entry that was never saved does not send them
        // later.
        if (autoAdjustOrderData != null) {
            autoAdjustOrderData.clear();
        }
        controller.clearForm();
        controller.hidePopups();
    }

    /**
     * Replaces this in object stream.
     */
    @Override
    public final Object writeReplace() {
        return new SerializedForm();
    }

    @Override
    protected final String preferredID() {
        return "PurchaseTopComponent";
    }

    /**
     * Ledger, item and agent callbacks below only reload or update the controller's lists. They
     * ignore the object passed in.
     */
    public final void updateLedgerList(LedgerAccount ledger) {
        controller.loadLedgers();
    }

    public final void itemUpdateList(Item itm) {
        controller.loadItems();
    }

    public final void purchaseEnteredFailed(final VoucherResponse response) {
        // Turns submit back on after the server rejects the entry, so the user can correct the
        // form and try again.
        controller.setSubmitEnabled(true);
    }

    public final void writeObject() {
        try {
            // The only call here that passes true to getInvoice. Every other read of the form uses
            // false.
            InvoiceDocument invoice = controller.getInvoice(true);
            // The draft is saved as a duplicate request unless it was a modify, and only when it
            // has more than 4 lines.
            invoice.setDuplicateRequest(!invoice.isModifyRequest());
            if (invoice.getLines().size() > 4) {
                SessionDraft draft = new SessionDraft(invoice, "CreatePurchase");
                // The draft is saved under the file name that SettingsStore derives from the
                // CreatePurchase key. Any exception is printed and not rethrown.
                AppHelper.saveObject(draft, SettingsStore.convertObjectFile("CreatePurchase"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void readObject(Object obj) {
        try {
            // A value that is not an InvoiceDocument fails the cast. That failure is caught like
            // any other, and a dialog reports that the invoice could not be loaded.
            InvoiceDocument invoice = (InvoiceDocument) obj;
            controller.setInvoice(invoice);
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showFailure(this, "The saved invoice could not be loaded");
        }
    }

    public final Date getReceivingDate() {
        return receivingDate;
    }

    public final void setTypeList(LookupField cmbType, LookupField cmbAcc, LookupField cmbCatg) {
        // The result of getInstance is discarded and the static call follows. The same pair
        // appears before most BillCalculator calls in this class.
        BillCalculator.getInstance();
        BillCalculator.fillTypeList(cmbType, (LedgerAccount) cmbAcc.getSelectedObject(), (Item) cmbCatg.getSelectedObject(), false);
    }

    public final void setStyleList(LookupField cmbType, LookupField cmbAcc, LookupField cmbCatg, LookupField cmbStyle) {
        BillCalculator.getInstance();
        // The arguments shift here: the text of cmbAcc, the ledger selected in cmbCatg and the
        // item selected in cmbStyle are passed to fillStyleList.
        BillCalculator.fillStyleList(cmbType, cmbAcc.getSelectedText(), (LedgerAccount) cmbCatg.getSelectedObject(), (Item) cmbStyle.getSelectedObject(), false);
    }

    /**
     * Flattens every line of every challan invoice into one purchase. Header fields are
     * overwritten on each pass, so the last invoice wins. The remarks built from the names are
     * then replaced by that invoice's remarks. Nothing is loaded when there are no lines.
     */
    public final void setChallanDetails(MessageRequest msg) {
        InvoiceDocument invoice = new InvoiceDocument();
        ArrayList<String> caltaxName = new ArrayList<>();
        String tiglen;
        // One vector collects the lines of all invoices. Each pass sets it on the invoice again,
        // so the invoice ends up with every line.
        Vector<InvoiceLine> iLines = new Vector<>();
        for (int j = 0; j < msg.getInvoices().size(); j++) {
            Invoice salesInvoice = (Invoice) msg.getInvoices().elementAt(j);
            for (int i = 0; i < salesInvoice.getSaleItems().size(); i++) {
                SaleItem sline = (SaleItem) salesInvoice.getSaleItems().elementAt(i);
                InvoiceLine pline = new InvoiceLine();
                pline.setItemId(sline.getItemId());
                pline.setTypeId(sline.getTypeId());
                pline.setStyleId(sline.getStyleId());
                BigDecimal rate = sline.getRate();
                pline.setRate(AdcNumberFormatter.getDefault().setAmount(rate));
                BigDecimal amt = sline.getAmount();
                pline.setAmount(AdcNumberFormatter.getDefault().setAmount(amt));
                pline.setRemarks(sline.getRemarks());
                pline.setQuantity(sline.getQuantity());
                iLines.add(pline);
                // Collects distinct old names in the order first seen. For example, names A, B, A
                // become "[A, B]", and "A, B" once the brackets are stripped.
                if (!caltaxName.contains(sline.getOldName())){
                    caltaxName.add(sline.getOldName());
                }
            }
            invoice.setLines(iLines);
            invoice.setChallanNumber(salesInvoice.getChallanNumber());
            invoice.setChallanDate(salesInvoice.getChallanDate());
            tiglen = caltaxName.toString();
            invoice.setRemarks(tiglen.replace("[", "").replace("]", ""));
            invoice.getDispatchDetails().setTransporter(salesInvoice.getDispatchDetails().getTransporter());
            invoice.getDispatchDetails().setVehicleNumber(salesInvoice.getDispatchDetails().getVehicleNumber());
            invoice.getDispatchDetails().setLrNumber(salesInvoice.getDispatchDetails().getLrNumber());
            invoice.setRemarks(salesInvoice.getRemarks());
            invoice.setPartyLedgerId(salesInvoice.getPartyLedgerId());
            invoice.setBranchId(salesInvoice.getBranchId());   
        }
        // The message's own challan date replaces the one copied from the last invoice.
        invoice.setChallanDate(msg.getChallanDate());
        if (!iLines.isEmpty()) {
            controller.setInvoice(invoice);
        }
    }

    public final void requestForOrderTrans(LookupField cmbCust, java.util.Date doc, boolean flag) {
        LedgerAccount selLed;
        if (flag) {
            // Nothing is sent unless flag is true and the selected customer name resolves to a
            // ledger. setAvblOrdersDetails handles a reply with this action by filling orderTrans.
            if((selLed=session.getLedgerAccountsByName().get(cmbCust.getSelectedText()))!=null ){
                VoucherRequest request = new VoucherRequest();
                request.setLedgerId(selLed.getId());    
                request.setDate(ValueFormatter.toSqlDate(doc));
                request.setAction("ODP_LED_ID");
                session.submitRequest(request);
            }
        }
    }

    public final void checkForDuplicateInvoiceNumber(String invoiceNumber, long acId) {
        // A zero or negative ledger id sends no PINV_CHECK request, because there is no party to
        // check the number against.
        if (acId > 0) {
            InvoiceInfo invInfo = new InvoiceInfo();
            invInfo.ledgerId = acId;
            invInfo.invoiceNumber = invoiceNumber;
            invInfo.action = "PINV_CHECK";
            session.submitRequest(invInfo);
        }
    }

    public final Vector<InvoiceLine> getOrderTrans() {
        if (orderTrans == null) {
            orderTrans = new Vector<>();
        }

        return orderTrans;
    }

    public final void setOrderTrans(Vector tarns) {
        // Clears and refills the same vector instead of replacing it, so rows from an earlier
        // ledger do not remain. Any element that is not an InvoiceLine throws ClassCastException
        // in the loop.
        getOrderTrans().clear();
        for (InvoiceLine t_ln : (Vector<InvoiceLine>) tarns) {
            getOrderTrans().add(t_ln);
        }
    }

    public final void showOrderTranDialog() {
        if (orderTransDialog == null) {
            orderTransDialog = new OrderTransDialog(session, controller);
        }
        // Each display refreshes the reused dialog with the current transactions and centres it on
        // screen before showing it.
        orderTransDialog.setOrderTrans(getOrderTrans());
        orderTransDialog.setLocation(ClientUtils.centerInScreen(orderTransDialog.getSize()));
        orderTransDialog.setVisible(true);
    }
    
    public final ArrayList<String> getInvoiceTypeList(){
        ArrayList<String> list = new ArrayList<>();
        // Credit Invoice is always first, followed by the invoice types configured in
        // DropdownOptions.
        list.add("Credit Invoice");
        DropdownOptions.getInstance();
        list.addAll(DropdownOptions.getInvoiceTypes());
        return list;
    }

    public final void CreateShelfSucessfully(Shelf shelf) {
        // Only a created shelf reloads the shelf list. The update, delete and failure callbacks
        // below do nothing.
        controller.loadShelves();
    }

    public final void UpdateShelfSucessfully(Shelf shelf) {
    }

    public final void DeletedShelfSucessfully(ShelfRemoval shelfRemoval) {
    }

    public final void CreateShelfFailed(Shelf shelf) {
    }

    public final String getLedgerDesc() {
        return ledgerDesc;
    }

    public final void setLedgerDesc(String ledgerDesc) {
        this.ledgerDesc = ledgerDesc;
    }

    /**
     * @return the purchaseinvNo
     */
    public final String getPurchaseinvNo() {
        return purchaseInvNo;
    }

    public final void setResponse(final InvoiceDocument invoice) {
        // With schemes enabled, a FUND request for the scheme detail of this invoice id is sent
        // before the invoice is loaded into the form.
        if (session.getProfile().isSchemeEnabled()) {
            EntriesMessage entriesMessage = new EntriesMessage();
            entriesMessage.setAction("GET_SCHEME_DETAIL_PUR");
            Vector vec = new Vector();
            vec.add(invoice.getInvoiceId());
            entriesMessage.setData(vec);
            entriesMessage.setModuleName("FUND");
            session.submitRequest(entriesMessage);
        }
        
        controller.setInvoice(invoice);
        // The currency fields are taken from the loaded invoice and pushed to the form only after
        // setInvoice, so the form shows that invoice's currency.
        exportCurrency = invoice.getExportCurrency();
        exchangeRate = invoice.getExchangeRate();

        controller.updateCurrency();
    }
    
    /**
     * An auto purchase keeps the book ledger already selected, and the party too if none came with
     * it. Without a book ledger it is refused.
     */
    /** The purchase the finance context imported (ItemConverter.toPurchase): a purchase invoice. */
    public final void setResponseForAutoPurchase(com.as.common.messages.PurchaseRecord purchase) {
        setResponseForAutoPurchase((InvoiceDocument) purchase);
    }

    public final void setResponseForAutoPurchase(InvoiceDocument invoice) {
        // The book ledger always comes from the form, replacing whatever the imported invoice
        // carried.
        invoice.setBookLedgerId(controller.getInvoice(false).getBookLedgerId());
        // The invoice's lines are replaced with its item lines before it reaches the form.
        invoice.setLines(invoice.getItemLines());
        if (invoice.getPartyLedgerId() == 0) {
            invoice.setPartyLedgerId(controller.getInvoice(false).getPartyLedgerId());
        }
        if (invoice.getBookLedgerId() == 0) {
            String errMsg = "Please select the Purchase Book First \n";
            errMsg += invoice.getFailMessage() != null ? invoice.getFailMessage() : "";
            MessageDialogs.showError(this, errMsg);
        } else {
            controller.setInvoice(invoice);
        }
    }

    public final void setPurchaseinvNo(String purchaseinvNo) {
        this.purchaseInvNo = purchaseinvNo;
        // The number is stored here and also written into the form, so getPurchaseinvNo and the
        // form stay in step.
        controller.setInvoiceNumber(purchaseinvNo);
    }
    
    public final long getPurchaseLedgerId() {
        // Returns 0 when no ledger name is selected. A selected name is resolved through the name
        // map to its id.
        if (controller.getSelectedLedger() != null && !controller.getSelectedLedger().isEmpty()) {
            LedgerAccount led = session.getLedgerAccountsByName().get(controller.getSelectedLedger());
            return led.getId();
        }
        return 0;
    }

    /**
     * @return the purchaseEntered
     */
    public final boolean isPurchaseEntered() {
        return purchaseEntered;
    }

    /**
     * @param purchaseEntered the purchaseEntered to set
     */
    public final void setPurchaseEntered(boolean purchaseEntered) {
        // Registers for the entered callback each time it is called. The same "Purchase" key is
        // reused, so repeat calls do not stack listeners.
        this.purchaseEntered = purchaseEntered;
        session.addPurchaseEnteredListener("Purchase", this);
    }

    /**
     * @return the purchaseModify
     */
    public final boolean isPurchaseModify() {
        return purchaseModify;
    }

    public final void setPurchaseModify(boolean purchaseModify) {
        this.purchaseModify = purchaseModify;
        // Forwards the flag so the controller switches the form between new-entry and modify
        // behaviour.
        controller.setModifyMode(purchaseModify);
    }

    /**
     * @return the purchaseUpdated
     */
    public final boolean isPurchaseUpdated() {
        return purchaseUpdated;
    }

    /**
     * @param purchaseUpdated the purchaseUpdated to set
     */
    public final void setPurchaseUpdated(boolean purchaseUpdated) {
        this.purchaseUpdated = purchaseUpdated;
        // Like setPurchaseEntered, registers for the updated callback under the Purchase key.
        // purchaseUpdatedSucessfullReceived removes that registration again.
        session.addPurchaseUpdatedListener("Purchase", this);

    }

    /**
     * Falls back to the first option list entry with invoice type "I" when the ledger has none of
     * its own. Returns null when neither exists, and callers then fail on dOp.
     */
    public final DocumentOptions getPurBookConfib(LedgerAccount led) {
        // A ledger's own options win. The fallback loop returns the first listed entry whose
        // invoice type is "I", in list order.
        DocumentOptions dOp = (DocumentOptions) session.getDocumentOptionsByLedger().get(led.getId());
        if (dOp == null) {
            if (session.getDocumentOptionsList() != null && session.getDocumentOptionsList().size() > 0) {
                for (int i = 0; i < session.getDocumentOptionsList().size(); i++) {
                    DocumentOptions optionData = (DocumentOptions) session.getDocumentOptionsList().elementAt(i);
                    if (optionData.getInvoiceType().equals("I")) {
                        return optionData;
                    }
                }
            }
        }
        return dOp;
    }

    /**
     * Builds the rate lines for invoice lines whose item, type, style and rate do not match a
     * stored rate line of the item, with one entry per item;type;style. With the ITSChkboxShowAll
     * setting on, every line is listed, and the sale rate and barcode config are taken from a
     * matching stored line when there is one. Throws if a line's item is not in the item cache.
     */
    public final Vector getUnAvailableITS(InvoiceDocument billDoc, Vector voucherData) {
        Vector unAvailableList = new Vector();
        
        // Used as the default for both settings read below, so each setting counts as off when it
        // has not been stored.
        boolean ret = false;
        HashSet rateTaxSet = new HashSet();
        if (billDoc != null) {
            if (billDoc.getLines() != null) {
                boolean show = SettingsStore.getInstance().isEnabledOrDefault("ITSChkboxShowAll", ret);
                for (int i = 0; i < billDoc.getLines().size(); i++) {
                    InvoiceLine line = (InvoiceLine) billDoc.getLines().elementAt(i);
                    boolean filterOn = false;
                    Item itm = (Item) session.getItemsById().get(line.getItemId());
                    // listOfRateTax is the item's stored rate lines. A line is filtered out only
                    // when some stored line has the same type, style and purchase rate.
                    Vector listOfRateTax = itm.getRateLines();
                    
                    if (!show) {
                        for (int l = 0; l < listOfRateTax.size(); l++) {
                            RateLine rline = (RateLine) listOfRateTax.elementAt(l);
                            if ((line.getTypeId() == rline.getTypeId()) && (line.getStyleId() == rline.getStyleId()) && (ValueFormatter.compare(line.getRate(), rline.getPurchaseRate()) == 0)) {
                                filterOn = true;
                                break;
                            }
                        }
                    }
                    if (!filterOn) {
                        BillCalculator.getInstance();
                        // Works on a deep copy, so setting the purchase and sale rates below never
                        // changes the cached rate line. Falls back to the voucher data returned by
                        // the server when the cache has no entry.
                        RateLine rl = ClientUtils.cloneObject(BillCalculator.findRateLine(line.getItemId(), line.getTypeId(), line.getStyleId()));
                        if (rl == null) {
                            AppCache2.getInstance();
                            rl = AppCache2.findVoucherRateLine(voucherData, line.getItemId(), line.getTypeId(), line.getStyleId());
                        }
                        if (rl != null) {
                            // The de-duplication key, for example item 12, type 3, style 0 gives
                            // "12;3;0". Two invoice lines with those ids yield one entry even if
                            // their rates differ.
                            String taxComb = rl.getItemId() + ";" + rl.getTypeId() + ";" + rl.getStyleId();
                                                        
                            // Purchase rate and sale rate both start at the invoice line's rate.
                            // In show-all mode a matching stored line may replace the sale rate
                            // below.
                            BigDecimal sRate = line.getRate();
                            rl.setPurchaseRate(AdcNumberFormatter.getDefault().setAmount(sRate));
                            BigDecimal taxedRate = line.getRate();
                            rl.setSaleRate(AdcNumberFormatter.getDefault().setAmount(taxedRate));

                            if (show) {
                                for (int count = 0; count < listOfRateTax.size(); count++) {
                                    RateLine o = (RateLine) listOfRateTax.elementAt(count);
                                    if (line.getTypeId() == o.getTypeId() && line.getStyleId() == o.getStyleId() && ValueFormatter.compare(line.getRate(), o.getPurchaseRate()) == 0) {
                                        BigDecimal nRate = o.getSaleRate();
                                        rl.setSaleRate(AdcNumberFormatter.getDefault().setAmount(nRate));
                                        rl.setBarcodeConfigId(o.getBarcodeConfigId());
                                        ItemLookupHelper.getInstance();
                                        BarCodeConfigMessage config = ItemLookupHelper.getBarcodeConfig(rl.getBarcodeConfigId(), false);
                                        rl.setBarcodeConfigName(rl.getBarcodeConfigId() > 0 && config != null ? config.getName() : "");
                                        break;
                                    }
                                }
                            }
                            // one entry per item/type/style combination
                            if (!rateTaxSet.contains(taxComb)) {
                                rateTaxSet.add(taxComb);
                                if (!filterOn) {
                                    // With InheritBarcode on, a line with a non-zero type and
                                    // style takes the barcode config from the item's base rate
                                    // line (type 0, style 0).
                                    boolean iTsInheritBarcode = SettingsStore.getInstance().isEnabledOrDefault("InheritBarcode", ret);
                                    if (iTsInheritBarcode) {
                                        final RateLine target = rl;
                                        Item item = (Item) session.getItemsById().get(line.getItemId());
                                        Vector<RateLine> buckets = item.getRateLines();
                                        buckets.forEach((rateLine) -> {
                                            if (rateLine.getTypeId() == 0 && rateLine.getStyleId() == 0) {
                                                if ((target.getTypeId() != 0 && target.getStyleId() != 0)) {
                                                    target.setBarcodeConfigId(rateLine.getBarcodeConfigId());
                                                    ItemLookupHelper.getInstance();
                                                    BarCodeConfigMessage config = ItemLookupHelper.getBarcodeConfig(rateLine.getBarcodeConfigId(), false);
                                                    target.setBarcodeConfigName(target.getBarcodeConfigId() > 0 && config != null ? config.getName() : "");
                                                }
                                            }
                                        });
                                    }
                                }
                                unAvailableList.add(rl);
                            }
                        }
                    }
                }
            }
        }
        return unAvailableList;
    }

    /**
     * Keeps a copy of the saved invoice under setPurDataITS for later barcode work. With barcode
     * printing on and print action 5, unmatched rate lines are shown first and printing happens
     * only when every line matched. Print modes 2 and 3 ask the server for an I_BARCODE document,
     * and other modes print locally. Print action 6 only shows the unmatched lines.
     */
    private void processPurchaseEntry(VoucherResponse response, DocumentOptions dOp, InvoiceDocument billDoc) {
        Vector itex = new Vector();
        // A deep copy is stored, so the saved invoice does not change when billDoc is changed
        // later, for example by the short-quantity rewrite for business type 4.
        itex.add(ClientUtils.cloneObject(billDoc));
        Vector unAvailableITS = getUnAvailableITS(billDoc, response.getVoucherData());
        ClientDataCache.getInstance().put("setPurDataITS", itex);
        if (session.getProfile().isBarcodePrintEnabled()) {
            if (dOp.getPrintAction() == 5) {
                if (unAvailableITS.size() > 0) {
                    ItemAlertDialog dia = ItemAlertDialog.getInstance();
                    dia.setAction("UNAVAILABLE_ITS");
                    dia.showItems(unAvailableITS);
                } else {
                    try {
                        if (dOp.getBarcodePrintMode() == 2 || dOp.getBarcodePrintMode() == 3) {
                            if (dOp.getPrintAction() == 5) {
                                DocumentRequest dr = new DocumentRequest();
                                dr.setReference(billDoc.getReference());
                                dr.setVoucherId(response.getVoucherId());
                                dr.setDocumentType("I_BARCODE");
                                session.submitRequest(dr);
                            }
                        } else {
                            // Local printing builds the barcode lines from billDoc and uses the
                            // book's print mode. Any exception from this block is caught and
                            // ignored.
                            new BarcodePrinter().print(AppCache2.getInstance().getBarcodeLines(billDoc), dOp.getBarcodePrintMode());
                        }
                    } catch (Exception e) {
                    }
                }
            }else if (dOp.getPrintAction() == 6) {
                if (unAvailableITS.size() > 0) {
                    ItemAlertDialog dia = ItemAlertDialog.getInstance();
                    dia.setAction("UNAVAILABLE_ITS");
                    dia.showItems(unAvailableITS);
                } 
            }
        } else if(dOp.getPrintAction() == 6){
            if (unAvailableITS.size() > 0) {
                ItemAlertDialog dia = ItemAlertDialog.getInstance();
                dia.setAction("UNAVAILABLE_ITS");
                dia.showItems(unAvailableITS);
            }
        }     
    }

    /**
     * Handles the server's success reply for a new purchase. It reads the form, updates the
     * per-ledger last numbers, handles barcodes, sends queued sale rates, prints, sends notices,
     * checks short receipts, clears the form, and then posts reverse-charge and TDS follow-ups.
     */
    public final void purchaseEnteredSucessfullReceived(final VoucherResponse response) {
        String msg = "Purchase entered successfully.";
        // The reply gives voucher, invoice and entry ids and numbers. Every other value used below
        // comes from this billDoc read from the form.
        InvoiceDocument billDoc = controller.getInvoice(false);
        controller.setVoucherNumber(response.getVoucherNumber());
        this.receivingDate = billDoc.getDispatchDetails().getReceivingDate();
        LedgerAccount led = session.getLedgerAccountsById().get(billDoc.getBookLedgerId());
        // dOp drives both the barcode handling and the print choice further down.
        DocumentOptions dOp = getPurBookConfib(led);
        Adjustment adj;
        // Records the last invoice number per book ledger. With dual numbering the voucher number
        // is stored too. The last amount is updated only when an adjustment already exists, and a
        // new one gets just the invoice number and ledger.
        if ((adj = (Adjustment) session.getAdjustments().get(led.getId())) != null) {
            if (billDoc.isDualNumbering()) {
                adj.setLastInvoiceNumber(response.getInvoiceNumber());
                adj.setLastVoucherNumber(response.getVoucherNumber());
            } else {
                adj.setLastInvoiceNumber(response.getInvoiceNumber());
            }
            adj.setLastAmount(billDoc.getNetAmount());
        } else {
            Adjustment ad = new Adjustment();
            ad.setLastInvoiceNumber(response.getInvoiceNumber());
            ad.setLedgerId(led.getId());
            session.getAdjustments().put(ad.getLedgerId(), ad);
        }
        processPurchaseEntry(response, dOp, billDoc);
        // Mode 5 pushes the queued sale-rate changes after a successful save. Lines with id 0 have
        // no stored rate line yet, so a stored one is looked up and the new rates are copied onto
        // it. The queue is then cleared so the rates are not sent again with the next invoice.
        if (ClientDataCache.getInstance().getProfile().getSaleRateMode() == 5) {
            if (autoAdjustOrderData != null && autoAdjustOrderData.size() > 0) {
                Vector rateTaxVec = new Vector();
                RateLine rl;
                for (RateLine rline : autoAdjustOrderData) {
                    rl = rline;
                    if (rl.getId() == 0) {
                        BillCalculator.getInstance();
                        // Lines with id 0 copy their rates onto a deep copy of the stored line, so
                        // the request carries the stored line's identity with the new purchase
                        // rate, sale rate and MRP.
                        rl = ClientUtils.cloneObject(BillCalculator.findRateLine(rl.getItemId(), rl.getTypeId(), rl.getStyleId()));
                        rl.setPurchaseRate(rline.getPurchaseRate());
                        rl.setSaleRate(rline.getSaleRate());
                        rl.setMrp(rline.getMrp());
                        rateTaxVec.add(rl);
                    } else {
                        // Lines that already have an id are sent as copies, so clearing the queue
                        // afterwards does not affect what was put into the request.
                        rateTaxVec.add(ClientUtils.cloneObject(rl));
                    }
                }
                MessageRequest reqMessage = new MessageRequest();
                reqMessage.setData(rateTaxVec);
                reqMessage.setAction("CHANGE_PUR_RATE");
                reqMessage.setModuleId(748);
                session.submitRequest(reqMessage);
                autoAdjustOrderData.clear();
            }
        }
        // Print action 0 asks the user. A dialog return of 1 prints directly and 0 shows a
        // preview. Action 1 does nothing, action 2 always previews and action 3 always prints.
        if (dOp.getPrintAction() == 0) {
            int retVal = MessageDialogs.confirmPrint(this, msg + "\n Define Action ", "PRINT");
            if (retVal == 1) {
                try {
                    controller.setPrintVoucherId(response.getVoucherId());
                    controller.setPrintPreview(false);
                    controller.printVoucher();
                } catch (Exception ex) {
                    Exceptions.printStackTrace(ex);
                }
            } else if (retVal == 0) {
                try {
                    controller.setPrintVoucherId(response.getVoucherId());
                    controller.setPrintPreview(true);
                    controller.printVoucher();
                } catch (Exception ex) {
                    Exceptions.printStackTrace(ex);
                }
            }
        } else if (dOp.getPrintAction() == 1) {
        } else if (dOp.getPrintAction() == 2) {
            try {
                controller.setPrintVoucherId(response.getVoucherId());
                controller.setPrintPreview(true);
                controller.printVoucher();
            } catch (Exception ex) {
                Exceptions.printStackTrace(ex);
            }
        } else if (dOp.getPrintAction() == 3) {
            try {
                controller.setPrintVoucherId(response.getVoucherId());
                controller.setPrintPreview(false);
                controller.printVoucher();
            } catch (Exception ex) {
                Exceptions.printStackTrace(ex);
            }
        }    
        // Message, email and SMS notices go to the party contact of the saved invoice after the
        // print step.
        MessageSender.send(billDoc, billDoc.getPartyContact(), 5);
        NotificationMessages.getInstance().notifyByEmail(billDoc, billDoc.getPartyContact(), 5);
        NotificationMessages.getInstance().notifyBySms(billDoc, billDoc.getPartyContact(), 5);
        // Business type 4 checks for lines received short of the billed quantity and requests a
        // return document for them.
        if (session.getCompanyInfo().getSettings().getBusinessType() == 4) {
            // For business type 4, the entry id is placed in billDoc before the short-receipt
            // check, and the DI_RETURN request refers to it.
            billDoc.setVoucherId(response.getEntryId());
            // getShortReceivedItems rewrites the short lines of billDoc in place, and billDoc is
            // still sent in the reverse-charge step below.
            Vector<InvoiceLine> lines = this.getShortReceivedItems(billDoc);
            if (!lines.isEmpty()) {
                MessageDialogs.showInfo(this, "Receive Qunatity in Less Than Billed Quantity.");
                DocumentRequest docRequest = new DocumentRequest();
                docRequest.setDocumentType("I");
                docRequest.setLedgerId(billDoc.getPartyLedgerId());
                docRequest.setReference("DI_RETURN");
                docRequest.setVoucherId(billDoc.getVoucherId());
                session.submitRequest(docRequest);
            }
        }
        // Currency and form are reset only after the print, notification and short-receipt steps,
        // because those steps read billDoc, which was taken from the form before clearing.
        exportCurrency = null;
        exchangeRate = BigDecimal.ZERO;
        controller.updateCurrency();
        controller.clearForm();
        // Pairs with the registration made in setPurchaseEntered, so a later entry has to register
        // again.
        session.removePurchaseEnteredListener("Purchase");
        // The party ledger may be absent from the cache. Both follow-up steps check for null
        // before reading its tax profile.
        LedgerAccount ledAcc =  session.getLedgerAccountsById().get(billDoc.getPartyLedgerId());
        // Ledgers with tax type 8 get a reverse-charge sale posted for the same voucher.
        if(ledAcc!=null && ledAcc.getTaxProfile().getTaxType() == 8){
            // reverse charge
            billDoc.setVoucherId(response.getVoucherId());
            Vector invoiceVec = new Vector<>();
            invoiceVec.add(billDoc);
            EntriesMessage msg1 = new EntriesMessage();
            msg1.setData(invoiceVec);       
            msg1.setAction("CREATE_REVERSE_CHARGE_SALE");
            msg1.setModuleName("FIN");
            session.submitRequest(msg1);            
        }
        // TDS applies when the party's tax profile has a TDS rate. The base is either gross plus
        // tax or net amount, and the deduction is base * rate / 100. Example: base 10000 at rate 1
        // gives 100.
        if (ledAcc != null && ledAcc.getTaxProfile().getTdsRateId() > 0) {
            // A one-element array holds the TDS base. For example, with TDS on gross, a gross
            // amount of 9000 plus tax of 1000 gives a base of 10000.
            final BigDecimal[] totalAmount = new BigDecimal[]{BigDecimal.ZERO};
            LedgerAccount staLed = ledAcc;
            InvoiceDocument billDo2 = billDoc;
            Vector invoiceVec = new Vector();
            TaxCalculation taxCl = new TaxCalculation();
            if (staLed.getTaxProfile().isTdsOnGross()) {
                totalAmount[0] = totalAmount[0].add(billDo2.getGrossAmount().add(billDo2.getTaxAmount()));
            } else {
                totalAmount[0] = totalAmount[0].add(billDo2.getNetAmount());
            }
            // The TDS rate and, below, its section come from the same detail record, found by the
            // party's TDS rate id.
            BigDecimal dur = session.getDetailsById().get(staLed.getTaxProfile().getTdsRateId()).getRate();
            // The divide by 100 has no scale or rounding mode, so a rate that gives a
            // non-terminating quotient would throw ArithmeticException.
            BigDecimal transAmount = (totalAmount[0].multiply(dur)).divide(new BigDecimal("100"));
            if (transAmount == null) {
                MessageDialogs.showError(null, "TDS not deducted");
            } else {
                taxCl.setEntryId(response.getEntryId());
                taxCl.setTdsAmount(transAmount);
                taxCl.setLedgerId(staLed.getId());
                taxCl.setProcessed(false);
                taxCl.setTotalAmount(totalAmount[0]);
                taxCl.setDeductedAmount(transAmount);
                taxCl.setRate(dur);

                // The calculation joins invoiceVec only for a positive ledger id and a non-zero
                // base, so a zero-amount invoice sends no TDS voucher.
                if (taxCl.getLedgerId() > 0 && ValueFormatter.compare(taxCl.getTotalAmount(), BigDecimal.ZERO) != 0) {
                    taxCl.setSection(session.getDetailsById().get(staLed.getTaxProfile().getTdsRateId()).getSection());
                    Vector voucherIds = new Vector();
                    voucherIds.add(taxCl.getEntryId());
                    taxCl.setEntryIds(voucherIds);
                    invoiceVec.add(taxCl);
                }

                final TaxCalculation taxCal = taxCl;
                // final aliases for the block below. mycomposite.session is the same session field
                // used elsewhere.
                final PurchaseTopComponent mycomposite = this;

                Vector ledEntries = new Vector();
                if (taxCal.getLedgerId() > 0) {
                    LedgerAccount ledId = mycomposite.session.getLedgerAccountsById().get(taxCal.getLedgerId());
                    TaxRate2 taxRate = mycomposite.session.getDetailsById().get(ledId.getTaxProfile().getTdsRateId());
                    LedgerEntry entry = new LedgerEntry();
                    entry.setId(-1L);
                    entry.setLedgerId(taxCal.getLedgerId());
                    entry.setAccountId(taxRate.getLedgerId());
                    BigDecimal billtransAmount = taxCal.getTdsAmount();
                    entry.setAmount(billtransAmount);
                    entry.setNarration(taxCal.getNarration());
                    // The account id set two lines above from the tax rate is overwritten here by
                    // the calculation's account id. The entry is kept only if that id is positive.
                    entry.setAccountId(taxCal.getAccountId());
                    entry.setParentId(-1L);
                    // The TDS ledger entry is built as a debit for the TDS amount, against the
                    // party ledger.
                    entry.setDebit(Boolean.valueOf(true));
                    if (entry.getAccountId() > 0) {
                        ledEntries.add(entry);
                    }
                }
                boolean isCreated = false;
                if (!ledEntries.isEmpty()) {
                    SmsRequest smsRequest = new SmsRequest();
                    smsRequest.setEntries(ledEntries);
                    smsRequest.setAction("TDS_ENTRY");
                    smsRequest.setModuleName("FIN");
                    // The entry request is only stored in the cache under TDS_ENTRY_DEDUCTED here.
                    // It is not submitted in this method.
                    ClientDataCache.getInstance().put("TDS_ENTRY_DEDUCTED", smsRequest);
                    isCreated = true;
                }

                // When no ledger entry was built, the TDS voucher request is suppressed by nulling
                // invoiceVec.
                if (!isCreated) {
                    MessageDialogs.showInfo(null, "Try TDS generation only for entries not already processed.");
                    invoiceVec = null;
                }
            }
            if (invoiceVec != null && invoiceVec.size() > 0) {
                EntriesMessage entriesMessage = new EntriesMessage();
                entriesMessage.setData(invoiceVec);
                entriesMessage.setVoucherId(response.getVoucherId());
                // The TDS base goes to the server as its string form in the oldName field,
                // together with the voucher id of the saved purchase.
                entriesMessage.setOldName(totalAmount[0].toString());
                entriesMessage.setAction("TDS_Voucher_D_AND_G");
                entriesMessage.setModuleName("FIN");
                session.submitRequest(entriesMessage);
            }            
        }
    }

    /**
     * Handles the success reply for a modified purchase. It does the same barcode handling as a
     * new entry, then clears the form and drops the updated-callback registration.
     */
    public final void purchaseUpdatedSucessfullReceived(final VoucherResponse response) {
        InvoiceDocument billDoc = controller.getInvoice(false);
        LedgerAccount led = session.getLedgerAccountsById().get(billDoc.getBookLedgerId());
        DocumentOptions dOp = getPurBookConfib(led);
        processPurchaseEntry(response, dOp, billDoc);       
        controller.clearForm();
        session.removePurchaseUpdatedListener("Purchase");
        try {
            // invokeLater queues PurchaseUpdatedTask behind the current event, so it runs after
            // the form has been cleared.
            SwingUtilities.invokeLater(new PurchaseUpdatedTask(this));
        } catch (Exception e) {
        }
    }

    public final void setOrderData(Vector m) {
        // Stores the caller's vector itself, not a copy. setAutoAdjustOrderData later sorts it in
        // place.
        orderData = m;
    }

    /**
     * Adds up quantities per order id across the grid. Lines without an order are skipped.
     */
    public final Hashtable<Long, BigDecimal> getOrderwiseQtyDetails(Vector itemTransData) {
        Hashtable<Long, BigDecimal> orderQtyData = new Hashtable();
        if (itemTransData != null) {
            for (InvoiceLine data : (Vector<InvoiceLine>) itemTransData) {
                InvoiceLine useData = data;
                if (useData.getOrderId() > 0) {
                    // Adds up quantity per order id. For example, two lines for order 7 with
                    // quantities 3 and 2 give 7 -> 5, and lines with order id 0 are left out.
                    BigDecimal qty = ValueFormatter.nullToZero(orderQtyData.get(useData.getOrderId()));
                    qty = qty.add(useData.getQuantity());
                    orderQtyData.put(useData.getOrderId(), qty);
                }
            }
        }
        return orderQtyData;
    }

    /**
     * Adds an entered line to the grid vector itemMrd. In order it may ask for a new sale rate,
     * rejects a duplicate serial, splits the quantity across matching pending orders, and adds any
     * remainder as its own line.
     */
    public final void setAutoAdjustOrderData(InvoiceLine invLine, Vector<InvoiceLine> itemMrd) {
        boolean showDlg = false;
        // Sale-rate mode 5 asks once for a new sale rate for each item, type and style combination
        // during this entry. A combination already in autoAdjustOrderData is not asked again
        // (showDlg).
        if (ClientDataCache.getInstance().getProfile().getSaleRateMode() == 5) {
            if (autoAdjustOrderData == null) {
                autoAdjustOrderData = new Vector<>();
            }
            for (RateLine rl : autoAdjustOrderData) {
                if (invLine.getItemId() == rl.getItemId()) {
                    if (invLine.getTypeId() == rl.getTypeId() && invLine.getStyleId() == rl.getStyleId()) {
                        showDlg = true;
                        break;
                    }
                }
            }
            if (!showDlg) {
                BillCalculator.getInstance();
                RateLine rline = BillCalculator.findRateLine(invLine.getItemId(), invLine.getTypeId(), invLine.getStyleId());
                if (rline == null) {
                    // When no stored rate line exists, a new one carrying only the item, type and
                    // style ids takes its place. The prompt then starts from that line's sale
                    // rate.
                    rline = new RateLine();
                    rline.setItemId(invLine.getItemId());
                    rline.setTypeId(invLine.getTypeId());
                    rline.setStyleId(invLine.getStyleId());
                }
                // The prompt is pre-filled with the current sale rate, so accepting it unchanged
                // queues nothing.
                String setPrice = MessageDialogs.promptInput(session.getFrame(), "New Sale Rate", AdcNumberFormatter.getDefault().setAmount(rline.getSaleRate()).toString());
                // Rejects a sale rate below the line's purchase rate, and the whole line is
                // dropped via return, before the duplicate check and order matching. Example:
                // purchase 120 with input 100 is rejected.
                if (ValueFormatter.compare(invLine.getRate(), ValueFormatter.parseDecimal(setPrice)) > 0) {
                    MessageDialogs.showError(session.getFrame(), "Sale Rate cannot be less than Purchase Rate.");
                    return;
                }
                rline.setPurchaseRate(invLine.getRate());
                // A rate is queued only when it differs from the current sale rate. The queued
                // lines are sent as CHANGE_PUR_RATE after the purchase is saved successfully.
                if (ValueFormatter.compare(rline.getSaleRate(), ValueFormatter.parseDecimal(setPrice)) != 0) {
                    rline.setSaleRate(decimalParser.parseDecimal(setPrice));                    
                    autoAdjustOrderData.add(rline);
                }
            }
        }

        // Rejects a second row that carries the same serial number as an existing row. Lines
        // without a recognised serial number are never treated as duplicates.
        if (isSameSeriesExists(invLine, itemMrd)) {
            MessageDialogs.showError(session.getFrame(), "Duplicate Row Cannot be Added");
            return;
        }
        // qty holds the quantity still to be placed. Each order that absorbs part of it reduces
        // it, and what is left at the end becomes the remainder line.
        BigDecimal qty = invLine.getQuantity();

        long oredrId = 0;
        // The party ledger is looked up by name. An unknown name skips all order matching and ends
        // with the error at the bottom.
        LedgerAccount selLed = session.getLedgerAccountsByName().get(controller.getSelectedLedger());
        if (selLed != null) {
            // Computed once before the loop, so lines added to itemMrd during this call are not
            // counted in these totals.
            Hashtable<Long, BigDecimal> orderQtyData = getOrderwiseQtyDetails(itemMrd);
            // Order matching applies only when order match mode is above 1 and order data has been
            // received (via PVoucher_Detail). Mode 7 matches on item group plus type. Other modes
            // need the same item, type and style. Mode 8 also accepts an order whose style or type
            // is 0, which acts as a wildcard.
            if (session.getCompanyInfo().getSettings().getOrderMatchMode() > 1) {
                if (orderData != null) {
                    // split the entered quantity across the matching pending orders
                    Collections.sort(orderData, new OrderComparator(this));
                    for (int i = 0; i < orderData.size(); i++) {
                        // compareAmounts returning 1 means qty is still positive. Once it reaches
                        // zero, the remaining orders are passed over.
                        if (ValueFormatter.compareAmounts(qty, BigDecimal.ZERO) == 1) {
                            // Works on a copy, so subtracting the grid quantity below never
                            // changes the pending quantity kept in orderData.
                            OrderLine oLn = ClientUtils.cloneObject(orderData.elementAt(i));
                            boolean check = false;
                            if (session.getCompanyInfo().getSettings().getOrderMatchMode() == 7) {
                                BillCalculator.getInstance();
                                if ((BillCalculator.isSameItemGroup(invLine.getItemId(), oLn.getItemId())) && (invLine.getTypeId() == oLn.getTypeId())) {
                                    check = true;
                                }
                            }
                            if (check || (session.getCompanyInfo().getSettings().getOrderMatchMode() != 7 && (invLine.getStyleId() == oLn.getStyleId())
                                    && (invLine.getItemId() == oLn.getItemId()) && (invLine.getTypeId() == oLn.getTypeId()))
                                    || (session.getCompanyInfo().getSettings().getOrderMatchMode() == 8 && (invLine.getItemId() == oLn.getItemId()) 
                                    && (((invLine.getStyleId() == oLn.getStyleId()) || (oLn.getStyleId() == 0))
                                    && ((invLine.getTypeId() == oLn.getTypeId())||(oLn.getTypeId() == 0))))) {
                                BigDecimal qtyData = (BigDecimal) orderQtyData.get(oLn.getOrderId());
                                if (qtyData != null) {
                                    // Subtracts the quantity already put against this order on the
                                    // grid, so an order that was partly filled earlier in the same
                                    // invoice only offers what remains. Example: pending 10 with 6
                                    // already on the grid leaves 4.
                                    oLn.setPendingQuantity(oLn.getPendingQuantity().subtract(ValueFormatter.nullToZero(orderQtyData.get(oLn.getOrderId()))));
                                }
                                if (oLn.getPendingQuantity().doubleValue() > 0) {
                                    // Each order gets its own copy of the entered line. invLine
                                    // itself stays unchanged for the remainder step.
                                    InvoiceLine itLn = ClientUtils.cloneObject(invLine);
                                    itLn.setOrderId(oLn.getOrderId());
                                    // When the order can absorb everything left, the whole
                                    // remaining quantity goes on one line. Otherwise only the
                                    // order's pending quantity is taken and the remainder carries
                                    // on to the next order.
                                    if (ValueFormatter.compare(oLn.getPendingQuantity(), qty) == 1) {
                                        BigDecimal alQty = qty;
                                        // Pro-rates the line's money fields to the quantity taken
                                        // by this order: value * alQty / original quantity, kept
                                        // to 4 places. Example: amount 500 for 10 units with 4
                                        // units allocated gives 500 * 4 / 10 = 200.0000. Quantity
                                        // is reset only after all five fields are scaled, so every
                                        // division uses the original quantity; setting it first
                                        // would make each ratio 1.
                                        BigDecimal bqty = alQty.multiply(itLn.getAmount()).divide(itLn.getQuantity(),4, RoundingMode.HALF_UP);
                                        itLn.setAmount((BigDecimal) AdcNumberFormatter.getDefault().setAmount(bqty));
                                        bqty = alQty.multiply((BigDecimal) AdcNumberFormatter.getDefault().setAmount(itLn.getNetAmount())).divide(itLn.getQuantity(),4, RoundingMode.HALF_UP);
                                        itLn.setNetAmount((BigDecimal) AdcNumberFormatter.getDefault().setAmount(bqty));
                                        bqty = alQty.multiply((BigDecimal) AdcNumberFormatter.getDefault().setAmount(itLn.getTax1Amount())).divide(itLn.getQuantity(),4, RoundingMode.HALF_UP);
                                        itLn.setTax1Amount((BigDecimal) AdcNumberFormatter.getDefault().setAmount(bqty));
                                        bqty = alQty.multiply((BigDecimal) AdcNumberFormatter.getDefault().setAmount(itLn.getTax2Amount())).divide(itLn.getQuantity(),4, RoundingMode.HALF_UP);
                                        itLn.setTax2Amount((BigDecimal) AdcNumberFormatter.getDefault().setAmount(bqty));
                                        bqty = alQty.multiply((BigDecimal) AdcNumberFormatter.getDefault().setAmount(itLn.getDiscount())).divide(itLn.getQuantity(),4, RoundingMode.HALF_UP);
                                        itLn.setDiscount((BigDecimal) AdcNumberFormatter.getDefault().setAmount(bqty));
                                        itLn.setQuantity(qty);
                                        // In merge mode 1 with rows already present, the anyMatch
                                        // result here is discarded and qty is not cleared. The
                                        // decision about an existing row for the same order is
                                        // made further down.
                                        if (!itemMrd.isEmpty() && session.getCompanyInfo().getSettings().getOrderMergeMode() == 1) {
                                            itemMrd.stream().anyMatch(line -> {
                                                if(line.getOrderId() != 0 && line.getOrderId() == itLn.getOrderId()){
                                                    return true;
                                                }
                                                return false;
                                            });
                                        } else {
                                            // The order absorbed the rest of the entered quantity,
                                            // so nothing is left for later orders or for the
                                            // unmatched-remainder step below.
                                            qty = BigDecimal.ZERO;
                                        }
                                    } else {
                                        // This order absorbs only its pending quantity. For
                                        // example, amount 300 for 10 units against an order
                                        // pending 4 gives 300 * 4 / 10 = 120.0000.
                                        BigDecimal alQty = oLn.getPendingQuantity();
                                        BigDecimal bqty = alQty.multiply(itLn.getAmount()).divide(itLn.getQuantity(),4, RoundingMode.HALF_UP);
                                        itLn.setAmount((BigDecimal) AdcNumberFormatter.getDefault().setAmount(bqty));
                                        bqty = alQty.multiply((BigDecimal) AdcNumberFormatter.getDefault().setAmount(itLn.getNetAmount())).divide(itLn.getQuantity(),4, RoundingMode.HALF_UP);
                                        itLn.setNetAmount((BigDecimal) AdcNumberFormatter.getDefault().setAmount(bqty));
                                        bqty = alQty.multiply((BigDecimal) AdcNumberFormatter.getDefault().setAmount(itLn.getTax1Amount())).divide(itLn.getQuantity(),4, RoundingMode.HALF_UP);
                                        itLn.setTax1Amount((BigDecimal) AdcNumberFormatter.getDefault().setAmount(bqty));
                                        bqty = alQty.multiply((BigDecimal) AdcNumberFormatter.getDefault().setAmount(itLn.getTax2Amount())).divide(itLn.getQuantity(),4, RoundingMode.HALF_UP);
                                        itLn.setTax2Amount((BigDecimal) AdcNumberFormatter.getDefault().setAmount(bqty));
                                        bqty = alQty.multiply((BigDecimal) AdcNumberFormatter.getDefault().setAmount(itLn.getDiscount())).divide(itLn.getQuantity(),4, RoundingMode.HALF_UP);
                                        itLn.setDiscount((BigDecimal) AdcNumberFormatter.getDefault().setAmount(bqty));
                                        itLn.setQuantity(oLn.getPendingQuantity());
                                        if (!itemMrd.isEmpty() && session.getCompanyInfo().getSettings().getOrderMergeMode() == 1) {
                                            itemMrd.stream().anyMatch(line -> {
                                                if(line.getOrderId() != 0 && line.getOrderId() == itLn.getOrderId()){
                                                    return true;
                                                }
                                                return false;
                                            });
                                        } else {
                                            // Example: entered 10 against an order pending 4
                                            // leaves 6 to allocate to later orders or to the
                                            // unmatched line.
                                            qty = qty.subtract(oLn.getPendingQuantity());
                                        }
                                    }
                                    // Only a line with a positive quantity is added. The
                                    // order-required prompt applies only when the copy carries no
                                    // order id.
                                    if (itLn.getQuantity().doubleValue() > 0) {
                                        if (selLed.isOrderRequired() && itLn.getOrderId() <= 0) {
                                            int option = MessageDialogs.confirmWithStyle(this, "Order not defined. Do you want to continue without order.", "Without Order Entry");
                                            // Any answer other than the first option cancels the
                                            // whole entry. Lines already added to itemMrd in
                                            // earlier loop passes stay in place.
                                            if (option != 0) {
                                                return;
                                            }
                                            itemMrd.add(itLn);
                                        } else {                                            
                                            if (!itemMrd.isEmpty() && session.getCompanyInfo().getSettings().getOrderMergeMode() == 1) {
                                                // In merge mode 1 only one row per order is kept. If
                                                // a row for this order already exists, allocation
                                                // stops and the order id is carried into the
                                                // remainder line (oredrId) rather than adding a
                                                // second row.
                                                boolean alreadyExists = itemMrd.stream().anyMatch(line -> {
                                                    if(line.getOrderId() != 0 && line.getOrderId() == itLn.getOrderId()){
                                                        return true;
                                                    }
                                                    return false;
                                                });
                                                if(!alreadyExists){
                                                    itemMrd.add(itLn);
                                                    qty = BigDecimal.ZERO;
                                                }else{
                                                    oredrId = itLn.getOrderId();
                                                    break;
                                                }
                                            }else{
                                                // In merge modes other than 1, or with an empty
                                                // grid, each split line is appended directly.
                                                itemMrd.add(itLn);
                                            }
                                            
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Whatever quantity no order absorbed is added as its own line. The line's money
            // fields are scaled by qty / original quantity, using the same 4-place HALF_UP rule as
            // the per-order split.
            if (ValueFormatter.compareAmounts(qty, BigDecimal.ZERO) == 1) {
                  // Example: 10 entered with 6 placed on orders leaves qty 4, so amount 300 on the
                  // line becomes 300 * 4 / 10 = 120.0000.
                  BigDecimal alqty = qty;
                  // Divides by the line's original quantity. A zero quantity here would throw
                  // ArithmeticException from BigDecimal.divide.
                  BigDecimal bqty = alqty.multiply(invLine.getAmount()).divide(invLine.getQuantity(),4, RoundingMode.HALF_UP);
                  invLine.setAmount((BigDecimal) AdcNumberFormatter.getDefault().setAmount(bqty));
                  bqty = alqty.multiply((BigDecimal) AdcNumberFormatter.getDefault().setAmount(invLine.getNetAmount())).divide(invLine.getQuantity(),4, RoundingMode.HALF_UP);
                  invLine.setNetAmount((BigDecimal) AdcNumberFormatter.getDefault().setAmount(bqty));
                  bqty = alqty.multiply((BigDecimal) AdcNumberFormatter.getDefault().setAmount(invLine.getTax1Amount())).divide(invLine.getQuantity(),4, RoundingMode.HALF_UP);
                  invLine.setTax1Amount((BigDecimal) AdcNumberFormatter.getDefault().setAmount(bqty));
                  bqty = alqty.multiply((BigDecimal) AdcNumberFormatter.getDefault().setAmount(invLine.getTax2Amount())).divide(invLine.getQuantity(),4, RoundingMode.HALF_UP);
                  invLine.setTax2Amount((BigDecimal) AdcNumberFormatter.getDefault().setAmount(bqty));
                  bqty = alqty.multiply((BigDecimal) AdcNumberFormatter.getDefault().setAmount(invLine.getDiscount())).divide(invLine.getQuantity(),4, RoundingMode.HALF_UP);
                  invLine.setDiscount((BigDecimal) AdcNumberFormatter.getDefault().setAmount(bqty));
                 
                  invLine.setQuantity(qty);                  
                  // In barcode mode 3, getBarCodeAction stores the scanned text under
                  // BValOrderConversion. It is copied into the remarks here once and then removed,
                  // so it cannot leak into a later line.
                  if (session.getCompanyInfo().getSettings().getBarcodeMode() == 3) {
                    if (ClientDataCache.getInstance().get("BValOrderConversion") != null) {
                        invLine.setRemarks((String) ClientDataCache.getInstance().get("BValOrderConversion").elementAt(0));
                        ClientDataCache.getInstance().remove("BValOrderConversion");
                    }
                }
                // Set when merge mode 1 found an existing row for the matched order, so the
                // remainder line is tied to that order.
                if (oredrId > 0) {
                    invLine.setOrderId(oredrId);
                }
                // Merge mode 0 appends the remainder directly, with the same order-required prompt
                // as the split lines.
                if (session.getCompanyInfo().getSettings().getOrderMergeMode() == 0) {
                    if (selLed.isOrderRequired() && invLine.getOrderId() <= 0) {
                        int option = MessageDialogs.confirmWithStyle(this, "Order not defined. Do you want to continue without order.", "Without Order Entry");
                        if (option != 0) {
                            return;
                        }
                        // The first option (0) adds the line without an order. Any other answer
                        // returns at once and the remainder is dropped.
                        itemMrd.add(invLine);

                    } else {
                        itemMrd.add(invLine);
                    }
                } else {
                    // In merge modes other than 0 the line is passed to mergeLine instead of being
                    // appended directly. An empty result ends processing.
                    Vector dataVec = BillCalculator.getInstance().mergeLine(invLine, itemMrd);
                    if (dataVec.isEmpty()) {
                        return;
                    }
                }
            }
        } else {
            // Reached when the selected party name does not resolve to a ledger. No line is added.
            MessageDialogs.showError(this, "Select a valid Ledger Account.");
        }
    }

    public final void setMfgData(InvoiceLine invLine, boolean editMode) {
        // Opens the shared manufacture-date dialog for one line under the PURMFGDATE action.
        // editMode is passed through to the dialog.
        ManufactureDateDialog mfDD = ManufactureDateDialog.getInstance();
        Vector data = new Vector();
        data.add(invLine);
        mfDD.setEditMode(editMode);
        mfDD.setData(data);
        mfDD.setAction("PURMFGDATE");
        mfDD.showDialog();
    }

    public final void clientdeleteupdatereceived(Notice2 notice) {
        // A client delete or update reloads the clients and then refreshes every list the form
        // shows.
        controller.reloadClients();
        controller.refreshLists();
    }

    public final void clientitemcreatedreceived(Item item) {
        controller.loadItems();
    }

    @Override
    public final void clientitemupdatedreceived(Item item) {
        controller.updateItems();
    }   

    public final void setKey(String key) {
    }

    public final boolean isSubmitButton() {
        return submitButton;
    }

    public final void setSubmitButton(boolean submitButton) {
        this.submitButton = submitButton;
        // The flag is stored and also applied to the form's submit control.
        controller.setSubmitEnabled(submitButton);
    }

    @Override
    public final void clienttaxmastercreatedreceived(Notice2 notice) {
        controller.loadTaxes();
    }

    public final void agentCreatedSuccessfully(LedgerAccount ledger) {
        controller.loadLedgers();
    }

    public final void agentCreatedFailed(LedgerAccount ledger) {
    }

    public final void agentModifySuccessfully(LedgerAccount ledger) {
        controller.updateLedgers();
    }

    public final void agentModifyFailed(LedgerAccount ledger) {
    }

    public final void setRate_Tax(long rate, long tax, BigDecimal amt) {
        controller.setRateTax(rate, tax, amt);
    }

    public final void getRate_Tax(String id, String pLedger, String styleId, String amType, String ORP, JTextField amJT, RateTaxOptions ad) {
        // The ledger is found by name. Only the rate policy 13 branch reads led.
        LedgerAccount led = session.getLedgerAccountsByName().get(pLedger);
        // Rate policy 13 takes the ledger rate and applies only the first ledger adjustment that
        // matches the item's group. A fixed discount amount takes priority over a percentage.
        // Example: rate 200 with 10% gives 200 - 200 * 0.100000 = 180.
        if (session.getCompanyInfo().getSettings().getRatePolicy() == 13) {
            // The styleId argument is used as a key into the item-by-code map, and a blank ledger
            // name or unknown code leaves the field unchanged.
            Item item = session.getItemsByCode().get(styleId);            
            if(pLedger.trim().length()>0 && item!=null){
                BillCalculator.getInstance();
                BigDecimal rate = BillCalculator.getLedgerRate(session.getLedgerAccountsByName().get(pLedger), item);
                // The field first shows the plain ledger rate. It is replaced only if a matching
                // group adjustment exists.
                amJT.setText(AdcNumberFormatter.getDefault().setAmount(rate).toString());
                // Throws when the ledger has no rate list, and also when the ledger name is
                // unknown.
                Vector ledgerRelatedRateVec = (Vector)session.getLedgerItemRates().get(led.getId());
                for (Object led_data : ledgerRelatedRateVec) {
                    Adjustment adj = (Adjustment) led_data;
                    // only the first entry of the item's group is applied
                    if (adj.getItemGroupId() == item.getGroupId()) {
                        if (ValueFormatter.compare(adj.getDiscountAmount(), null) != 0) {
                            rate = rate.subtract(adj.getDiscountAmount());
                            amJT.setText(AdcNumberFormatter.getDefault().setAmount(rate).toString());
                        } else if (ValueFormatter.compare(adj.getDiscountPercent(), null) != 0) {
                            BigDecimal nDis = adj.getDiscountPercent();
                            nDis = nDis.divide(new BigDecimal(100), 6, RoundingMode.HALF_UP);
                            rate = rate.subtract(rate.multiply(nDis));
                            amJT.setText(AdcNumberFormatter.getDefault().setAmount(rate).toString());
                        }
                        break;
                    }
                }
            }            
        } else if (session.getCompanyInfo().getSettings().getRatePolicy() != 0) {
            // Any other non-zero policy delegates to BillCalculator.getRateTax and pushes the
            // returned rate id, tax id and amount to the form. Policy 0 does nothing.
            Notice2 notice = BillCalculator.getInstance().getRateTax(id, pLedger, styleId, amType, ORP, amJT, ad,false,2);
            if (notice != null) {
                controller.setRateTax(notice.getRateId(), notice.getTaxId(), notice.getAmount());
            }
        }
    }
    
    public final void setNarrationData() {
        controller.loadNarrations();
    }

    /** The finance context's pending orders reply (ODP, PVoucher ...) as its VoucherRequest. */
    public final void setAvblOrdersDetails(com.as.common.messages.PendingOrdersResponse orders) {
        setAvblOrdersDetails(orders.toVoucherRequest());
    }

    /**
     * Sends a pending-orders reply by action. ODP_LED_ID fills orderTrans for the order dialog,
     * PVoucher_Detail becomes orderData for quantity splitting, and anything else goes to the
     * controller.
     */
    public final void setAvblOrdersDetails(VoucherRequest data) {
        // A reply without a ledger id skips the ledger check and goes straight to routing.
        if (data.getLedgerId() > 0) {
            if (controller.getSelectedLedger() != null && !controller.getSelectedLedger().isEmpty()) {
                LedgerAccount led = session.getLedgerAccountsByName().get(controller.getSelectedLedger());
                // Rejects orders that belong to a different ledger than the selected party, so
                // they cannot be mixed into this invoice.
                if (led.getId() != data.getLedgerId()) {
                    String errMsg = "Orders of other accounts cannot be processed in this Invoice \n";
                    errMsg += data.getFailMessage() != null ? data.getFailMessage() : "";
                    MessageDialogs.showError(this, errMsg);
                    return;
                }
            }
        }
        if (data.getAction() != null && data.getAction().equals("ODP_LED_ID")) {
            setOrderTrans(data.getData());
        } else if (data.getAction() != null && data.getAction().equals("PVoucher_Detail")) {
            setOrderData(data.getData());
        } else {
            controller.setOrderDetails(data);
        }
    }

    public final void setacceptinfo(ReportRequest response2) {

        if (!response2.getData().isEmpty()) {
            // The party is taken from the ledger id of the first acceptance row, and the row count
            // is compared with that ledger's limit.
            AcceptanceEntry data = (AcceptanceEntry) response2.getData().elementAt(0);
            if (data != null) {
                LedgerAccount led = session.getLedgerAccountsById().get(data.getLedgerId());
                if (led != null) {
                    // Blocks the entry and clears the form once the number of unaccepted invoices
                    // reaches the ledger's limit. A limit of 0 means no limit.
                    if(led.getMaxUnacceptedSales() >0 && response2.getData().size() >= led.getMaxUnacceptedSales()){
                        MessageDialogs.showError(this, "Maximum UnAccepted Sales limit already reached");    
                        controller.clearForm();
                        return;
                    }
                }
            }
            // The count shown is the number of unaccepted invoices returned. The first option (0)
            // opens the detail report.
            int retVal = MessageDialogs.confirmWithStyle(this, "Acceptances for " + response2.getData().size() + " Invoices due for this account ! \n Do you want to see details ", "Details");
            if (retVal == 0) {
                // Only access levels A and M, or users allowed to see reports, get the report
                // window. Other users see nothing further.
                if (session.getAccessLevel().trim().equals("A") || session.getAccessLevel().trim().equals("M") || session.getUser().isReportAllowed()) {
                    // An open Purchase Detail Report window is reused when the session has one.
                    // Otherwise a new one is built and opened before the data is set.
                    AsuiReportPanelTopComponent comp = (AsuiReportPanelTopComponent) session.getComponent("Purchase Detail Report");
                    if (comp == null) {
                        comp = new AsuiReportPanelTopComponent();
                        comp.setReportType("Purchase Detail Report");
                    }
                    if (!comp.isOpened()) {
                        comp.open();
                    }
                    comp.setResponse(response2);
                    comp.requestActive();
                    comp.setVisible(true);
                }
            }
        }

    }
    
    public final void openForeignCurrencyDialog(LookupField cs1, LookupField cs2, Date date) {       
        LedgerAccount account = session.getLedgerAccountsByName().get(cs1.getSelectedText());  
        if (account != null) {            
            // An export ledger opens the Export_Rate_from_Pur action dialog. The request below is
            // sent independently of that.
            if(BillCalculator.isExportLedger(account.getId())){
                final ActionDialogController dialogController = ActionDialogController.getInstance();
                dialogController.open("Export_Rate_from_Pur");                    
            }
            if (session.getCompanyInfo().getSettings().isForeignCurrencyEnabled()) {
                // With foreign currency enabled, a PurAccept request covers the party from the
                // start of the financial year to the given date.
                InvoiceRequest invReq = new InvoiceRequest();
                invReq.setLedgerId(account.getId());
                invReq.setFromDate(session.getFinancialYear().getStartDate());
                invReq.setToDate(date);
                invReq.setAction("PurAccept");
                session.submitRequest(invReq);
            }
        }

    }

    public final void setExportCurrencyRate(String currencyName, BigDecimal exchRate) {
        exportCurrency = currencyName;
        // The new currency and rate take effect in the form at once through updateCurrency.
        exchangeRate = exchRate;
        controller.updateCurrency();        
    }

    public final String getExportCurrency() {
        return exportCurrency;
    }

    public final BigDecimal getExchangeRate() {
        return exchangeRate;
    }
       
    public final void setItemList(String id, LookupField cmbCatg) {
        // The lookup's model title decides whether plain item names or a completion source are
        // set. Rate policy 3 limits the items to those of the selected ledger.
        if (cmbCatg.getModel() != null && cmbCatg.getModel().getTitle().equals("Item Model")) {
            if (session.getCompanyInfo().getSettings().getRatePolicy() == 3) {
                cmbCatg.setItems(getLedgerItems());
            } else {
                BillCalculator.getInstance();
                Vector itemName = BillCalculator.getItemNames(id);
                if (itemName != null) {
                    cmbCatg.setItems(itemName);
                }
            }
        } else {
            if (session.getCompanyInfo().getSettings().getRatePolicy() == 3) {
                cmbCatg.setItems(CompletionUiManager.getInstance().getItemTableSource(getLedgerItems(), false));
            } else {
                if (id == null || id.isEmpty()) {
                    cmbCatg.setItems(CompletionUiManager.getInstance().getItemList(0L, false));
                } else {
                    // A non-empty id selects the item group from the document options that
                    // findOrder returns for it. An empty id lists items of group 0.
                    cmbCatg.setItems(CompletionUiManager.getInstance().getItemList(session.findOrder(id).getItemGroupId(), false));
                }
            }
        }
    }
    
    private Vector getLedgerItems () {        
        // Returns an empty vector, not null, when there is no controller or no ledger selected.
        Vector ledItems = new Vector();
        if (controller != null && controller.getSelectedLedger() != null && !controller.getSelectedLedger().isEmpty()) {
            BillCalculator.getInstance();
            ledItems = BillCalculator.findLedgerItems(controller.getSelectedLedger(), session.getCompanyInfo().getSettings().getRatePolicy());
        }
        return ledItems;
    }

    public final void setLedgerList(String key, LookupField cmbAcc) {
        // key selects the accounts that AppCache2 offers for the voucher. They are wrapped as a
        // flagged completion source.
        cmbAcc.setItems(CompletionUiManager.getInstance().getFlaggedSource(AppCache2.getInstance().getAccountsForVoucher(key), false));
    }
    
    /** The purchase entry panel this window hosts (SubItemDialog hands its rows back to it). */
    public final InvoiceEntry getEntryPanel() {
        return controller;
    }

    public final InvoiceDocument getCreatePurchase() {
        return controller.getInvoice(false);
    }

    public final void setCashList(LookupField cmbCash) {
        if (cmbCash == null) {
            return;
        }
        // A null field is ignored. Without the Account Model title the cash ledgers are wrapped in
        // a flagged source, and with it they are set as a plain list.
        if (cmbCash.getModel() == null || (cmbCash.getModel() != null && !cmbCash.getModel().getTitle().equals("Account Model"))) {
            cmbCash.setItems(CompletionUiManager.getInstance().getFlaggedSource(AppCache2.getInstance().getCashLedgers(), false));
        } else {
            cmbCash.setItems(AppCache2.getInstance().getCashLedgers());
        }

    }
    
    public final String getExcelPasteFormat(){                
        // PurchaseDetailFromExcelDataCopy reads pasted cells by position in this column order.
        return "Item, Type, Style, Qty, Rate,Remarks, Packs";
    }
    
    /**
     * Reads tab-separated rows from the clipboard in the getExcelPasteFormat column order. An
     * unknown item stops reading that row, so it is skipped. Unknown type or style names are
     * collected into the conflict message. A style given without a type, or a missing rate, aborts
     * the whole paste and returns null. Imported lines always start with zero tax and tax modes
     * NA.
     */
    public final Vector PurchaseDetailFromExcelDataCopy() {
        Vector purlines = new Vector();
        // The book ledger currently on the form is used by applyRate for every pasted line.
        long ledger_id = controller.getInvoice(false).getBookLedgerId();
        String msg = "Following Values Created Conflicts: ";
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        try {
            String str = (String) clipboard.getContents(this).getTransferData(DataFlavor.stringFlavor);
            // Each clipboard line is one row. Empty lines are not returned as tokens by
            // StringTokenizer.
            StringTokenizer tokenizer = new StringTokenizer(str, "\n");
            int index;
            int currentLine = 0;
            while (tokenizer.hasMoreTokens()) {
                InvoiceLine pline = new InvoiceLine();
                String lineArray = tokenizer.nextToken();
                // A split limit of -1 keeps trailing empty cells, so column positions stay
                // aligned. For example, "Shirt\t\t\t2" gives four cells, with 2 read as quantity.
                java.util.Iterator<String> tokenizer1 = java.util.Arrays.asList(lineArray.split("\t", -1)).iterator();
                index = 0;
                Vector attributeValues= null;
                while (tokenizer1.hasNext()) {
                    String value = tokenizer1.next();
                    value = value.trim();
                    if (index == 0) {
                        ClientDataCache.getInstance();
                        Item iName = ClientDataCache.findItem(value);
                        if (iName == null) {
                            msg += " \n Item Name: " + value + " at Sr.No: " + (currentLine + 1);
                            break;
                        }
                        pline.setItemName(iName.getName());
                        pline.setItemId(iName.getId());
                        pline.setUnit(iName.getUnit());
                        pline.setHsnCode(iName.getHsnCode());
                    } else if (index == 1) {
                            BillCalculator.getInstance();
                            String acType = BillCalculator.findTypeName(value);
                            if (acType != null) {
                                // The name lookup returns a key into the session's type map, and
                                // the type id is taken from that entry.
                                ItemCategory lg = session.getLinesById().get(acType);
                                pline.setTypeId(lg.getId());
                            } else {
                                msg += " \n Type Name: " + value + " at Sr.No: " + (currentLine + 1);
                            }                        
                    } else if (index == 2) {                                
                            BillCalculator.getInstance();
                            String acType = BillCalculator.findStyleName(value);
                            session.getCompanyInfo();
                            if (ValueFormatter.getTypeName(pline.getTypeId(), true).equals("General") && acType != null && !acType.equals("General")) {
                                MessageDialogs.showError(this, "Specify Type first against Style for " +((Item) session.getItemsById().get(pline.getItemId())).getName()
                                + " \n at Line Number:" + (currentLine + 1));
                            return null;
                        }
                        if (acType != null) {
                            ItemStyle lg = session.getStylesById().get(acType);
                            pline.setStyleId(lg.getId());
                        } else {
                            msg += " \n Style Name: " + value + " at Sr.No: " + (currentLine + 1);
                        }
                    } else if (index == 3) {
                        // Quantity defaults to 1 when the cell is not a positive number. Rate is
                        // set only when positive, and the amount is quantity * rate.
                        if (ValueFormatter.compareAmounts(ValueFormatter.parseDecimal(value), null) > 0) {
                            pline.setQuantity(ValueFormatter.parseDecimal(value));
                        } else {
                            pline.setQuantity(BigDecimal.ONE);
                        }

                    } else if (index == 4) {
                        if (ValueFormatter.compareAmounts(ValueFormatter.parseDecimal(value), null) > 0) {
                            pline.setRate(ValueFormatter.parseDecimal(value));
                            // Quantity comes before rate in the columns, so it is already set
                            // here. For example, quantity 3 and rate 25 give amount and net amount
                            // 75.
                            pline.setAmount(pline.getQuantity().multiply(pline.getRate()));
                            pline.setNetAmount(pline.getAmount());
                        }
                    } else if (index == 5 ) {
                        pline.setRemarks(value);
                    } else if (index == 6 && (session.getCompanyInfo().getSettings().getBusinessType() == 4 || session.getCompanyInfo().getSettings().getBusinessType() == 1)) {
                        if (ValueFormatter.compareAmounts(ValueFormatter.parseDecimal(value), null) > 0) {
                            pline.setPacks(ValueFormatter.parseDecimal(value).longValue());
                        } else {
                            pline.setPacks(1);
                        }
                    } else {
                        if ((index == 6 && session.getCompanyInfo().getSettings().getBusinessType() != 4) || (index == 7 && session.getCompanyInfo().getSettings().getBusinessType() == 1)) {
                            ClientDataCache.getInstance();
                            pline.setTaxRate(ClientDataCache.findTaxRate(value));
                        }
                        // Purchase layout 5 reads packs, batch number and manufacture date from
                        // columns 7, 8 and 9.
                        if (session.getCompanyInfo().getSettings().getPurchaseLayout() == 5) {
                            if (index == 7) {
                                pline.setPacks(ValueFormatter.parseDecimal(value).longValue());
                            } else if (index == 8) {
                                pline.setBatchNumber(value);
                            } else if (index == 9) {
                                pline.setMfgDate(ValueFormatter.toDate(AppHelper.parseDate(value)));
                            }
                        } else if (FeatureFlags.isEnabled(25) && index > 7) {
                            if (FeatureFlags.isEnabled(25)) {
                                attributeValues = AppCache2.getInstance().getAttributesByItem().get(pline.getItemId());
                                ClientDataCache.getInstance();
                                Item iTi = ClientDataCache.findItem(pline.getItemName());                               
                                if (attributeValues == null || attributeValues.isEmpty()) {                                
                                    attributeValues = AppCache2.getInstance().getGroupAttributes().get(iTi.getGroupId());
                                }
                            }
                            switch (index) {
                                case 8:
                                    BillCalculator.getInstance().setAttributeValue("Length", attributeValues, decimalParser.parseDecimal(value));
                                    break;
                                case 9:
                                    BillCalculator.getInstance().setAttributeValue("Breadth", attributeValues, decimalParser.parseDecimal(value));
                                    break;
                                case 10:
                                    BillCalculator.getInstance().setAttributeValue("Pcs", attributeValues, decimalParser.parseDecimal(value));
                                    break;
                                case 11:
                                    BillCalculator.getInstance().setAttributeValue("Rate", attributeValues, decimalParser.parseDecimal(value));
                                    break;
                                default:
                                    break;
                            }
                            // The attribute list is copied onto the line after each attribute
                            // column, so the line does not share the cached list.
                            pline.setAttributes(ClientUtils.cloneObject(attributeValues));
                        }
                    }
                    index++;
                }
                // Rows without a recognised item never get an item id and are skipped here.
                if (pline.getItemId() > 0) {

                    // applyRate uses the book ledger. A false result stops the whole paste and
                    // returns null, discarding the lines gathered so far.
                    if (!BillCalculator.getInstance().applyRate(pline, ledger_id)) {
                        MessageDialogs.showError(this, "Rate not Specified for "
                                + ((Item) session.getItemsById().get(pline.getItemId())).getName() + " \n for Line Number:" + (currentLine + 1));
                        return null;
                    }
                    pline.setTaxRate(BigDecimal.ZERO);
                    pline.setUnit(((Item) session.getItemsById().get(pline.getItemId())).getUnit());
                    pline.setTax1Amount(new BigDecimal(0));                        
                    pline.setTax2Amount(new BigDecimal(0));
                    pline.setDiscount(new BigDecimal(0));
                    pline.setEntryType("E");                        
                    pline.setTax1Mode("NA"); 
                    pline.setTax2Mode("NA");

                    purlines.add(pline);
                }
                // Counts every row, including skipped ones, so the Sr.No in messages matches the
                // row's position in the paste.
                currentLine++;
            }
        } catch (UnsupportedFlavorException | IOException e) {
            e.printStackTrace();
        }
        // 36 is the length of the "Following Values Created Conflicts: " header, so the dialog
        // appears only when at least one conflict was appended.
        if (msg.length() > 36) {
            MessageDialogs.showError(this, msg);
        }
        return purlines;
    }

    public final void setBookData(String id, LookupField cmbAcc, LookupField cmpTax, LookupField cmpTax2) {
        CompletionUiManager agentLookup = CompletionUiManager.getInstance();
        Vector agentVec = AppCache2.getInstance().getAccountsForVoucher(id);
        cmbAcc.setItems(agentLookup.getFlaggedSource(agentVec, false));
        // The id is a ledger name. Outside business type 7, the two default taxes of that ledger's
        // tax profile are preselected.
        LedgerAccount gL = session.getLedgerAccountsByName().get(id);                
        if(gL.getTaxProfile()!=null && session.getCompanyInfo().getSettings().getBusinessType() != 7){                                   
            BillCalculator.getInstance();
           cmpTax.setSelectedText(BillCalculator.getTaxName(gL.getTaxProfile().getTax1Id()));                   
           BillCalculator.getInstance();
            cmpTax2.setSelectedText(BillCalculator.getTaxName(gL.getTaxProfile().getTax2Id()));                
        }
    }
    
    /**
     * Same as the other setBookData, but for combo boxes, and it also switches the number field
     * between control number and challan number.
     */
    public final void setBookData(String id, LookupField cmbAcc, JComboBox cmpTax, JComboBox cmpTax2,JLabel cntrlNo,JTextField chalNoTxt) {    
        CompletionUiManager agentLookup = CompletionUiManager.getInstance();
        Vector agentVec = AppCache2.getInstance().getAccountsForVoucher(id);
        cmbAcc.setItems(agentLookup.getFlaggedSource(agentVec, false));
        LedgerAccount gL = session.getLedgerAccountsByName().get(id);                
        if(gL.getTaxProfile()!=null && session.getCompanyInfo().getSettings().getBusinessType() != 7){                                   
            BillCalculator.getInstance();
           cmpTax.setSelectedItem(BillCalculator.getTaxName(gL.getTaxProfile().getTax1Id()));            
           BillCalculator.getInstance();
            cmpTax2.setSelectedItem(BillCalculator.getTaxName(gL.getTaxProfile().getTax2Id()));
        }    
        DocumentOptions dop = session.findOrder(id);
        // Books with control numbers make the number field read-only. Otherwise the user types the
        // challan number.
        if(dop!=null && dop.isControlNumberEnabled()){
            cntrlNo.setText("Control Number");
            chalNoTxt.setEditable(false);
        }else{
            cntrlNo.setText("Challan Number");
            chalNoTxt.setEditable(true);
        }  
    }
    
    private Vector getShortReceivedItems(InvoiceDocument bill) {
        Vector<InvoiceLine> lines = new Vector();
        BigDecimal shortQuantity = BigDecimal.ZERO;
        for (int i = 0; i < bill.getLines().size(); i++) {
            InvoiceLine line = (InvoiceLine) bill.getLines().elementAt(i);
            // This step changes the line's quantity to the short amount in place, so the bill
            // document passed in is changed.
            if (ValueFormatter.compare(line.getReceivedQuantity(), line.getQuantity()) == -1) {
                shortQuantity = line.getQuantity().subtract(ValueFormatter.nullToZero(line.getReceivedQuantity()));
                line.setQuantity(shortQuantity);
                // Amount here is rate minus short quantity, not a product. Example: rate 50 with
                // short quantity 3 gives 47.
                line.setAmount(line.getRate().subtract(shortQuantity));
                lines.add(line);
            }
        }
        return lines;
    }
    
    /**
     * Builds one line per entered sale item at the stored rate, adjusted for the ledger under rate
     * policy 17, and calculates it. All lines are added together after the loop, so an exception
     * leaves the form unchanged and shows the numeric-input message.
     */
    public final void setMannualDataEntry(Vector<SaleItem> mdata) {
        Vector lines = new Vector();
        LedgerAccount ledger = session.getLedgerAccountsByName().get(controller.getSelectedLedger());
        try {
            for (SaleItem sline : mdata) {
                InvoiceLine pline = EntityConverter.createLine(sline.getItemId(), sline.getTypeId(), sline.getStyleId());
                pline.setQuantity(sline.getQuantity());
                BillCalculator.getInstance();
                pline.setRate(BillCalculator.getRate(sline.getItemId(), sline.getTypeId(), sline.getStyleId(), false));
                if (ledger != null && session.getCompanyInfo().getSettings().getRatePolicy() == 17) {
                    BillCalculator.getInstance();
                    pline.setRate(BillCalculator.adjustRateForLedger(pline.getRate(), false, ledger));
                }
                BillCalculator.getInstance().calculateLine((InvoiceLine) pline);
                lines.add(pline);

            }
            controller.addLines(lines,"MannualDataEntry");
        } catch (Exception ex) {
            Exceptions.printStackTrace(ex);
            MessageDialogs.showError(this, "Enter numeric values Please.");
            return;
        }
    }

    public final void setInfo(Vector vec) {
        // Manual lines and allocation lines go straight to the form, under the MannualDataEntry
        // action and an empty action.
        controller.addLines(vec,"MannualDataEntry");
    }

    public final void setAllocationDetails(Vector vec) {
        controller.addLines(vec,"");
    }

    /**
     * BARCODE_LBH lines get fee-based tax ids and, except under tax policy 16, the rate after fee,
     * and are then added as BARCODE. MOD_BARCODE_LBH is added as ModifyTaxes. Other actions pass
     * through unchanged.
     */
    public final void setDetailsInfo(Vector<InvoiceLine> vec, String taxAction) {
        if(taxAction!=null && taxAction.equals("BARCODE_LBH")){
            taxAction = "BARCODE";
            LedgerAccount ledger = session.getLedgerAccountsByName().get(controller.getSelectedLedger());
            if(ledger!=null &&  vec!=null){
                for (InvoiceLine line : vec) {
                    BillCalculator.getInstance();
                    Fee fee = BillCalculator.findFee(ledger, (Item)session.getItemsById().get(line.getItemId()), line.getTypeId(), line.getStyleId(),2);
                    if(fee!=null){
                        if(session.getCompanyInfo().getSettings().getTaxPolicy() != 16){
                            line.setRate(BillCalculator.getInstance().getRateAfterFee(fee, line.getRate()));
                        }
                        Breakdown breakdown = (Breakdown)BillCalculator.getInstance().getTaxBreakdown(fee, line.getRate());
                        line.setTax1Id(breakdown.getTax1Id());                            
                        line.setTax2Id(breakdown.getTax2Id());                        
                    }
                    try {
                        // A line whose calculation fails is printed and still added with the rest.
                        BillCalculator.getInstance().calculateLine((InvoiceLine) line);
                    } catch (Exception ex) {
                        Exceptions.printStackTrace(ex);
                    }
                }                
            }
        }
        if(taxAction!=null && taxAction.equals("MOD_BARCODE_LBH")){
            taxAction = "ModifyTaxes";            
        }
        controller.addLines(vec, taxAction);        
    }

    public final void getBarCodeAction(JTextField barcodetxt,String acId,JComponent cmpTax,JComponent cmpTax2) {
        try {
            LedgerAccount ledger = session.getLedgerAccountsByName().get(controller.getSelectedLedger());
            if (barcodetxt.getText() != null && barcodetxt.getText().trim().length() > 0) {
                // Plain codes with no '#', '-' or space are looked up directly in the barcode map.
                // Anything else is parsed against the barcode configs.
                if( !barcodetxt.getText().contains("#") && !barcodetxt.getText().contains("-") &&
                        !barcodetxt.getText().contains(" ")){
                    // Plain codes are matched exactly against rate-line names. An unknown code
                    // adds nothing and only clears the field at the end.
                    RateLine itemData = AppCache.getInstance().getRateLinesByName().get(barcodetxt.getText().trim());
                    if(itemData!=null){                        
                        Vector lines = new Vector();
                        InvoiceLine pline = EntityConverter.createLine(itemData.getItemId(), itemData.getTypeId(), itemData.getStyleId());
                        // A plain code always adds a single unit. Under rate policy 17 the rate is
                        // then adjusted for the selected ledger.
                        pline.setQuantity(BigDecimal.ONE);  
                        if (ledger != null && session.getCompanyInfo().getSettings().getRatePolicy() == 17) {
                            BillCalculator.getInstance();
                            pline.setRate(BillCalculator.adjustRateForLedger(pline.getRate(), false, ledger));
                        }
                        BillCalculator.getInstance().calculateLine((InvoiceLine) pline);                        
                        lines.add(pline);
                        controller.addLines(lines, "BARCODE");
                    }
                }else{
                    LookupResult data = ItemLookupHelper.getInstance().parseEntry(barcodetxt.getText(), true);
                    if (data != null) {
                        if (session.getCompanyInfo().getSettings().getBarcodeMode() == 3) {
                            Vector conversionData = new Vector();
                            conversionData.add(barcodetxt.getText());
                            ClientDataCache.getInstance().put("BValOrderConversion", conversionData);                            
                        }
                        // Only these barcode types create purchase lines. A bundle barcode adds
                        // one line per bundle line, using purchase rates. Any other type is
                        // rejected.
                        if (data.getConfig().getBarcodeType() == 1 || data.getConfig().getBarcodeType() == 6 || data.getConfig().getBarcodeType() == 5 || data.getConfig().getBarcodeType() == 7 ||data.getConfig().getBarcodeType() == 8 ||data.getConfig().getBarcodeType() == 4||data.getConfig().getBarcodeType() == 9) {
                            Vector lines = new Vector();
                            if (data.getBundle() == null) {
                                InvoiceLine pline = EntityConverter.createLine(data.getItemId(), data.getTypeId(), data.getStyleId());
                                pline.setQuantity(data.getQuantity());
                                ItemLookupHelper.getInstance();
                                // Serial barcodes keep the scanned text in the remarks so each
                                // unit stays traceable.
                                if(ItemLookupHelper.isSerialBarcode(data.getConfig())){
                                    pline.setRemarks(barcodetxt.getText());
                                }
                                BillCalculator.getInstance();
                                // The single-item path starts from the stored rate, then applies
                                // the ledger adjustment and any fee-based rate in that order.
                                pline.setRate(BillCalculator.getRate(data.getItemId(), data.getTypeId(), data.getStyleId(), false));
                                if (ledger != null && session.getCompanyInfo().getSettings().getRatePolicy() == 17) {
                                    BillCalculator.getInstance();
                                    pline.setRate(BillCalculator.adjustRateForLedger(pline.getRate(), false, ledger));
                                }
                                if(ledger!=null && cmpTax!=null){
                                    BillCalculator.getInstance();
                                    Fee fee = BillCalculator.findFee(ledger, (Item)session.getItemsById().get(data.getItemId()), data.getTypeId(), data.getStyleId(),2);
                                    if(fee!=null){
                                        if(session.getCompanyInfo().getSettings().getTaxPolicy() != 16){
                                            pline.setRate(BillCalculator.getInstance().getRateAfterFee(fee, pline.getRate()));
                                        }
                                        Breakdown breakdown = (Breakdown)BillCalculator.getInstance().getTaxBreakdown(fee, pline.getRate());
                                        // cmpTax2 is cast to the same kind as cmpTax, so both tax
                                        // fields must be LookupFields or both JComboBoxes.
                                        if(cmpTax instanceof LookupField){
                                            LookupField tax1 = (LookupField)cmpTax;
                                            BillCalculator.getInstance();
                                            tax1.setSelectedText(BillCalculator.getTaxName(breakdown.getTax1Id()));
                                            LookupField tax2 = (LookupField)cmpTax2;
                                            BillCalculator.getInstance();
                                            tax2.setSelectedText(BillCalculator.getTaxName(breakdown.getTax2Id()));
                                        }else{
                                            JComboBox tax1 =(JComboBox)cmpTax;
                                            BillCalculator.getInstance();
                                            tax1.setSelectedItem(BillCalculator.getTaxName(breakdown.getTax1Id()));
                                            JComboBox tax2 =(JComboBox)cmpTax2;
                                            BillCalculator.getInstance();
                                            tax2.setSelectedItem(BillCalculator.getTaxName(breakdown.getTax2Id()));
                                        }
                                        pline.setTax1Id(breakdown.getTax1Id());                            
                                        pline.setTax2Id(breakdown.getTax2Id());
                                    }
                                }
                                BillCalculator.getInstance().calculateLine((InvoiceLine) pline);
                                lines.add(pline);

                            } else {
                                Vector vdata = data.getBundle().getLines();
                                for (Object obj : vdata) {
                                    PurchaseLine line = (PurchaseLine) obj;
                                    InvoiceLine pline = EntityConverter.createLine(line.getItemId(), line.getTypeId(), line.getStyleId());
                                    pline.setQuantity(line.getQuantity());
                                    // Bundle lines use the purchase rate for their ids, followed
                                    // by the same rate policy 17 ledger adjustment.
                                    pline.setRate(BillCalculator.getInstance().getPurchaseRate(line.getItemId(), line.getTypeId(), line.getStyleId()));
                                    if (ledger != null && session.getCompanyInfo().getSettings().getRatePolicy() == 17) {
                                        BillCalculator.getInstance();
                                        pline.setRate(BillCalculator.adjustRateForLedger(pline.getRate(), false, ledger));
                                    }
                                    BillCalculator.getInstance().calculateLine((InvoiceLine) pline);
                                    lines.add(pline);
                                }
                            }
                            controller.addLines(lines, "BARCODE");
                            barcodetxt.setText("");
                        }else{        
                            String msg = "Barcode type not valid for purchase entry. \n";
                            msg += (data.getConfig().getFailMessage() != null ? data.getConfig().getFailMessage() : "");
                            MessageDialogs.showError(this, msg);
                            barcodetxt.requestFocus();
                            barcodetxt.setText("");
                            return;
                        }
                    }
                }
                barcodetxt.setText("");
            }
        } catch (Exception ex) {
            // Any exception during lookup or calculation is printed, reported as a numeric-input
            // problem, and clears the field.
            Exceptions.printStackTrace(ex);
            MessageDialogs.showError(this, "Enter numeric values Please.");
            barcodetxt.setText("");
            return;
        }
    }

    /**
     * Recomputes the footer from the grid lines in buisData and the adjustment lines in adjData,
     * then writes the results back into the text fields. With a null buisData no field changes.
     */
    public final void GrandTotal(JTextField subttl, JTextField ttl, JTextField grs, JTextField tx1, JTextField tx2, TaxRate2 rate1, TaxRate2 rate2, JTextField pfTxT, JTextField rdOffTxt,JTextField ftTxt, Vector buisData,Vector adjData) {
        BigDecimal subTotal = new BigDecimal("0.0");
        BigDecimal t1 = new BigDecimal("0.0");
        BigDecimal t2 = new BigDecimal("0.0");
        BigDecimal ttlVal = new BigDecimal("0.0");
        BigDecimal pffVal = new BigDecimal("0.0");
        BigDecimal ftVal = new BigDecimal("0.0");
        BigDecimal tdsVal = new BigDecimal("0.0");
        BigDecimal tcsVal = new BigDecimal("0.0");

        if (buisData != null) {
            for (int i = 0; i < buisData.size(); i++) {
                InvoiceLine Cusline = (InvoiceLine) buisData.elementAt(i);
                // Outside GST the two taxes are summed from the lines. In GST mode they are read
                // from the fields further down instead.
                if (!TaxCalculator.isGstApplicable()) {
                    t1 = t1.add((BigDecimal) AdcNumberFormatter.getDefault().setAmount(Cusline.getTax1Amount()));
                    t2 = t2.add((BigDecimal) AdcNumberFormatter.getDefault().setAmount(Cusline.getTax2Amount()));
                }
                subTotal = subTotal.add((BigDecimal) AdcNumberFormatter.getDefault().setAmount(Cusline.getAmount()));
            }
            if (adjData != null && !adjData.isEmpty()) {
            for (int i = 0; i < adjData.size(); i++) {
                AdjustmentLine adj = (AdjustmentLine) adjData.elementAt(i);
                // Each adjustment adds credit minus debit to one bucket. For example, credit 100
                // and debit 20 add 80. Under GST, type 1 goes to freight, type 2 to TCS, and
                // everything else to pffVal.
                if(TaxCalculator.isGstApplicable() && adj.getType()== 1){
                  ftVal =  ftVal.add(ValueFormatter.nullToZero(adj.getCredit()));
                  ftVal =  ftVal.subtract(ValueFormatter.nullToZero(adj.getDebit()));
                } else if(TaxCalculator.isGstApplicable() && adj.getType() == 2){ //TCS
                    tcsVal =  tcsVal.add(ValueFormatter.nullToZero(adj.getCredit())); 
                    tcsVal = tcsVal.subtract(ValueFormatter.nullToZero(adj.getDebit()));
                } else {                   
                    pffVal = pffVal.add(ValueFormatter.nullToZero(adj.getCredit())); 
                    pffVal = pffVal.subtract(ValueFormatter.nullToZero(adj.getDebit())); 
                }
            }
        }            
            // In GST mode the tax fields are read back from the text fields instead of being
            // summed from the lines. They are recomputed only when there is a freight-type
            // adjustment (type 1). Calculation type "A" taxes gross plus freight. Tax 2 also
            // includes TCS and tax 1, so tax 1 has to be computed first. Tax type 5 is always made
            // negative.
            if (TaxCalculator.isGstApplicable()) {
                t1 = decimalParser.parseDecimal(tx1.getText());
                t2 = decimalParser.parseDecimal(tx2.getText());
                BigDecimal tot = decimalParser.parseDecimal(grs.getText());
                // rate1 is dereferenced here before the null test inside, so a null rate1 throws
                // whenever ftVal is non-zero. The same applies to rate2 below.
                if (ValueFormatter.compareAmounts(ftVal,BigDecimal.ZERO) !=0 && ((rate1.getTaxType() != 5) && (rate1.getTaxType() != 6) || ValueFormatter.compare(rate1.getRate(), null) != 0) ){
                    if (rate1 != null && rate1.getLedgerId()>0) {
                        if (rate1.getCalcType().equals("A")) {
                            // Example: gross 1000 plus freight 100 at rate 18 gives tax 1 = 1100 *
                            // 18 / 100 = 198.
                            t1 = tot.add(ftVal).multiply(ValueFormatter.nullToZero(rate1.getRate())).divide(new BigDecimal(100));
                            }
                        if ((rate1.getTaxType() == 5)) {
                            t1 = t1.abs().negate(); 
                        }
                    }else {
                    	t1 = BigDecimal.ZERO;
                    }
                   
                }
                if (ValueFormatter.compareAmounts(ftVal,BigDecimal.ZERO) !=0 && ((rate2.getTaxType() != 5) && (rate2.getTaxType() != 6) || ValueFormatter.compare(rate2.getRate(), null) != 0)) {  
                    if (rate2!=null && rate2.getLedgerId()>0) {
                        if (rate2.getCalcType().equals("A")) {
                            // Example: gross 1000, freight 100, TCS 10 and tax 1 of 198 at rate 5
                            // give (1000 + 100 + 10 + 198) * 5 / 100 = 65.4.
                            t2 = tot.add(ftVal).add(tcsVal).add(t1).multiply(ValueFormatter.nullToZero(rate2.getRate())).divide(new BigDecimal(100));
                        }
	                    if ((rate2.getTaxType() == 5)) {
	                       t2 = t2.abs().negate(); 
	                    } 
                    }else {
                    	t2 = BigDecimal.ZERO;
                    }
                    
                }
            }
            // Total is tax1 + tax2 + line amounts + adjustments + freight + TCS, rounded, then
            // round-off is added. The adjustment field later shows the three adjustment kinds
            // combined.
            ttlVal = t2.add(t1).add(subTotal).add(pffVal).add(ftVal).add(tcsVal);
            ttlVal = (BigDecimal) AdcNumberFormatter.getDefault().setAmount(ttlVal);
           
            // round-off value
            if (session.getCompanyInfo().getSettings().getRoundOff() > 0) {
                rdOffTxt.setText(BillCalculator.getInstance().getRoundOff(ttlVal).toString());
            }
            // The round-off field is added whether or not it was recomputed, so a value typed by
            // hand still counts when round-off is off.
            ttlVal = ttlVal.add(decimalParser.parseDecimal(rdOffTxt.getText()));
            ttlVal = (BigDecimal) AdcNumberFormatter.getDefault().setAmount(ttlVal);
            subttl.setText(ttlVal.toString());
            if(ttl!=null){
                 // ttl shows the subtotal plus the value typed in ftTxt, while subttl shows it
                 // without that value.
                 BigDecimal billVal = ttlVal.add(decimalParser.parseDecimal(ftTxt.getText()));
                 ttl.setText(billVal.toString());    
            }
            tx1.setText(AdcNumberFormatter.getDefault().setAmount(t1).toString());
            tx2.setText(AdcNumberFormatter.getDefault().setAmount(t2).toString());
            ftVal = pffVal.add(ftVal).add(tcsVal);
            pfTxT.setText(AdcNumberFormatter.getDefault().setAmount(ftVal).toString());
            // Rewrites the round-off text in parsed form so the field shows a normalised number.
            rdOffTxt.setText(decimalParser.parseDecimal(rdOffTxt.getText()).toString());
        }
    }

    public final void getLastInvoice() {
        // Needs right 56. The request covers the whole financial year from offset 0, with action
        // PD_INV when the side panel is on and PD otherwise.
        if (session.hasRight(56)) {
            InvoiceRequest request = new InvoiceRequest();
            if (!session.getAccessLevel().equals("A")) {
                // Users who are not administrators are limited to the first branch id cached for
                // them, or 0 when none is cached. Administrators use 0.
                request.setBranchId(!AppCache2.getInstance().getBranchIds().isEmpty() ? (Long) AppCache2.getInstance().getBranchIds().elementAt(0) : 0L);
            } else {
                request.setBranchId(0L);
            }
            request.setLedgerId(0L);
            request.setLedgerId(0L);
            if (session.getCompanyInfo().getSettings().isSidePanelEnabled()) {
                request.setAction("PD_INV");
            } else {
                request.setAction("PD");
            }
            request.setOffset(0L);
            request.setFromDate(session.getFinancialYear().getStartDate());
            request.setToDate(session.getFinancialYear().getEndDate());
            // Administrators, users with no limit (0 or below) and users whose limit is above the
            // system maximum are all capped at the system maximum.
            request.setLimit((session.getAccessLevel().trim().equals("A") || session.getUser().getRecordLimit() > session.getCompanyInfo().getSettings().getMaxRecords() || session.getUser().getRecordLimit() <= 0) ? session.getCompanyInfo().getSettings().getMaxRecords() : session.getUser().getRecordLimit());
            session.submitRequest(request);
        }
    }

    public final void getAutoSaleAction(JTextField barcodetxt) {        
        try {
            // Any non-empty scan is passed to AutoSaleController as a GET_SALE_DETAIL_FOR_BARCODE
            // search, and then the field is cleared.
            if (barcodetxt.getText().length() > 0) {
                final AutoSaleController saleController = AutoSaleController.getInstance();
                saleController.setAction("GET_SALE_DETAIL_FOR_BARCODE");
                saleController.search(barcodetxt.getText());
                barcodetxt.setText("");
            }
        } catch (Exception ex) {
            MessageDialogs.showError(this, "Enter numeric values Please.");
            barcodetxt.setText("");
            return;
        }
    }
    
    /**
     * White means the rate equals the standard rate or there is no standard rate. A rate above
     * standard gets the low-rate colour, and a rate below a positive standard gets the high-rate
     * colour.
     */
    public final Color getCellColor(InvoiceLine line) {
        BillCalculator.getInstance();
        // Example: with a standard rate of 100, a line rate of 110 gives the low-rate colour and
        // 90 gives the high-rate colour.
        BigDecimal tsPrice = BillCalculator.getRate(line.getItemId(), line.getTypeId(), line.getStyleId(),false);
        tsPrice = AdcNumberFormatter.getDefault().setAmount(tsPrice);
        if(ValueFormatter.compare(tsPrice, line.getRate())<0){            
             ClientUtils.getInstance();
             ColorPalette.getInstance();
             return ColorPalette.getLowRateColor();
        }else if ( ValueFormatter.compareAmounts(tsPrice, line.getRate())>0 && ValueFormatter.compareAmounts(tsPrice, null)>0) {             
             ClientUtils.getInstance();
             ColorPalette.getInstance();
             return ColorPalette.getHighRateColor();
        }else if ( ValueFormatter.compareAmounts(tsPrice, line.getRate())==0 || ValueFormatter.compareAmounts(tsPrice, null)==0) {             
             return Color.white;
        }else{           
            return Color.white;
        }        
    }
    
    public final String getPurchasePanelInvoiceNumber(long led_id){
        BillCalculator.getInstance();
        // Returns the next invoice number that BillCalculator works out for the ledger id.
        return BillCalculator.getNextInvoiceNumber(led_id,true);        
    }

    public final void setTaxAsperRate(LookupField tax1, LookupField tax2, BigDecimal bAmt, String str, String ledID, long OBRatePloicity, long OBTrPloicity) {
         // Only rate policies 4, 9, 15, 16 and 19 act. They select the two taxes of the fee found
         // for the ledger name, item code and the two ids. Other policies change nothing.
         switch (session.getCompanyInfo().getSettings().getRatePolicy()) {
            case 4:
            case 9:
            case 15:
            case 19:
            case 16:
                BillCalculator.getInstance();
                Fee fee = BillCalculator.findFee(session.getLedgerAccountsByName().get(ledID), session.getItemsByCode().get(str), OBRatePloicity, OBTrPloicity, 2);
                if (fee != null) {
                    Breakdown breakdown = (Breakdown) BillCalculator.getInstance().getTaxBreakdown(fee, bAmt);
                    BillCalculator.getInstance();
                    tax1.setSelectedText(BillCalculator.getTaxName(breakdown.getTax1Id()));
                    BillCalculator.getInstance();
                    tax2.setSelectedText(BillCalculator.getTaxName(breakdown.getTax2Id()));
                }                
                break;
        }
    }
    
    public final void setTaxAsperRate(JComboBox tax1, JComboBox tax2, BigDecimal bAmt, String str, String ledID, long OBRatePloicity, long OBTrPloicity) {
        // Combo-box version of the method above, with the same policies and fee lookup.
        switch (session.getCompanyInfo().getSettings().getRatePolicy()) {
            case 4:
            case 9:
            case 15:
            case 19:
            case 16:
                BillCalculator.getInstance();
                Fee fee = BillCalculator.findFee(session.getLedgerAccountsByName().get(ledID), session.getItemsByCode().get(str), OBRatePloicity, OBTrPloicity, 2);
                if (fee != null) {
                    Breakdown breakdown = (Breakdown) BillCalculator.getInstance().getTaxBreakdown(fee, bAmt);
                    BillCalculator.getInstance();
                    tax1.setSelectedItem(BillCalculator.getTaxName(breakdown.getTax1Id()));
                    BillCalculator.getInstance();
                    tax2.setSelectedItem(BillCalculator.getTaxName(breakdown.getTax2Id()));
                }                
                break;
        }
    }

    public final void setResponse(ReportRequest data) {
        if (acceptedInvoices != null){
            // Replaces the grid's rows with the data vector of the reply.
            acceptedInvoices = data.getData();
            itemGrid.setRows(acceptedInvoices);
        }
    }
    
    public final void initilizePopUpMenu(DataTablePanel table) {                
        JPopupMenu m = table.getPopupMenu();        
        int af = session.getCompanyInfo().getSettings().getPurchaseLayout();
            // The tax menu items appear for layouts 1 and 2, or for layout 6 when tax is enabled,
            // and each only when AppHelper allows that tax to be modified. Each call appends new
            // items to the table's popup.
            if (af == 2 || af == 1
                    || (af == 6 && BillCalculator.getInstance().isTaxEnabled(false))) {
                if (AppHelper.isModifyTax1()) {
                    JMenuItem item = new JMenuItem("Modify Tax-1");
                    item.addActionListener(new ModifyTax1Listener(this, table));
                    m.add(item);
                }
                if (AppHelper.isModifyTax2()) {
                    JMenuItem item = new JMenuItem("Modify Tax-2");
                    item.addActionListener(new ModifyTax2Listener(this, table));
                    m.add(item);
                }
            }
            if(FeatureFlags.isEnabled(25)){
                JMenuItem item = new JMenuItem("Modify Attribute");
                item.addActionListener(new ModifyAttributeListener(this, table));                  
                m.add(item);
            }
    }    
   
    public final void openGlassDimensionDialog(InvoiceLine dimData, String style, String color, String mea, int qty, boolean fromReport,BigDecimal orderAmt, BigDecimal fTaxRate){
        // Feature 25 opens the dimension dialog for purchase, but only when the line ends up with
        // attributes. Otherwise feature 18 routes to openItemAttributeDialog.
        if(FeatureFlags.isEnabled(25)){           
            dimData = getpurDetailsWithItemAttributes(dimData, style, color, mea, qty);
            if (dimData.getAttributes() == null || dimData.getAttributes().isEmpty()) {
                return;
            }
            DimensionDialog dialog = DimensionDialog.getInstance();
            dialog.open(dimData,"ON_PURCHASE",fromReport);
        }else{
            if(FeatureFlags.isEnabled(18)){
                openItemAttributeDialog(dimData, style, color, mea, qty, fromReport,orderAmt,fTaxRate);
            }
        }
    }
    
    public final InvoiceLine getpurDetailsWithItemAttributes(InvoiceLine invenData, String style, String color, String mea, int fabLength) {
        // Without a line, one is built from the item, type and style names. Packs are then set to
        // fabLength.
        if (invenData == null) {
            ClientDataCache.getInstance();
            Item svItem = ClientDataCache.findItem(style);
            invenData = EntityConverter.createLine(svItem.getId(), session.lookupIdByName(color), session.lookupStyleIdByName(mea));
        }
        invenData.setPacks(fabLength);
        // Attributes come from the item's own list, or from its group when the item has none. A
        // copy is stored on the line.
        if(invenData.getAttributes()==null || invenData.getAttributes().isEmpty()){
            Vector attrData = AppCache2.getInstance().getAttributesByItem().get(invenData.getItemId());
            if(attrData==null || attrData.isEmpty()){
                Item iTi = (Item)session.getItemsById().get(invenData.getItemId());                
                attrData = AppCache2.getInstance().getGroupAttributes().get(iTi.getGroupId());
            }

            invenData.setAttributes(ClientUtils.cloneObject(attrData));   
        }
        return invenData;
    }    
     
    public final void openItemAttributeDialog(InvoiceLine invenData, String style, String color, String mea, int qty, boolean fromReport,BigDecimal orderAmt,BigDecimal fTaxRate){
        if (FeatureFlags.isEnabled(18)) {
            invenData = getpurDetailsWithItemAttributes(invenData, style, color, mea, qty);
            if (!fromReport) {
                // When not opened from a report, the remarks come from ITEM_MAST_ATTRIB, which
                // must have been stored first. The quantity and rate are restored after the
                // dialog.
                Vector editable = ClientDataCache.getInstance().get("ITEM_MAST_ATTRIB");
                invenData.setRemarks((String) editable.elementAt(0));
                ClientDataCache.getInstance().remove("ITEM_MAST_ATTRIB");                
            }
            if(invenData.getAttributes()!=null && !invenData.getAttributes().isEmpty()){
                DimensionDialog dia = DimensionDialog.getInstance();
                // The dialog opens only for a line with attributes. Outside a report, the quantity
                // and rate are restored afterwards either way.
                dia.open(invenData,"PURCHASE",fromReport);
            }
            if(!fromReport){
                invenData.setQuantity(orderAmt);
                invenData.setRate(fTaxRate);
            }
        }
    }
    
    public final boolean isSameSeriesExists(InvoiceLine invLine,Vector<InvoiceLine> itemMrd){
        boolean isExists = false;        
        // Returns false for an empty grid. Otherwise both serials must pass isSerialNumber and be
        // equal by equals for the rows to count as duplicates.
        if(!itemMrd.isEmpty()){
            for(int i=0; i<itemMrd.size(); i++){
                InvoiceLine line = itemMrd.elementAt(i);
                if(invLine.getSerialNumber()!=null && BillCalculator.getInstance().isSerialNumber(invLine.getSerialNumber())){
                    if(line.getSerialNumber()!=null && BillCalculator.getInstance().isSerialNumber(line.getSerialNumber())){
                        if(line.getSerialNumber().equals(invLine.getSerialNumber())){
                            isExists = true;
                            break;
                        }
                    }
                }
            }
        }
        return isExists;
    }
    
    /**
     * Copies the line with the given quantity. Amount is qty * |rate|, and a null quantity counts
     * as 0. Returns null if the line calculation fails.
     */
    public final InvoiceLine setAllQtysdata(InvoiceLine line,BigDecimal qty){        
        InvoiceLine dupline = (InvoiceLine)line.clone();
        BigDecimal tempPcs =dupline.getRate().abs();
        // Example: qty 4 and rate -25 give 4 * 25 = 100, because the rate's absolute value is
        // used.
        BigDecimal tempAmt = ValueFormatter.nonNullAmount(qty).multiply(ValueFormatter.nonNullAmount(tempPcs));
        dupline.setNetAmount(AdcNumberFormatter.getDefault().setAmount(tempAmt));
        dupline.setQuantity(qty);
        dupline.setAmount(tempAmt); 
        try {
            BillCalculator.getInstance().calculateLine((InvoiceLine) dupline);
            return dupline;
        } catch (Exception ex) {            
            Exceptions.printStackTrace(ex);
        }       
        return null;
    }
    
}
