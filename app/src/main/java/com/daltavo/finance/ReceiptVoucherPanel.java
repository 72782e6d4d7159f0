/*
 * Swing panel for entering a receipt voucher. The user picks a date, a receipt-mode account whose
 * cheque or receipt books supply cheque-number suggestions, and then adds credit rows ("C")
 * against party or ledger accounts, each with an amount, an optional cheque number, an invoice
 * adjustment and a narration. Rows live in the shared `entries` Vector, which the panel itself
 * serves to `entryTable` through the table-model methods near the end. The text of `addButton`
 * ("Add" or "Modify") acts as the edit-state flag that addEntry, allocateAmount, submitVoucher,
 * loadSelectedAccount and the double-click handler all read. submitVoucher builds one or more
 * VoucherMessage objects and hands them to the AppContext; server replies come back through
 * onMessage, onSaveResult and setVoucherNo. A recent-entries table is kept in the client cache
 * under "receipt_entries", and static hooks act on its rows to modify, duplicate, redate or delete
 * saved vouchers.
 */
package com.daltavo.finance;

import com.as.finance.AppContext;
import com.as.finance.ModifyDateDialog;

import com.as.client.asui.common.ClientDataCache;
import com.as.client.asui.common.AppCache2;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.LookupField;
import com.as.client.asui.common.AccountListProvider;
import com.as.client.asui.common.ChequeBookManager;
import com.as.client.asui.common.ServerRequests;
import com.as.common.messages.ClientSettings;
import com.as.client.asui.common.DateField;
import com.as.client.asui.common.FocusOrderPolicy;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.NarrationAccountLookup;
import com.as.client.asui.common.FieldValidator;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.OrderTable;
import com.as.client.asui.common.EditPermissions;
import com.as.client.asui.common.ToolbarRegistry;
import com.as.client.asui.common.UnitConverter;
import com.as.client.asui.common.VoucherValidator;
import com.as.client.asui.common.ClientUtils;
import com.as.common.DataRecord;
import com.as.common.InvoiceAdjustment;
import com.as.common.InvoiceEntry;
import com.as.common.messages.ItemRecord;
import com.as.common.Message;
import com.as.common.SalesInvoiceEntry;
import com.as.common.VoucherParty;
import com.as.common.AdjustmentEntry;
import com.as.common.messages.AttribRelRequest;
import com.as.common.messages.InvoiceListMessage;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.MqResponse;
import com.as.common.messages.MultiFlagRequest;
import com.as.common.messages.PartyAccount;
import com.as.common.messages.ResponseMessage;
import com.as.common.messages.SaveResult;
import com.as.common.messages.VoucherActionRequest;
import com.as.common.messages.VoucherMessage;
import com.as.common.utils.SettingsStore;
import com.as.common.utils.AppHelper;
import com.as.common.utils.StringUtils;
import com.lanriza.VoucherPrinter2;
import com.as.interfaces.JobWorkerListener;
import com.as.interfaces.TableEventHandler;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.UiFiles.AutoCompleteField;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.utilities.ColorPalette;
import com.as.services.utilities.VoucherTypeHelper;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;

import org.openide.util.NbBundle;
import org.openide.windows.TopComponent;

/**
 * Also implements ReportTableModel for the entry table, TableEventHandler for its mouse events,
 * and JobWorkerListener so that a newly created party account can be picked in the
 * narration-account field.
 */
public class ReceiptVoucherPanel extends JPanel implements ReportTableModel, TableEventHandler, JobWorkerListener {

    /**
     * Working list of VoucherParty rows for the voucher being edited. getValueAt, setValueAt,
     * updateTotal and submitVoucher all index into this same Vector, and after any change to it
     * entryTable.setData must be called again so the table shows the new rows.
     */
    Vector entries;
    LookupField byAccountField;
    DataTablePanel entryTable;
    /**
     * Holds the cheque issue data for the chosen cheque book, filled from the "CHQ_ISSUE_REC"
     * reply in onMessage. Only its first entry is ever read: the key becomes the voucher's cheque
     * issue id, and the value is the list of cheque numbers still free. Setting it to null makes
     * the next loadChequeIssue send a fresh request.
     */
    HashMap<Long, Vector> chequeIssueMap = null;
    /**
     * Net amount per ledger id for a voucher loaded in loadVoucher, where debit rows add and other
     * rows subtract. It is passed to the restriction check when a modified voucher is submitted,
     * and setModifyMode(false) sets it back to null.
     */
    private HashMap<Long, BigDecimal> accountTotals = null;
    /**
     * Stores each row's amount as it stood right after foreign-currency conversion. It is keyed by
     * object identity, so two rows with equal contents are still tracked apart. A second submit
     * skips any row whose amount still equals its stored value, which keeps an amount from being
     * divided by the rate twice.
     */
    private final Map<VoucherParty, BigDecimal> convertedAmounts = new IdentityHashMap<VoucherParty, BigDecimal>();
    /**
     * Set by addEntry: true when the last row was added, false when an existing row was modified.
     * submitVoucher converts foreign-currency amounts only while it is true.
     */
    private boolean isAddMode = true;
    JCheckBox voucherNoCheck;
    /**
     * True while an existing voucher is being edited. submitVoucher then reuses currentVoucher and
     * sends a modify request instead of creating a new voucher.
     */
    private boolean isModifyMode;
    /**
     * Invoice id of the row opened by double-click. loadInvoiceAdjustments uses it in "RM" mode to
     * reselect that invoice, then resets it to 0.
     */
    private long selectedInvoiceId = 0L;
    /**
     * Display labels built by loadInvoiceAdjustments, in the same order as invoiceAdjustments.
     * allocateAmount takes its loop bounds from this Vector's size.
     */
    private Vector adjustmentLabels = null;
    /**
     * Recently saved entries shown in recentTable. They are loaded from and saved to the client
     * cache under "receipt_entries", and addRecentEntries trims the list to five.
     */
    Vector recentEntries = null;
    OrderTable recentTable;
    /**
     * Copy of the cached narration list. It seeds the narration suggestions and is the source list
     * that loadInvoiceAdjustments filters by account.
     */
    private Vector accountNames = null;
    /**
     * The ledger account chosen in the by-account field, which is the account each row credits. It
     * is separate from getSelectedAccount(), which resolves the receipt-mode field instead.
     */
    private LedgerAccount selectedAccount;
    /**
     * Id of the loaded voucher, copied into every VoucherMessage that submitVoucher sends. It is 0
     * after clearForm.
     */
    private long voucherId;
    /**
     * Id supplied through setModifyVoucherId and sent with modify requests. clearForm sets it to
     * 0.
     */
    private long modifyVoucherId;
    private JButton addButton;
    private JButton cancelButton;
    private JButton deleteButton;
    private JButton submitButton;
    private LookupField chequeBookField;
    private JLabel modeLabel;
    private JLabel amountLabel;
    private JLabel narrationLabel;
    private JLabel receiptLabel;
    private JLabel dateLabel;
    private JLabel balanceLabel;
    private JLabel chequeNoLabel;
    private JLabel bookTypeLabel;
    private JLabel remarkLabel;
    private JLabel byAccountLabel;
    private JLabel accountDescriptionLabel;
    private JPanel entryPanel;
    private JScrollPane descriptionScroll;
    final AppContext app;
    /**
     * The voucher last loaded or last sent. It is read by printVoucher, setVoucherNo, setAccountId
     * and onSaveResult, and reused as the message body in modify mode. clearForm sets it to null,
     * so printVoucher and setAccountId need a load or a send first.
     */
    private VoucherMessage currentVoucher = null;
    private JSeparator separator;

    /**
     * Fixed name returned to callers that need this panel's parent identity.
     */
    public String getParentName() {
        return "com.as.finance.Fin_Receipt";
    }

    LookupField receiptModeField;
    private JTextField descriptionField;
    JTextField amountField;
    private JTextArea amountInWordsArea;
    JTextField currentBalanceField;
    JTextField toCurrentBalanceField;
    /**
     * Validator instance held by the panel. The validation calls shown in this file go through the
     * static FieldValidator.isValidSelection.
     */
    private final FieldValidator fieldChecker = new FieldValidator();
    /**
     * Toolbar action for the recent-entries table, registered with ToolbarRegistry in the
     * constructor.
     */
    private final ActionListener actionListener = new RecentEntriesToolbarAction(this);

    /**
     * Creates the receipt voucher form.
     */
    public ReceiptVoucherPanel(AppContext app, TopComponent component) {
        // Casts the given component to Fin_ReceiptTopComponent, so only that window type can host
        // this panel. The window is later used for dialogs and as the holder of sentData.
        this.topComponent = (Fin_ReceiptTopComponent) component;
        this.app = app;
        dateField = new DateField(ClientDataCache.getInstance().getFrame());
        dateField.setDateEditable(true);
        accountNames = new Vector();
        accountNames.addAll(ClientUtils.cloneVector(ClientDataCache.getInstance().getNarrations()));
        amountHelper = ClientDataCache.getInstance().getMenuState();
        narrationField = new AutoCompleteField(accountNames);
        chequeNoField = new AutoCompleteField(new Vector());
        // Must run before any of the lookup fields, tables or buttons below are touched, because
        // it creates them.
        initComponents();
        voucherNameLabel.setText("Receipt Voucher");
        // The receipt-mode list and the by-account list come from two different criteria in
        // AppCache2. resetAccountFields later rebuilds the by-account list with an "R" criteria.
        receiptModeField.setItems(AccountListProvider.getInstance().getAccounts(AppCache2.getInstance().getReceiptModeCriteria()));
        byAccountField.setItems(AccountListProvider.getInstance().getAccounts(AppCache2.getInstance().getAccountCriteria()));
        receiptModeField.setListType(15);
        byAccountField.setListType(16);
        narrationAccountField.setListType(29);
        chequeBookField.setListType(61);
        NarrationAccountLookup.getInstance();
        narrationAccountField.setItems(NarrationAccountLookup.getAccounts(false));
        narrationAccountField.setActive(true);
        // Registers this panel, which implements ReportTableModel and TableEventHandler, as
        // entryTable's model handler and event handler.
        entryTable.setModelHandler(this);
        entryTable.setEventHandler(this);
        this.app.registerPanel("Receipt", this);
        // Keyboard shortcuts that work anywhere in the window. The submit shortcut moves focus to
        // the button first, so any field still being edited loses focus and runs its focus-lost
        // handler before submitVoucher reads the fields.
        submitButton.registerKeyboardAction(event -> {
            submitButton.requestFocus();
            submitVoucher();
        }, KeyStroke.getKeyStroke(83, 2), 2);
        cancelButton.registerKeyboardAction(event -> closeForm(), KeyStroke.getKeyStroke(87, 2), 2);
        addButton.registerKeyboardAction(event -> addEntry(), KeyStroke.getKeyStroke(112, 2), 2);
        deleteButton.registerKeyboardAction(event -> deleteEntry(), KeyStroke.getKeyStroke(89, 2), 2);
        // Sets up the custom tab order and the highlight behaviour on the main entry fields.
        setupFocusTraversal();
        registerFocusHelpers();
        amountField.setText("0.00");
        setSize(200, 200);
        // Ties the recent-entries table to the toolbar action, so toolbar commands act on its
        // selected row.
        ToolbarRegistry.getInstance().register(13, recentTable.getTableComponent(), actionListener);
        // The invoice field starts inactive and the cheque-number field read-only;
        // loadSelectedAccount and updateChequeBook enable them once accounts are chosen.
        invoiceField.setActive(false);
        chequeNoField.setEditable(false);
        entries = new Vector();
        entryTable.setData(entries);
        recentTable.setActionHandler(new RecentEntriesHandler(this));
        // Reloads the recently saved entries from the client cache. A missing key gives null,
        // which is replaced with an empty Vector so the table always has data to show.
        recentEntries = ClientDataCache.getInstance().load("receipt_entries");
        if (recentEntries == null) {
            recentEntries = new Vector();
        }
        recentTable.setData(recentEntries);
        dateField.requestFocus();
        // Restores the "keep narration" and "voucher number" check boxes from the flags that the
        // two check-box handlers store under the keys "Receipt" and "ReceiptVNo".
        if (SettingsStore.getInstance().checkReceiptFlag("Receipt")) {
            narrationCheck.setSelected(true);
        } else {
            narrationCheck.setSelected(false);
        }
        if (SettingsStore.getInstance().checkReceiptFlag("ReceiptVNo")) {
            voucherNoCheck.setSelected(true);
        } else {
            voucherNoCheck.setSelected(false);
        }

        // Restores the last "Advance" or "Auto Adjust" choice that invoiceSelected saved, so the
        // invoice field starts with it.
        String saveInvoiceInfo = SettingsStore.getInstance().getStringsSetting("saveInvoiceInfo_Receipt");
        if (saveInvoiceInfo != null) {
            invoiceField.setValue(saveInvoiceInfo);
        }

    }

    /**
     * Builds every child component, attaches the listener objects and lays out two GroupLayouts:
     * entryPanel on the left for row entry, and the outer panel with the voucher title,
     * narration-account row, entry table, buttons, total line and recent-entries table.
     */
    private void initComponents() {
        entryPanel = new JPanel();
        separator = new JSeparator();
        modeLabel = new JLabel();
        byAccountLabel = new JLabel();
        currentBalanceField = new JTextField();
        chequeNoLabel = new JLabel();
        amountLabel = new JLabel();
        amountField = new JTextField();
        chequeNoField = new AutoCompleteField(new Vector());
        narrationField = new AutoCompleteField(ClientDataCache.getInstance().getNarrations());
        narrationLabel = new JLabel();
        addButton = new JButton();
        invoiceField = new LookupField();
        receiptModeField = new LookupField();
        byAccountField = new LookupField();
        dateLabel = new JLabel();
        dateField = new DateField();
        accountDescriptionLabel = new JLabel();
        receiptLabel = new JLabel();
        balanceLabel = new JLabel();
        narrationCheck = new JCheckBox();
        voucherNoCheck = new JCheckBox();
        toCurrentBalanceField = new JTextField();
        bookTypeLabel = new JLabel();
        chequeBookField = new LookupField();
        descriptionScroll = new JScrollPane();
        amountInWordsArea = new JTextArea();
        submitButton = new JButton();
        cancelButton = new JButton();
        entryTable = new DataTablePanel();
        voucherNameLabel = new JLabel();
        deleteButton = new JButton();
        recentTable = new OrderTable();
        remarkLabel = new JLabel();
        narrationAccountField = new LookupField();
        descriptionField = new JTextField();
        voucherAmountLabel = new JLabel();
        // The border title and most label texts come from the NetBeans resource bundle, under keys
        // prefixed "Fin_Receipt.".
        setBorder(BorderFactory.createTitledBorder(null, NbBundle.getMessage(ReceiptVoucherPanel.class, "Fin_Receipt.border.title"),
                0, 0, new Font("Tahoma", 1, 14), new Color(0, 0, 153)));
        entryPanel.setFocusCycleRoot(true);
        entryPanel.setMaximumSize(new Dimension(310, 303));
        entryPanel.setPreferredSize(new Dimension(308, 303));
        separator.setMaximumSize(new Dimension(297, 6));
        separator.setPreferredSize(new Dimension(297, 6));
        modeLabel.setFont(new Font("Tahoma", 1, 11));
        modeLabel.setHorizontalAlignment(2);
        modeLabel.setText(NbBundle.getMessage(ReceiptVoucherPanel.class, "Fin_Receipt.jLabel1.text"));
        byAccountLabel.setFont(new Font("Tahoma", 1, 11));
        byAccountLabel.setHorizontalAlignment(2);
        byAccountLabel.setText(NbBundle.getMessage(ReceiptVoucherPanel.class, "Fin_Receipt.jLabel8.text"));
        currentBalanceField.setEditable(false);
        currentBalanceField.setHorizontalAlignment(4);
        currentBalanceField.setText(NbBundle.getMessage(ReceiptVoucherPanel.class, "Fin_Receipt.txtByCurrBal.text"));
        currentBalanceField.addFocusListener(new CurrentBalanceFocusListener(this));
        chequeNoLabel.setText(NbBundle.getMessage(ReceiptVoucherPanel.class, "Fin_Receipt.jLabel4.text"));
        amountLabel.setText(NbBundle.getMessage(ReceiptVoucherPanel.class, "Fin_Receipt.jLabel11.text"));
        amountField.setHorizontalAlignment(4);
        amountField.setText(NbBundle.getMessage(ReceiptVoucherPanel.class, "Fin_Receipt.txtByAmount.text"));
        amountField.addFocusListener(new AmountFocusListener(this));
        amountField.addKeyListener(new AmountKeyListener(this));
        chequeNoField.addFocusListener(new ChequeNoFocusListener(this));
        narrationField.addActionListener(new NarrationActionListener(this));
        narrationLabel.setText(NbBundle.getMessage(ReceiptVoucherPanel.class, "Fin_Receipt.jLabel14.text"));
        addButton.setMnemonic('A');
        addButton.setText(NbBundle.getMessage(ReceiptVoucherPanel.class, "Fin_Receipt.btnByAdd.text"));
        addButton.addActionListener(new AddButtonListener(this));
        // Selection listeners on the three lookup fields drive the main flow: receipt mode leads
        // to loadAccount, by-account leads to loadSelectedAccount, and invoice leads to
        // invoiceSelected (see the static hooks at the end).
        invoiceField.addSelectionListener(new InvoiceSelectionListener(this));
        // Explicit next-focus links move from receipt mode to the narration account and then to
        // the cheque book; the rest of the order comes from setupFocusTraversal.
        receiptModeField.setNextFocusableComponent(narrationAccountField);
        receiptModeField.addSelectionListener(new ReceiptModeSelectionListener(this));
        byAccountField.addSelectionListener(new ByAccountSelectionListener(this));
        dateLabel.setHorizontalAlignment(4);
        dateLabel.setText(NbBundle.getMessage(ReceiptVoucherPanel.class, "Fin_Receipt.jLabel25.text"));
        accountDescriptionLabel.setFont(new Font("Tahoma", 1, 11));
        accountDescriptionLabel.setHorizontalAlignment(0);
        accountDescriptionLabel.setText(NbBundle.getMessage(ReceiptVoucherPanel.class, "Fin_Receipt.lblDesc.text"));
        receiptLabel.setFont(new Font("Tahoma", 1, 11));
        receiptLabel.setHorizontalAlignment(2);
        receiptLabel.setText(NbBundle.getMessage(ReceiptVoucherPanel.class, "Fin_Receipt.jLabel2.text"));
        balanceLabel.setFont(new Font("Tahoma", 1, 11));
        balanceLabel.setText(NbBundle.getMessage(ReceiptVoucherPanel.class, "Fin_Receipt.jLabel3.text"));
        narrationCheck.setText(NbBundle.getMessage(ReceiptVoucherPanel.class, "Fin_Receipt.chkNarration.text"));
        narrationCheck.addActionListener(new NarrationCheckListener(this));
        voucherNoCheck.setText(NbBundle.getMessage(ReceiptVoucherPanel.class, "Fin_Receipt.chkVNo.text"));
        voucherNoCheck.addActionListener(new VoucherNoCheckListener(this));
        toCurrentBalanceField.setEditable(false);
        toCurrentBalanceField.setBackground(new Color(255, 204, 204));
        toCurrentBalanceField.setFont(new Font("Tahoma", 1, 13));
        toCurrentBalanceField.setHorizontalAlignment(0);
        toCurrentBalanceField.setText(NbBundle.getMessage(ReceiptVoucherPanel.class, "Fin_Receipt.txtToCurrnbal.text"));
        toCurrentBalanceField.addFocusListener(new ToCurrentBalanceFocusListener(this));
        bookTypeLabel.setText(NbBundle.getMessage(ReceiptVoucherPanel.class, "Fin_Receipt.jLabel5.text"));
        chequeBookField.addSelectionListener(new ChequeBookSelectionListener(this));
        // The amount-in-words area is display only: it is neither editable nor focusable, and
        // updateAmountInWords is the one thing that writes to it.
        amountInWordsArea.setEditable(false);
        amountInWordsArea.setBackground(new Color(255, 255, 204));
        amountInWordsArea.setColumns(20);
        amountInWordsArea.setFont(new Font("Arial Unicode MS", 1, 12));
        amountInWordsArea.setLineWrap(true);
        amountInWordsArea.setRows(4);
        amountInWordsArea.setText(NbBundle.getMessage(ReceiptVoucherPanel.class, "Fin_Receipt.jTextArea1.text"));
        amountInWordsArea.setWrapStyleWord(true);
        amountInWordsArea.setEnabled(false);
        amountInWordsArea.setFocusable(false);
        descriptionScroll.setViewportView(amountInWordsArea);
        // Horizontal layout of the entry column. Every component placed here must also appear in
        // the vertical group below, or GroupLayout reports it as unplaced.
        GroupLayout layout = new GroupLayout(entryPanel);
        entryPanel.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(separator, GroupLayout.Alignment.TRAILING, -1, -1, 32767)
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(accountDescriptionLabel, -2, 258, -2)
                .addGroup(layout.createSequentialGroup().addGap(10, 10, 10)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(narrationLabel, -2, 56, -2)
                .addGroup(layout.createSequentialGroup().addComponent(dateLabel, -2, 40, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(dateField, -2, -1, -2)))))
                .addGap(0, 0, 32767))
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                layout.createSequentialGroup().addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(amountLabel, GroupLayout.Alignment.LEADING, -2, 46, -2)
                .addComponent(amountField, GroupLayout.Alignment.LEADING).addComponent(currentBalanceField))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addGroup(layout.createSequentialGroup().addComponent(chequeNoLabel).addGap(18, 18, 18))
                .addComponent(invoiceField, -1, 137, 32767).addComponent(chequeNoField, GroupLayout.Alignment.LEADING)))
                .addGroup(layout.createSequentialGroup().addComponent(narrationCheck)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(voucherNoCheck))
                .addComponent(receiptModeField, GroupLayout.Alignment.TRAILING, -1, -1, 32767)
                .addComponent(byAccountField, GroupLayout.Alignment.TRAILING, -1, -1, 32767)
                .addComponent(chequeBookField, GroupLayout.Alignment.TRAILING, -1, -1, 32767).addComponent(bookTypeLabel, -1, -1, 32767)
                .addComponent(toCurrentBalanceField)))
                .addGroup(layout.createSequentialGroup().addGap(10, 10, 10).addComponent(byAccountLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(balanceLabel))
                .addGroup(GroupLayout.Alignment.TRAILING,
                layout.createSequentialGroup().addContainerGap().addComponent(narrationField).addGap(8, 8, 8)
                .addComponent(addButton))
                .addGroup(layout.createSequentialGroup().addGap(10, 10, 10).addComponent(modeLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(receiptLabel))
                .addGroup(layout.createSequentialGroup().addContainerGap().addComponent(descriptionScroll, -2, 277, -2)))
                .addContainerGap()));
        // Vertical order of the entry column, top to bottom: date, receipt mode, its balance, book
        // type, cheque book, separator, by-account, its description, invoice with balance, amount
        // with cheque number, narration with the Add button, amount in words, and the two check
        // boxes.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(dateField, -2, -1, -2)
                .addComponent(dateLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(modeLabel)
                .addComponent(receiptLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(receiptModeField, -2, -1, -2).addGap(3, 3, 3).addComponent(toCurrentBalanceField, -2, 19, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(bookTypeLabel).addGap(5, 5, 5)
                .addComponent(chequeBookField, -2, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(separator, -2, 4, -2).addGap(10, 10, 10)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(byAccountLabel)
                .addComponent(balanceLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(byAccountField, -2, -1, -2).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(accountDescriptionLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(invoiceField, -2, -1, -2)
                .addComponent(currentBalanceField, -2, -1, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(amountLabel)
                .addComponent(chequeNoLabel)).addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(amountField, -2, -1, -2)
                .addComponent(chequeNoField, -2, 22, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(narrationLabel).addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(narrationField, -2, -1, -2)
                .addComponent(addButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(descriptionScroll, -2, -1, -2).addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(narrationCheck)
                .addComponent(voucherNoCheck, -1, -1, 32767))));
        // Makes the two account lookups share one size along a single axis, and does the same for
        // the amount, cheque-number and invoice fields.
        layout.linkSize(1, new Component[]{byAccountField, receiptModeField});
        layout.linkSize(1, new Component[]{amountField, chequeNoField, invoiceField});
        submitButton.setText(NbBundle.getMessage(ReceiptVoucherPanel.class, "Fin_Receipt.btnSubmit.text"));
        submitButton.addActionListener(new SubmitButtonListener(this));
        cancelButton.setText(NbBundle.getMessage(ReceiptVoucherPanel.class, "Fin_Receipt.btnCancel.text"));
        cancelButton.addActionListener(new CancelButtonListener(this));
        entryTable.setBackground(new Color(204, 204, 255));
        voucherNameLabel.setBackground(new Color(204, 255, 204));
        voucherNameLabel.setFont(new Font("Tahoma", 1, 14));
        voucherNameLabel.setHorizontalAlignment(0);
        voucherNameLabel.setText(NbBundle.getMessage(ReceiptVoucherPanel.class, "Fin_Receipt.lblVoucherName.text"));
        voucherNameLabel.setOpaque(true);
        deleteButton.setText(NbBundle.getMessage(ReceiptVoucherPanel.class, "Fin_Receipt.btnDelete.text"));
        deleteButton.addActionListener(new DeleteButtonListener(this));
        remarkLabel.setHorizontalAlignment(4);
        remarkLabel.setText(NbBundle.getMessage(ReceiptVoucherPanel.class, "Fin_Receipt.jLabel7.text"));
        narrationAccountField.setNextFocusableComponent(chequeBookField);
        descriptionField.setEditable(false);
        descriptionField.setBackground(new Color(255, 204, 204));
        descriptionField.setText(NbBundle.getMessage(ReceiptVoucherPanel.class, "Fin_Receipt.txtToDesc.text"));
        descriptionField.addFocusListener(new DescriptionFocusListener(this));
        voucherAmountLabel.setBackground(new Color(204, 255, 204));
        voucherAmountLabel.setFont(new Font("Tahoma", 1, 12));
        voucherAmountLabel.setHorizontalAlignment(0);
        voucherAmountLabel.setText(NbBundle.getMessage(ReceiptVoucherPanel.class, "Fin_Receipt.lblVouAmount.text"));
        voucherAmountLabel.setHorizontalTextPosition(0);
        voucherAmountLabel.setOpaque(true);
        // Outer layout: entryPanel sits beside the title, narration-account row, entry table and
        // buttons, with the voucher total and recent-entries table below spanning the full width.
        GroupLayout layout1 = new GroupLayout(this);
        setLayout(layout1);
        layout1.setHorizontalGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(recentTable, -1, -1, 32767)
                .addGroup(layout1.createSequentialGroup().addComponent(entryPanel, -2, 297, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(entryTable, -1, -1, 32767)
                .addGroup(layout1.createSequentialGroup()
                .addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(voucherNameLabel, GroupLayout.Alignment.TRAILING, -1, -1, 32767)
                .addGroup(layout1.createSequentialGroup().addGap(5, 5, 5).addComponent(remarkLabel, -2, 81, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(narrationAccountField, -1, -1, 32767)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(descriptionField))
                .addGroup(layout1.createSequentialGroup().addComponent(deleteButton, -2, 117, -2).addGap(18, 18, 18)
                .addComponent(submitButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton, -2, 97, -2))).addContainerGap())))
                .addGroup(layout1.createSequentialGroup().addContainerGap().addComponent(voucherAmountLabel, -1, -1, 32767)
                .addContainerGap()));
        layout1.setVerticalGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout1.createSequentialGroup()
                .addGroup(layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout1.createSequentialGroup().addComponent(voucherNameLabel, -2, 22, -2)
                .addGroup(layout1.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(narrationAccountField, -2, -1, -2)
                .addComponent(remarkLabel, -2, 14, -2).addComponent(descriptionField, -2, 19, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(entryTable, -2, 369, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout1.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(deleteButton)
                .addComponent(submitButton).addComponent(cancelButton))).addComponent(entryPanel, -2, 449, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(voucherAmountLabel, -2, 19, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(recentTable, -1, 100, 32767)));
    }

    /**
     * Loads a saved voucher for editing or printing. It replaces the rows, fills account and group
     * names, rebuilds accountTotals, shows the total and date, selects the voucher's receipt-mode
     * account, and reloads that account's cheque books. setModifyMode should be called after this,
     * because it reads currentVoucher.
     */
    public final void loadVoucher(VoucherMessage voucher) {
        amountHelper = ClientDataCache.getInstance().getMenuState();
        this.currentVoucher = voucher;
        voucherId = voucher.getVoucherId();
        final Vector v = voucher.getEntries();
        // Clears the same Vector the table already holds, so the table and the model keep sharing
        // one list.
        if (entries != null && !entries.isEmpty()) {
            entries.clear();
        }
        if (v != null) {
            // Overwritten on every row, so the narration account shown afterwards comes from the
            // last row of the voucher.
            long accountId = 0l;
            VoucherParty entry;
            accountTotals = new HashMap<Long, BigDecimal>();
            for (int i = 0; i < v.size(); i++) {
                entry = (VoucherParty) v.elementAt(i);
                accountId = entry.getNarrationAccountId();
                LedgerAccount account = app.getLedgerAccount(entry.getAccountId());
                entry.setAccountName(account.getName());
                final BigDecimal amount = entry.getAmount();
                entry.setAmount(AdcNumberFormatter.getDefault().setAmount(amount));
                // Keeps a running net per ledger id. For example, an account with a D row of 100
                // and a C row of 30 ends at 70, and an account with only one C row of 50 ends at
                // -50.
                this.accountTotals.put(account.getId(),
                        AdcNumberFormatter.getDefault().setAmount(accountTotals.get(account.getId())).add(entry.getDrCr().equals("D") ? entry.getAmount() : entry.getAmount().negate()));
                UnitConverter.getInstance();
                entry.setGroupName(UnitConverter.getGroupName(account));
                entries.add(entry);
            }
            // The narration account is looked up only when the last row carries a non-zero id, and
            // is shown only if a party account is found for it.
            if (accountId != 0) {
                PartyAccount acct = app.getPartyAccount(accountId);
                if (acct != null) {
                    narrationAccountField.setValue(acct.getName());
                }
            }
            entryTable.setData(entries);
        }
        // The total is recomputed even when the voucher carries no rows, so the label shows the
        // words for zero.
        updateTotal();
        setDate(voucher.getDate());

        // The voucher's own account id names the receipt-mode account. The cheque-book reload that
        // follows reads that field through getSelectedAccount.
        LedgerAccount selFrmLedgerAcc = app.getLedgerAccount(voucher.getAccountId());
        receiptModeField.setActive(true);
        receiptModeField.setValue(selFrmLedgerAcc.getName());
        receiptModeField.setFilter(ClientDataCache.getInstance().getAccountFilter(receiptModeField.getValue()));
        updateChequeBook();
    }

    /**
     * Parses the amount field with the menu-state formatter and writes the words form of the value
     * into the read-only text area. It runs on every key press and whenever the amount field loses
     * focus.
     */
    final void updateAmountInWords() {
        amountInWordsArea.setText(ValueFormatter.toWords(amountHelper.parseAmount(amountField.getText()), true, null));
    }

    /**
     * Sums the amounts of all rows and shows the sum in words on the voucher total label. Every
     * change to entries that can alter amounts calls it.
     */
    private void updateTotal() {
        BigDecimal totalAmount = BigDecimal.ZERO;
        if (entries != null) {
            for (VoucherParty entry : (Vector<VoucherParty>) entries) {
                totalAmount = totalAmount.add(entry.getAmount());
            }
        }
        voucherAmountLabel.setText(ValueFormatter.toWords(totalAmount, true, null));
    }

    /**
     * Writes the party id straight into currentVoucher, so a voucher must have been loaded or sent
     * first.
     */
    public final void setAccountId(long id) {
        currentVoucher.setPartyId(id);
    }

    /**
     * Prints currentVoucher through VoucherPrinter2. Before printing it rewrites each row's
     * invoice label in place to drop the leading bracketed date; for example "[ d ] {S} 12
     * [50.00]" becomes " {S} 12 [50.00]". Labels without "[" are left unchanged.
     */
    public final void printVoucher(boolean advancedPrint) {
        if (currentVoucher.getEntries() != null && currentVoucher.getEntries().size() > 0) {
            VoucherParty entry;
            for (int index = 0; index < currentVoucher.getEntries().size(); index++) {
                entry = (VoucherParty) currentVoucher.getEntries().elementAt(index);
                if (entry.getInvoiceLabel() != null) {
                    // Cuts at the first "]", so only the first bracket pair is dropped, and the
                    // trailing "[amount]" stays.
                    if (entry.getInvoiceLabel().contains("[")) {
                        entry.setInvoiceLabel(entry.getInvoiceLabel().substring(entry.getInvoiceLabel().indexOf("]") + 1));
                    }
                }
            }
        }

        VoucherPrinter2 printer = new VoucherPrinter2(com.as.common.VoucherEntry.asEntries(currentVoucher.getEntries()));
        printer.setVoucherNo(currentVoucher.getVoucherNo());
        printer.setDate(currentVoucher.getDate());
        printer.setAccountId(currentVoucher.getAccountId());
        printer.setAdvancedPrint(advancedPrint);
        printer.printReceipt();
    }

    /** The number the server gave the receipt just saved (the window's create listener): its print reads it. */
    public final void setVoucherNo(long voucherNo) {
        if (currentVoucher != null) {
            currentVoucher.setVoucherNo(voucherNo);
        }
    }

    /**
     * Shared by loadVoucher and clearForm. Besides setting the date it keeps the date editable and
     * keeps the by-account balance field read-only.
     */
    private void setDate(Date date) {
        this.dateField.setDate(date);
        dateField.setDateEditable(true);
        currentBalanceField.setEditable(false);
    }

    /**
     * Switching on shows the voucher number in the title, so currentVoucher must already be set.
     * In modify mode the date is locked. Switching off drops accountTotals and unlocks the date.
     */
    public final void setModifyMode(boolean isModifyMode) {
        this.isModifyMode = isModifyMode;
        if (this.isModifyMode) {
            voucherNameLabel.setText("Receipt Voucher/" + currentVoucher.getVoucherNo());
            entryTable.setEnabled(true);
            dateField.setDateEditable(false);
        } else {
            // accountTotals only has meaning for the voucher being modified, so it is discarded
            // here.
            accountTotals = null;
            dateField.setDateEditable(true);

        }

    }

    /**
     * Rebuilds the receipt-mode, by-account and narration-account lists from the current cached
     * criteria, for use after accounts have changed elsewhere.
     */
    public final void resetAccountFields() {
        this.receiptModeField.setItems(AccountListProvider.getInstance().getAccounts(AppCache2.getInstance().getReceiptModeCriteria()));
        byAccountField.setItems(AccountListProvider.getInstance().getAccounts(AppCache2.getInstance().getCriteria("R",
                AppCache2.getInstance().getAccountCriteria())));
        NarrationAccountLookup.getInstance();
        narrationAccountField.setItems(NarrationAccountLookup.getAccounts(false));
    }

    /**
     * Public entry point that simply delegates to resetAccountFields.
     */
    public final void reloadAccountFields() {

        resetAccountFields();

    }

    /**
     * Runs when the receipt-mode account changes. If the account is found and not restricted, it
     * drops any cheque-book state, filters the lookup, shows the account's description and
     * coloured balance, and reloads its cheque books. Otherwise the field is cleared.
     */
    final void loadAccount() {
        LedgerAccount cbAccount = app.findLedgerAccount(receiptModeField.getValue());
        // A restricted account is treated the same as an unknown one, and the field is emptied in
        // the else branch.
        if (cbAccount != null && !UnitConverter.isRestricted(cbAccount.getId())) {
            chequeIssueMap = null;
            chequeBookField.setItems((ArrayList) null);
            ((AutoCompleteField) chequeNoField).setSuggestions(new Vector());
            receiptModeField.setFilter(ClientDataCache.getInstance().getAccountFilter(receiptModeField.getValue()));
            descriptionField.setText(cbAccount.getDescription());
            // Existing rows that carry cheque numbers block choosing an account that is in group
            // 12 and has no cheque book. The field and its filter are cleared, an error is shown,
            // and the scan stops at the first such row.
            if (entries != null && !entries.isEmpty()) {
                VoucherParty entry;
                String chequeNo;
                for (int i = 0; i < entries.size(); i++) {
                    entry = (VoucherParty) entries.elementAt(i);
                    chequeNo = entry.getChequeNo();
                    if (chequeNo != null && !chequeNo.isEmpty()) {
                        ClientDataCache.getInstance().getMenuState();
                        if (ValueFormatter.isInGroup(cbAccount.getGroupId(), 12L)
                                && !ChequeBookManager.getInstance().hasChequeBook(cbAccount.getId(), false)) {
                            receiptModeField.setValue("");
                            receiptModeField.setFilter((String) null);
                            MessageDialogs.showError(this, "You Can Not Proceed Because \n Cheque No. has Exist.");
                            entryTable.getTable().repaint();
                            break;
                        }
                    }
                }
            }
            // The balance colour depends on the account's balance type and amount; the text is the
            // formatted balance.
            toCurrentBalanceField.setForeground(amountHelper.getBalanceColor(
                    cbAccount.getBalanceType(), cbAccount.getBalance()));
            toCurrentBalanceField.setText(amountHelper.formatBalance(
                    AdcNumberFormatter.getDefault().setAmount(cbAccount.getBalance())));
            // Reloading here refreshes the cheque-book list for the newly chosen receipt mode.
            updateChequeBook();
        } else {
            receiptModeField.clearValue();
        }
    }

    /**
     * Two-step cheque-number loader. With no chequeIssueMap yet, it sends a "CHQ_ISSUE_REC"
     * request for the chosen cheque book and returns; onMessage stores the reply. Once the map is
     * filled, a later call removes numbers already used by rows from the free list and puts the
     * first remaining number into the cheque-number field.
     */
    final void loadChequeIssue() {

        ((AutoCompleteField) chequeNoField).setSuggestions(new Vector());
        ChequeBookManager.getInstance();
        MqResponse chequeBook = ChequeBookManager.findChequeBook(chequeBookField.getValue());


        // A cheque-book name that does not resolve leaves the suggestions empty and sends nothing.
        if (chequeBook != null) {
            if (chequeIssueMap == null) {
                ServerRequests.getInstance();
                ServerRequests.sendKeyedRequest(chequeBook.getId(), "CHQ_ISSUE_REC");
                return;
            }
            if (chequeIssueMap != null) {

                // This is the same Vector object stored in the map, so the removals below also
                // change the list held in chequeIssueMap, and those numbers stay out of later
                // suggestions.
                Vector v = chequeIssueMap.entrySet().iterator().next().getValue();

                VoucherParty entry;
                if (entries != null) {
                    for (Object obj : entries) {
                        entry = (VoucherParty) obj;
                        if (entry.getChequeNo() != null) {
                            v.remove(entry.getChequeNo());

                        }
                    }
                }
                ((AutoCompleteField) chequeNoField).setSuggestions(v);
                // Pre-fills the next free number, or empties the field when every number in the
                // list is already used.
                chequeNoField.setText(v.isEmpty() ? "" : v.firstElement().toString());
            }
        }
    }

    /**
     * Resets the cheque-number field and, when a receipt-mode account resolves, labels the book
     * type and loads that account's cheque books. The cheque-number field becomes editable only
     * when an account is found.
     */
    private void updateChequeBook() {
        LedgerAccount creditorAcc = getSelectedAccount();
        chequeNoField.setText("");
        chequeNoField.setEditable(false);
        if (creditorAcc != null) {
            // The label changes only when the account has a cheque book: "Receipt Book" for a cash
            // account, otherwise "Cheque Book". If there is no book, the previous label stays.
            if (ChequeBookManager.getInstance().hasChequeBook(creditorAcc.getId(), false)) {
                UnitConverter.getInstance();
                if (UnitConverter.isCashAccount(creditorAcc.getId())) {
                    bookTypeLabel.setText("Receipt Book");
                } else {
                    bookTypeLabel.setText("Cheque Book");
                }
            }
            ChequeBookManager.getInstance();
            // getSelectedAccount is evaluated a second time here. It may clear the receipt-mode
            // field as a side effect if the account is restricted.
            chequeBookField.setItems(ChequeBookManager.getChequeBooks(true, getSelectedAccount()));
            chequeNoField.setEditable(true);
        }
    }

    /**
     * Runs when the by-account changes. It resets the amount and invoice fields, resolves the
     * account, shows its balance and description, may offer to switch to the account's responsible
     * agent, and for party accounts requests that account's open invoices or offers "Advance"
     * only.
     */
    final void loadSelectedAccount() {
        // The amount is reset only in the "Add" state, so a row being modified keeps the amount
        // loaded by the double-click handler.
        if (this.addButton.getText().equals("Add")) {
            amountField.setText("0.00");
        }
        invoiceField.clearValue();
        invoiceField.setItems((ArrayList) null);
        currentBalanceField.setText("0.00");
        // An empty field skips everything below, leaving the invoice list empty and the balance at
        // 0.00. clearForm relies on this.
        if (!byAccountField.getValue().isEmpty()) {
            selectedAccount = app.findLedgerAccount(byAccountField.getValue());
            if (selectedAccount == null) {
                // A name that is not a ledger account is treated as a party account, and the row
                // then uses that party's ledger account.
                PartyAccount partyAccount = app.findPartyAccount(byAccountField.getValue());
                selectedAccount = app.getLedgerAccount(partyAccount.getLedgerId());
            }
            // Restricted accounts are cleared and selectedAccount is set back to null, so
            // addEntry's selection check stops until another account is picked.
            if (UnitConverter.isRestricted(selectedAccount.getId())) {
                byAccountField.clearValue();
                selectedAccount = null;
                return;
            }
            byAccountField.setFilter(ClientDataCache.getInstance().getAccountFilter(byAccountField.getValue()));
            currentBalanceField.setForeground(amountHelper.getBalanceColor(
                    selectedAccount.getBalanceType(),
                    selectedAccount.getBalance()));
            currentBalanceField.setText(amountHelper.formatBalance(
                    AdcNumberFormatter.getDefault().setAmount(
                    selectedAccount.getBalance())));

            accountDescriptionLabel.setText(selectedAccount.getDescription());
            try {
                // If the account has an agent other than the default agent, the user is asked
                // whether to switch. On yes, the field is set to the agent's name and the method
                // calls itself once for that account, then returns.
                if (selectedAccount.getAgentId() > 0) {
                    UnitConverter.getInstance();
                    if (!UnitConverter.isDefaultAgent(selectedAccount.getAgentId())) {
                        if (MessageDialogs.confirm(topComponent,
                                amountHelper.getAccountName(selectedAccount.getAgentId(), (String) null)
                                + " is Responsible Agent for this Account.  \n Do you want to select "
                                + amountHelper.getAccountName(selectedAccount.getAgentId(), (String) null),
                                "Close") == 0) {
                            byAccountField.setValue(amountHelper.getAccountName(selectedAccount.getAgentId(), (String) null));
                            loadSelectedAccount();
                            return;
                        }
                    }
                }
                UnitConverter.getInstance();
                // Only party accounts get invoice handling. When invoice adjustment is on, a mode
                // "R" InvoiceListMessage for this account goes to the AppContext
                // (loadInvoiceAdjustments fills the list); when it is off, "Advance" is the only
                // option.
                if (UnitConverter.isPartyAccount(byAccountField.getValue().trim())) {
                    if (ClientDataCache.getInstance().getVoucherSettings().isInvoiceAdjustmentEnabled()) {
                        final InvoiceListMessage cil = new InvoiceListMessage();
                        cil.mode = "R";
                        cil.accountId = selectedAccount.getId();
                        app.onInvoiceResponse(cil);
                    } else {
                        invoiceField.addOption("Advance");
                    }
                } else {
                    // A non-party account has no invoice, so any id kept from an earlier
                    // double-click is dropped.
                    selectedInvoiceId = 0;
                }
                UnitConverter.getInstance();
                // Any exception thrown in this block is swallowed, so a failing invoice request or
                // default-setting call leaves the fields as they are at that point without telling
                // the user.
                UnitConverter.applyAccountDefaults(Long.valueOf(selectedAccount.getId()));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns true, after showing an error, when another row for the same account already uses
     * this cheque number. An empty or null cheque number always passes.
     */
    private boolean isDuplicateCheque(String account, String chequeNo, int currentRow) {
        VoucherParty entry;
        if (entries != null && !entries.isEmpty() && !StringUtils.toText(chequeNo).isEmpty()) {

            int i;
            for (i = 0; i < entries.size(); i++) {
                entry = (VoucherParty) entries.elementAt(i);
                if (entry.getAccountName().equals(account)) {
                    if (chequeNo.length() > 0 && ValueFormatter.isSameValue(entry.getChequeNo(), chequeNo)) {
                        // With currentRow -1 (a new row) any match counts. With currentRow 2, a
                        // match at row 2 is the row itself and is ignored, while a match at row 0
                        // counts.
                        if ((currentRow == -1) || (currentRow != i
                                && currentRow >= 0)) {
                            MessageDialogs.showError(this, "Duplicate Cheque Number.");
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Validates and sends the voucher. Checks run in this order: receipt-mode account, accounting
     * period, no unfinished Modify, every row's ledger exists, cheque numbers where required,
     * cheque-book confirmation, and amount restrictions. It then sets payment mode, date and ids,
     * sends one or more messages through saveVoucher, and remembers the invoice-adjustment choice.
     */
    final void submitVoucher() {
        // A fresh table on the window for this submit; saveVoucher fills it per account. The local
        // sentData below is a separate table used only for grouping rows.
        topComponent.sentData = new Hashtable<Long, VoucherMessage>();
        Hashtable<Long, Vector> sentData = new Hashtable<Long, Vector>();
        LedgerAccount selectedLedgerAcc = getSelectedAccount();
        if (selectedLedgerAcc != null) {
            UnitConverter.getInstance();
            // Cash and non-cash receipt modes are checked against different period rules, and a
            // date outside the period ends the submit with no message from this method.
            if (!UnitConverter.isCashAccount(selectedLedgerAcc.getId())) {
                if (!amountHelper.isDateInPeriod(dateField.getDate())) {
                    return;
                }
            } else {
                if (!amountHelper.isCashDateInPeriod(dateField.getDate())) {
                    return;
                }
            }
            // A row opened for editing but not yet saved back blocks submitting, so its old values
            // are not sent by mistake.
            if (addButton.getText().trim().equals("Modify")) {
                MessageDialogs.showError(this, "Please enter the modified values");
                addButton.requestFocus();
                return;
            }

            new VoucherParty();
            String strledger;
            // Any row whose ledger id no longer resolves stops the submit, and the user is told to
            // delete and re-enter that row.
            if ((strledger = findUnresolvedLedger(entries)) != null) {

                MessageDialogs.showError(this, "Ledger "
                        + strledger + " not exist."
                        + " Please delete this entry from Voucher and Re-Enter it");
                return;
            }


            // Modify mode reuses the loaded message so that its ids and voucher number carry over;
            // a new voucher starts from an empty message.
            VoucherMessage finAccount = this.isModifyMode ? currentVoucher : new VoucherMessage();
            // When foreign currency is on, each row's amount is divided by the absolute exchange
            // rate. For example 1000.00 at rate 80 becomes 12.50. convertedAmounts then records
            // 12.50, so a repeated submit leaves that row unchanged.
            if (this.isAddMode) {
                if (ClientDataCache.getInstance().getVoucherSettings().isForeignCurrency()) {
                    for (int rowCount = 0; rowCount < entries.size(); rowCount++) {
                        VoucherParty pe = (VoucherParty) entries.elementAt(rowCount);
                        // A row is skipped only when its current amount equals the value stored
                        // right after its own conversion.
                        if (pe.getAmount() != null && pe.getAmount().equals(convertedAmounts.get(pe))) {
                            continue;
                        }

                        // The int argument of divide is a BigDecimal rounding mode, not a scale,
                        // so the result keeps the scale of the amount being divided.
                        pe.setAmount(ValueFormatter.nullToZero(pe.getAmount()).abs().divide(
                                ValueFormatter.nullToZero(ClientDataCache.getInstance().getVoucherSettings().getExchangeRate()).abs(), 2));
                        convertedAmounts.put(pe, pe.getAmount());
                    }
                }
            }

            ClientDataCache.getInstance().getMenuState();
            // Payment mode is "B" when the receipt-mode account's group is in group 14 or group
            // 46, and "C" otherwise. The cheque-book prompt below words its message from this
            // value.
            if (!ValueFormatter.isInGroup(selectedLedgerAcc.getGroupId(), 14L)) {
                ClientDataCache.getInstance().getMenuState();
                if (!ValueFormatter.isInGroup(selectedLedgerAcc.getGroupId(), 46L)) {
                    finAccount.setPaymentMode("C");
                } else {
                    finAccount.setPaymentMode("B");
                }
            } else {
                finAccount.setPaymentMode("B");

            }

            BigDecimal totalAmount = BigDecimal.ZERO;
            // One pass over the rows checks cheque numbers, sums the total, and stamps every row
            // with the narration account. For a cash receipt mode it also forces each row's
            // debit/credit flag to the client default.
            for (int i = 0; i < this.entries.size(); i++) {
                VoucherParty ad1 = (VoucherParty) this.entries.elementAt(i);
                UnitConverter.getInstance();
                // The first row missing a required cheque number stops the submit, and its 1-based
                // row number is reported.
                if (UnitConverter.isChequeMissing(ad1, selectedLedgerAcc, "R")) {

                    MessageDialogs.showError(this, "Cheque Number Mandatory \n Not entered at Row " + (i + 1));


                    return;
                }
                totalAmount = totalAmount.add(ad1.getAmount());
                // The narration account is written into every row, replacing whatever addEntry or
                // a paste stored. An unknown name gives id 0.
                if (narrationAccountField.getValue().length() > 0) {
                    LedgerAccount ledAccount = app.findLedgerAccount(narrationAccountField.getValue());
                    ad1.setNarrationAccountId(ledAccount == null ? 0 : ledAccount.getPartyId());
                } else {
                    ad1.setNarrationAccountId(0L);
                }
                UnitConverter.getInstance();
                if (UnitConverter.isCashAccount(selectedLedgerAcc.getId())) {
                    ad1.setDrCr(ClientSettings.getDefaultEntryType());
                }
            }
            // The voucher total, formatted by AdcNumberFormatter, is carried in the message
            // through setOldName.
            finAccount.setOldName(AdcNumberFormatter.getDefault().setAmount(totalAmount).toString());
            try {
                // A date that cannot be converted stops the submit with a message.
                finAccount.setVoucherDate(AppHelper.toSqlDate(this.dateField.getDate()));
            } catch (Exception e) {
                MessageDialogs.showError(this, "Please enter the valid date");

                return;
            }

            finAccount.setVoucherType("R");
            finAccount.setCashBankAccountId(selectedLedgerAcc.getId());

            // Only the first map entry's key is used as the cheque issue id. With no map, the id
            // stays as it was on the message.
            if (this.chequeIssueMap != null) {
                finAccount.setChequeIssueId(chequeIssueMap.entrySet().iterator().next().getKey());
            }
            // A receipt mode that has a cheque book but no cheque issue id asks for confirmation,
            // naming a receipt number for mode "C" and a cheque number otherwise. Anything but the
            // first option cancels.
            if ((ChequeBookManager.getInstance().hasChequeBook(selectedLedgerAcc.getId(), false)) && (finAccount.getChequeIssueId() == 0)) {
                String msg = (finAccount.getPaymentMode().equals("C") ? "Receipt" : "Cheque") + " Number not selected.  \n Do you want to continue ";
                if (MessageDialogs.confirm(topComponent, msg, "Close") != 0) {
                    return;
                }
            }


            finAccount.setActive(true);

            // voucherId is 0 for a new voucher and the loaded id when modifying.
            finAccount.setVoucherId(voucherId);
            // A modify request also sets the window's update flag, then checks the changed rows
            // against the per-account net totals saved by loadVoucher. A restriction hit stops the
            // submit after the flag is set.
            if (this.isModifyMode) {
                finAccount.setMode("M");
                finAccount.setModifyRequest(true);
                finAccount.setModifyVoucherId(modifyVoucherId);
                Fin_ReceiptTopComponent.findInstance().setAddVoucherUpdate(true);
                // Both restriction checks end the submit without sending anything.
                if (UnitConverter.getInstance().isModifiedVoucherRestricted(this.entries, accountTotals)) {
                    MessageDialogs.showError(topComponent, "Excess Amount Voucher Restricted for this User.");
                    return;
                }
            } else {
                // A new voucher is checked on its rows alone and then marks the window as
                // creating.
                if (UnitConverter.getInstance().isVoucherRestricted(this.entries)) {
                    MessageDialogs.showError(topComponent, "Excess Amount Voucher Restricted for this User.");
                    return;
                }
                Fin_ReceiptTopComponent.findInstance().setAddCreateVoucher(true);
            }
            if (this.entries.size() > 0) {
                // Grouping is done in a Hashtable keyed by account id, so the order in which the
                // per-account messages go out is not the row order.
                if (ClientDataCache.getInstance().getVoucherSettings().isSplitByAccount() && !finAccount.isModifyRequest()) {
                    // one voucher is sent per account
                    Vector<VoucherParty> data;
                    for (int rowCount = 0; rowCount < this.entries.size(); rowCount++) {
                        VoucherParty pe = (VoucherParty) this.entries.elementAt(rowCount);
                        // Rows of one account are gathered in a single list; for example rows for
                        // accounts 5, 9, 5 give two lists, {5: two rows, 9: one row}.
                        if ((data = sentData.get(pe.getAccountId())) == null) {
                            data = new Vector<VoucherParty>();
                        }
                        data.add(pe);
                        sentData.put(pe.getAccountId(), data);
                    }
                    // The same message object is refilled with each account's rows and sent in
                    // turn; saveVoucher records a clone per account.
                    for (Map.Entry<Long, Vector> entry : sentData.entrySet()) {
                        finAccount.setEntries(entry.getValue());
                        saveVoucher(finAccount, entry.getKey());
                    }
                } else {
                    // Without splitting, all rows go out in one message, recorded in sentData
                    // under the first row's account id.
                    finAccount.setEntries(this.entries);
                    saveVoucher(finAccount, ((VoucherParty) this.entries.firstElement()).getAccountId());
                }
            } else {
                MessageDialogs.showMessage(topComponent, "Add entry before Submit.");
            }
            // Saves the chosen "Advance" or "Auto Adjust" under "InvAdjust".
            // loadInvoiceAdjustments later reads that flag to pick its default. This runs even
            // when the submit stopped at "Add entry before Submit".
            if (invoiceField.getValue().equals("Advance")) {
                Properties p = SettingsStore.getInstance().loadReceiptSettings();
                SettingsStore.getInstance().storeReceiptSetting(p, "Advance", "InvAdjust");
            } else if (invoiceField.getValue().equals("Auto Adjust")) {
                Properties p = SettingsStore.getInstance().loadReceiptSettings();
                SettingsStore.getInstance().storeReceiptSetting(p, "Auto Adjust", "InvAdjust");
            }
        } else {
            // A null result from getSelectedAccount, which covers both an unknown and a restricted
            // receipt mode, ends here with focus back on that field.
            MessageDialogs.showError(this, "Enter a valid receipt mode");
            receiptModeField.requestFocus();
        }
    }

    /**
     * Closes the window only when the first option of the confirm dialog is chosen; any other
     * answer leaves the form open with its data.
     */
    final void closeForm() {
        int option = MessageDialogs.confirm(topComponent,
                "Do you want to close this Form ", "Cancel");
        if (option == 0) {
            topComponent.close();
            return;
        }
    }

    /**
     * Removes the selected row, refreshes the table and the total. With no selection, or on any
     * exception, it shows the same error message instead.
     */
    final void deleteEntry() {
        try {
            // The index is used directly on entries, so the table rows must stay in the same order
            // as the Vector.
            int selectedRow = entryTable.getSelectedRowIndex();
            if (selectedRow >= 0) {
                entries.remove(selectedRow);
                entryTable.setData(entries);
                updateTotal();
                return;
            }
            MessageDialogs.showError(this, "The delete operation cannot be performed.");
            return;
        } catch (Exception e) {
            e.printStackTrace();
            MessageDialogs.showError(this, "The delete operation cannot be performed.");
        }
    }

    /**
     * Adds a new row or saves back the row being modified. After checking the account, amount,
     * restriction and cheque number, "Auto Adjust" with no specific invoice hands the amount to
     * allocateAmount; otherwise it builds one credit row. Either way it resets the fields,
     * refreshes cheque suggestions and totals, and returns focus to the by-account field.
     */
    final void addEntry() {
        InvoiceAdjustment adjustment = null;
        // A specific invoice is picked by list position. This works because loadInvoiceAdjustments
        // lists the invoices first, in the order of invoiceAdjustments, and appends "Advance" and
        // "Auto Adjust" after them.
        if (invoiceField.getValue().length() > 0
                && !invoiceField.getValue().equals("Advance")
                && !invoiceField.getValue().equals("Auto Adjust")) {
            adjustment = (InvoiceAdjustment) invoiceAdjustments.get(invoiceField.getSelectedPosition());
        }
        BigDecimal amount;
        VoucherParty entry;
        if (!FieldValidator.isValidSelection(byAccountField, "Ledger")) {
            return;
        }
        // The sign is dropped, so "-250" is taken as 250; a zero amount is refused and the field
        // selected for correction.
        amount = ValueFormatter.toBigDecimal(this.amountField.getText().trim()).abs();
        if (amount.compareTo(new BigDecimal("0.00")) == 0) {
            MessageDialogs.showError(this, "The Value OF Amount Cannot Be zero");
            amountField.selectAll();
            amountField.requestFocus();
            return;
        }
        UnitConverter.getInstance();
        // The restriction check uses the by-account and the amount just entered, not the whole
        // voucher.
        if (UnitConverter.isAmountRestricted(this.selectedAccount, amount, false)) {
            MessageDialogs.showError(topComponent,
                    "Excess Amount Voucher Restricted for this User.");
            return;
        }
        // A new row is compared against every row; a modified row is compared against all rows
        // except its own.
        if (isDuplicateCheque(byAccountField.getValue(), chequeNoField.getText(),
                (addButton.getText().equals("Add") ? -1 : entryTable.getSelectedRowIndex()))) {
            return;
        }
        // The adjustment null test covers the case where the chosen text is "Auto Adjust" itself,
        // since no adjustment is picked then.
        if ((invoiceField.getValue().length() > 0) && (invoiceField.getValue().equals("Auto Adjust")) && (adjustment == null || adjustment.getAdjustment() == null)) {
            allocateAmount(amount);
        } else {
            // Entering more than the balance of a debit-balance account only shows a notice; the
            // row is still added.
            if (amount.compareTo(selectedAccount.getBalance()) == 1) {
                if (selectedAccount.getBalanceType().equals(
                        "D")) {
                    MessageDialogs.showMessage(
                            this, "Excess amount eneterd");
                }
            }
            // In the Modify state the selected row object is changed in place rather than
            // replaced.
            if (addButton.getText().equals("Add")) {
                isAddMode = true;
                entry = new VoucherParty();
            } else {
                entry = (VoucherParty) entries.elementAt(entryTable.getSelectedRowIndex());
                isAddMode = false;
            }

            entry.setAccountName(selectedAccount.getName());
            entry.setAmount(AdcNumberFormatter.getDefault().setAmount(amount).abs());
            entry.setInvoiceLabel(invoiceField.getValue());
            // Journal adjustments ("J") set the journal id and all others set the invoice id;
            // "Advance" below clears both ids.
            if (adjustment != null) {
                if (adjustment.type.equals("J")) {
                    entry.setJournalId((adjustment == null) ? 0 : adjustment.invoiceId);
                } else {
                    entry.setInvoiceId((adjustment == null) ? 0 : adjustment.invoiceId);
                }
            }
            entry.setInvoiceType((adjustment == null) ? "" : adjustment.type);
            // The advance flag follows the chosen text alone, so a row is an advance only when
            // "Advance" was picked.
            entry.setAdvance(invoiceField.getValue().equals("Advance"));
            if (invoiceField.getValue().equals("Advance")) {
                entry.setInvoiceId(0);
                entry.setJournalId(0);
            }


            entry.setNarration(narrationField.getText().trim());
            entry.setAccountId(selectedAccount.getId());
            UnitConverter.getInstance();
            entry.setGroupName(UnitConverter.getGroupName(selectedAccount));
            entry.setDrCr("C");

            // An unknown narration-account name gives id 0, the same as an empty field.
            if (narrationAccountField.getValue().trim().length() > 0) {
                LedgerAccount ledAccount = app.findLedgerAccount(narrationAccountField.getValue());
                entry.setNarrationAccountId(ledAccount == null ? 0
                        : ledAccount.getPartyId());
            } else {
                entry.setNarrationAccountId(0L);
            }
            if (chequeNoField.getText().trim().length() != 0) {
                entry.setChequeNo(chequeNoField.getText());
            } else {
                entry.setChequeNo(null);
            }
            UnitConverter.getInstance();
            // Checked after the row's fields are set, using the current receipt-mode account.
            if (UnitConverter.isChequeMissing(entry, getSelectedAccount(), "R")) {
                MessageDialogs.showError(this, "Cheque Number Mandatory");
                return;
            }

            // New rows are appended only when the amount is positive; a modified row is already in
            // the Vector.
            if (addButton.getText().equals("Add")) {
                if (entry.getAmount().doubleValue() > 0) {
                    entries.add(entry);
                }

            }
            entryTable.setData(entries);
            amountField.setText("0.00");
            invoiceField.setValue("");
            entryTable.setEnabled(true);
            this.selectedInvoiceId = 0;
            addButton.setText("Add");
            deleteButton.setEnabled(true);
        }
        amountField.setText("0.00");
        this.addButton.setText("Add");
        // With "keep narration" ticked, the narration and cheque number stay for the next row.
        if (!narrationCheck.isSelected()) {
            narrationField.setText("");
            chequeNoField.setText("");
        }
        this.setSubmitEnabled(true);
        entryTable.resetSelection();
        // Refreshes cheque suggestions. The first call after a book change sends the request;
        // later calls remove numbers now used by rows.
        loadChequeIssue();
        updateAmountInWords();
        updateTotal();

        byAccountField.textField.requestFocus();
    }

    /**
     * Returns the account name of the first row whose ledger id does not resolve, or whose lookup
     * throws, and null when every row resolves. The emptiness test reads the field while the loop
     * walks the argument; submitVoucher passes the field itself.
     */
    private String findUnresolvedLedger(Vector entries) {
        if (this.entries != null && this.entries.size() > 0) {
            VoucherParty pe;
            LedgerAccount account;
            Exception e1;
            for (int j = 0; j < entries.size(); j++) {
                pe = (VoucherParty) entries.elementAt(j);
                try {
                    // An exception during the lookup is printed and treated the same as a missing
                    // ledger.
                    if ((account = app.getLedgerAccount(pe.getAccountId())) == null) {
                        return pe.getAccountName();
                    }
                } catch (Exception e) {
                    e1 = e;
                    e1.printStackTrace();
                    return pe.getAccountName();
                }
            }
        }
        return null;
    }

    /**
     * Resets the panel for a new voucher: it empties rows and conversion records, restores titles
     * and default amounts, leaves modify mode, drops the loaded voucher and ids, and reruns the
     * receipt-mode and by-account handlers on the now-empty fields.
     */
    public final void clearForm() {
        entries.clear();
        convertedAmounts.clear();
        entryTable.setData(entries);
        this.addButton.setText("Add");
        this.toCurrentBalanceField.setText("0.00");
        NarrationAccountLookup.getInstance();
        narrationAccountField.setItems(NarrationAccountLookup.getAccounts(false));
        voucherNameLabel.setText("Receipt Voucher");
        this.chequeNoField.setEditable(false);
        byAccountField.setValue("");
        dateField.setDateEditable(true);
        this.setSubmitEnabled(
                true);
        entryTable.setEnabled(true);
        amountField.setText("0.00");
        updateAmountInWords();
        // Today's date replaces the loaded date only when leaving modify mode. This must come
        // before setModifyMode(false), which clears the flag.
        if (this.isModifyMode) {
            setDate(ValueFormatter.toSqlDate(new java.util.Date()));
        }
        // This also sets accountTotals to null and unlocks the date.
        setModifyMode(false);
        currentVoucher = null;
        selectedAccount = null;
        voucherId = 0;
        dateField.requestFocus();
        modifyVoucherId = 0;
        // Called on the current receipt-mode and by-account values so that balances, descriptions
        // and lists match the reset state.
        loadAccount();
        loadSelectedAccount();
        chequeBookField.setItems((ArrayList) null);
    }

    /**
     * submitVoucher's saveVoucher disables the button after sending; onSaveResult and addEntry
     * turn it back on.
     */
    public final void setSubmitEnabled(boolean flag) {
        submitButton.setEnabled(flag);
    }

    /**
     * Any exception from reloading the three lookups is ignored.
     */
    public final void refreshFields() {
        try {
            receiptModeField.reload();
            byAccountField.reload();
            narrationAccountField.reload();
        } catch (Exception e) {
        }
    }

    /**
     * Fills the invoice field from an invoice-list reply, sent in mode "R" after choosing an
     * account or "RM" after a double-click. Each invoice gets a label, "Advance" and "Auto Adjust"
     * are appended, and a default is chosen: the reopened row's invoice, then the saved
     * "InvAdjust" flag, then "Auto Adjust" when there are invoices, otherwise "Advance".
     */
    public final void loadInvoiceAdjustments(InvoiceListMessage cival) {
        byAccountField.setActive(true);

        // labels feeds the lookup and includes the two fixed options; adjustmentLabels holds only
        // invoice labels, matching invoiceAdjustments index for index.
        ArrayList labels = new ArrayList();
        adjustmentLabels = new Vector();
        Vector accountIds = new Vector();
        int lastSrc = -1;
        if (cival.invoices != null && cival.invoices.size() > 0) {
            invoiceAdjustments = cival.invoices;
            InvoiceAdjustment item;
            for (int i = 0; i < cival.invoices.size(); i++) {
                item = (InvoiceAdjustment) cival.invoices.elementAt(i);
                // Only a reply for a reopened row searches for that row's invoice.
                if (cival.mode.trim().equals("RM")) {
                    if (this.selectedInvoiceId == item.invoiceId) {
                        lastSrc = i;
                    }
                }
                String addLabel;
                // Without a prefix a label reads "[ date ] {S} 12 # ref [50.00]"; with prefix "P"
                // it reads "[ date ] S-P-12 # ref [50.00]". The reference part appears only when
                // present.
                if (item.prefix == null) {
                    addLabel = "[ " + item.date + " ] {" + item.type + "} " + item.invoiceNo
                            + (item.getReferenceNo() != null ? " # " + item.getReferenceNo() : "")
                            + " [" + AdcNumberFormatter.getDefault().setAmount(item.amount).toString() + "]";
                } else {
                    addLabel = "[ " + item.date + " ] " + item.type + "-" + item.prefix + "-" + item.invoiceNo
                            + (item.getReferenceNo() != null ? " # " + item.getReferenceNo() : "")
                            + " [" + AdcNumberFormatter.getDefault().setAmount(item.amount).toString() + "]";
                }

                labels.add(addLabel);
                adjustmentLabels.add(addLabel);
                // Distinct account ids seen in the invoices, used to narrow the narration
                // suggestions.
                if (item.getAccountId() > 0 && !accountIds.contains(item.getAccountId())) {
                    accountIds.add(Long.valueOf(item.getAccountId()));
                }
            }
        }

        // In narration filter mode 2 the suggestions are limited to the narrations for these
        // accounts, and the text typed so far is put back after the list is swapped.
        if (ClientDataCache.getInstance().getVoucherSettings().getNarrationFilterMode() == 2) {

            String str =
                    narrationField.getText();

            UnitConverter.getInstance();
            Vector filteredNames = UnitConverter.filterNarrations(accountIds, accountNames);
            ((AutoCompleteField) narrationField).setSuggestions(filteredNames);
            narrationField.setText(str);
            this.updateUI();
        }
        // Appended after the invoices, so with no invoices the list holds just these two, and a
        // size above 2 means at least one invoice exists.
        labels.add("Advance");

        labels.add("Auto Adjust");
        invoiceField.setItems(labels);

        // reselect the invoice of the row being modified
        if (lastSrc >= 0) {
            // A match with a real invoice id selects that invoice; a match found while
            // selectedInvoiceId is 0 picks "Advance". The id is reset in both cases.
            if (selectedInvoiceId > 0) {
                invoiceField.selectIndex(lastSrc);

            } else {
                invoiceField.setValue("Advance");
            }
            selectedInvoiceId = 0;
            return;
        }
        // The saved "InvAdjust" flag, written by submitVoucher when "Advance" was used, takes
        // priority over auto adjustment.
        if (SettingsStore.getInstance().checkReceiptFlag("InvAdjust")) {
            invoiceField.setValue("Advance");
        } else if (labels.size() > 2) {
            invoiceField.setValue("Auto Adjust");
        } else {
            invoiceField.setValue("Advance");
        }

    }

    /**
     * Moves focus to the date text, which is where entry of a new voucher begins.
     */
    public final void focusDate() {
        this.dateField.textField.requestFocus();
    }

    /**
     * Maps fixed keys to the focusable parts of each field and installs a FocusOrderPolicy built
     * from them. The Hashtable holds no order of its own, so the tab order comes from how
     * FocusOrderPolicy uses these keys.
     */
    public final void setupFocusTraversal() {
        Hashtable focusList = new Hashtable<>();
        focusList.put("txtDate1", dateField.textField);
        focusList.put("toLedgerAccountName", receiptModeField.textField);
        focusList.put("combToNarration", narrationAccountField.textField);
        focusList.put("combChqBook", chequeBookField.textField);
        focusList.put("byLedgerAccountName", byAccountField.textField);
        focusList.put("txtByInvoiceNo", invoiceField.textField);
        focusList.put("txtByChequeNo", chequeNoField);
        focusList.put("txtByAmount", amountField);
        focusList.put("txtByNarration", narrationField);
        focusList.put("btnByAdd", addButton);
        focusList.put("btnSubmit", submitButton);
        focusList.put("btnCancel", cancelButton);
        focusList.put("txtDate1", dateField.textField);
        // init must run before the policy is installed. Making the panel a focus cycle root keeps
        // tabbing inside this form.
        FocusOrderPolicy focusTraversalPolicy = new FocusOrderPolicy(focusList);
        focusTraversalPolicy.init();
        this.setFocusCycleRoot(true);
        this.setFocusTraversalPolicy(focusTraversalPolicy);
    }

    /**
     * Turns on highlighting for the receipt-mode, by-account and amount fields, the three values
     * every row needs.
     */
    public final void registerFocusHelpers() {
        ColorPalette.highlight(receiptModeField.textField, true);
        ColorPalette.highlight(byAccountField.textField, true);
        ColorPalette.highlight(amountField, true);

    }

    /**
     * Splits an "Auto Adjust" amount across the open invoices. FIFO walks them from first to last
     * and LIFO from last to first. Each invoice takes the smaller of the remaining amount and its
     * own amount, and any remainder becomes an "Advance" row. A row being modified is removed
     * first and replaced by the split rows.
     */
    private void allocateAmount(BigDecimal amount) {
        VoucherParty entry;
        InvoiceAdjustment adjustment;
        amount = ValueFormatter.nullToZero(amount);
        // In the Modify state the selected row is dropped, because the split rows below replace
        // it.
        if ("Modify".equals(addButton.getText())) {
            entries.remove(entryTable.getSelectedRowIndex());
            addButton.setText("Add");
        }
        // The company's adjustment method decides the direction; any value other than "FIFO" takes
        // the LIFO branch.
        if (ClientDataCache.getInstance().getCompanyInfo().getAdjustmentMethod().equals("FIFO")) {
            // Example with invoices of 1000 and 800: receiving 1500 gives a row of 1000 and a row
            // of 500, and the second invoice's amount drops to 300. Receiving 2000 gives rows of
            // 1000 and 800 plus a 200 advance row.
            for (int j = 0; j < this.adjustmentLabels.size(); j++) {
                adjustment = (InvoiceAdjustment) this.invoiceAdjustments.elementAt(j);
                // Invoices that already carry an adjustment are skipped in FIFO, and the amount
                // moves on to the next one.
                if (adjustment.getAdjustment() == null) {
                    entry = new VoucherParty();
                    entry.setDrCr("C");


                    // The two tests together mean strictly less. An amount exactly equal to the
                    // invoice takes the else branch, which books the whole invoice and leaves 0.
                    if ((amount.compareTo(ValueFormatter.nullToZero(adjustment.amount)) <= 0)
                            && (amount.compareTo(ValueFormatter.nullToZero(adjustment.amount)) != 0)) {
                        adjustment.amount = adjustment.amount.subtract(amount);
                        entry.setAmount(AdcNumberFormatter.getDefault().setAmount(amount));
                        amount = BigDecimal.ZERO;
                    } else {
                        amount = amount.subtract(adjustment.amount);
                        BigDecimal bigDecimalValue = adjustment.amount;
                        entry.setAmount(AdcNumberFormatter.getDefault().setAmount(bigDecimalValue));

                    }
                    entry.setNarration(narrationField.getText());
                    entry.setAccountName(selectedAccount.getName());

                    entry.setInvoiceLabel(adjustment.invoiceNo + "");
                    entry.setAdvance(false);
                    if (adjustment.type.equals("J")) {
                        entry.setJournalId(adjustment == null ? 0 : adjustment.invoiceId);
                    } else {
                        entry.setInvoiceId(adjustment == null ? 0 : adjustment.invoiceId);
                    }
                    entry.setInvoiceType(adjustment == null ? null : adjustment.type);
                    entry.setAccountId(selectedAccount.getId());
                    UnitConverter.getInstance();
                    entry.setGroupName(UnitConverter.getGroupName(selectedAccount));
                    if (chequeNoField.getText().trim().length() != 0) {
                        // Rows after the first get a suffix so their cheque numbers differ; for
                        // cheque "C1", index 0 keeps "C1" and index 2 gets "C1 - 2".
                        entry.setChequeNo(chequeNoField.getText() + (j > 0 ? (" - " + j) : ""));
                    } else {
                        entry.setChequeNo(null);

                    }
                    if (narrationAccountField.getValue().length() > 0) {
                        LedgerAccount ledAccount = app.findLedgerAccount(narrationAccountField.getValue());
                        entry.setNarrationAccountId(ledAccount == null ? 0
                                : ledAccount.getPartyId());
                    } else {
                        entry.setNarrationAccountId(0L);
                    }
                    if (entry.getAmount().doubleValue() > 0) {
                        entries.add(entry);
                    }
                }
                entryTable.setEnabled(true);
                amountField.setText("0.00");
                // The loop stops as soon as the amount is used up, and continues while any
                // remains.
                if (amount.compareTo(BigDecimal.ZERO) != 0) {
                    continue;
                } else {
                    break;
                }
            }
            // The test holds for any amount not below zero, so the delete button is re-enabled; an
            // advance row is added only when something is left.
            if ((amount.compareTo(BigDecimal.ZERO) > 0) || (amount.compareTo(BigDecimal.ZERO) == 0)) {


                // whatever is left over is booked as an advance
                if (amount.compareTo(BigDecimal.ZERO) > 0) {
                    entry = new VoucherParty();
                    entry.setDrCr("C");
                    entry.setNarration(narrationField.getText());
                    entry.setAccountName(selectedAccount.getName());

                    entry.setAmount(AdcNumberFormatter.getDefault().setAmount(amount));
                    entry.setInvoiceLabel("Advance");
                    entry.setAdvance(true);
                    entry.setAccountId(selectedAccount.getId());
                    UnitConverter.getInstance();
                    entry.setGroupName(UnitConverter.getGroupName(selectedAccount));


                    if (chequeNoField.getText().trim().length() != 0) {
                        entry.setChequeNo(chequeNoField.getText());
                    } else {
                        entry.setChequeNo(null);
                    }

                    if (narrationAccountField.getValue().length() > 0) {
                        LedgerAccount ledAccount = app.findLedgerAccount(narrationAccountField.getValue());
                        entry.setNarrationAccountId(ledAccount == null ? 0
                                : ledAccount.getPartyId());
                    } else {
                        entry.setNarrationAccountId(0L);
                    }
                    if (entry.getAmount().doubleValue() > 0) {
                        entries.add(entry);
                    }
                }
                deleteButton.setEnabled(true);
            }

        } else {
            // LIFO
            for (int j = (this.adjustmentLabels.size() - 1); j >= 0; j--) {
                // LIFO starts from the last invoice and does not skip invoices that already carry
                // an adjustment. A partly paid invoice's amount is not reduced here, and every row
                // keeps the plain cheque number.
                adjustment = (InvoiceAdjustment) this.invoiceAdjustments.elementAt(j);

                entry = new VoucherParty();
                entry.setDrCr("C");


                // Same strictly-less rule as FIFO: a partial payment books the remaining amount,
                // otherwise the full invoice amount is booked and subtracted.
                if ((amount.compareTo(ValueFormatter.nullToZero(adjustment.amount)) <= 0)
                        && (amount.compareTo(ValueFormatter.nullToZero(adjustment.amount)) != 0)) {
                    BigDecimal bigDecimalValue = amount;
                    entry.setAmount(AdcNumberFormatter.getDefault().setAmount(bigDecimalValue));
                    amount = BigDecimal.ZERO;
                } else {
                    amount = amount.subtract(adjustment.amount);
                    BigDecimal bigDecimalValue = adjustment.amount;
                    entry.setAmount(AdcNumberFormatter.getDefault().setAmount(bigDecimalValue));

                }
                entry.setNarration(narrationField.getText());
                entry.setAccountName(selectedAccount.getName());


                entry.setInvoiceLabel(adjustment.invoiceNo + "");
                entry.setAdvance(false);
                if (adjustment.type.equals("J")) {
                    entry.setJournalId(adjustment == null ? 0 : adjustment.invoiceId);
                } else {
                    entry.setInvoiceId(adjustment == null ? 0 : adjustment.invoiceId);
                }
                entry.setInvoiceType(adjustment == null ? null : adjustment.type);
                entry.setAccountId(selectedAccount.getId());
                UnitConverter.getInstance();
                entry.setGroupName(UnitConverter.getGroupName(selectedAccount));
                if (chequeNoField.getText().trim().length() != 0) {
                    entry.setChequeNo(chequeNoField.getText());
                } else {
                    entry.setChequeNo(null);

                }
                if (narrationAccountField.getValue().length() > 0) {
                    LedgerAccount ledAccount = app.findLedgerAccount(narrationAccountField.getValue());
                    entry.setNarrationAccountId(ledAccount == null ? 0
                            : ledAccount.getPartyId());
                } else {
                    entry.setNarrationAccountId(0L);
                }
                if (entry.getAmount().doubleValue() > 0) {
                    entries.add(entry);
                }
                entryTable.setEnabled(true);
                amountField.setText("0.00");
                if (amount.compareTo(BigDecimal.ZERO) != 0) {
                    continue;
                } else {
                    break;
                }
            }
            // whatever is left over is booked as an advance
            if ((amount.compareTo(BigDecimal.ZERO) > 0) || (amount.compareTo(BigDecimal.ZERO) == 0)) {


                if (amount.compareTo(BigDecimal.ZERO) > 0) {
                    entry = new VoucherParty();
                    entry.setDrCr("C");
                    entry.setNarration(narrationField.getText());
                    entry.setAccountName(selectedAccount.getName());

                    entry.setAmount(AdcNumberFormatter.getDefault().setAmount(amount));
                    entry.setInvoiceLabel("Advance");
                    entry.setAdvance(true);
                    entry.setAccountId(selectedAccount.getId());
                    UnitConverter.getInstance();
                    entry.setGroupName(UnitConverter.getGroupName(selectedAccount));


                    if (chequeNoField.getText().trim().length() != 0) {
                        entry.setChequeNo(chequeNoField.getText());
                    } else {
                        entry.setChequeNo(null);
                    }

                    if (narrationAccountField.getValue().length() > 0) {
                        LedgerAccount ledAccount = app.findLedgerAccount(narrationAccountField.getValue());
                        entry.setNarrationAccountId(ledAccount == null ? 0
                                : ledAccount.getPartyId());
                    } else {
                        entry.setNarrationAccountId(0L);
                    }
                    if (entry.getAmount().doubleValue() > 0) {
                        entries.add(entry);
                    }
                }
                deleteButton.setEnabled(true);
            }
        }

        entryTable.setData(entries);
    }

    /**
     * Totals are shown for column 0 and for the credit amount in column 3.
     */
    public boolean showTotalForColumn(int column) {
        switch (column) {
            case 0:
            case 3:
                return true;
            default:
                return false;

        }
    }

    /**
     * Column order here is the one getValueAt, setValueAt and isCellEditable switch on.
     */
    public String[] getColumnNames() {
        return new String[]{"Account Name", "Cheque No.", "Invoice No.", "Credit", "Narrration"};
    }

    /**
     * The cheque number is editable in the table only when the receipt mode resolves to a non-cash
     * account; amount and narration are always editable, and the other columns never are.
     */
    public boolean isCellEditable(int row, int column) {
        switch (column) {

            case 1:
                if (getSelectedAccount() != null) {
                    UnitConverter.getInstance();
                    if (!UnitConverter.isCashAccount(getSelectedAccount().getId())) {
                        return true;
                    }
                }
                return false;
            case 3:
            case 4:
                return true;
            default:
                return false;
        }
    }

    /**
     * Matches the five names in getColumnNames.
     */
    public int getVisibleColumnCount() {
        return 5;
    }

    /**
     * Column 3 is typed BigDecimal, so the table can format and total it as a number.
     */
    public Class getcolumnClass(int column) {
        return new Class[]{String.class, String.class, String.class, BigDecimal.class, String.class}[column];
    }

    /**
     * Reads the row object at the given index; a null cheque number shows as an empty string.
     */
    public Object getValueAt(int row, int column) {
        VoucherParty acRow = (VoucherParty) entries.elementAt(row);

        switch (column) {
            case 0:
                return acRow.getAccountName();
            case 1:
                if (acRow.getChequeNo() != null) {
                    return acRow.getChequeNo();
                }
                return "";
            case 2:
                return acRow.getInvoiceLabel();
            case 3:
                return acRow.getAmount();
            case 4:
                return acRow.getNarration();
            default:
                return "";
        }
    }

    /**
     * A left double-click loads the selected row into the entry fields for editing. It resolves
     * the row's account, shows its balance, requests its invoice list in mode "RM" so the row's
     * invoice is reselected, fills amount, narration and cheque number, and switches the Add
     * button to "Modify".
     */
    public void tableMouseClickedAction(MouseEvent e) {
        if (e.getClickCount() == 2 && e.getButton() == 1) {

            // A second double-click while a row is already open is ignored, so the open row is not
            // replaced.
            if (this.addButton.getText().equals("Modify")) {
                return;
            }
            // The row is read from the table's data by the table's selected index.
            final VoucherParty entry = (VoucherParty) entryTable.getData().elementAt(entryTable.getSelectedRowIndex());
            this.selectedAccount = app.getLedgerAccount(entry.getAccountId());
            updateChequeBook();
            if (entries.size() > 0) {
                if (entry.getAccountId() != 0) {
                    byAccountField.setValue(this.selectedAccount.getName());
                    byAccountField.setFilter(ClientDataCache.getInstance().getAccountFilter(byAccountField.getValue()));
                    currentBalanceField.setForeground(amountHelper.getBalanceColor(
                            selectedAccount.getBalanceType(),
                            selectedAccount.getBalance()));
                    currentBalanceField.setText(amountHelper.formatBalance(
                            AdcNumberFormatter.getDefault().setAmount(
                            selectedAccount.getBalance())));

                }
                invoiceField.setItems((ArrayList) null);
                UnitConverter.getInstance();
                // Only party accounts reopen invoice choices. The row's invoice id is kept for
                // loadInvoiceAdjustments to find it again.
                if (UnitConverter.isPartyAccount(entry.getAccountName())) {
                    this.selectedInvoiceId = entry.getInvoiceId();
                    if (ClientDataCache.getInstance().getVoucherSettings().isInvoiceAdjustmentEnabled()) {
                        InvoiceListMessage cin = new InvoiceListMessage();

                        cin.mode = "RM";
                        cin.accountId = selectedAccount.getId();
                        cin.invoiceId = entry.getInvoiceId();
                        app.onInvoiceResponse(cin);
                    } else {
                        invoiceField.addOption("Advance");
                    }
                }
                amountField.setText(
                        AdcNumberFormatter.getDefault().setAmount(entry.getAmount()).toString());
                narrationField.setText(entry.getNarration() == null ? "" : entry.getNarration());
                chequeNoField.setText(entry.getChequeNo() == null ? "" : entry.getChequeNo());
                addButton.setText("Modify");
                deleteButton.setEnabled(false);
            }

            // The table is disabled even when there are no rows; addEntry and clearForm enable it
            // again.
            entryTable.setEnabled(false);

        }

    }

    /**
     * Column 3 gets the amount renderer and column 4 the narration renderer.
     */
    public void setTableAttributes() {
        entryTable.setColumnRenderer(3, new AmountCellRenderer());
        this.entryTable.setColumnRenderer(4, new NarrationCellRenderer(this));

    }

    public void refreshTable() {
    }

    public String getReportTitle() {
        return "Receipt";

    }

    /**
     * Writes a table edit back to the row. Cheque numbers are checked for duplicates and stored
     * only when the receipt-mode account is not in group 12. Zero amounts are refused, and amounts
     * refresh the total. Any exception, including an unparsable value, shows "not valid".
     */
    public void setValueAt(Object value, int row, int column) {
        if (value != null) {
            try {
                final VoucherParty acRow = (VoucherParty) entries.elementAt(row);

                switch (column) {
                    case 1:
                        // The row's own index is passed, so only other rows of the same account
                        // count as duplicates.
                        if (isDuplicateCheque(acRow.getAccountName(), value.toString(),
                                row)) {
                            return;
                        }
                        ClientDataCache.getInstance().getMenuState();
                        // getSelectedAccount is the receipt-mode account; if it is null the call
                        // throws inside the try and the user sees the invalid-value message.
                        if (!ValueFormatter.isInGroup(
                                getSelectedAccount().getGroupId(), 12L)) {
                            acRow.setChequeNo(value.toString());
                        }
                        return;
                    case 3:
                        // Comparing against null tests for zero; a zero amount is refused and the
                        // old amount stays.
                        if (ValueFormatter.compareAmount(
                                amountHelper.parseAmount(value.toString()), null) == 0) {
                            MessageDialogs.showError(this, "The Value Of Amount Cannot Be zero");
                            return;
                        }
                        acRow.setAmount(amountHelper.parseAmount(value.toString()));
                        updateTotal();
                        return;
                    case 4:
                        acRow.setNarration(value.toString());
                        break;
                    default:
                        return;
                }
            } catch (Exception exception) {
                MessageDialogs.showError(this, "The Entered value is not valid");
            }
        }
    }

    public void getAddBtnAction() {
    }

    /**
     * Appends rows built from invoice records. With invoiceEntries true the records are sales
     * invoices, typed "S" and narrated with the invoice number; otherwise they are generic invoice
     * entries, typed by their own type or "S". Every row is a credit, and a null or empty list
     * adds nothing.
     */
    public final void loadEntries(Vector invoices, boolean invoiceEntries) {
        if (invoices != null && !invoices.isEmpty()) {
            if (this.entries == null) {
                this.entries = new Vector();
            }
            VoucherParty entry;
            Vector acc;
            // Long.parseLong drops leading zeros in labels, so invoice "007" shows as 7. A
            // non-numeric invoice number throws here.
            if (invoiceEntries) {
                acc = invoices;
                SalesInvoiceEntry obj;
                for (int i = 0; i < acc.size(); i++) {
                    obj = (SalesInvoiceEntry) acc.elementAt(i);
                    entry = new VoucherParty();
                    entry.setAccountName(app.getLedgerAccount(obj.getAccountId()).getName());
                    BigDecimal amount = obj.getAmount();
                    entry.setAmount(AdcNumberFormatter.getDefault().setAmount(amount));
                    if (ClientDataCache.getInstance().getInvoicePrefix(obj.getSeriesId()) == null) {
                        // The prefix comes from the invoice series; without one the label reads "[
                        // date ] S-7 ... [amount]", with one "[ date ] S-P-007 ...".
                        entry.setInvoiceLabel("[ " + obj.getDate() + " ] S-"
                                + Long.parseLong(obj.getInvoiceNo())
                                + (obj.getReferenceNo() != null ? (" # " + obj.getReferenceNo()) : "")
                                + " [" + AdcNumberFormatter.getDefault().
                                setAmount(obj.getAmount()).toString() + "]");
                    } else {
                        entry.setInvoiceLabel("[ " + obj.getDate() + " ] S-" + ClientDataCache.getInstance().
                                getInvoicePrefix(obj.getSeriesId()) + "-"
                                + obj.getInvoiceNo() + (obj.getReferenceNo() != null ? (" # " + obj.getReferenceNo()) : "")
                                + " [" + AdcNumberFormatter.getDefault().
                                setAmount(obj.getAmount()).toString() + "]");
                    }

                    entry.setInvoiceId(obj.getInvoiceId());
                    entry.setInvoiceType("S");
                    entry.setNarration(obj.getInvoiceNo());
                    entry.setAccountId(obj.getAccountId());
                    UnitConverter.getInstance();
                    entry.setGroupName(UnitConverter.getGroupName(app.getLedgerAccount(obj.getAccountId())));
                    entry.setDrCr("C");
                    entries.add(entry);
                }
                entryTable.setData(entries);
                this.selectedInvoiceId = 0;
            } else {
                acc = invoices;
                InvoiceEntry obj;
                for (int i = 0; i < acc.size(); i++) {
                    obj = (InvoiceEntry) acc.elementAt(i);
                    entry = new VoucherParty();
                    entry.setAccountName(app.getLedgerAccount(obj.getAccountId()).getName());
                    BigDecimal amount = obj.getAmount();
                    entry.setAmount(AdcNumberFormatter.getDefault().setAmount(amount));
                    // A missing invoice type defaults to "S" before the label is built, since the
                    // label includes it.
                    if (obj.getInvoiceType() != null) {
                        entry.setInvoiceType(obj.getInvoiceType());
                    } else {
                        entry.setInvoiceType("S");
                    }

                    if (obj.getPrefix() == null) {
                        entry.setInvoiceLabel("[ " + obj.getDate() + " ] {" + entry.getInvoiceType() + "} "
                                + Long.parseLong(obj.getInvoiceNo())
                                + (obj.getReferenceNo() != null ? (" # " + obj.getReferenceNo()) : "")
                                + " [" + AdcNumberFormatter.getDefault().
                                setAmount(obj.getAmount()).toString() + "]");

                    } else {
                        // With a prefix, the number after the first "-" is parsed; for example
                        // "A-0012" shows as "P-12" when the prefix is "P".
                        entry.setInvoiceLabel("[ " + obj.getDate() + " ] {" + entry.getInvoiceType() + "} "
                                + obj.getPrefix() + "-"
                                + Long.parseLong(obj.getInvoiceNo().
                                substring(obj.getInvoiceNo().indexOf("-") + 1))
                                + (obj.getReferenceNo() != null ? (" # " + obj.getReferenceNo()) : "")
                                + " [" + AdcNumberFormatter.getDefault().
                                setAmount(obj.getAmount()).toString() + "]");

                    }
                    entry.setInvoiceId(obj.getInvoiceId());
                    entry.setNarration(obj.getNarration());
                    entry.setAccountId(obj.getAccountId());
                    UnitConverter.getInstance();
                    entry.setGroupName(UnitConverter.getGroupName(app.getLedgerAccount(obj.getAccountId())));
                    entry.setDrCr("C");
                    entries.add(entry);
                }
                entryTable.setData(entries);
                this.selectedInvoiceId = 0;
            }
        }
    }

    /**
     * Open invoices from the last non-empty invoice-list reply, indexed like adjustmentLabels.
     * addEntry, allocateAmount and invoiceSelected index into it by position.
     */
    Vector invoiceAdjustments;

    /**
     * Limits the by-account lookup to the general account criteria.
     */
    final void setDefaultAccount() {
        byAccountField.setFilter(AppCache2.getInstance().getAccountCriteria());
    }

    /**
     * Sends one voucher if VoucherValidator accepts it, as a modify request with a modify date or
     * as a new voucher. A positive accountId records a clone in the window's sentData under that
     * id. The message then becomes currentVoucher and submit is disabled until a result arrives.
     */
    private void saveVoucher(VoucherMessage voucher, long accountId) {
        if (VoucherValidator.isValid(voucher)) {

            if (voucher.isModifyRequest()) {
                UnitConverter.getInstance();
                app.sendModifiedVoucher(voucher, UnitConverter.getModifyDate((java.util.Date) null));
            } else {
                app.sendVoucher(voucher);
            }
            // onSaveResult passes 0 here, so a resend is not recorded again.
            if (accountId > 0) {
                topComponent.sentData.put(accountId,
                        ClientUtils.cloneObject(voucher));
            }
            // In split mode this ends as the last message sent.
            currentVoucher = voucher;
            submitButton.setEnabled(false);
        }
    }

    /**
     * Handles the save result. false re-enables submit so the user can retry; true with a voucher
     * in hand marks it inactive with the given message and sends it again, without recording it in
     * sentData.
     */
    public final void onSaveResult(boolean stat, String message) {
        if (!stat) {
            submitButton.setEnabled(true);
        } else if (currentVoucher != null) {
            currentVoucher.setFailMessage(message);
            currentVoucher.setActive(false);
            saveVoucher(currentVoucher, 0);
        }
    }

    /**
     * When a party account is created from this form, the narration-account list is rebuilt,
     * activated only if it has entries, and set to the new account.
     */
    @Override
    public void job_worker_created_sucessfully(PartyAccount account) {
        NarrationAccountLookup.getInstance();
        ArrayList accLookUpAccounts = NarrationAccountLookup.getAccounts(false);
        narrationAccountField.setItems(accLookUpAccounts);
        narrationAccountField.setActive(accLookUpAccounts.size() > 0);
        narrationAccountField.setValue(account.getName());
    }

    @Override
    public void job_worker_created_failed(PartyAccount account) {
    }

    /**
     * Handles server messages for this form. A "CHQ_ISSUE_REC" response fills chequeIssueMap and
     * the cheque suggestions. An AttribRelRequest keyed "CHEQUE_BOOK_REC" is ignored. Any other
     * message replaces all rows: adjustment entries become credit rows typed "R", multi-flag
     * entries are added as given, and any other type leaves the table empty.
     */
    public final void onMessage(Message ms) {
        if (ms instanceof ResponseMessage) {
            final ResponseMessage resMsg = (ResponseMessage) ms;
            // The map is built for the current receipt-mode account; its first entry's list
            // becomes the suggestions without the used numbers removed, which loadChequeIssue does
            // on its next call.
            if (resMsg.getRequestKey().equals("CHQ_ISSUE_REC")) {
                chequeIssueMap = ChequeBookManager.getInstance().getChequeIssueMap(
                        resMsg.getData(), this.getSelectedAccount(), false, resMsg.getExtra());
                if (chequeIssueMap != null) {
                    ((AutoCompleteField) chequeNoField).setSuggestions(
                            chequeIssueMap.entrySet().iterator().next().getValue());
                }
            }
            return;
        }
        // Both tests are the same key check, so this branch always returns and never touches the
        // rows.
        if (ms instanceof AttribRelRequest && ((AttribRelRequest) ms).getKey().equals("CHEQUE_BOOK_REC")) {
            if (((AttribRelRequest) ms).getKey().equals("CHEQUE_BOOK_REC")) {
                return;
            }
        } else {


            VoucherParty entry;
            // Replacing rows clears the existing Vector, keeping the table's reference valid.
            if (entries == null) {
                entries = new Vector();
            } else {
                entries.clear();
            }
            if (ms instanceof AttribRelRequest) {
                Vector vector = ((AttribRelRequest) ms).getEntries();
                AdjustmentEntry obj;
                for (int i = 0; i < vector.size(); i++) {
                    obj = (AdjustmentEntry) vector.elementAt(i);
                    entry = new VoucherParty();
                    entry.setAccountName(app.getLedgerAccount(obj.getAccountId()).getName());
                    BigDecimal amount = obj.getAmount();
                    entry.setAmount(AdcNumberFormatter.getDefault().setAmount(amount));
                    // Labels read "[ date ] P-<account name> # ref [amount]", using the ledger
                    // name of the entry's account id.
                    entry.setInvoiceLabel("[ " + obj.getDate() + " ] P-"
                            + app.getLedgerAccount(obj.getAccountId()).getName()
                            + (obj.getReferenceNo() != null ? (" # " + obj.getReferenceNo()) : "")
                            + " [" + AdcNumberFormatter.getDefault().
                            setAmount(obj.getAmount()).toString() + "]");

                    entry.setJournalId(obj.getJournalId());
                    entry.setChequeNo(obj.getChequeNo());
                    entry.setInvoiceType("R");
                    entry.setNarration(obj.getNarration());
                    // The row's account id comes from the entry's ledger id, while its name and
                    // group come from its account id.
                    entry.setAccountId(obj.getLedgerId());
                    UnitConverter.getInstance();
                    entry.setGroupName(UnitConverter.getGroupName(app.getLedgerAccount(obj.getAccountId())));
                    entry.setDrCr("C");
                    entries.add(entry);
                }
            } else if (ms instanceof MultiFlagRequest) {
                Vector val = ((MultiFlagRequest) ms).getEntries();
                entries.addAll(val);
            }
            entryTable.setData(entries);
        }
    }

    /**
     * Adds rows parsed from the clipboard. A receipt mode must be chosen first because the cheque
     * column is checked against it.
     */
    public final void pasteEntries() {
        if (receiptModeField.getValue().isEmpty()) {
            MessageDialogs.showMessage(topComponent, "Please Select a value");
            receiptModeField.requestFocus();
        } else {
            Vector pasteEntries = parseClipboardEntries();
            if (pasteEntries.size() > 0) {
                entries.addAll(pasteEntries);
            }
            entryTable.setData(entries);
        }
    }

    /**
     * Parses clipboard text into credit rows, one per line with tab-separated columns. A row is
     * kept only if its first column names an existing ledger. Unknown names are collected into one
     * error message with their 1-based line numbers. Any exception ends parsing and returns the
     * rows built so far.
     */
    private Vector parseClipboardEntries() {

        final Vector values = new Vector();
        VoucherParty entry;
        String record;

        StringBuilder error = new StringBuilder("Following Values Created Conflicts: ");
        Clipboard cb = Toolkit.getDefaultToolkit().getSystemClipboard();
        String result;
        try {
            // Only plain text can be pasted; other clipboard content throws and the method returns
            // an empty list.
            result = (String) cb.getContents(this).getTransferData(
                    DataFlavor.stringFlavor);
            int cnt = 0;
            // one line per entry: account, cheque no., amount, narration separated by tabs
            for (StringTokenizer tok = new StringTokenizer(result, "\n");
                    tok.hasMoreTokens(); cnt++) {

                entry = new VoucherParty();
                record = tok.nextToken();
                // For example "Rent\tC1\t250\tMay" gives account Rent, cheque C1, amount 250 and
                // narration May. Extra columns are ignored.
                String[] parts = record.split("\t");

                for (int col = 0; col < parts.length; col++) {
                    record = parts[col];

                    switch (col) {
                        case 0:
                            // The id comes from the cached ledger map by the same name that
                            // ledgerExists accepted.
                            if (app.ledgerExists(record)) {
                                entry.setAccountName(record);
                                entry.setAccountId(
                                        ClientDataCache.getInstance().getLedgerAccountMap().get(
                                        record).getId());
                            } else {
                                error.append(" \n A/c Name: "
                                        + record + " at Sr.No: " + (cnt + 1));
                            }
                            break;
                        case 1:
                            // Cheque numbers are kept unless the receipt-mode account's group is
                            // named "Cash".
                            LedgerAccount ledgerAccount = app.findLedgerAccount(this.receiptModeField.getValue());
                            if (!app.getAccountGroup(
                                    ledgerAccount.getGroupId()).getGroupName().equals("Cash")) {
                                entry.setChequeNo(record);
                            }
                            break;
                        case 2:
                            // Zero or negative amounts are left unset rather than rejected.
                            if (ValueFormatter.compareAmount(
                                    ValueFormatter.toBigDecimal(record), null) > 0) {
                                entry.setAmount(ValueFormatter.toBigDecimal(record));
                            }
                            break;
                        case 3:
                            entry.setNarration(record);
                            break;
                        default:
                            break;
                    }
                }
                // A line with no narration column fails at the trim below, and that exception ends
                // the whole paste.
                if (entry.getAccountName() != null && entry.getAccountName().trim().length() > 0) {

                    entry.setInvoiceId(0L);
                    entry.setInvoiceType("");
                    entry.setAdvance(false);
                    UnitConverter.getInstance();
                    entry.setGroupName(UnitConverter.getGroupName(app.getLedgerAccount(entry.getAccountId())));
                    entry.setDrCr("C");

                    // The narration text is also looked up as a ledger name; a match stores that
                    // account's party id as the narration account.
                    if (entry.getNarration().trim().length() > 0) {
                        LedgerAccount ledgerAccount = app.findLedgerAccount(entry.getNarration());
                        entry.setNarrationAccountId(ledgerAccount == null ? 0 : ledgerAccount.getPartyId());
                    } else {
                        entry.setNarrationAccountId(0L);
                    }
                    values.add(entry);
                }
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }


        // The error is shown only when at least one line was rejected, that is when text was
        // appended after the fixed heading.
        if (error.length() > "Following Values Created Conflicts: ".length()) {
            MessageDialogs.showError(this, error.toString());
        }
        return values;
    }

    /**
     * Help text listing the tab order of clipboard columns that parseClipboardEntries expects.
     */
    public final String getHelpText() {
        return "<html> <table border=1>"
                + "<tr><td>Account</td><td>--></td><td>Cheque No.</td><td>--></td><td>Credit</td><td>--></td></tr>"
                + "<tr><td>Narration</td></tr></table></html>";
    }

    /**
     * Re-reads the cached recent entries, using an empty list when nothing is stored.
     */
    public final void reloadRecentEntries() {
        recentEntries = ClientDataCache.getInstance().load("receipt_entries");
        if (recentEntries == null) {
            recentEntries = new Vector();
        }
        recentTable.setData(recentEntries);
    }

    /**
     * When recent entries are enabled, records each row of the saved voucher, or of the form when
     * cv is null, as a DataRecord dated from the date field. It then keeps the newest five and
     * saves the list back to the cache.
     */
    public final void addRecentEntries(SaveResult result, VoucherMessage cv) {
        UnitConverter.getInstance();
        if (UnitConverter.isRecentEntriesEnabled()) {
            DataRecord record;
            // The local entries hides the field, so the loop reads the cloned list.
            Vector entries = cv == null ? ClientUtils.cloneVector(this.entries) : ClientUtils.cloneVector(cv.getEntries());
            VoucherParty entry;
            for (int i = 0; i < entries.size(); i++) {
                record = new DataRecord();
                entry = (VoucherParty) entries.elementAt(i);
                // The ledger and account ids are taken from the save result crossed over; account
                // id is then set again from the result's account id, so that value is the one that
                // stays.
                record.setLedgerId(result.getAccountId());
                record.setAccountId(result.getLedgerId());
                record.setAccountName(entry.getAccountName());
                record.setDate((java.util.Date) dateField.getDate());
                record.setAmount(entry.getAmount());
                record.setNarration(entry.getNarration());
                record.setChequeNo(entry.getChequeNo());
                record.setInvoiceLabel(entry.getInvoiceLabel());
                record.setVoucherNumber(entry.getVoucherNumber());
                // The result's voucher number replaces the row's own number set just above.
                record.setVoucherNumber(result.getVoucherNumber());
                record.setAccountId(result.getAccountId());
                recentEntries.add(record);
            }
            // For example 8 entries lead to 3 removals from the front, leaving the newest 5.
            try {
                // keep only the last five entries
                int recSize = recentEntries.size();
                if (recSize > 5) {
                    for (int i = 0; i < recSize - 5; i++) {
                        recentEntries.remove(0);
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            ClientDataCache.getInstance().save("receipt_entries",
                    recentEntries);

            recentTable.setData(recentEntries);
        }
    }

    public final void setModifyVoucherId(long id) {
        modifyVoucherId = id;
    }

    /**
     * Fills rows from bill records, all credited to the given account, with the bill number as
     * narration. The by-account field shows that account.
     */
    public final void loadBillEntries(Vector billEntries, long accountId, java.util.Date date) {

        if (billEntries != null) {

            final LedgerAccount account = app.getLedgerAccount(accountId);
            byAccountField.setValue(account.getName());
            dateField.setReferenceDate(date);
            for (int i = 0; i < billEntries.size(); i++) {

                VoucherParty entry = new VoucherParty();
                final ItemRecord record = (ItemRecord) billEntries.elementAt(i);
                entry.setAccountName(app.getLedgerAccount(accountId).getName());
                entry.setChequeNo(record.getChequeNo());
                entry.setInvoiceId(record.getInvoiceId());
                BigDecimal amount = record.getAmount();
                entry.setAmount(AdcNumberFormatter.getDefault().setAmount(amount));
                entry.setNarration(record.getBillNo() + "");
                entry.setDrCr("C");
                UnitConverter.getInstance();
                entry.setGroupName(UnitConverter.getGroupName(account));
                entry.setAccountId(accountId);
                // Set on every record, so the date field ends on the last bill's date.
                dateField.setDate(record.getBillDate());

                entries.add(entry);

            }
        }
        entryTable.setData(entries);
    }

    /**
     * Resolves the receipt-mode field to a ledger account. A restricted account clears the field
     * and returns null, so callers also see null for a receipt mode they may not use.
     */
    public final LedgerAccount getSelectedAccount() {
        LedgerAccount selectedAccount = app.findLedgerAccount(receiptModeField.getValue());
        if (selectedAccount != null && UnitConverter.isRestricted(
                selectedAccount.getId())) {
            receiptModeField.clearValue();
            selectedAccount = null;
        }
        return selectedAccount;
    }

    /**
     * Reloads the cheque books of the current receipt mode and selects the named one.
     */
    public final void setChequeBook(String bookName) {
        ChequeBookManager.getInstance();
        chequeBookField.setItems(ChequeBookManager.getChequeBooks(true, getSelectedAccount()));
        chequeBookField.setValue(bookName);
    }

    /**
     * Focus hooks for the balance fields only toggle highlighting.
     */
    static void currentBalanceFocusGained(ReceiptVoucherPanel panel, FocusEvent event) {
        ColorPalette.highlight(panel.currentBalanceField, false);
    }

    static void currentBalanceFocusLost(ReceiptVoucherPanel panel, FocusEvent event) {
        ColorPalette.unhighlight(panel.currentBalanceField, false);
    }

    /**
     * Selecting all on focus lets the next keystroke replace the amount.
     */
    static void amountFocusGained(ReceiptVoucherPanel panel, FocusEvent event) {
        ColorPalette.highlight(panel.amountField, false);
        panel.amountField.selectAll();
    }

    /**
     * Leaving the amount field refreshes the amount in words.
     */
    static void amountFocusLost(ReceiptVoucherPanel panel, FocusEvent event) {
        ColorPalette.unhighlight(panel.amountField, false);
        panel.updateAmountInWords();
    }

    /**
     * Every key press refreshes the words, so they follow what is typed.
     */
    static void amountKeyAction(ReceiptVoucherPanel panel, KeyEvent event) {
        panel.updateAmountInWords();
    }

    static void chequeNoFocusGained(ReceiptVoucherPanel panel, FocusEvent event) {
        ColorPalette.highlight(panel.chequeNoField, false);
    }

    static void chequeNoFocusLost(ReceiptVoucherPanel panel, FocusEvent event) {
        ColorPalette.unhighlight(panel.chequeNoField, false);
    }

    static void addEntryAction(ReceiptVoucherPanel panel, ActionEvent event) {
        panel.addEntry();
    }

    /**
     * Picking a specific invoice fills the amount with that invoice's amount; "Advance", "Auto
     * Adjust" or nothing resets it to 0.00.
     */
    static void invoiceSelected(ReceiptVoucherPanel panel, ActionEvent event) {
        if (panel.invoiceField.getValue().length() > 0 && !panel.invoiceField.getValue().equals("Advance")
                && !panel.invoiceField.getValue().equals("Auto Adjust")) {
            InvoiceAdjustment adjustment = (InvoiceAdjustment) panel.invoiceAdjustments.get(panel.invoiceField.getSelectedPosition());
            panel.amountField.setText(AdcNumberFormatter.getDefault().setAmount(adjustment.amount).toString());
        } else {
            panel.amountField.setText("0.00");
        }
        // Only the two fixed choices are saved, under the key that the constructor and
        // byAccountSelected read back.
        if (panel.invoiceField.getValue().trim().equals("Auto Adjust") || panel.invoiceField.getValue().trim().equals("Advance")) {
            SettingsStore.getInstance().storeStringsSetting("saveInvoiceInfo_Receipt", panel.invoiceField.getValue());
        }
    }

    /**
     * Only events from the receipt-mode field reload the account.
     */
    static void receiptModeSelected(ReceiptVoucherPanel panel, ActionEvent event) {
        if (event.getSource() == panel.receiptModeField) {
            panel.loadAccount();
        }
    }

    /**
     * After the account loads, a saved "Advance" or "Auto Adjust" choice is put back into the
     * invoice field.
     */
    static void byAccountSelected(ReceiptVoucherPanel panel, ActionEvent event) {
        if (event.getSource() == panel.byAccountField) {
            panel.loadSelectedAccount();
        }
        String saveInvoiceInfo = SettingsStore.getInstance().getStringsSetting("saveInvoiceInfo_Receipt");
        if (saveInvoiceInfo != null && !saveInvoiceInfo.isEmpty()) {
            panel.invoiceField.setValue(saveInvoiceInfo);
        }
    }

    /**
     * Stores "check" or "UnCheck" under "Receipt", the flag the constructor reads to restore the
     * box.
     */
    static void narrationCheckToggled(ReceiptVoucherPanel panel, ActionEvent event) {
        if (panel.narrationCheck.isSelected()) {
            Properties properties = SettingsStore.getInstance().loadReceiptSettings();
            SettingsStore.getInstance().storeReceiptSetting(properties, "check", "Receipt");
            return;
        }
        Properties properties = SettingsStore.getInstance().loadReceiptSettings();
        SettingsStore.getInstance().storeReceiptSetting(properties, "UnCheck", "Receipt");
    }

    /**
     * Same for the voucher-number box, under "ReceiptVNo".
     */
    static void voucherNoCheckToggled(ReceiptVoucherPanel panel, ActionEvent event) {
        if (panel.voucherNoCheck.isSelected()) {
            Properties properties = SettingsStore.getInstance().loadReceiptSettings();
            SettingsStore.getInstance().storeReceiptSetting(properties, "check", "ReceiptVNo");
            return;
        }
        Properties properties = SettingsStore.getInstance().loadReceiptSettings();
        SettingsStore.getInstance().storeReceiptSetting(properties, "UnCheck", "ReceiptVNo");
    }

    static void toCurrentBalanceFocusGained(ReceiptVoucherPanel panel, FocusEvent event) {
        ColorPalette.highlight(panel.toCurrentBalanceField, false);
    }

    static void toCurrentBalanceFocusLost(ReceiptVoucherPanel panel, FocusEvent event) {
        ColorPalette.unhighlight(panel.toCurrentBalanceField, false);
    }

    /**
     * A new cheque book drops the old issue data, so loadChequeIssue sends a fresh request.
     */
    static void chequeBookSelected(ReceiptVoucherPanel panel, ActionEvent event) {
        panel.chequeIssueMap = null;
        panel.loadChequeIssue();
    }

    static void submitAction(ReceiptVoucherPanel panel, ActionEvent event) {
        panel.submitVoucher();
    }

    static void cancelAction(ReceiptVoucherPanel panel, ActionEvent event) {
        panel.closeForm();
    }

    static void deleteAction(ReceiptVoucherPanel panel, ActionEvent event) {
        panel.deleteEntry();
    }

    /**
     * Asks the server to open the selected recent voucher for modification, if EditPermissions
     * allows. Voucher types "F" and "O" are sent with module name "JW". Any exception ends the
     * action silently.
     */
    static void modifyRecentEntry(ReceiptVoucherPanel panel, ActionEvent event) {
        try {
            if (panel.recentTable.getSelectedRowIndex() < 0) {
                MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select a row first");
                return;
            }
            // The selected row is cloned before use, and the first element is taken as the record.
            DataRecord record = (DataRecord) ClientUtils.cloneVector(panel.recentTable.getSelectedData()).elementAt(0);
            if (!EditPermissions.canModify(record)) {
                return;
            }
            VoucherActionRequest request = new VoucherActionRequest();
            request.setDate(AppHelper.toSqlDate(record.getDate()));
            request.setVoucherNumber(record.getVoucherNumber());
            request.setVoucherType(record.getVoucherType());
            request.setRecordId(record.getRecordId());
            if (record.getVoucherType().equals("F") || record.getVoucherType().equals("O")) {
                request.setModuleName("JW");
            }
            request.setModifyRequest(true);
            panel.app.sendVoucherRequest(request);
            return;
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Asks the server to duplicate the selected recent voucher onto the form's current date.
     * Records whose account name starts with "Opening" are skipped without a message.
     */
    static void duplicateRecentEntry(ReceiptVoucherPanel panel) {
        if (panel.recentTable.getSelectedRowIndex() < 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select a row first");
            return;
        }
        DataRecord record = (DataRecord) ClientUtils.cloneVector(panel.recentTable.getSelectedData()).elementAt(0);
        VoucherActionRequest request = new VoucherActionRequest();
        if (record.getAccountName() != null && !record.getAccountName().trim().startsWith("Opening")) {
            request.setDate(AppHelper.toSqlDate(AppHelper.toSqlDate(panel.dateField.getDate())));
            request.setVoucherNumber(record.getVoucherNumber());
            request.setVoucherType(record.getVoucherType());
            request.setRecordId(record.getRecordId());
            request.setDuplicateRequest(true);
            panel.app.sendVoucherRequest(request);
        }
    }

    /**
     * Opens the date-change dialog for the selected recent voucher. Invoices, types "F" and "O",
     * and any voucher that is not the last of its base type on that date are refused first.
     */
    static void changeRecentEntryDate(ReceiptVoucherPanel panel, ActionEvent event) {
        if (panel.recentTable.getSelectedRowIndex() < 0) {
            MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Please select a row first");
            return;
        }
        DataRecord record = (DataRecord) ClientUtils.cloneVector(panel.recentTable.getSelectedData()).elementAt(0);
        if (EditPermissions.canModify(record)) {
            // Types starting with "S" or "I" are treated as invoice entries, whose dates cannot
            // change here.
            if (record.getVoucherType().startsWith("S") || record.getVoucherType().startsWith("I")) {
                MessageDialogs.showMessage(panel.topComponent, "Date cannot be changed for selected Invoice entry");
                return;
            }
            if (record.getVoucherType().trim().equals("F")) {
                MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),
                        "Modification of date for Jobwork Voucher not avialable");
                return;
            }
            if (record.getVoucherType().trim().equals("O")) {
                MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(),
                        "Modification of date for Outsource Voucher not avialable");
                return;
            }
            // only the last voucher of a day may have its date changed
            for (int i = 0; i < panel.recentEntries.size(); i++) {
                DataRecord other = (DataRecord) panel.recentEntries.elementAt(i);
                if (other.getDate().equals(record.getDate())) {
                    VoucherTypeHelper.getInstance();
                    String baseType = VoucherTypeHelper.getBaseType(record.getVoucherType());
                    VoucherTypeHelper.getInstance();
                    if (baseType.equals(VoucherTypeHelper.getBaseType(other.getVoucherType()))
                            && record.getVoucherNumber() < other.getVoucherNumber()
                            && (!other.getVoucherType().contains("R")
                            || other.getVoucherType().contains("A")
                            && record.getAccountId() == other.getAccountId())) {
                        MessageDialogs.showMessage(ClientDataCache.getInstance().getFrame(), "Not the Last Voucher.");
                        return;
                    }
                }
            }
            ModifyDateDialog dialog = panel.app.getDialogFactory().createModifyDateDialog(true);
            dialog.setPanelName("Modify_Date_Panel");
            // The dialog gets the row from recentEntries at the table's selected index, not the
            // clone checked above.
            dialog.setRecord((DataRecord) panel.recentEntries.elementAt(panel.recentTable.getSelectedRowIndex()));
            dialog.setOriginalDate(record.getDate());
            dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
            dialog.setTitle("Date Dialog");
            dialog.setVisible(true);
        }
    }

    /**
     * Deletes the selected recent voucher after the checks pass: delete permission, accounting
     * period for cash or non-cash accounts, editable date for users whose access level is not "A",
     * last-voucher order for types other than "G" and "I", and a confirmation. Type "I" is never
     * sent, even after confirming.
     */
    static void deleteRecentEntry(ReceiptVoucherPanel panel, ActionEvent event) {
        if (panel.recentTable.getSelectedRowIndex() < 0) {
            MessageDialogs.showError(panel.topComponent, "Please select a row first.");
            return;
        }
        DataRecord record = (DataRecord) ClientUtils.cloneVector(panel.recentTable.getSelectedData()).elementAt(0);
        if (EditPermissions.canDelete(record)) {
            UnitConverter.getInstance();
            if (!UnitConverter.isCashAccount(record.getAccountId())) {
                if (!panel.amountHelper.isDateInPeriod(record.getDate())) {
                    return;
                }
            } else if (!panel.amountHelper.isCashDateInPeriod(record.getDate())) {
                return;
            }
            // Users with access level "A" skip the editable-date check.
            if (!ClientDataCache.getInstance().getAccessLevel().trim().equals("A")) {
                UnitConverter.getInstance();
                if (!UnitConverter.isEditableDate(record.getDate())) {
                    MessageDialogs.showMessage(panel.topComponent, "Deletion action not available for this user.");
                    return;
                }
            }
            // Types "G" and "I" skip the last-voucher order check.
            if (!record.getVoucherType().trim().equals("G") && !record.getVoucherType().trim().equals("I")) {
                for (int i = 0; i <= panel.recentEntries.size() - 1; i++) {
                    DataRecord other = (DataRecord) panel.recentEntries.elementAt(i);
                    if (other.getDate().equals(record.getDate())) {
                        VoucherTypeHelper.getInstance();
                        String baseType = VoucherTypeHelper.getBaseType(record.getVoucherType());
                        VoucherTypeHelper.getInstance();
                        if (baseType.equals(VoucherTypeHelper.getBaseType(other.getVoucherType()))
                                && other.getVoucherNumber() > record.getVoucherNumber()
                                && (!other.getVoucherType().contains("R")
                                || other.getVoucherType().contains("A") && record.getAccountId() == other.getAccountId())) {
                            MessageDialogs.showMessage(panel.topComponent, "Selected entry cannot be deleted");
                            return;
                        }
                    }
                }
            }
            String voucherType = record.getVoucherType();
            if (MessageDialogs.confirm(panel.topComponent, "Are you sure  to delete this entry ",
                    "Delete") == 0 && !voucherType.trim().equals("I")) {
                VoucherActionRequest request = new VoucherActionRequest();
                request.setDate(AppHelper.toSqlDate(record.getDate()));
                request.setVoucherNumber(record.getVoucherNumber());
                request.setVoucherType(voucherType);
                // Record ids go with types "G", "I" and any starting with "R"; account ids only
                // with types starting with "R".
                if (request.getVoucherType().trim().equals("G") || request.getVoucherType().trim().equals("I")
                        || request.getVoucherType().trim().startsWith("R")) {
                    request.setRecordId(record.getRecordId());
                }
                if (request.getVoucherType().trim().startsWith("R")) {
                    request.setAccountId(record.getAccountId());
                }
                request.setActive(true);
                request.setDeletionRequest(true);
                request.setFy_from_date(request.getDate());
                request.setMsg_key("DELETE_VOU_RECEIPT");
                UnitConverter.getInstance();
                // The editable-date result is passed along with the delete request.
                panel.app.sendDeleteRequest(request, UnitConverter.isEditableDate(record.getDate()));
                return;
            }
            return;
        }
    }

    /**
     * These fields are read by the static hooks above as well as by the instance methods.
     */
    JTextField chequeNoField;
    DateField dateField;
    LookupField invoiceField;
    /**
     * Formatter from the client cache's menu state. It parses amounts, formats balances and checks
     * accounting periods; loadVoucher refreshes it.
     */
    ValueFormatter amountHelper;
    /**
     * Hosting window. Its sentData table and creation/update flags are set during submit.
     */
    final Fin_ReceiptTopComponent topComponent;
    /**
     * Narration account picked once per voucher; submitVoucher copies its party id onto every row.
     */
    private LookupField narrationAccountField;
    JCheckBox narrationCheck;
    private JLabel voucherAmountLabel;
    private JTextField narrationField;

    private JLabel voucherNameLabel;
}
