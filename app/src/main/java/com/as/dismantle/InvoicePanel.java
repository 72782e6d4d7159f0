/*
 * Swing form that enters either a purchase invoice or a sale invoice. The mode is fixed by
 * whichever constructor runs and is kept in purchaseMode, which nearly every handler checks to
 * choose its path. Each mode has its own controller, PurchaseController or SaleController, whose
 * holder carries the invoice being built; forwardToController, addSaleItem, addSaleItems and
 * addReceipt pass lines to it, and showPurchaseTotals or showSaleTotals write its figures back
 * into the totals fields. Picking a ledger sets up the branch, region, agent and credit days, then
 * sends a voucher request; the reply, handled in onVoucherSaved, fills the contact list that
 * getSelectedContactId reads by position. The submit, proceed and enquiry buttons validate the
 * form, copy its fields onto an invoice, send it through AppContext and disable the save buttons
 * until clearForm or setActionsEnabled(true) turns them on again.
 */
package com.as.dismantle;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.ClientUtils;
import com.as.client.asui.common.CreditHelper;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.CompletionUiManager;
import com.as.client.asui.common.SaleValidator;
import com.as.client.asui.common.AppCache2;

import com.as.client.asui.commonUI.DeliveryDialog;
import com.as.common.Branch;
import com.as.common.CoreDepositRecord;
import com.as.common.ItemLine;
import com.as.common.Message;
import com.as.common.OrderLine;
import com.as.common.PaymentEntry;
import com.as.common.ReceiptLine;
import com.as.common.messages.ContactPerson;
import com.as.common.messages.CoreDepositRequest;
import com.as.common.messages.Item;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.LineMessage;
import com.as.common.messages.PurchaseInvoice;
import com.as.common.messages.PurchaseInvoiceHolder;
import com.as.common.messages.RefreshMessage;
import com.as.common.messages.Region;
import com.as.common.messages.ReportMessage;
import com.as.common.messages.SaleInvoice;
import com.as.common.messages.StoreMessage;
import com.as.common.messages.VoucherMessage;
import com.as.interfaces.DetailsProvider;
import com.as.interfaces.MessageListener;
import com.as.interfaces.UiFiles.IconFactory;
import com.as.interfaces.UiFiles.AutoCompleteField;
import com.as.interfaces.utilities.ColorPalette;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.openide.util.NbBundle;

/**
 * Panel for Purchase Invoice, Sale Invoice
 */
public class InvoicePanel extends JPanel implements DetailsProvider, MessageListener {

    /**
     * Shared context taken from AppContext.getInstance in both constructors. It resolves ledger
     * names and ids, supplies branches and the dialog factory, registers this panel and sends
     * every outgoing message.
     */
    AppContext appContext;
    /**
     * Owning component in purchase mode. Only the purchase constructor sets it, and close and the
     * core deposit warning use it while purchaseMode is true.
     */
    Dis_PurchaseTopComponent purchaseComponent;
    /**
     * Owning component in sale mode. Only the sale constructor sets it; submitQuote registers an
     * order listener on it and close closes it when purchaseMode is false.
     */
    private Dis_SaleTopComponent saleComponent;
    /**
     * Its holder carries the purchase invoice being built. Nearly every purchase branch in this
     * panel reads or changes the invoice through it, and it stays null in a panel built by the
     * sale constructor.
     */
    PurchaseController purchaseController;
    /**
     * Created only by the sale constructor, so it is null in a purchase panel. Receipt saves,
     * voucher replies without a source type and sale lines always go through it.
     */
    SaleController saleController;
    /**
     * Built lazily by the add-part button and by showSaleStore, then reused while it exists.
     * clearForm sets it to null, so the next use after a reset builds a new dialog.
     */
    SaleStoreDialog saleStoreDialog;
    /**
     * Built lazily by the accessory button in sale mode and then reused. It is the only target of
     * forwardReport, and clearForm sets it back to null.
     */
    AuxiliaryDialog auxiliaryDialog;
    /**
     * Parser taken from ClientDataCache. It turns field text into amounts and longs and checks
     * dates, so every submit path and the discount and credit-days handlers depend on it being set
     * before initComponents.
     */
    ValueFormatter amountParser ;
    /**
     * Contacts of the current ledger, in the same order as the entries shown by contactField,
     * because getSelectedContactId reads it by the field's selected index. Picking a ledger sets
     * it to null; a voucher reply replaces it, and ContactCreatedSuccessfully adds to its end.
     */
    List<ContactPerson> contacts;
    /**
     * Payments for a purchase. onPaymentSaved replaces it with a clone of the saved list and
     * clearForm empties it; the payment dialog is loaded with this list under "Payment_Purchase".
     */
    Vector paymentList = new Vector();
    /**
     * Receipts for a sale, handled like paymentList but under "Receipt_Sale". onPaymentSaved
     * replaces it with a clone and clearForm empties it.
     */
    Vector receiptList = new Vector();
    /**
     * Core deposit linked to the current purchase. setCoreDeposit sets it and clearForm drops it;
     * while it is set, submitPurchase refuses totals above its amount and sends with action
     * "Purchase_Core".
     */
    private CoreDepositRecord coreDeposit;
    /**
     * Title passed to the constructor, kept for getFormTitle. Only the purchase constructor
     * compares it, with "Purchase".
     */
    private String formTitle;
    /**
     * Starts true and is set to false only by the sale constructor; setPurchaseMode sets it back
     * to true. The controller, book list, invoice-number editing and submit path all follow this
     * flag.
     */
    boolean purchaseMode = true;
    private boolean resetDate = false;
    /**
     * Branch used for the tax label and applied to every invoice that is sent or built. It starts
     * at the branch under key 0, switches when a chosen ledger names a branch, and clearForm
     * resets it.
     */
    Branch branch = null;
    /**
     * Receipt lines gathered by addPaymentLine. buildPurchaseInvoice uses them as the receipt
     * lines of the purchase invoice that travels with a sale, and clearForm empties the vector.
     */
    private Vector paymentLines = null;
    /**
     * Remarks text with completion from the cache's remarks list. refreshRemarks reloads the list,
     * and every submit path stores the trimmed text on the invoice.
     */
    AutoCompleteField remarks ;

    /**
     * Purchase-mode constructor. The purchase controller and the purchase labels are set up only
     * when formTitle equals "Purchase". Any other title leaves purchaseController null while
     * purchaseMode stays true, so clearForm and most handlers would fail.
     */
    public InvoicePanel(Dis_PurchaseTopComponent purchaseComponent, final String formTitle) {
        // The context and amount parser must be set before initComponents, because loadLedgers,
        // loadDropdowns and clearForm use them later in this constructor.
        appContext = AppContext.getInstance();
        amountParser = ClientDataCache.getInstance().getMenuState();
        this.purchaseComponent = purchaseComponent;
        // remarks must exist before initComponents, which places it inside remarksScrollPane.
        remarks = new AutoCompleteField(ClientDataCache.getInstance().getRemarksList());
        // Creates every widget and wires its listeners; each field used below is null until this
        // returns.
        initComponents();
        // The tax label starts from the branch under key 0. A ledger that carries its own branch
        // replaces this later.
        branch = appContext.getBranch(AppContext.branchKey(0L));
        taxLabel.setText(branch.getTaxName());
        dateField.setToday(true);
        this.formTitle = formTitle;
        if (formTitle.equals("Purchase")) {
            purchaseMode = true;
            // The controller receives this panel and the shared item table, so both work on the
            // same grid of invoice lines.
            purchaseController = new PurchaseController(appContext, this, itemTable);
            mainPanel.setBorder(ClientDataCache.createTitledBorder("Purchase Invoice"));
            bookLabel.setText("Purchase Book");
            supplierLabel.setText("Supplier");
            // The charges handler acts only for sales, so the button is hidden for purchases.
            btnCharges.setVisible(false);
            applyInvoiceNoRule();
        } 

        // paymentLines must be created before clearForm runs, or clearForm skips clearing it.
        paymentLines = new Vector();
        // The ledger lookup first gets the full default list; loadDropdowns then narrows it to
        // match the credit box.
        loadLedgers();
        loadDropdowns();

        appContext.registerPanel("Dis_Purchase", this);
        // clearForm calls the controller's reset, so this call must come after the controller is
        // created above.
        clearForm();
    }

    /**
     * Sale-mode constructor. It relabels the shared buttons for sales: Stock Search, Save Enquiry,
     * Save Quote and Create Invoice. It shows the charges button, hides the core deposit button
     * and the summary label, and always sets purchaseMode to false.
     */
    public InvoicePanel(Dis_SaleTopComponent saleComponent, final String formTitle) {
        appContext = AppContext.getInstance();
        amountParser = ClientDataCache.getInstance().getMenuState();
        this.saleComponent = saleComponent;
        remarks = new AutoCompleteField(ClientDataCache.getInstance().getRemarksList());
        initComponents();
        branch = appContext.getBranch(AppContext.branchKey(0L));
        taxLabel.setText(branch.getTaxName());

        dateField.setToday(true);
        this.formTitle = formTitle;
        // The flag must be false before loadDropdowns and clearForm, because getVehicleList, the
        // invoice-number editing and the controller reset all read it.
        purchaseMode = false;
        // The sale controller shares the item table with this panel and must exist before
        // clearForm calls its reset at the end of this constructor.
        saleController = new SaleController(appContext, this, itemTable);
        mainPanel.setBorder(ClientDataCache.createTitledBorder("Sales Invoice"));
        bookLabel.setText("Sales Book");
        supplierLabel.setText("Customer");
        btnAddVehicle.setText("Stock Search");
        btnSaveEnquiry.setText("Save Enquiry");
        btnProceed.setText("Save Quote");
        btnSubmit.setText("Create Invoice");
        btnCharges.setVisible(true);
        // The core deposit handler acts only in purchase mode, so the button and the deposit
        // summary label are hidden for sales.
        btnCoreDeposit.setVisible(false);
        invoiceSummaryLabel.setVisible(false);

        chargesLabel.setText("Total Charges");
        totalIncChargesLabel.setText("Total Inc. Charges");
        paymentLines = new Vector();
        loadLedgers();
        loadDropdowns();
        // In sale mode this call does nothing, because the invoice number is required only when
        // purchaseMode is true.
        applyInvoiceNoRule();

        // Registered under a different name from the purchase panel, so the context can keep a
        // purchase panel and a sale panel side by side.
        appContext.registerPanel("Dis_Sale", this);

        clearForm();
    }

    /**
     * Returns 0 when no ledger name has been entered, so callers can treat 0 as "no ledger".
     */
    public final long getLedgerId() {
        // The text goes to AppContext as it stands, without trimming, so a name with stray spaces
        // is looked up as typed.
        if (ledgerField.getText().length() > 0) {
            return appContext.getLedgerId(ledgerField.getText());
        }
        return 0L;
    }

    /**
     * The result changes when a chosen ledger carries a branch id and returns to branch 0 on
     * clearForm, so callers should not keep it across ledger changes.
     */
    public final Branch getBranch() {
        return branch;
    }

    /**
     * Marks the invoice number as required only in purchase mode. The number is checked again in
     * submitPurchase before sending.
     */
    private void applyInvoiceNoRule() {
        if (purchaseMode) {
            ColorPalette.highlight(invoiceNoField, true);
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // All widgets are created before any is configured, so each listener and layout below can
        // refer to any field.
        mainPanel = new JPanel();
        itemTable = new DataTablePanel();
        btnAddPart = new JButton();
        btnProceed = new JButton();
        btnCancel = new JButton();
        ledgerLabel = new Label();
        ledgerField = new LookupField();
        supplierLabel = new Label();
        btnNewSupplier = new JButton();
        dateField = new DateField();
        creditCheckLabel = new Label();
        orderNoLabel = new Label();
        agentLabel = new Label();
        invoiceNoField = new JTextField();
        orderNoField = new JTextField();
        agentField = new LookupField();
        barcodeLabel = new Label();
        barcodeField = new JTextField();
        partyLabel = new Label();
        contactField = new LookupField();
        bookLabel = new Label();
        bookField = new LookupField();
        totalsPanel = new JPanel();
        chargesLabel = new Label();
        taxLabel = new Label();
        subtotalField = new JTextField();
        totalIncChargesLabel = new Label();
        deliveryCostField = new JTextField();
        gstField = new JTextField();
        discountField = new JTextField();
        grandTotalLabel = new Label();
        grandTotalField = new JTextField();
        discountLabel = new JLabel();
        btnSubmit = new JButton();
        supplierScrollPane = new JScrollPane();
        supplierDetails = new JEditorPane();
        creditCheckBox = new JCheckBox();
        btnNewContact = new JButton();
        btnAddVehicle = new JButton();
        btnAddAccessory = new JButton();
        paymentPanel = new JPanel();
        paymentLabel = new Label();
        btnProcessPayment = new JButton();
        amountPaidField = new JTextField();
        amountDueField = new JTextField();
        amountPaidLabel = new Label();
        dueDateLabel = new Label();
        creditDaysField = new JTextField();
        amountDueLabel = new Label();
        dueDateField = new DateField();
        remarksPanel = new JPanel();
        remarksScrollPane = new JScrollPane();
        btnDelivery = new JButton();
        btnCoreDeposit = new JButton();
        btnCharges = new JButton();
        invoiceSummaryLabel = new JLabel();
        btnDelete = new JButton();
        btnSaveEnquiry = new JButton();

        // Passing 1 as the style means Font.BOLD, the same value used for the labels and buttons
        // below.
        setFont(new Font("Tahoma", 1, 11));

        // This border title is replaced in both constructors by the mode-specific title.
        mainPanel.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.jPanel1.border.title"), 0, 0, new Font("Tahoma", 1, 14), new Color(0, 0, 153))); // NOI18N
        mainPanel.setFocusTraversalPolicyProvider(true);
        mainPanel.setFont(new Font("Tahoma", 1, 11));

        btnAddPart.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.BtnAddPart.text")); // NOI18N
        // Each listener only forwards to a private handler, and each handler chooses its path from
        // purchaseMode at click time rather than at wiring time.
        btnAddPart.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BtnAddPartActionPerformed(evt);
            }
        });

        btnProceed.setFont(new Font("Tahoma", 1, 11));
        btnProceed.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.btnProceed.text")); // NOI18N
        btnProceed.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnProceedActionPerformed(evt);
            }
        });

        btnCancel.setFont(new Font("Tahoma", 1, 11));
        btnCancel.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.BtnCancel.text")); // NOI18N
        btnCancel.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BtnCancelActionPerformed(evt);
            }
        });

        ledgerLabel.setFont(new Font("Tahoma", 1, 11));
        ledgerLabel.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.label1.text")); // NOI18N

        ledgerField.setBackground(new Color(204, 204, 204));
        // Picking a ledger runs ledgerFieldActionPerformed, which does all of the per-ledger setup
        // and sends the voucher request.
        ledgerField.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ledgerFieldActionPerformed(evt);
            }
        });

        supplierLabel.setFont(new Font("Tahoma", 1, 11));
        supplierLabel.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.label2.text")); // NOI18N

        btnNewSupplier.setFont(new Font("Tahoma", 1, 11));
        btnNewSupplier.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.BtnNewSupplier.text")); // NOI18N
        btnNewSupplier.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BtnNewSupplierActionPerformed(evt);
            }
        });

        creditCheckLabel.setFont(new Font("Tahoma", 1, 11));
        creditCheckLabel.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.label3.text")); // NOI18N

        orderNoLabel.setFont(new Font("Tahoma", 1, 11));
        orderNoLabel.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.label5.text")); // NOI18N

        agentLabel.setFont(new Font("Tahoma", 1, 11));
        agentLabel.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.label4.text")); // NOI18N

        invoiceNoField.setHorizontalAlignment(2);
        invoiceNoField.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.txtFInvNo.text")); // NOI18N

        orderNoField.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.TxtOrderNo.text")); // NOI18N

        agentField.setBackground(new Color(204, 204, 204));

        barcodeLabel.setFont(new Font("Tahoma", 1, 11));
        barcodeLabel.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.label18.text")); // NOI18N

        barcodeField.setHorizontalAlignment(4);
        barcodeField.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.TxtBarcode.text")); // NOI18N

        partyLabel.setFont(new Font("Tahoma", 1, 11));
        partyLabel.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.label19.text")); // NOI18N

        contactField.setBackground(new Color(204, 204, 204));
        // Selecting a contact runs contactFieldActionPerformed, which in sale mode attaches the
        // matching ContactPerson to the sale invoice.
        contactField.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                contactFieldActionPerformed(evt);
            }
        });

        bookLabel.setFont(new Font("Tahoma", 1, 11));
        bookLabel.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.label11.text")); // NOI18N

        bookField.setBackground(new Color(204, 204, 204));

        totalsPanel.setBackground(new Color(222, 221, 221));
        totalsPanel.setBorder(BorderFactory.createBevelBorder(0));

        chargesLabel.setFont(new Font("Tahoma", 1, 11));
        chargesLabel.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.labCharges.text")); // NOI18N

        taxLabel.setFont(new Font("Tahoma", 1, 11));
        taxLabel.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.labTax.text")); // NOI18N

        // Subtotal, charges, tax and grand total are read-only here; only showPurchaseTotals,
        // showSaleTotals and clearForm write them.
        subtotalField.setEditable(false);
        subtotalField.setHorizontalAlignment(4);
        subtotalField.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.TxtSubtotal.text")); // NOI18N
        subtotalField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                subtotalFieldFocusGained(evt);
            }
        });

        totalIncChargesLabel.setFont(new Font("Tahoma", 1, 11));
        totalIncChargesLabel.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.labTotalIncFreight.text")); // NOI18N

        deliveryCostField.setEditable(false);
        deliveryCostField.setHorizontalAlignment(4);
        deliveryCostField.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.txtDelCost.text")); // NOI18N

        gstField.setEditable(false);
        gstField.setHorizontalAlignment(4);
        gstField.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.TxtGST.text")); // NOI18N

        // Discount is the only editable totals field. Its focus-lost handler writes the parsed
        // value into the invoice and has the controller recalculate.
        discountField.setHorizontalAlignment(4);
        discountField.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.txtDisc.text")); // NOI18N
        discountField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                discountFieldFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                discountFieldFocusLost(evt);
            }
        });

        grandTotalLabel.setFont(new Font("Tahoma", 1, 11));
        grandTotalLabel.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.label10.text")); // NOI18N

        grandTotalField.setEditable(false);
        grandTotalField.setHorizontalAlignment(4);
        grandTotalField.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.txtFTotgrandTot.text")); // NOI18N

        discountLabel.setFont(new Font("Tahoma", 1, 11));
        discountLabel.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.jLabel1.text")); // NOI18N

        // Labels sit in the left column and the read-only amount fields in the right. In these
        // GroupLayout calls -1 is DEFAULT_SIZE, -2 is PREFERRED_SIZE and 32767 is Short.MAX_VALUE,
        // meaning the part may grow freely.
        GroupLayout totalsPanelLayout = new GroupLayout(totalsPanel);
        totalsPanel.setLayout(totalsPanelLayout);
        totalsPanelLayout.setHorizontalGroup(totalsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(totalsPanelLayout.createSequentialGroup().addContainerGap()
                .addGroup(totalsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(totalIncChargesLabel, GroupLayout.Alignment.LEADING, -2, -1, -2)
                .addComponent(grandTotalLabel, GroupLayout.Alignment.LEADING, -2, -1, -2)
                .addComponent(chargesLabel, GroupLayout.Alignment.LEADING, -1, -1, 32767)
                .addComponent(discountLabel, GroupLayout.Alignment.LEADING, -1, 103, 32767)
                .addComponent(taxLabel, -1, 103, 32767))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(totalsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(discountField, GroupLayout.Alignment.LEADING, -1, 136, 32767)
                .addComponent(gstField, GroupLayout.Alignment.LEADING)
                .addComponent(subtotalField, GroupLayout.Alignment.LEADING)
                .addComponent(deliveryCostField, GroupLayout.Alignment.LEADING)
                .addComponent(grandTotalField, -2, 135, -2)).addContainerGap()));
        totalsPanelLayout.setVerticalGroup(totalsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(totalsPanelLayout.createSequentialGroup().addContainerGap()
                .addGroup(totalsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(totalsPanelLayout.createSequentialGroup().addComponent(deliveryCostField, -2, -1, -2)
                .addGap(8, 8, 8).addComponent(subtotalField, -2, -1, -2))
                .addGroup(totalsPanelLayout.createSequentialGroup().addComponent(chargesLabel, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(totalIncChargesLabel, -2, -1, -2)))
                .addGap(12, 12, 12)
                .addGroup(totalsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(gstField, -2, -1, -2).addComponent(taxLabel, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(totalsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(totalsPanelLayout.createSequentialGroup()
                .addGroup(totalsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(discountField, -2, -1, -2).addComponent(discountLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 12, 32767)
                .addComponent(grandTotalField, -2, -1, -2))
                .addComponent(grandTotalLabel, -2, -1, -2)).addGap(24, 24, 24)));

        btnSubmit.setFont(new Font("Tahoma", 1, 11));
        btnSubmit.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.btnSubmit.text")); // NOI18N
        btnSubmit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSubmitActionPerformed(evt);
            }
        });

        // Read-only view of the chosen ledger's details. ledgerFieldActionPerformed fills it with
        // the cached ledger info, and clearForm empties it.
        supplierDetails.setBorder(BorderFactory.createBevelBorder(0));
        supplierDetails.setContentType(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.TxtSuppDetails.contentType")); // NOI18N
        supplierDetails.setEditable(false);
        supplierDetails.setFont(new Font("Verdana", 0, 8));
        supplierDetails.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.TxtSuppDetails.text")); // NOI18N
        supplierDetails.setCursor(new Cursor(0));
        supplierDetails.setOpaque(false);
        supplierScrollPane.setViewportView(supplierDetails);

        // The credit box decides the ledger list, the payment prompt on submit, the need for a
        // contact, the ledger name handed to the receipt dialog, and the cash flag on sent
        // invoices.
        creditCheckBox.setFont(new Font("Tahoma", 1, 11));
        // The credit box starts ticked, so the ledger lookup first lists the credit ledger model
        // rather than the cash ledgers.
        creditCheckBox.setSelected(true);
        creditCheckBox.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.chkCredit.text")); // NOI18N
        creditCheckBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                creditCheckBoxActionPerformed(evt);
            }
        });

        btnNewContact.setFont(new Font("Tahoma", 1, 11));
        btnNewContact.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.BtnNewContact.text")); // NOI18N
        btnNewContact.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BtnNewContactActionPerformed(evt);
            }
        });

        btnAddVehicle.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.BtnAddvehicle.text")); // NOI18N
        btnAddVehicle.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BtnAddVehicleActionPerformed(evt);
            }
        });

        btnAddAccessory.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.BtnAddAccesory.text")); // NOI18N
        btnAddAccessory.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                BtnAddAccessoryActionPerformed(evt);
            }
        });

        paymentPanel.setBackground(new Color(222, 221, 221));
        paymentPanel.setBorder(BorderFactory.createBevelBorder(0));

        paymentLabel.setFont(new Font("Tahoma", 1, 11));
        paymentLabel.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.label16.text")); // NOI18N

        btnProcessPayment.setFont(new Font("Tahoma", 1, 11));
        btnProcessPayment.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.BtnProcessPym.text")); // NOI18N
        btnProcessPayment.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnProcessPaymentActionPerformed(evt);
            }
        });

        // Filled only by onPaymentSaved, the totals methods and clearForm. Both submit paths treat
        // a zero value here as "no payment entered" on credit invoices.
        amountPaidField.setEditable(false);
        amountPaidField.setHorizontalAlignment(4);
        amountPaidField.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.TxtAmtPaid.text")); // NOI18N

        amountDueField.setEditable(false);
        amountDueField.setHorizontalAlignment(4);
        amountDueField.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.TxtAmtDue.text")); // NOI18N

        amountPaidLabel.setFont(new Font("Tahoma", 1, 11));
        amountPaidLabel.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.label17.text")); // NOI18N

        dueDateLabel.setFont(new Font("Tahoma", 1, 11));
        dueDateLabel.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.label21.text")); // NOI18N

        // Editable credit days. Leaving the field recomputes the due date, and every submit path
        // parses it into the invoice's credit days.
        creditDaysField.setHorizontalAlignment(4);
        creditDaysField.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.txtFCreditDays.text")); // NOI18N
        creditDaysField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                creditDaysFieldFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                creditDaysFieldFocusLost(evt);
            }
        });

        amountDueLabel.setFont(new Font("Tahoma", 1, 11));
        amountDueLabel.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.label20.text")); // NOI18N

        // The process-payment button sits on top, with paid, due, credit days and due date fields
        // stacked below it.
        GroupLayout paymentPanelLayout = new GroupLayout(paymentPanel);
        paymentPanel.setLayout(paymentPanelLayout);
        paymentPanelLayout.setHorizontalGroup(paymentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, paymentPanelLayout.createSequentialGroup().addContainerGap()
                .addGroup(paymentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(btnProcessPayment)
                .addGroup(paymentPanelLayout.createSequentialGroup()
                .addGroup(paymentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(amountPaidLabel, -2, -1, -2)
                .addComponent(paymentLabel, -2, -1, -2)
                .addComponent(dueDateLabel, -2, -1, -2)
                .addComponent(amountDueLabel, GroupLayout.Alignment.TRAILING, -1, -1, 32767))
                .addGap(26, 26, 26)
                .addGroup(paymentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(dueDateField, -2, -1, -2)
                .addGroup(paymentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(amountPaidField, -1, 128, 32767)
                .addComponent(amountDueField, -1, 128, 32767)
                .addComponent(creditDaysField, -1, 128, 32767))))).addGap(27, 27, 27)));
        paymentPanelLayout.setVerticalGroup(paymentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(paymentPanelLayout.createSequentialGroup().addGap(8, 8, 8).addComponent(btnProcessPayment)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(paymentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(creditDaysField, -2, -1, -2).addComponent(amountDueLabel, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
                .addGroup(paymentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(amountPaidField, -2, -1, -2).addComponent(amountPaidLabel, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(paymentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(paymentLabel, -2, -1, -2).addComponent(amountDueField, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(paymentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(dueDateLabel, -2, -1, -2).addComponent(dueDateField, -2, -1, -2))
                .addGap(20, 20, 20)));

        remarksPanel.setBackground(new Color(222, 221, 221));
        remarksPanel.setBorder(BorderFactory.createBevelBorder(0));

        // The remarks field gets a titled border and is placed in remarksScrollPane, which is why
        // it has to exist before this method runs.
        remarks.setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.txtMasterRemarks.border.title"), 0, 0, new Font("Tahoma", 1, 10)));
        remarksScrollPane.setViewportView(remarks);

        btnDelivery.setFont(new Font("Tahoma", 1, 11));
        btnDelivery.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.BtnDelivery.text")); // NOI18N
        btnDelivery.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnDeliveryActionPerformed(evt);
            }
        });

        btnCoreDeposit.setFont(new Font("Tahoma", 1, 11));
        btnCoreDeposit.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.btnCoreDeposit.text")); // NOI18N
        btnCoreDeposit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnCoreDepositActionPerformed(evt);
            }
        });

        btnCharges.setFont(new Font("Tahoma", 1, 11));
        btnCharges.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.btnCharges.text")); // NOI18N
        btnCharges.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnChargesActionPerformed(evt);
            }
        });

        // Shows the summary built by setCoreDeposit, or "No Invoice Selected"; the sale
        // constructor hides it.
        invoiceSummaryLabel.setHorizontalAlignment(0);
        invoiceSummaryLabel.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.jLabel2.text")); // NOI18N
        invoiceSummaryLabel.setHorizontalTextPosition(0);

        GroupLayout remarksPanelLayout = new GroupLayout(remarksPanel);
        remarksPanel.setLayout(remarksPanelLayout);
        remarksPanelLayout.setHorizontalGroup(remarksPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(remarksPanelLayout.createSequentialGroup().addContainerGap()
                .addGroup(remarksPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(remarksScrollPane, GroupLayout.Alignment.TRAILING)
                .addGroup(remarksPanelLayout.createSequentialGroup()
                .addGroup(remarksPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(btnCoreDeposit, GroupLayout.Alignment.LEADING, -1, -1, 32767)
                .addComponent(btnDelivery, GroupLayout.Alignment.LEADING, -1, 127, 32767))
                .addGroup(remarksPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(remarksPanelLayout.createSequentialGroup()
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 63, 32767)
                .addComponent(btnCharges, -2, 107, -2))
                .addGroup(remarksPanelLayout.createSequentialGroup().addGap(2, 2, 2)
                .addComponent(invoiceSummaryLabel, -2, 160, -2)))))
                .addContainerGap()));
        remarksPanelLayout.setVerticalGroup(remarksPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(remarksPanelLayout.createSequentialGroup().addContainerGap()
                .addGroup(remarksPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(btnDelivery).addComponent(btnCharges))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(remarksPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(btnCoreDeposit).addComponent(invoiceSummaryLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(remarksScrollPane, -2, 91, -2).addContainerGap()));

        btnDelete.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.btnDelete.text")); // NOI18N
        btnDelete.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnDeleteActionPerformed(evt);
            }
        });

        btnSaveEnquiry.setFont(new Font("Tahoma", 1, 11));
        btnSaveEnquiry.setText(NbBundle.getMessage(InvoicePanel.class, "dis_sale_ui.btnSale.text")); // NOI18N
        btnSaveEnquiry.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                btnSaveEnquiryActionPerformed(evt);
            }
        });

        // Four columns hold, in order, the ledger, date and contact fields, then the credit box,
        // invoice number and details pane, then the book, order, agent and barcode labels, then
        // their fields. The item table, the remarks, totals and payment panels, and the save
        // buttons row run beneath them.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(partyLabel, -2, -1, -2)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(ledgerLabel, -1, -1, 32767).addComponent(supplierLabel, -1, -1, 32767)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addComponent(ledgerField, -2, 173, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnNewSupplier, -2, 30, -2))
                .addComponent(dateField, -2, 136, -2)
                .addGroup(mainPanelLayout.createSequentialGroup().addComponent(contactField, -2, 173, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(btnNewContact, -2, 30, -2))))
                .addGroup(mainPanelLayout.createSequentialGroup().addComponent(btnAddPart, -2, 105, -2)
                .addGap(48, 48, 48).addComponent(btnAddVehicle, -2, 105, -2)))
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(mainPanelLayout.createSequentialGroup().addComponent(creditCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(creditCheckLabel, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(invoiceNoField, -2, 112, -2))
                .addComponent(supplierScrollPane, GroupLayout.Alignment.LEADING, -2, 287, -2)))
                .addGroup(GroupLayout.Alignment.TRAILING, mainPanelLayout.createSequentialGroup()
                .addGap(35, 35, 35).addComponent(btnAddAccessory)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767)
                .addComponent(btnDelete, -2, 90, -2)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(bookLabel, -2, -1, -2)
                .addComponent(orderNoLabel, -2, -1, -2)
                .addComponent(agentLabel, -1, -1, 32767)
                .addComponent(barcodeLabel, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(bookField, -2, 158, -2)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(orderNoField, GroupLayout.Alignment.LEADING)
                .addComponent(barcodeField, GroupLayout.Alignment.LEADING)
                .addComponent(agentField, GroupLayout.Alignment.LEADING, -2, 157, -2))))
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(mainPanelLayout.createSequentialGroup().addComponent(btnSaveEnquiry)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(btnProceed)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(btnSubmit, -2, 153, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(btnCancel))
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(mainPanelLayout.createSequentialGroup().addComponent(remarksPanel, -1, -1, 32767)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(totalsPanel, -2, -1, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(paymentPanel, -2, -1, -2))
                .addComponent(itemTable, -1, 877, 32767)).addGap(1, 1, 1))).addContainerGap()));
        mainPanelLayout.setVerticalGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup().addContainerGap()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(ledgerLabel, -2, -1, -2).addComponent(dateField, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(supplierLabel, -2, -1, -2)
                .addComponent(ledgerField, -2, 24, -2).addComponent(btnNewSupplier, -2, 24, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(partyLabel, -2, -1, -2).addComponent(contactField, -1, 24, 32767)
                .addComponent(btnNewContact, -1, -1, 32767))
                .addGap(8, 8, 8)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(btnAddPart).addComponent(btnAddVehicle)))
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(creditCheckBox)
                .addComponent(creditCheckLabel, -2, -1, -2).addComponent(invoiceNoField, -2, -1, -2)
                .addComponent(bookLabel, -2, -1, -2).addComponent(bookField, -2, 24, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(orderNoLabel, -2, -1, -2).addComponent(orderNoField, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(agentLabel, -2, -1, -2).addComponent(agentField, -2, 24, -2)))
                .addComponent(supplierScrollPane, -2, 60, -2))
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(mainPanelLayout.createSequentialGroup().addGap(6, 6, 6)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(barcodeLabel, -2, -1, -2).addComponent(barcodeField, -2, -1, -2)))
                .addGroup(mainPanelLayout.createSequentialGroup()
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(btnAddAccessory).addComponent(btnDelete))))))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(itemTable, -1, 91, 32767)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(remarksPanel, -2, -1, -2)
                .addComponent(totalsPanel, -2, -1, -2).addComponent(paymentPanel, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(mainPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(btnCancel).addComponent(btnSubmit)
                .addComponent(btnProceed).addComponent(btnSaveEnquiry))));

        // The panel itself holds only mainPanel, kept at its preferred width and stretched
        // vertically.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(mainPanel, -2, -1, -2));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(mainPanel, -1, -1, 32767));
    }

    /**
     * Shared button. In purchase mode it submits with action "Purchase_Sale". In sale mode it
     * saves an Enquiry document.
     */
    private void btnSaveEnquiryActionPerformed(ActionEvent evt) {
        if (purchaseMode) {
            submitPurchase("Purchase_Sale");
            return;
        }
        submitQuote("Enquiry");
    }

    /**
     * clearForm leaves this button disabled, and getDeleteButton lets other classes enable it. The
     * selected rows are removed by the controller for the current mode.
     */
    private void btnDeleteActionPerformed(ActionEvent evt) {
        if (purchaseMode) {
            purchaseController.deleteSelected();
            return;
        }
        saleController.deleteSelected();
    }

    /**
     * Selecting all on focus means typing replaces the whole discount rather than adding to it.
     */
    private void discountFieldFocusGained(FocusEvent evt) {
        discountField.selectAll();
    }

    // applies the entered discount and recalculates the totals
    private void discountFieldFocusLost(FocusEvent evt) {
        if (purchaseMode) {
            // The invoice's discount is overwritten before recalculating, so the new totals
            // include the value just typed.
            purchaseController.getHolder().getPurchaseInvoice().setDiscount(amountParser.parseAmount(discountField.getText()));
            purchaseController.recalculate();
            return;
        }
        saleController.getHolder().getSaleInvoice().setDiscount(amountParser.parseAmount(discountField.getText()));
        saleController.recalculate();
    }

    private void subtotalFieldFocusGained(FocusEvent evt) {
        subtotalField.selectAll();
    }

    private void creditDaysFieldFocusGained(FocusEvent evt) {
        creditDaysField.selectAll();
    }

    // due date = invoice date + credit days
    private void creditDaysFieldFocusLost(FocusEvent evt) {
        // The due date is always measured from the invoice date field, not from today. Example:
        // with 30 in the field, the due date becomes the invoice date plus 30 days.
        dueDateField.setDate(DateField.addPeriod(dateField.getDate(), amountParser.parseLong(creditDaysField.getText()), "D"));
    }

    /**
     * Charges apply only to sales. A missing ledger, or purchase mode, leads to the "select
     * customer" warning.
     */
    private void btnChargesActionPerformed(ActionEvent evt) {
        // The ledger comes from the typed name. Both a name that does not resolve and purchase
        // mode lead to the same warning.
        LedgerAccount ledger = appContext.getLedger(ledgerField.getText());
        if (ledger != null && !purchaseMode) {
            // The ledger id is copied onto the sale invoice before the dialog opens, so the
            // charges dialog sees the chosen customer.
            saleController.getHolder().getSaleInvoice().setLedgerId(ledger.getId());
            // A new charges dialog is built each time and opened for new charges, not for editing.
            ChargesDialog chargesDialog = new ChargesDialog(saleController);
            chargesDialog.setEditMode(false);
            chargesDialog.setLocation(ClientUtils.centerInScreen(chargesDialog.getSize()));
            chargesDialog.setVisible(true);
            return;
        }
        MessageDialogs.showWarning(null, "Please Select Customer.");
    }

    /**
     * Asks for core deposits against the current ledger. This happens only in purchase mode, and
     * only if an inventory item named "Core Deposit" exists. The reply arrives elsewhere,
     * apparently through setCoreDeposit.
     */
    private void btnCoreDepositActionPerformed(ActionEvent evt) {
        if (purchaseMode) {
            // The deposit item is found by the code "Core Deposit" in the cache's item map.
            Item item = ClientDataCache.getInstance().getItemsByCode().get("Core Deposit");
            if (item == null) {
                MessageDialogs.showWarning(purchaseComponent, "Core Deposit item not available. Contact Administrator.");
                return;
            }
            CoreDepositRequest request = new CoreDepositRequest();
            request.entryType = "DR";
            // With the ledger field empty, getLedgerId gives 0, so the request carries ledger id
            // 0.
            request.ledgerId = getLedgerId();
            request.itemId = item.getId();
            request.setModuleName("DISMANTLE");
            appContext.send(request);
        }
    }

    /**
     * Returns 0 when no contact is selected. The index from contactField is used directly as a
     * position in contacts, so both lists must keep the same order.
     */
    final long getSelectedContactId() {
        if (contactField.getText() != null && contactField.getText() != "" && contacts != null && contacts.size() > 0
                && contactField.getSelectedIndex() >= 0) {
            ContactPerson cp = contacts.get(contactField.getSelectedIndex());
            return cp.getId();
        }
        return 0L;
    }

    /**
     * A ticked credit box shows the full ledger model. Unticked, only the cash ledgers are
     * offered.
     */
    final void refreshLedgerList() {
        if (creditCheckBox.isSelected()) {
            // The default list is the full ledger model, the same one loadLedgers sets in the
            // constructors.
            ledgerField.setItems(CompletionUiManager.getInstance().getDefaultList());
            return;
        }
        ledgerField.setItems(CompletionUiManager.getInstance().getSourceFor(AppCache2.getInstance().getCashLedgers()));
    }

    private void btnDeliveryActionPerformed(ActionEvent evt) {
        // The delivery dialog comes from the main handler with this panel passed in. It gets the
        // invoice of the current mode before it is shown modally.
        DeliveryDialog delivery = ClientDataCache.getInstance().getMainHandler().getDeliveryDialog(true, this);
        if (purchaseMode) {
            delivery.setPurchaseInvoice(purchaseController.getHolder().getPurchaseInvoice());
        } else {
            delivery.setSaleInvoice(saleController.getHolder().getSaleInvoice());
        }
        delivery.setModal(true);
        delivery.setLedgerName(ledgerField.getText() != null ? ledgerField.getText() : null);
        delivery.setLocation(ClientUtils.centerInScreen(delivery.getSize()));
        delivery.setVisible(true);
    }

    /**
     * Switching between cash and credit reloads the ledger choices and empties the contact list.
     * The contacts for the old ledger no longer apply.
     */
    private void creditCheckBoxActionPerformed(ActionEvent evt) {
        refreshLedgerList();
        contactField.setItems((ArrayList) null);
    }

    /**
     * Purchase mode opens the shared item dialog for parts; sale mode opens the reused sale store
     * dialog.
     */
    private void BtnAddPartActionPerformed(ActionEvent evt) {
        if (purchaseMode) {
            OtherChargesDialog itemDialog = appContext.getDialogFactory().getItemDialog(true);
            // This is the same dialog the vehicle button opens, with vehicle mode off so it adds
            // parts.
            itemDialog.setVehicleMode(false);
            itemDialog.setVisible(true);
            // The location is set after setVisible. If the dialog is modal, it is positioned only
            // once it closes.
            itemDialog.setLocation(ClientUtils.centerInScreen(itemDialog.getSize()));
            return;
        }
        // The sale store dialog is created once and reused. clearForm drops it, so the next use
        // starts fresh.
        if (saleStoreDialog == null) {
            saleStoreDialog = new SaleStoreDialog(appContext, this);
        }
        saleStoreDialog.setVisible(true);
        saleStoreDialog.setLocation(ClientUtils.centerInScreen(saleStoreDialog.getSize()));
    }

    /**
     * Shared button. In purchase mode it submits with action "Proceed". In sale mode it saves a
     * Quotes document, which opens the quote dialog.
     */
    private void btnProceedActionPerformed(ActionEvent evt) {
        if (purchaseMode) {
            submitPurchase("Proceed");
            return;
        }
        submitQuote("Quotes");
    }

    private void BtnCancelActionPerformed(ActionEvent evt) {
        // Cancel does the same as close: it resets the form and then closes the component that
        // owns this panel.
        close();
    }

    /**
     * Runs when a ledger is picked. It fills the details and the order-number rule, applies the
     * region, agent, branch tax and credit days taken from the ledger, enables the add buttons,
     * and asks for voucher data.
     */
    private void ledgerFieldActionPerformed(ActionEvent evt) {
        // Only events from ledgerField itself are handled. A name with no LedgerAccount still gets
        // its detail set, but skips the rest of the setup.
        if (evt.getSource() == ledgerField) {
            ledgerField.setDetail(ClientDataCache.getInstance().getLedgerInfo(ledgerField.getText()));
            LedgerAccount ledger = ClientDataCache.getInstance().getLedgerAccountsByName().get(ledgerField.getText());
            // The order number only ever becomes required here. Nothing in this class clears the
            // rule when another ledger is chosen.
            if (ledger != null && ledger.isOrderNoRequired()) {
                ColorPalette.highlight(orderNoField, true);
            }
            if (ledger != null) {
                // The ledger's alert text, if any, is shown before the rest of the setup, so the
                // user sees it at the moment of choosing.
                if (ledger.getAlertMessage() != null && !ledger.getAlertMessage().isEmpty()) {
                    MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), ledger.getAlertMessage());
                }
                // A region id above 0 must be present in AppContext.getRegions(), or the cast
                // result is null and getName fails.
                if (ledger.getRegionId() > 0L) {
                    if (purchaseMode) {
                        purchaseController.getHolder().getPurchaseInvoice().getDelivery()
                                .setRegion(((Region) AppContext.getRegions().get(ledger.getRegionId())).getName());
                    } else {
                        saleController.getHolder().getSaleInvoice().getDelivery()
                                .setRegion(((Region) AppContext.getRegions().get(ledger.getRegionId())).getName());
                    }
                }
                // The agent id is looked up in the by-id ledger map. A missing entry would fail on
                // getName.
                if (ledger.getAgentId() > 0L) {
                    agentField.setText(ClientDataCache.getInstance().getLedgerAccountsById()
                            .get(Long.valueOf(ledger.getAgentId())).getName());
                }
                // A ledger tied to a branch switches the branch used for tax and for saving.
                // clearForm returns it to branch 0.
                if (ledger.getProfile().getBranchId() > 0L) {
                    branch = appContext.getBranch(AppContext.branchKey(ledger.getProfile().getBranchId()));
                    taxLabel.setText(branch.getTaxName());
                }
                // Old contacts are dropped here. They are filled again when the voucher reply from
                // sendVoucher arrives in onVoucherSaved.
                contacts = null;
                // A credit-days value of 0 leaves the existing credit-days text and due date
                // unchanged.
                if (ledger.getCreditDays() != 0L) {
                    creditDaysField.setText(new Long(ledger.getCreditDays()).toString());
                    dueDateField.setDate(DateField.addPeriod(dateField.getDate(), amountParser.parseLong(creditDaysField.getText()), "D"));
                }
                supplierDetails.setText(ClientDataCache.getInstance().getLedgerInfo(ledgerField.getText()));
                ledgerField.setDetail(ClientDataCache.getInstance().getLedgerInfo(ledgerField.getText()));
                // The add buttons that clearForm disabled become usable once a known ledger is
                // chosen.
                btnAddVehicle.setEnabled(true);
                btnAddPart.setEnabled(true);
                btnAddAccessory.setEnabled(true);
                // The voucher request must come after the setup above. Its reply fills the contact
                // list.
                sendVoucher(ledger.getId());
            }
        }
    }

    /**
     * Both modes pass ledger id 0 to the same lookup; only the category name differs, "Suppliers"
     * for purchases and "Customers" for sales.
     */
    private void BtnNewSupplierActionPerformed(ActionEvent evt) {
        if (purchaseMode) {
            appContext.lookupValue(0L, "Suppliers", 1, 5001);
            return;
        }
        appContext.lookupValue(0L, "Customers", 1, 5001);
    }

    // picks the contact whose name matches the text before "{"
    private void contactFieldActionPerformed(ActionEvent evt) {
        if (!purchaseMode && contactField.getText() != null && !contactField.getText().isEmpty()) {
            // The shown text can carry a suffix starting with "{". Example: "Desk{2}" gives
            // indexOf 4 and the name "Desk"; text with no brace is trimmed whole.
            int indexOf = contactField.getText().indexOf("{");
            String name;
            if (indexOf == -1) {
                name = contactField.getText().trim();
            } else {
                name = contactField.getText().substring(0, indexOf);
            }
            // The first contact whose trimmed name equals the extracted name is attached to the
            // sale invoice; later matches are ignored.
            for (int i = 0; i < contacts.size(); i++) {
                ContactPerson contact = contacts.get(i);
                if (contact.getName().trim().equals(name)) {
                    getSaleInvoice().setContact(contact);
                    return;
                }
            }
        }
    }

    /**
     * Opens the new-contact form for the named ledger. The name must resolve to a ledger, or getId
     * fails.
     */
    private void BtnNewContactActionPerformed(ActionEvent evt) {
        if (!ledgerField.getText().isEmpty()) {
            appContext.lookupValue(appContext.getLedger(ledgerField.getText()).getId(), "", 62, 5001);
            return;
        }
        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please select any ledger A/c");
        ledgerField.requestFocus();
    }

    private void BtnAddVehicleActionPerformed(ActionEvent evt) {
        if (purchaseMode) {
            // Same item dialog as the add-part button, but in vehicle mode.
            OtherChargesDialog itemDialog = appContext.getDialogFactory().getItemDialog(true);
            itemDialog.setVehicleMode(true);
            itemDialog.setVisible(true);
            itemDialog.setLocation(ClientUtils.centerInScreen(itemDialog.getSize()));
            return;
        }
        // In sale mode this button reads "Stock Search" and opens the stock search dialog from the
        // factory.
        StockSearchDialog searchDialog = appContext.getDialogFactory().getStockSearchDialog(true);
        searchDialog.setLocation(ClientUtils.centerInScreen(searchDialog.getSize()));
        searchDialog.setVisible(true);
    }

    private void BtnAddAccessoryActionPerformed(ActionEvent evt) {
        if (purchaseMode) {
            // Purchase accessories use a new dialog each time in "Purchase" mode, while sales
            // reuse auxiliaryDialog until clearForm drops it.
            AccessoryDialog accessoryDialog = new AccessoryDialog(appContext, this);
            accessoryDialog.setMode("Purchase");
            accessoryDialog.setVisible(true);
            accessoryDialog.setLocation(ClientUtils.centerInScreen(accessoryDialog.getSize()));
            return;
        }
        if (auxiliaryDialog == null) {
            auxiliaryDialog = new AuxiliaryDialog(this);
        }
        auxiliaryDialog.setVisible(true);
        auxiliaryDialog.setLocation(ClientUtils.centerInScreen(auxiliaryDialog.getSize()));
    }

    /**
     * Purchases use paymentList under "Payment_Purchase". Sales use receiptList under
     * "Receipt_Sale". A cash sale needs a ledger before receipts can be entered.
     */
    private void btnProcessPaymentActionPerformed(ActionEvent evt) {
        if (purchaseMode) {
            PaymentDialog paymentDialog = appContext.getDialogFactory().getPaymentDialog(true);
            // The dialog gets the current purchase payment list; a saved result comes back through
            // onPaymentSaved, which replaces paymentList with a copy.
            paymentDialog.load("Payment_Purchase", paymentList);
            paymentDialog.setLocation(ClientUtils.centerInScreen(paymentDialog.getSize()));
            paymentDialog.setTitle("Payment Detail:www.vendor.example");
            paymentDialog.setVisible(true);
            return;
        }
        PaymentDialog paymentDialog = appContext.getDialogFactory().getPaymentDialog(true);
        paymentDialog.load("Receipt_Sale", receiptList);
        // On a cash sale the ledger name is passed to the dialog. On a credit sale it is passed as
        // null.
        if (!creditCheckBox.isSelected() && ledgerField.getText() != null && ledgerField.getText().length() > 0) {
            paymentDialog.setLedgerName(ledgerField.getText());
        } else {
            // The three cases are: cash with a ledger passes the name, handled above; cash with an
            // empty ledger warns and stops here; credit passes null below.
            if (!creditCheckBox.isSelected() && ledgerField.getText().length() == 0) {
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please Select any Ledger A/c");
                return;
            }
            paymentDialog.setLedgerName(null);
        }
        paymentDialog.setLocation(ClientUtils.centerInScreen(paymentDialog.getSize()));
        paymentDialog.setTitle("Receipt Detail:www.vendor.example");
        paymentDialog.setVisible(true);
    }

    /**
     * Called once per constructor. The credit box then decides the final list through
     * loadDropdowns.
     */
    private void loadLedgers() {
        ledgerField.setItems(CompletionUiManager.getInstance().getDefaultList());
    }

    /**
     * Besides returning the book list, this also sets the default book name for the mode as a side
     * effect.
     */
    private Vector getVehicleList() {
        if (purchaseMode) {
            bookField.setText("Vehicle Purchases");
            return AppCache2.getInstance().getPurchaseAccounts();
        }
        bookField.setText("Vehicle Sales");
        return AppCache2.getInstance().getSaleAccounts();
    }

    /**
     * Returns the form to its starting state: branch 0, zero totals, empty payment lists, and the
     * controller reset. The add and delete buttons stay disabled until a ledger is chosen.
     */
    public final void clearForm() {
        // Fields are emptied first, then the date, buttons, payment lists, controller and lookups,
        // so the reset controller and the reloaded lists match the empty form.
        ledgerField.setText("");
        coreDeposit = null;
        branch = appContext.getBranch(AppContext.branchKey(0L));
        taxLabel.setText(branch.getTaxName());
        supplierDetails.setText("");
        contactField.setText("");
        orderNoField.setText("");
        deliveryCostField.setText("0.00");
        subtotalField.setText("0.00");
        barcodeField.setText("");
        gstField.setText("0.00");
        discountField.setText("0.00");
        grandTotalField.setText("0.00");
        bookField.setText("");
        remarks.setText("");
        amountPaidField.setText("0.00");
        amountDueField.setText("0.00");
        invoiceNoField.setText("");
        ledgerField.setText("");
        dateField.setToday(true);
        // Re-enables the three save buttons, which every successful send turns off.
        setActionsEnabled(true);
        // resetDate is a one-shot flag set by setPurchaseMode. It forces today's date once and is
        // then cleared.
        if (resetDate) {
            dateField.setDate(new Date());
            resetDate = false;
        }
        // The lists are emptied in place; callers that got them through getPaymentList or
        // getReceiptList see them empty as well.
        if (paymentList != null)
            paymentList.clear();
        if (receiptList != null)
            receiptList.clear();
        if (paymentLines != null)
            paymentLines.clear();
        // The reset depends on the mode, so the controller for the current mode must already
        // exist.
        if (purchaseMode) {
            purchaseController.reset();
        } else {
            saleController.reset();
        }
        // The lookups are reloaded and refilled after the reset, so the book field gets the
        // default name for the mode once more.
        dateField.requestFocus();
        refreshLookups();
        loadDropdowns();
        // Dropping the dialog makes the next accessory action build a new one. forwardReport fails
        // while this is null.
        auxiliaryDialog = null;
        btnAddVehicle.setEnabled(false);
        btnAddPart.setEnabled(false);
        btnAddAccessory.setEnabled(false);
        // Delete stays off until another class enables it through getDeleteButton.
        btnDelete.setEnabled(false);
        saleStoreDialog = null;
    }

    /**
     * Invoice numbers can be typed only in purchase mode. This also refreshes the book, ledger and
     * agent lookups and empties the contacts.
     */
    private void loadDropdowns() {
        invoiceNoField.setEditable(purchaseMode);
        // getVehicleList also sets the default book text for the mode before the items are loaded.
        bookField.setItems(CompletionUiManager.getInstance().getSourceFor(getVehicleList()));
        refreshLedgerList();
        agentField.setItems(CompletionUiManager.getInstance().getAgentNames(AppCache2.getInstance().getAgents(), false));
        // Contacts are emptied because no ledger is chosen yet; the voucher reply for the next
        // ledger fills them.
        contactField.setItems((ArrayList) null);
        btnNewContact.setIcon(IconFactory.getAddIcon());
        btnNewSupplier.setIcon(IconFactory.getAddIcon());
    }

    /**
     * Ledger messages of type S or P fill the book. Type L fills the ledger, but only if the name
     * is found in the current cash or credit list. Every message, of any kind, enables the add
     * buttons afterwards.
     */
    public final void handleMessage(Message message) {
        if (message instanceof LedgerAccount) {
            LedgerAccount ledger = (LedgerAccount) message;
            // The book list is reloaded for every ledger message, whatever its type, before the
            // type is checked.
            bookField.setItems(CompletionUiManager.getInstance().getSourceFor(getVehicleList()));
            if (ledger.getType() != null && (ledger.getType().equals("S") || ledger.getType().equals("P"))) {
                bookField.setText((ledger.getName() == null ? "" : ledger.getName()));
            } else if (ledger.getType() != null && ledger.getType().equals("L")) {
                String name = ledger.getName();
                boolean isValidData = false;
                // The candidate list follows the credit box. Example: with the box unticked, a
                // name present only among the debtor and creditor ledgers is not set.
                Vector ledgers = creditCheckBox.isSelected() ? AppCache2.getInstance().getDebtorCreditors()
                        : AppCache2.getInstance().getCashLedgers();
                // Stops at the first matching name, so isValidData ends true only if a match was
                // found.
                for (Iterator it = ledgers.iterator(); it.hasNext();) {
                    LedgerAccount l = (LedgerAccount) it.next();
                    isValidData = (l.getName().equals(name));
                    if (isValidData) {
                        break;
                    }
                }
                if (isValidData) {
                    ledgerField.setText((ledger.getName() == null ? "" : ledger.getName()));
                }
            }
        } else if (message instanceof RefreshMessage) {
            // A refresh message reloads the book and ledger choices but keeps the current texts.
            bookField.setItems(CompletionUiManager.getInstance().getSourceFor(getVehicleList()));
            refreshLedgerList();
        }
        btnAddVehicle.setEnabled(true);
        btnAddPart.setEnabled(true);
        btnAddAccessory.setEnabled(true);
    }

    /**
     * Reload failures are ignored, so a lookup that fails to reload keeps its old entries.
     */
    public final void refreshLookups() {
        try {
            bookField.reload();
            ledgerField.reload();
            contactField.reload();
        } catch (Exception ex) {
        }
    }

    /**
     * Only the three save buttons are affected; Cancel and the add buttons are not.
     * showPurchaseTotals may change Proceed again afterwards.
     */
    public final void setActionsEnabled(boolean enabled) {
        btnSubmit.setEnabled(enabled);
        btnSaveEnquiry.setEnabled(enabled);
        btnProceed.setEnabled(enabled);
    }

    /**
     * Both buttons are always disabled, whatever the argument.
     */
    private void disableSaveButtons(boolean enabled) {
        btnSaveEnquiry.setEnabled(false);
        btnProceed.setEnabled(false);
    }

    /**
     * Creates the sale invoice. A series of checks runs first, each stopping at the first failure:
     * lines exist, the date is valid, the payment prompt, a contact on cash sales, the ledger,
     * verification details, the credit limit, the book, and duplicate lines.
     */
    private void btnSubmitActionPerformed(ActionEvent evt) {
        if (purchaseMode) {
            submitPurchase("Purchase");
            return;
        }
        // Used as the holder's action, so a sale is always sent as "Sale".
        String formType = "Sale";
        PurchaseInvoiceHolder holder = saleController.getHolder();
        if (holder.getSaleInvoice().getLines() != null && !holder.getSaleInvoice().getLines().isEmpty()) {
            // An invalid date ends the submit here with no message of its own.
            if (amountParser.isValidDate(dateField.getDate())) {
                // On a credit sale with no amount paid, the user is offered payment entry. Yes
                // opens the receipt dialog and stops the submit. No continues without payment.
                if (creditCheckBox.isSelected() && ValueFormatter.compare(ValueFormatter.toAmount(amountPaidField.getText()), null) == 0) {
                    int k = MessageDialogs.confirmWithStyle(ClientDataCache.getInstance().getFrame(), "No payment entered against this Invoice \n  Press Yes to enter payments Or No to continue without payment", "cancel");
                    // Only k 0 opens receipt entry. Unlike submitPurchase, any other answer,
                    // including closing the box, goes on with the submit.
                    if (k == 0) {
                        PaymentDialog paymentDialog = appContext.getDialogFactory().getPaymentDialog(true);
                        paymentDialog.load("Receipt_Sale", receiptList);
                        paymentDialog.setLocation(ClientUtils.centerInScreen(paymentDialog.getSize()));
                        paymentDialog.setTitle("Payment Detail:www.vendor.example");
                        paymentDialog.setVisible(true);
                        return;
                    }
                }
                // The contact check uses the position-based lookup, so a typed contact that is not
                // in the list counts as none.
                if (!creditCheckBox.isSelected() && getSelectedContactId() == 0L) {
                    MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Contact Person compulsory for cash Sales.");
                    contactField.requestFocus();
                    return;
                }
                LedgerAccount ledger = appContext.getLedger(ledgerField.getText());
                if (ledger == null) {
                    MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please Choose any ledger account");
                    ledgerField.requestFocus();
                    return;
                }
                // business types 2 and 5 need verification details or a contact person
                if (ClientDataCache.getInstance().getCompanyInfo().getBusinessType() == 2L
                        || ClientDataCache.getInstance().getCompanyInfo().getBusinessType() == 5L) {
                    if ((ledger.getProfile().getVerificationDetails() == null || ledger.getProfile().getVerificationDetails().trim().length() == 0)
                            && contactField.getText().isEmpty()) {
                        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), " Please provide verification details of Customer or choose any contact detail.");
                        contactField.requestFocus();
                        return;
                    }
                }
                CreditHelper.getInstance();
                // The credit limit is checked against the grand total as displayed, not a freshly
                // recalculated amount.
                if (CreditHelper.exceedsCreditLimit(ledger.getId(), amountParser.parseAmount(grandTotalField.getText()))) {
                    MessageDialogs.showMessage(this, "Amount is more than Credit Limit.");
                    // Create Invoice is turned back on after the credit-limit message so the user
                    // can retry once the amount changes.
                    btnSubmit.setEnabled(true);
                    return;
                }
                SaleInvoice invoice = holder.getSaleInvoice();
                if (bookField.getText().length() <= 0) {
                    MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please choose any sales book");
                    bookField.requestFocus();
                    return;
                }
                // The book name must be a key in ledgersByName, or the cast result is null and
                // getId fails.
                invoice.setBookId(ClientDataCache.getInstance().getLedgerAccountsByName().get(bookField.getText()).getId());
                // the same stock number (vehicles) or serial number (other items) may appear only once
                if (saleController.getItems() != null && !saleController.getItems().isEmpty()) {
                    // Each pair of lines is compared in both orders. Line i's group picks the key:
                    // stock number for the vehicle group, serial number for any other. Example:
                    // two vehicle lines with the same stock number stop the submit at the first
                    // pair.
                    for (int i = 0; i < saleController.getItems().size(); i++) {
                        ItemLine line = (ItemLine) saleController.getItems().elementAt(i);
                        for (int j = 0; j < saleController.getItems().size(); j++) {
                            ItemLine other = (ItemLine) saleController.getItems().elementAt(j);
                            if (i != j) {
                                if (appContext.getVehicleGroupId() == line.getGroupId()) {
                                    if (line.getStockNo() != null && other.getStockNo() != null && other.getStockNo().equals(line.getStockNo())) {
                                        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Duplicate Entry Not Allowed");
                                        return;
                                    }
                                } else if (line.getSerialNo() != null && other.getSerialNo() != null && other.getSerialNo().equals(line.getSerialNo())) {
                                    MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Duplicate Entry Not Allowed");
                                    return;
                                }
                            }
                        }
                    }
                }
                // Form fields are copied onto the invoice only after every check has passed, so a
                // stopped submit leaves the invoice unchanged.
                invoice.setLedgerId(ledger.getId());
                if (agentField.getText() != null && !agentField.getText().isEmpty()) {
                    // An agent name that is typed must resolve through AppContext before its id
                    // can be read.
                    invoice.setAgentId(appContext.getLedger(agentField.getText()).getId());
                }
                // A null cash flag means credit. "Y" marks a cash sale.
                invoice.setCashFlag(creditCheckBox.isSelected() ? null : "Y");
                invoice.setContactId(getSelectedContactId());
                // The date is taken from the form at submit time, not when the lines were added.
                invoice.setInvoiceDate(ValueFormatter.toSqlDate(dateField.getDate()));
                invoice.setClaimNo(null);
                invoice.setOrderNo(null);
                invoice.setRemarks(remarks.getText().trim());
                invoice.setCreditDays(amountParser.parseLong(creditDaysField.getText()));
                invoice.setDiscount(amountParser.parseAmount(discountField.getText()));
                invoice.setState(9);
                // Only cash sales can need approval, and only when the preference asks for it.
                if (!creditCheckBox.isSelected()) {
                    if (ClientDataCache.getInstance().getPreferences().isCashSaleApproval()) {
                        invoice.setApprovalRequired(true);
                    } else {
                        invoice.setApprovalRequired(false);
                    }
                } else {
                    invoice.setApprovalRequired(false);
                }
                // The current branch, which is branch 0 or the ledger's own branch, is applied to
                // the sale just before sending.
                DocumentSaver.applySaleBranch(invoice, branch);
                holder.setAction(formType);
                // A purchase invoice built from the form travels in the same holder as the sale.
                // buildPurchaseInvoice returns null if any lookup fails.
                holder.setPurchaseInvoice(buildPurchaseInvoice());
                holder.setModuleName("DISMANTLE");
                // The whole holder is sent, carrying the sale invoice, the action and the built
                // purchase invoice.
                appContext.send(holder);
                saleController.getHolder().setSaleInvoice(invoice);
                // The save buttons stay disabled until clearForm or setActionsEnabled(true) turns
                // them back on.
                setActionsEnabled(false);
            }
            return;
        }
        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "There is no data to submit");
    }

    /**
     * Sends the purchase with the given action. A linked core deposit changes the action to
     * "Purchase_Core" and caps the invoice total at the deposit amount.
     */
    private void submitPurchase(final String formType) {
        PurchaseInvoiceHolder holder = purchaseController.getHolder();
        // An invalid date stops the purchase here with no message of its own, before any other
        // check runs.
        if (!amountParser.isValidDate(dateField.getDate())) {
            return;
        }
        if (holder.getPurchaseInvoice().getLines() == null || holder.getPurchaseInvoice().getLines().isEmpty()) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "There is no data to submit");
            return;
        }
        if (creditCheckBox.isSelected() && ValueFormatter.compare(ValueFormatter.toAmount(amountPaidField.getText()), null) == 0) {
            // k 0 means Yes and opens payment entry. k 2 (Cancel) or -1 (closed) aborts. Any other
            // answer continues.
            int k = MessageDialogs.confirmPrint(ClientDataCache.getInstance().getFrame(), "No payment entered against this Invoice \n  Press Yes to enter payments Or No to continue without payment", "cancel");
            if (k == 0) {
                PaymentDialog paymentDialog = appContext.getDialogFactory().getPaymentDialog(true);
                paymentDialog.load("Payment_Purchase", paymentList);
                paymentDialog.setLocation(ClientUtils.centerInScreen(paymentDialog.getSize()));
                paymentDialog.setTitle("Payment Detail:www.vendor.example");
                paymentDialog.setVisible(true);
                return;
            }
            if (k == 2 || k == -1) {
                return;
            }
        }
        // The invoice number is checked only after the payment prompt, so a user can enter
        // payments before filling it in.
        if (invoiceNoField.getText().trim().length() == 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "The Invoice No cannot be left empty");
            invoiceNoField.requestFocus();
            return;
        }
        // cash purchases need a contact person
        if (!creditCheckBox.isSelected() && getSelectedContactId() == 0L) {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),
                    "Contact Person compulsory for cash purchases.");
            contactField.requestFocus();
            return;
        }

        LedgerAccount ledger = appContext.getLedger(ledgerField.getText());

        if (ledger == null) {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "PleaseChoose any ledger account");
            ledgerField.requestFocus();
            return;
        }
        // business types 2 and 5 need verification details or a contact person
        if (ClientDataCache.getInstance().getCompanyInfo().getBusinessType() == 2L
                || ClientDataCache.getInstance().getCompanyInfo().getBusinessType() == 5L) {
            if ((ledger.getProfile().getVerificationDetails() == null || ledger.getProfile().getVerificationDetails().trim().length() == 0)
                    && contactField.getText().isEmpty()) {
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), " Please provide verification details of supplier OR Choose any contact detail.");
                contactField.requestFocus();
                return;
            }
        }

        PurchaseInvoice invoice = holder.getPurchaseInvoice();
        // An empty book skips everything below and jumps to the purchase ledger warning at the
        // end.
        if (bookField.getText().length() > 0) {
            invoice.setBookId(ClientDataCache.getInstance().getLedgerAccountsByName()
                    .get(bookField.getText()).getId());
            invoice.setLedgerId(ledger.getId());
            invoice.setInvoiceNo(invoiceNoField.getText());
            // The reference number is cleared to 0 on every purchase submit, and the claim info
            // and core invoice id are reset just below.
            invoice.setReferenceNo(0L);
            invoice.setCashFlag(creditCheckBox.isSelected() ? null : "Y");
            invoice.setContactId(getSelectedContactId());
            invoice.setInvoiceDate(ValueFormatter.toSqlDate(dateField.getDate()));
            invoice.setClaimInfo(null);
            invoice.setCoreInvoiceId(null);
            invoice.setRemarks(remarks.getText().trim());
            invoice.setCreditDays(amountParser.parseLong(creditDaysField.getText()));
            invoice.setDiscount(amountParser.parseAmount(discountField.getText()));
            invoice.setState(9);
            DocumentSaver.applyPurchaseBranch(invoice, branch);
            holder.setAction(formType);
            if (coreDeposit != null) {
                // A total larger than the deposit is refused. A total equal to or below it is
                // allowed.
                if (ValueFormatter.compare(invoice.getTotal(), coreDeposit.amount) == 1) {
                    MessageDialogs.showMessage(purchaseComponent, "Amount exceeds Core Deposit.");
                    return;
                }
                invoice.setCoreInvoiceId(coreDeposit.invoiceId);
                holder.setAction("Purchase_Core");
            }
            holder.setModuleName("DISMANTLE");
            appContext.send(holder);
            // After the send, the save buttons stay off until clearForm or setActionsEnabled(true)
            // runs.
            setActionsEnabled(false);
            return;
        }
        MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please choose any purchase ledger");
        bookField.requestFocus();
    }

    /**
     * Builds a purchase invoice from the form, using the "Vehicle Purchases" book and
     * paymentLines. Any failure makes the whole method return null.
     */
    final PurchaseInvoice buildPurchaseInvoice() {
        try {
            PurchaseInvoice invoice = new PurchaseInvoice();
            // The book is always "Vehicle Purchases", whatever is in bookField, and it must be a
            // key in ledgersByName.
            invoice.setBookId(ClientDataCache.getInstance().getLedgerAccountsByName().get("Vehicle Purchases").getId());
            invoice.setReceiptLines(paymentLines);
            invoice.setInvoiceNo("");
            // A non-numeric invoice number leaves the reference number unset.
            try {
                // Example: an invoice number of "1042" gives reference number 1042.
                invoice.setReferenceNo(Long.parseLong(invoiceNoField.getText()));
            } catch (Exception ex) {
            }
            invoice.setInvoiceDate(ValueFormatter.toSqlDate(dateField.getDate()));
            // The ledger id comes from the typed ledger name through the cache's by-name map.
            invoice.setLedgerId(ClientDataCache.getInstance().getLedgerAccountsByName().get(ledgerField.getText()).getId());
            // Empty or unparseable credit days become 0. Example: "abc" gives 0.
            try {
                if (creditDaysField.getText().length() == 0)
                    invoice.setCreditDays(0L);
                else
                    invoice.setCreditDays(Integer.parseInt(creditDaysField.getText()));
            } catch (Exception ex) {
                invoice.setCreditDays(0L);
            }
            // Freight, insurance and discount are always zero on this invoice, whatever the form
            // shows.
            invoice.getDelivery().setFreight(amountParser.parseAmount("0.000"));
            invoice.getDelivery().setInsurance(amountParser.parseAmount("0.000"));
            invoice.setDiscount(amountParser.parseAmount("0.00"));

            // An agent name not found in the by-name map is skipped, and the invoice keeps no
            // agent id.
            if (agentField.getText().length() != 0) {
                LedgerAccount ledAcc = ClientDataCache.getInstance().getLedgerAccountsByName().get(agentField.getText().trim());
                if (ledAcc != null) {
                    invoice.setAgentId(ledAcc.getId());
                }
            }
            // The branch is applied last, and its return value is what this method gives back.
            return DocumentSaver.applyPurchaseBranch(invoice, branch);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Builds an order from the sale lines. "Quotes" opens the quote dialog. "Enquiry" sends it
     * straight away with status E.
     */
    private void submitQuote(final String documentType) {
        if (!amountParser.isValidDate(dateField.getDate())) {
            return;
        }
        // An empty order number can be replaced by the current time in milliseconds. No (1) or
        // closing the box (-1) stops the save.
        if (orderNoField.getText() != null && orderNoField.getText().isEmpty()) {
            int k = MessageDialogs.confirmWithStyle(ClientDataCache.getInstance().getFrame(), "Order No. not specified.\nA system generated number will be alloted to this order.\nDo you want to continue.", "Warning");
            if (k == 0) {
                // On Yes, the current time in milliseconds becomes the order number. Example:
                // 1700000000000 is written into the field as text.
                orderNoField.setText(Calendar.getInstance().getTimeInMillis() + "");
            }
            if (k == 1 || k == -1) {
                orderNoField.requestFocus();
                return;
            }
        }

        LedgerAccount ledger = appContext.getLedger(ledgerField.getText());
        if (ledger == null) {
            MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), "Please Choose any ledger account");
            ledgerField.requestFocus();
            return;
        }
        // business types 2 and 5 need verification details or a contact person
        if (ClientDataCache.getInstance().getCompanyInfo().getBusinessType() == 2L
                || ClientDataCache.getInstance().getCompanyInfo().getBusinessType() == 5L) {
            if ((ledger.getProfile().getVerificationDetails() == null || ledger.getProfile().getVerificationDetails().trim().length() == 0)
                    && contactField.getText().isEmpty()) {
                MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(), " Please provide verification details of Customer OR Choose any contact detail.");
                contactField.requestFocus();
                return;
            }
        }
        Vector lineList;
        SaleInvoice saleInvoice = saleController.getHolder().getSaleInvoice();
        SaleInvoice invoice = new SaleInvoice();
        Vector lines = new Vector();
        // The lines come from the controller's sale invoice; the new SaleInvoice starts empty and
        // receives only the copied lines.
        if ((lineList = saleInvoice.getLines()) == null || lineList.isEmpty()) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "There is no data to submit");
            return;
        }
        // only lines with a positive amount go into the order
        for (int i = 0; i < lineList.size(); i++) {
            ItemLine sourceLine = (ItemLine) lineList.elementAt(i);
            // Lines with zero or negative amounts are left out. Example: of three lines at 10, 0
            // and -5, only the first becomes an order line.
            if (ValueFormatter.compare(sourceLine.getAmount(), BigDecimal.ZERO) == 1) {
                ClientDataCache.getInstance();
                OrderLine orderLine = new OrderLine();
                orderLine.setGroupId(sourceLine.getGroupId());
                orderLine.setItemCode(sourceLine.getItemCode());
                orderLine.setDescription(sourceLine.getDescription());
                // Quantity is normalized, and price and stock go through AdcNumberFormatter before
                // they are stored or compared.
                orderLine.setQuantity(ValueFormatter.normalize(sourceLine.getQuantity()));
                BigDecimal price = sourceLine.getPrice();
                orderLine.setPrice(AdcNumberFormatter.getDefault().setAmount(price));
                orderLine.setUnit(sourceLine.getUnit());
                orderLine.setTaxCode(sourceLine.getTaxCode());
                orderLine.setCategory(sourceLine.getCategory());
                orderLine.setAttributes(sourceLine.getAttributes());
                // A positive stock is increased by 1 for the order line only; the source line keeps
                // its stock, so a later save starts from the same figure.
                BigDecimal stock = AdcNumberFormatter.getDefault().setAmount(sourceLine.getStock());
                if (ValueFormatter.compare(AdcNumberFormatter.getDefault().setAmount(sourceLine.getStock()), null) > 0) {
                    stock = stock.add(BigDecimal.ONE);
                }
                // Example: a stock of 5 and a quantity of 3 give a backorder of 2. When stock is
                // below the quantity, the backorder is 0.
                if (ValueFormatter.compare(stock,
                        AdcNumberFormatter.getDefault().setAmount(sourceLine.getQuantity())) >= 0) {
                    // Traced with the increment above: a source stock of 5 becomes 6, so a
                    // quantity of 3 gives a backorder of 3.
                    orderLine.setBackorderQuantity(stock
                            .subtract(AdcNumberFormatter.getDefault().setAmount(sourceLine.getQuantity())).abs());
                } else {
                    orderLine.setBackorderQuantity(BigDecimal.ZERO);
                }
                lines.add(orderLine);
            }
        }
        // This message appears when every line had a zero or negative amount, and it is shown over
        // the parent rather than the main frame.
        if (lines.isEmpty()) {
            MessageDialogs.showMessage(getParent(), "No data to process.");
            return;
        }
        invoice.setLines(lines);
        invoice.setOrderNo(orderNoField.getText());
        // Only the postcode and suburb of the delivery are carried over to the order, not the
        // address, region or freight.
        invoice.getDelivery().setPostcode(saleInvoice.getDelivery().getPostcode());
        invoice.getDelivery().setSuburb(saleInvoice.getDelivery().getSuburb());
        invoice.setBookId(saleInvoice.getBookId());
        invoice.setModifyRequest(saleInvoice.isModifyRequest());
        if (saleInvoice.isModifyRequest()) {
            invoice.setOrderNo(orderNoField.getText());
        }

        if (agentField.getText().length() != 0) {
            LedgerAccount ledAcc = ClientDataCache.getInstance().getLedgerAccountsByName().get(agentField.getText().trim());
            if (ledAcc != null) {
                invoice.setAgentId(ledAcc.getId());
            }
        }
        invoice.setLedgerId(ledger.getId());
        invoice.setContactId(getSelectedContactId());
        invoice.setInvoiceDate(ValueFormatter.toSqlDate(dateField.getDate()));
        invoice.setOrderNo(orderNoField.getText());
        invoice.setRemarks(remarks.getText().trim());
        invoice.setCreditDays(amountParser.parseLong(creditDaysField.getText()));
        // The order listener is added on the sale component, so this path needs the panel built by
        // the sale constructor.
        saleComponent.addSalePurchaseOrderListener();
        // Orders are always flagged "S", unlike invoices, which use "Y" for cash and null for
        // credit.
        invoice.setCashFlag("S");
        // Only "Quotes" and "Enquiry" are handled below; any other type returns after the buttons
        // are disabled, without sending.
        invoice.setDocumentType(documentType);
        invoice.setModuleName("DISMANTLE");
        // Buttons are disabled before the quote dialog opens. The dialog path returns without
        // turning them back on.
        setActionsEnabled(false);
        if (documentType.trim().equals("Quotes")) {
            QuoteDialog dialog = appContext.getDialogFactory().getQuoteDialog(true);
            dialog.load(invoice, this);
            dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
            dialog.setVisible(true);
            return;
        }
        if (documentType.trim().equals("Enquiry")) {
            // Enquiries are sent at once with status "E"; quotes are handed to the quote dialog
            // instead.
            invoice.setDocumentStatus("E");
            appContext.send(invoice);
            setActionsEnabled(false);
        }
    }

    /**
     * Asks for voucher data for a ledger. The ledger named "Cash" uses the cash types; any other
     * uses the voucher types. The reply comes back to onVoucherSaved.
     */
    private void sendVoucher(long ledgerId) {
        VoucherMessage voucher = new VoucherMessage();
        // The voucher date is the invoice date from the form, not today.
        voucher.setDate(ValueFormatter.toSqlDate(dateField.getDate()));
        voucher.setLedgerId(ledgerId);
        // Contacts are emptied at once, so an old ledger's contacts are never shown while the
        // reply is pending.
        contactField.setItems((ArrayList) null);
        if (ledgerField.getText().equals("Cash")) {
            // Example: a purchase on the ledger named exactly "Cash" asks for "Cash", and a sale
            // on any other ledger asks for "SVoucher".
            voucher.setVoucherType(purchaseMode ? "Cash" : "SCash");
        } else {
            voucher.setVoucherType(purchaseMode ? "PVoucher" : "SVoucher");
        }
        appContext.send(voucher);
    }

    /**
     * Replies with no source type, or with a convert source type, set the ledger, ask again and
     * pass the reply to the sale controller. Voucher and cash types fill the contacts.
     */
    public final void onVoucherSaved(VoucherMessage voucherMessage) {
        if (voucherMessage.getSourceType() == null) {
            // A reply naming a ledger sets the ledger field to that name and sends a new voucher
            // request for the same ledger.
            if (voucherMessage.getLedgerId() > 0L) {
                ledgerField.setText(ClientDataCache.getInstance().getLedgerAccountsById()
                        .get(Long.valueOf(voucherMessage.getLedgerId())).getName());
                sendVoucher(voucherMessage.getLedgerId());
            }
            // This branch uses saleController, so it fails in purchase mode.
            saleController.onVoucherSaved(voucherMessage);
            // Save Enquiry and Proceed are turned off after the controller has taken the reply.
            disableSaveButtons(false);
            return;
        }
        if (voucherMessage.getSourceType() != null
                && (voucherMessage.getSourceType().equals("Convert_Invoice") || voucherMessage.getSourceType().equals("Convert_Order"))) {
            if (voucherMessage.getLedgerId() > 0L) {
                ledgerField.setText(ClientDataCache.getInstance().getLedgerAccountsById()
                        .get(Long.valueOf(voucherMessage.getLedgerId())).getName());
                sendVoucher(voucherMessage.getLedgerId());
            }
            saleController.onVoucherSaved(voucherMessage);
            // Converted invoices and orders arrive with lines, so the part and accessory buttons
            // are enabled; the vehicle button is left as it was.
            btnAddPart.setEnabled(true);
            btnAddAccessory.setEnabled(true);
            disableSaveButtons(false);
            return;
        }
        if (voucherMessage.getSourceType() != null
                && (voucherMessage.getSourceType().equals("SVoucher")
                || voucherMessage.getSourceType().equals("PVoucher")
                || voucherMessage.getSourceType().equals("Cash") || voucherMessage.getSourceType().equals("SCash"))) {
            if (voucherMessage.getStatus() == 319L && voucherMessage.getEntries() != null) {
                voucherMessage.getEntries().size();
            }
            // The reply's contacts replace the list outright, unlike ContactCreatedSuccessfully,
            // which adds to it.
            if (voucherMessage.getContacts() != null && voucherMessage.getContacts().size() > 0) {
                contacts = voucherMessage.getContacts();
                CreditHelper.getInstance();
                CreditHelper.fillContacts(contacts, contactField);
            }
        } else {
            voucherMessage.getSourceType().equals("ODP");
        }
        // The ledger id must be in the by-id map, or getName fails.
        if (voucherMessage.getLedgerId() > 0L) {
            ledgerField.setText(ClientDataCache.getInstance().getLedgerAccountsById()
                    .get(Long.valueOf(voucherMessage.getLedgerId())).getName());
        }
    }

    /**
     * New contacts are added to the end of the existing list, keeping positions in step with
     * contactField after it is filled again.
     */
    public void ContactCreatedSuccessfully(LedgerAccount ledger) {
        if (ledger.getContacts() != null && !ledger.getContacts().isEmpty()) {
            if (contacts == null) {
                // A null list is replaced by an empty vector so the new contacts can be added even
                // before any voucher reply.
                contacts = new Vector<>();
            }
            contacts.addAll(ledger.getContacts());
            CreditHelper.getInstance();
            CreditHelper.fillContacts(contacts, contactField);
        }
    }

    /**
     * Stores a copy of the list and totals the entries. Example: a total of 100 and payments of 30
     * and 20 show 50 paid and 50 due. This update is skipped when the grand total is not above
     * zero.
     */
    public final void onPaymentSaved(String type, Vector paymentList) {
        if (type.trim().equals("Payment_Purchase")) {
            // A clone is stored, so later changes to the dialog's vector do not reach this panel.
            this.paymentList = (Vector) paymentList.clone();
            if (purchaseMode) {
                // The purchase controller is told only in purchase mode; receipts below always
                // notify the sale controller.
                purchaseController.onPaymentsChanged(type);
            }
            BigDecimal amountPaid = BigDecimal.ZERO;
            for (int i = 0; i < paymentList.size(); i++) {
                PaymentEntry entry = (PaymentEntry) paymentList.elementAt(i);
                // Entry amounts are added one by one, starting from zero. An empty list gives 0
                // paid.
                amountPaid = amountPaid.add(entry.getAmount());
            }
            if (ValueFormatter.compare(amountParser.parseAmount(grandTotalField.getText()), null) > 0) {
                amountPaidField.setText(AdcNumberFormatter.getDefault().setAmount(amountPaid).toString());
                // The amount due is the parsed grand total minus the sum. Unlike the paid field,
                // it is not passed through AdcNumberFormatter.
                amountDueField.setText(amountParser.parseAmount(grandTotalField.getText()).subtract(amountPaid).toString());
            }
        } else if (type.trim().equals("Receipt_Sale")) {
            this.receiptList = (Vector) paymentList.clone();
            saleController.onPaymentsChanged(type);
            BigDecimal amountPaid = BigDecimal.ZERO;
            for (int i = 0; i < paymentList.size(); i++) {
                PaymentEntry entry = (PaymentEntry) paymentList.elementAt(i);
                amountPaid = amountPaid.add(entry.getAmount());
            }
            if (ValueFormatter.compare(amountParser.parseAmount(grandTotalField.getText()), null) > 0) {
                amountPaidField.setText(AdcNumberFormatter.getDefault().setAmount(amountPaid).toString());
                amountDueField.setText(amountParser.parseAmount(grandTotalField.getText()).subtract(amountPaid).toString());
            }
        }
    }

    /**
     * The field itself is returned, not a copy, and onPaymentSaved replaces it with a new vector
     * on each save.
     */
    public final Vector getPaymentList() {
        return paymentList;
    }

    public final Vector getReceiptList() {
        return receiptList;
    }

    public final Date getInvoiceDate() {
        return dateField.getDate();
    }

    public final LookupField getLedgerField() {
        return ledgerField;
    }

    /**
     * The line goes straight to the holder of the current mode's controller, without any check in
     * this panel.
     */
    public final void forwardToController(LineMessage lineMessage) {
        if (purchaseMode) {
            purchaseController.holder.addLine(lineMessage);
            return;
        }
        saleController.holder.addLine(lineMessage);
    }

    public final void setCoreDeposit(CoreDepositRecord invoice) {
        this.coreDeposit = invoice;
        if (coreDeposit != null) {
            // Example: document 12, series "A", party "P1", no reference and amount 50 give "[ 12
            // ] A-P1 @ " followed by the formatted 50.
            StringBuilder sb = new StringBuilder("[ ");
            sb.append(coreDeposit.documentNo).append(" ] ");
            sb.append(coreDeposit.series == null ? "" : coreDeposit.series + "-");
            sb.append(coreDeposit.partyName);
            sb.append(coreDeposit.getReference() != null ? (" # " + coreDeposit.getReference()) : "");
            sb.append(" @ ");
            ClientDataCache.getInstance().getMenuState();
            sb.append(AdcNumberFormatter.getDefault().setAmount(coreDeposit.amount));
            btnCoreDeposit.setToolTipText(sb.toString());
            invoiceSummaryLabel.setText(sb.toString());
        } else {
            // A null deposit resets the label but leaves the button tooltip it had before.
            invoiceSummaryLabel.setText("No Invoice Selected");
        }
    }

    public final void close() {
        // The form is reset before the owning component closes, so a reopened panel starts empty.
        clearForm();
        if (purchaseMode) {
            purchaseComponent.close();
        } else {
            saleComponent.close();
        }
    }

    /**
     * Forces purchase mode without building a purchase controller. The date is reset on the next
     * clearForm if requested.
     */
    public final void setPurchaseMode(boolean resetDate) {
        purchaseMode = true;
        this.resetDate = resetDate;
    }

    /**
     * Stores the voucher type in the purchase invoice's invoice-number field.
     */
    public final void setVoucherType(String voucherType) {
        purchaseController.holder.getPurchaseInvoice().setInvoiceNo(voucherType);
    }

    /**
     * Copies the delivery details from a dialog's result and sets the invoice state to 1. Each
     * type uses its own controller, so a message for the other mode fails.
     */
    public void onDocumentUpdated(Message message) {
        if (message instanceof PurchaseInvoice) {
            PurchaseInvoice invoice = (PurchaseInvoice) message;
            // A purchase takes the whole delivery object from the message, while a sale copies its
            // fields one by one below.
            purchaseController.holder.getPurchaseInvoice().setDelivery(invoice.getDelivery());
            purchaseController.holder.getPurchaseInvoice().setState(1);
            CreditHelper.getInstance();
            btnDelivery.setToolTipText(CreditHelper.describePurchaseDelivery((PurchaseInvoice) message));
        }
        if (message instanceof SaleInvoice) {
            SaleInvoice invoice = (SaleInvoice) message;
            saleController.holder.getSaleInvoice().getDelivery().setAddress(invoice.getDelivery().getAddress());
            saleController.holder.getSaleInvoice().getDelivery().setRegion(invoice.getDelivery().getRegion());
            saleController.holder.getSaleInvoice().getDelivery().setSuburb(invoice.getDelivery().getSuburb());
            saleController.holder.getSaleInvoice().getDelivery().setPostcode(invoice.getDelivery().getPostcode());
            saleController.holder.getSaleInvoice().getDelivery().setContactName(invoice.getDelivery().getContactName());
            saleController.holder.getSaleInvoice().getDelivery().setPhone(invoice.getDelivery().getPhone());
            // Freight and insurance are normalized as they are copied; the other delivery fields
            // are copied as they are.
            saleController.holder.getSaleInvoice().getDelivery().setFreight(ValueFormatter.normalize(invoice.getDelivery().getFreight()));
            saleController.holder.getSaleInvoice().getDelivery().setInsurance(ValueFormatter.normalize(invoice.getDelivery().getInsurance()));
            saleController.holder.getSaleInvoice().setState(1);
            CreditHelper.getInstance();
            btnDelivery.setToolTipText(CreditHelper.describeSaleDelivery((SaleInvoice) message));
        }
    }

    /**
     * The list is read again from the cache, so remarks added since construction become available.
     */
    public final void refreshRemarks() {
        remarks.setItems(ClientDataCache.getInstance().getRemarksList());
    }

    public final void addReceipt(ReceiptLine itemLine) {
        // Receipt lines go to the purchase controller, whatever the mode.
        purchaseController.addReceiptLine(itemLine);
    }

    public final void addSaleItem(ItemLine itemLine) {
        saleController.addItem(itemLine);
    }

    public final void addSaleItems(Vector items) {
        // Items are added one at a time in the vector's order, each through addSaleItem's
        // controller call.
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            saleController.addItem((ItemLine) iterator.next());
        }
    }

    public final void showPurchaseTotals(PurchaseInvoice invoice, BigDecimal amountPaid, BigDecimal totalApportionCharges) {
        subtotalField.setText(AdcNumberFormatter.getDefault().setAmount(invoice.getSubtotal()).toString());
        // For purchases, the charges field shows the apportioned charges passed in, not a value
        // read from the invoice.
        deliveryCostField.setText(AdcNumberFormatter.getDefault().setAmount(totalApportionCharges).toString());
        gstField.setText(AdcNumberFormatter.getDefault().setAmount(invoice.getTax()).toString());
        discountField.setText(AdcNumberFormatter.getDefault().setAmount(invoice.getDiscount()).toString());
        grandTotalField.setText(AdcNumberFormatter.getDefault().setAmount(invoice.getTotal()).toString());
        amountPaidField.setText(AdcNumberFormatter.getDefault().setAmount(amountPaid).toString());
        // Example: a total of 100 with 40 paid shows 60 due. A payment larger than the total shows
        // a negative due.
        amountDueField.setText(AdcNumberFormatter.getDefault().setAmount(invoice.getTotal()).subtract(amountPaid).toString());
        // Proceed is enabled only when the invoice has exactly one line.
        if (invoice.getLines() != null && invoice.getLines().size() == 1) {
            btnProceed.setEnabled(true);
        } else {
            btnProceed.setEnabled(false);
        }
    }

    /**
     * b true disables Create Invoice, false enables it.
     */
    public final void showSaleTotals(SaleInvoice invoice, BigDecimal amountPaid, boolean b) {
        subtotalField.setText(AdcNumberFormatter.getDefault().setAmount(invoice.getSubtotal()).toString());
        // For sales, the charges field shows the invoice's own charges.
        deliveryCostField.setText(AdcNumberFormatter.getDefault().setAmount(invoice.getCharges()).toString());
        gstField.setText(AdcNumberFormatter.getDefault().setAmount(invoice.getTax()).toString());
        discountField.setText(AdcNumberFormatter.getDefault().setAmount(invoice.getDiscount()).toString());
        grandTotalField.setText(AdcNumberFormatter.getDefault().setAmount(invoice.getTotal()).toString());
        amountPaidField.setText(AdcNumberFormatter.getDefault().setAmount(amountPaid).toString());
        amountDueField.setText(AdcNumberFormatter.getDefault().setAmount(invoice.getTotal()).subtract(amountPaid).toString());
        if (!b) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }
    }

    public final void setPurchaseInvoice(PurchaseInvoice invoice) {
        // The holder's invoice is replaced outright, so earlier lines and settings on the old
        // invoice no longer reach a submit.
        purchaseController.getHolder().setPurchaseInvoice(invoice);
    }

    public final SaleInvoice getSaleInvoice() {
        return saleController.getHolder().getSaleInvoice();
    }

    public final PurchaseController getPurchaseController() {
        return purchaseController;
    }

    public final void loadSaleOrder(SaleInvoice saleInvoice) {
        // A null invoice is ignored. The ledger and sales book names are resolved by id before the
        // controller loads the invoice.
        if (saleInvoice != null) {
            if (saleInvoice.getLedgerId() > 0L) {
                ledgerField.setText(saleInvoice.getLedgerId() > 0L ? appContext.getLedgerById(saleInvoice.getLedgerId()).getName() : "");
            }
            if (saleInvoice.getSalesBookId() > 0L) {
                bookField.setText(saleInvoice.getSalesBookId() > 0L ? appContext.getLedgerById(saleInvoice.getSalesBookId()).getName() : "");
            }
            saleController.loadSaleInvoice(saleInvoice);
        }
    }

    public final void showSaleStore(StoreMessage storeMessage) {
        // Only store messages of type "SaleStore", trimmed, open the store dialog; other types are
        // ignored.
        if (storeMessage.getStoreType() != null && storeMessage.getStoreType().trim().equals("SaleStore")) {
            if (saleStoreDialog == null) {
                saleStoreDialog = new SaleStoreDialog(appContext, this);
            }
            saleStoreDialog.load(storeMessage);
            saleStoreDialog.setVisible(true);
            saleStoreDialog.setLocation(ClientUtils.centerInScreen(saleStoreDialog.getSize()));
        }
    }

    public final JButton getDeleteButton() {
        return btnDelete;
    }

    /**
     * Always returns true. The validator's result is not used.
     */
    public static boolean runSaleChecks(SaleInvoice invoice, boolean isDeliveryAtCounter) {
        SaleValidator validator = new SaleValidator(invoice);
        validator.setDeliveryAtCounter(isDeliveryAtCounter);
        validator.validate();
        return true;
    }

    public final String getFormTitle() {
        return formTitle;
    }

    /**
     * Lines gather here until clearForm, and buildPurchaseInvoice uses them as the receipt lines
     * of the purchase sent with a sale.
     */
    public final void addPaymentLine(ReceiptLine receiptLine) {
        paymentLines.add(receiptLine);
    }

    /**
     * The module name is ignored; the invoice of the current mode is returned.
     */
    public Message getOtherDetails(String module) {
        if (purchaseMode) {
            return purchaseController.getHolder().getPurchaseInvoice();
        }
        return saleController.getHolder().getSaleInvoice();
    }

    /**
     * This fails if auxiliaryDialog has not been created since the last clearForm.
     */
    public final void forwardReport(ReportMessage message) {
        auxiliaryDialog.showReport(message);
    }

    /**
     * The field text is parsed on each call, so the result can differ from the invoice's discount
     * until the discount field loses focus.
     */
    public final BigDecimal getDiscount() {
        return amountParser.parseAmount(discountField.getText());
    }

    // Variables declaration
    private JTextField amountDueField;
    JTextField amountPaidField;
    private JTextField barcodeField;
    private JTextField gstField;
    JTextField orderNoField;
    JTextField subtotalField;
    JEditorPane supplierDetails;
    private JButton btnCharges;
    private JButton btnCoreDeposit;
    private JButton btnDelete;
    private JButton btnProceed;
    private JButton btnSaveEnquiry;
    JButton btnSubmit;
    JCheckBox creditCheckBox;
    LookupField contactField;
    DateField dueDateField;
    private JLabel discountLabel;
    private JLabel invoiceSummaryLabel;
    private JPanel mainPanel;
    private JPanel totalsPanel;
    private JPanel paymentPanel;
    private JPanel remarksPanel;
    private JScrollPane supplierScrollPane;
    private JScrollPane remarksScrollPane;
    private Label chargesLabel;
    /**
     * Shows the tax name of the current branch; the constructors, ledger selection and clearForm
     * set it.
     */
    Label taxLabel;
    private Label totalIncChargesLabel;
    private Label ledgerLabel;
    private Label grandTotalLabel;
    private Label bookLabel;
    private Label paymentLabel;
    private Label amountPaidLabel;
    private Label barcodeLabel;
    private Label partyLabel;
    private Label supplierLabel;
    private Label amountDueLabel;
    private Label dueDateLabel;
    private Label creditCheckLabel;
    private Label agentLabel;
    private Label orderNoLabel;
    private DataTablePanel itemTable;
    private JTextField deliveryCostField;
    JTextField discountField;
    /**
     * Invoice date. The due date, voucher requests and every sent invoice read it, and clearForm
     * sets it to today.
     */
    DateField dateField;
    JTextField creditDaysField;
    private JTextField invoiceNoField;
    JTextField grandTotalField;
    /**
     * Central field of the form: its text decides the ledger in every submit, voucher request and
     * credit-limit check.
     */
    LookupField ledgerField;
    LookupField agentField;
    /**
     * Book name for the invoice. On a sale or purchase submit it must be a key in the cache's
     * by-name ledger map.
     */
    LookupField bookField;
    JButton btnAddAccessory,btnAddPart,btnAddVehicle;
    private JButton btnCancel;
    private JButton btnDelivery;
    private JButton btnNewContact;
    private JButton btnNewSupplier;
    private JButton btnProcessPayment;
}
