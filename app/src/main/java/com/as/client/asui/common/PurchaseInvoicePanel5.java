/*
 * Drives a purchase invoice entry form. The entry fields build one InvoiceLine at a time,
 * addOrUpdateItem checks it and merges it into itemRows, and the panel serves those rows back to
 * itemTable through the ReportTableModel methods. Row changes are usually followed by
 * updateTotals, which sums line amounts and taxes into the totals fields, and then by
 * recalculateTotals, which adds discount and adjustments and writes the invoice amount.
 * currentInvoice is a shared InvoiceDocument that dialogs read and edit through getInvoice(false).
 * submitInvoice builds a fresh document, copies other details from currentInvoice, and sends it as
 * a new invoice or a modify request. Selection handlers on the book, ledger, item and tax fields
 * load lists, default taxes and pending orders, and server replies come back through
 * handleVoucherResponse, receiveData and loadInvoice.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.commonUI.ActionDialogController;
import com.as.client.asui.commonUI.ManualTableEntry;
import com.as.client.asui.commonUI.SalePurchaseOtherDetailsDialog;
import com.as.common.Adjustment;
import com.as.common.AdjustmentItem;
import com.as.common.BatchEntry;
import com.as.common.Currency;
import com.as.common.DepartmentInfo;
import com.as.common.InvoiceLine;
import com.as.common.ItemCategory;
import com.as.common.ItemStyle;
import com.as.common.TaxRate2;
import com.as.common.Message;
import com.as.common.messages.BookSettings;
import com.as.common.messages.Breakdown;
import com.as.common.messages.Grade;
import com.as.common.messages.InvoiceDocument;
import com.as.common.messages.InvoiceNoRequest;
import com.as.common.messages.Item;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.ModuleRequest;
import com.as.common.messages.PriceInfo;
import com.as.common.messages.RateEntry;
import com.as.common.messages.Shelf;
import com.as.common.messages.VoucherRequest;
import com.as.common.messages.fund.FundScheme;
import com.as.common.messages.fund.FundSchemeMaster;
import com.as.common.utils.AppHelper;
import com.as.common.utils.SettingsStore;
import com.as.interfaces.AdjustableVoucher;
import com.as.interfaces.AdjustmentHost;
import com.as.interfaces.ByListener;
import com.as.interfaces.ChangeListener;
import com.as.interfaces.Closeable;
import com.as.interfaces.Editable;
import com.as.interfaces.EntryFormListener;
import com.as.interfaces.InvoiceEntry;
import com.as.interfaces.ItemReceiver;
import com.as.interfaces.UiFiles.AutoCompleteField;
import com.as.interfaces.UiFiles.AttachmentChooser;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.utilities.FieldFormatter;
import com.app.lib.utility.ReflectHelper;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.ToolTipManager;

import org.openide.util.Exceptions;
import org.openide.util.NbBundle;

/**
 * Purchase invoice entry panel. It keeps the invoice lines in itemRows and shows them through
 * itemTable, with this panel as the table's data source. The item entry fields above the table
 * build one line at a time. The totals fields below the table are recomputed from itemRows and
 * then combined into the invoice amount.
 */
public class PurchaseInvoicePanel5
extends JPanel
implements ReportTableModel, com.as.interfaces.CellColorProvider,
AdjustableVoucher,
ByListener,
Closeable,
InvoiceEntry,
ItemReceiver,
Editable,
EntryFormListener,
AdjustmentHost {
    /**
     * Item picked in the item field, or loaded back from a double-clicked row. addOrUpdateItem
     * writes it into the line, and it is reset to 0 when the form is cleared.
     */
    long selectedItemId;
    /**
     * Unit id for the line being entered. It comes from the item's unit, or from the row's unit
     * when a row is opened for modification.
     */
    long selectedRateId;
    /**
     * Row opened by a double-click. addOrUpdateItem edits this row when the add button reads
     * "Modify".
     */
    private int selectedRow;
    /**
     * tax1Id, tax1Code and tax1Type are refreshed by updateTax1Amount whenever a real tax (not
     * "NA") is selected. addOrUpdateItem then copies them into the line.
     */
    private long tax1Id;
    /**
     * Tax-2 counterparts of tax1Id and tax1Code. updateTax2Amount refreshes them when a real tax-2
     * is chosen and the two taxes do not conflict, and addOrUpdateItem copies them into the line
     * unless tax-2 reads "NA". A double-clicked row also restores all four ids, so an unchanged
     * Modify writes the same ids back.
     */
    private long tax2Id;
    private long tax1Code;
    private long tax2Code;
    /**
     * Sub-item breakdown waiting to be attached to the next added or modified line. It is cleared
     * after each add and each time a new item is picked.
     */
    Vector pendingAdjustments;
    /**
     * Ledger id used when the invoice is sent. In submitInvoice a zero or unknown id stops
     * submission with the "PleaseChoose any ledger account" warning.
     */
    long invoiceLedgerId;
    /**
     * Last accepted ledger name. It is restored into the ledger field when the user declines to
     * drop order lines on a ledger change.
     */
    String previousLedgerCode;
    /**
     * Invoice id taken from the invoice passed to loadInvoice. selectBook changes the book field
     * only while this is positive, so a form that has never loaded a saved invoice keeps whatever
     * book the user chose.
     */
    private long invoiceRefId;
    private boolean modified = false;
    /**
     * Key set through setKey. submitInvoice refuses to submit while it equals "S".
     */
    private String invoiceType;
    /**
     * Shared client cache. It supplies ledger, item, tax, shelf and unit lookups by id and by
     * name, the profile and company settings, and the sendRequest and sendModifyRequest calls that
     * carry server traffic.
     */
    final ClientDataCache appContext;
    /**
     * Number set through setInvoiceNumber and mirrored into invoiceNumberField as plain decimal
     * text.
     */
    private long invoiceNumber;
    /**
     * Formatter taken from the cache's menu state at construction. It parses typed decimals,
     * rounds quantities per item, and formats dates and item names for the table cells.
     */
    final ValueFormatter numberUtil;
    /**
     * Owning window. It supplies ledger and item lists, merges new lines into itemRows through
     * setAutoAdjustOrderData, and holds the export currency, the exchange rate and the purchase
     * entered or updated flags.
     */
    final PurchaseTopComponent topComponent;
    /**
     * Last vector passed to loadItems, kept as the source the table rows were copied from.
     */
    private Vector loadedItems;
    /**
     * Cash flag copied from the loaded invoice. loadInvoice selects "Cash Invoice" for "Y" and
     * "Credit Invoice" for null.
     */
    private String cashCreditFlag;
    /**
     * Description from the loaded invoice. loadInvoice shows it in the description field when the
     * invoice carries a cash flag, and clearForm sets it back to null.
     */
    private String description = null;
    private long creditDays;
    /**
     * These totals are copied from the loaded invoice by loadInvoice and written back into the
     * totals fields there. updateTotals then overwrites the gross and tax fields from the rows, so
     * the rows decide what is finally shown.
     */
    private BigDecimal grossTotal;
    private BigDecimal totalTax1;
    private BigDecimal totalTax2;
    private BigDecimal invoiceAmount;
    private String challanNumber;
    private BigDecimal discount;
    /**
     * Rate picked through setRateAndTaxes or the rate mode 5 lookup in rateFocusGained. It is
     * cleared after each add, when a ledger change drops ordered lines, and by clearForm.
     */
    BigDecimal customRate;
    /**
     * Invoice id captured by loadInvoice. getInvoice and submitInvoice send it as the modify id
     * while modifyMode is on.
     */
    private long modifyInvoiceId;
    /**
     * True while an existing invoice is being edited. submitInvoice then sends a modify request
     * carrying modifyInvoiceId instead of a new invoice.
     */
    boolean modifyMode = false;
    /**
     * Tax types of the current tax-1 and tax-2 choices, set by the tax update methods. Type 5
     * makes addOrUpdateItem store that tax as a negative amount. Both are reset to 0 after each
     * add and when ordered lines are dropped.
     */
    long tax1Type;
    long tax2Type;
    /**
     * Supplier lookup. Its selected text is resolved to an id through getLedgerAccountsByName in
     * many places, so an entry the cache does not know by that exact name cannot be resolved.
     */
    LookupField ledgerField = null;
    LookupField agentField = null;
    /**
     * Book lookup. Its selected text picks the ledger list, the item list and the book settings,
     * and it becomes the invoice's book id.
     */
    LookupField bookField = null;
    /**
     * Item lookup. Its selected text is resolved through getItemsByCode, so the list entries must
     * match the cache's item keys.
     */
    LookupField itemField;
    private final FieldValidator fieldHelper = new FieldValidator();
    /**
     * Last validation message shown by submitInvoice or addOrUpdateItem.
     */
    private String statusMessage = "";
    /**
     * Agent id from the loaded invoice. loadInvoice uses it to fill the agent field when the id
     * resolves to a ledger.
     */
    private long purchaseLedgerId;
    /**
     * Pending orders from the last "PVoucher" response. It is indexed by orderField's selected
     * index, so the two must stay in the same order.
     */
    Vector orderList;
    /**
     * Order id of a line taken from an order. While it is positive, a ledger change asks whether
     * the ordered lines should be dropped.
     */
    long orderId;
    /**
     * Copy of itemRows taken before ordered lines are dropped. loadItems rebuilds the table from
     * it while restoringOrder makes it skip the ordered lines.
     */
    Vector backupItems;
    /**
     * Set just before loadItems is asked to reload the table without ordered lines. loadItems
     * always resets it to false.
     */
    boolean restoringOrder = false;
    /**
     * Ledger-specific rate entries, kept only for rate modes 5 and 12. They are rebuilt on every
     * ledger selection.
     */
    Vector batchRates = null;
    /**
     * Invoice object shared by getInvoice(false), the other-details dialog and the adjustment
     * dialog. It is replaced with a fresh one by clearForm and after a successful submit.
     */
    private InvoiceDocument currentInvoice = null;
    /**
     * Table rows. The same vector is handed to itemTable, and code that adds, removes or clears
     * rows calls itemTable.setData again so the table redraws.
     */
    Vector<InvoiceLine> itemRows;
    /**
     * Passed unchanged to each invoice listener by notifyInvoiceListeners.
     */
    private boolean viewOnly = false;
    /**
     * Source tag of the loaded invoice. "CHALLAN_ISSUE_TO_PURCHASE" makes loadItems append instead
     * of replace, and "ImportPurchase" makes submitInvoice keep the loaded order reference and
     * source.
     */
    private String invoiceSource = "";
    /**
     * Split-quantity text from the quantity split dialog. Only element 0 is read, as ';'-separated
     * quantities, and the list is cleared after the split lines are added.
     */
    private Vector manualEntries = new Vector();
    private long pendingRowCount = 0L;
    /**
     * Tax choices by name. The names key getDetailsByName, and "NA" stands for no tax, which
     * stores zero ids and codes on the line.
     */
    JComboBox tax1Combo;
    private LookupField shelfField;
    JComboBox tax2Combo;
    /**
     * Its text works as a mode flag: "Add" builds a new line, "Modify" rewrites the row at
     * selectedRow. Several methods compare against these exact strings, so the captions must not
     * change.
     */
    JButton addButton;
    private JButton adjustmentsButton;
    private JButton cancelButton;
    private JButton deleteButton;
    JButton imageButton;
    private JButton lastInvoicesButton;
    JButton searchButton;
    private JButton submitButton;
    JButton otherDetailsButton;
    private JButton manualEntryButton;
    /**
     * Reflects and stores the remember-remarks setting through refreshSettings and
     * rememberRemarksActionPerformed.
     */
    JCheckBox rememberRemarksCheck;
    /**
     * Holds "Credit Invoice", or for a cash purchase the name of a cash ledger. getInvoice and
     * submitInvoice resolve that name to the invoice's ledger id.
     */
    LookupField invoiceTypeField;
    /**
     * Lists pending orders, formatted in the same order as orderList, or fund schemes in fund
     * mode.
     */
    LookupField orderField;
    private JCheckBox nonInventoryCheck;
    /**
     * invoiceNumberFocusLost checks this label's text for "Sale Book" before sending a
     * duplicate-number check.
     */
    JLabel purchaseBookLabel;
    private JLabel invoiceNumberLabel;
    private JLabel dateLabel;
    private JLabel packsLabel;
    private JLabel quantityLabel;
    private JLabel rateLabel;
    private JLabel amountLabel;
    private JLabel tax1Label;
    private JLabel taxAmountLabel;
    private JLabel tax2Label;
    private JLabel tax2AmountLabel;
    private JLabel atLabel;
    private JLabel schemeQtyLabel;
    private JLabel autoPurLabel;
    private JLabel grossTotalLabel;
    private JLabel totalTax1Label;
    private JLabel totalTax2Label;
    private JLabel discountLabel;
    private JLabel ledgerLabel;
    private JLabel invoiceAmountLabel;
    private JLabel agentLabel;
    private JLabel remarksLabel;
    private JLabel itemLabel;
    private JLabel screenRemarksLabel;
    private JLabel orderLabel;
    JLabel challanLabel;
    private JLabel creditDaysLabel;
    private JLabel descriptionLabel;
    private JScrollPane notesScrollPane;
    private JLabel shelfLabel;
    /**
     * Table view over itemRows. Its selection is used directly as an itemRows index by delete,
     * double-click and the Modify paths.
     */
    DataTablePanel itemTable;
    /**
     * Read-only net of adjustments written by setAdjustmentInfo. recalculateTotals adds it into
     * the invoice amount and rewrites it as a clean decimal.
     */
    private JTextField adjustmentField;
    JTextField autoSaleField;
    JTextField challanField;
    JTextField descriptionField;
    JTextField discountField;
    JTextField amountField;
    JTextField creditDaysField;
    /**
     * Invoice date. It is validated before submit, and its text field is where focus lands after
     * clearing or initializing.
     */
    DateField dateField;
    JTextField tax1AmountField;
    JTextField invoiceNumberField;
    JTextField quantityField;
    JTextField rateField;
    JTextField grossTotalField;
    private JTextField totalTax1Field;
    private JTextField totalTax2Field;
    JTextField invoiceAmountField;
    JTextField tax2AmountField;
    JTextField remarksField;
    JPanel mainPanel;
    JTextField packsField;
    private JTextField itemRemarksField;
    /**
     * Scheme rate. addOrUpdateItem stores this value as the line's MRP.
     */
    private JTextField schemeRateField;
    /**
     * Scheme quantity. addOrUpdateItem adds its absolute value to the entered quantity when the
     * line is built.
     */
    private JTextField schemeQtyField;
    /**
     * Free notes sent as the invoice's screen notes. An empty pane is sent as an empty string.
     */
    private JTextPane screenNotesPane;
    JLabel unitLabel;

    /**
     * Builds every component, wires its handler, lays out the form and then applies
     * settings-driven labels, lists and defaults. The order of steps matters: the table's data
     * source and keyboard shortcuts are set only after itemRows exists.
     */
    public PurchaseInvoicePanel5(ClientDataCache clientDataCache, PurchaseTopComponent purchaseTopComponent) {
        // The cache and top component are stored first, because the lookup and remarks field
        // constructors below read the frame and the remarks list from the cache.
        this.topComponent = purchaseTopComponent;
        this.appContext = clientDataCache;
        this.numberUtil = clientDataCache.getMenuState();
        new ButtonGroup();
        new ButtonGroup();
        this.mainPanel = new JPanel();
        this.dateLabel = new JLabel();
        this.purchaseBookLabel = new JLabel();
        // Lookups start with empty lists. The real book, agent and item lists are loaded after the
        // layout is built.
        this.bookField = new LookupField(this.appContext.getFrame(), new ArrayList());
        this.ledgerLabel = new JLabel();
        this.ledgerField = new LookupField(this.appContext.getFrame(), new ArrayList());
        this.itemLabel = new JLabel();
        this.itemField = new LookupField(this.appContext.getFrame(), new ArrayList());
        this.invoiceNumberLabel = new JLabel();
        this.invoiceNumberField = new JTextField();
        this.orderLabel = new JLabel();
        this.challanLabel = new JLabel();
        this.challanField = new JTextField();
        this.creditDaysLabel = new JLabel();
        this.creditDaysField = new JTextField();
        this.descriptionLabel = new JLabel();
        this.descriptionField = new JTextField();
        this.shelfLabel = new JLabel();
        this.quantityLabel = new JLabel();
        this.quantityField = new JTextField();
        this.rateLabel = new JLabel();
        this.rateField = new JTextField();
        this.amountLabel = new JLabel();
        this.amountField = new JTextField();
        this.tax1Label = new JLabel();
        this.tax1Combo = new JComboBox();
        this.taxAmountLabel = new JLabel();
        this.tax1AmountField = new JTextField();
        this.tax2Label = new JLabel();
        this.tax2Combo = new JComboBox();
        this.tax2AmountLabel = new JLabel();
        this.tax2AmountField = new JTextField();
        this.addButton = new JButton();
        this.deleteButton = new JButton();
        this.grossTotalLabel = new JLabel();
        this.grossTotalField = new JTextField();
        this.totalTax1Label = new JLabel();
        this.totalTax1Field = new JTextField();
        this.totalTax2Label = new JLabel();
        this.totalTax2Field = new JTextField();
        this.unitLabel = new JLabel();
        this.agentLabel = new JLabel();
        this.agentField = new LookupField(this.appContext.getFrame(), new ArrayList());
        this.remarksLabel = new JLabel();
        this.itemRemarksField = new AutoCompleteField(this.appContext.getRemarksList());
        this.nonInventoryCheck = new JCheckBox();
        this.orderField = new LookupField();
        this.imageButton = new JButton();
        this.adjustmentField = new JTextField();
        this.discountField = new JTextField();
        this.invoiceAmountField = new JTextField();
        this.invoiceAmountLabel = new JLabel();
        this.discountLabel = new JLabel();
        this.submitButton = new JButton();
        this.cancelButton = new JButton();
        this.adjustmentsButton = new JButton();
        this.otherDetailsButton = new JButton();
        this.dateField = new DateField();
        this.notesScrollPane = new JScrollPane();
        this.screenNotesPane = new JTextPane();
        this.itemTable = new DataTablePanel();
        this.rememberRemarksCheck = new JCheckBox();
        this.screenRemarksLabel = new JLabel();
        this.remarksField = new JTextField();
        this.shelfField = new LookupField();
        this.manualEntryButton = new JButton();
        this.packsLabel = new JLabel();
        this.packsField = new JTextField();
        this.lastInvoicesButton = new JButton();
        this.autoPurLabel = new JLabel();
        this.autoSaleField = new JTextField();
        this.invoiceTypeField = new LookupField();
        this.schemeQtyField = new JTextField();
        this.schemeQtyLabel = new JLabel();
        this.atLabel = new JLabel();
        this.schemeRateField = new JTextField();
        this.searchButton = new JButton();
        // Title font style 1 is bold. The border is later replaced with the invoice-number border
        // when a book is chosen.
        this.mainPanel.setBorder(BorderFactory.createTitledBorder(null, "Purchase Invoice", 0, 0, new Font("Tahoma", 1, 14)));
        // Making mainPanel a focus cycle root keeps Tab inside it. initFocusTraversal later
        // installs the named-field policy on it.
        this.mainPanel.setFocusCycleRoot(true);
        this.mainPanel.setFocusTraversalPolicyProvider(true);
        // Focus and component events on mainPanel go to handler objects that each receive this
        // panel.
        this.mainPanel.addFocusListener(new MainPanelFocusHandler(this));
        this.mainPanel.addComponentListener(new MainPanelComponentHandler(this));
        this.dateLabel.setText("Date");
        this.purchaseBookLabel.setDisplayedMnemonic('B');
        this.purchaseBookLabel.setHorizontalAlignment(2);
        this.purchaseBookLabel.setLabelFor(this.bookField);
        this.purchaseBookLabel.setText("Purchase Book");
        this.bookField.setInheritsPopupMenu(true);
        this.bookField.addSelectionListener(new BookFieldHandler(this));
        this.ledgerLabel.setDisplayedMnemonic('L');
        this.ledgerLabel.setLabelFor(this.ledgerField);
        this.ledgerLabel.setText("Ledger A/c");
        this.ledgerField.addSelectionListener(new LedgerFieldHandler(this));
        this.itemLabel.setDisplayedMnemonic('I');
        this.itemLabel.setLabelFor(this.itemField);
        this.itemLabel.setText("Item Name");
        this.itemField.addSelectionListener(new ItemFieldHandler(this));
        this.invoiceNumberLabel.setLabelFor(this.invoiceNumberField);
        this.invoiceNumberLabel.setText("Invoice Number");
        this.invoiceNumberField.addFocusListener(new InvoiceNumberFocusHandler(this));
        this.invoiceNumberField.addActionListener(new InvoiceNumberActionHandler(this));
        this.orderLabel.setDisplayedMnemonic('O');
        this.orderLabel.setText("Order No.");
        this.challanLabel.setLabelFor(this.challanField);
        this.challanLabel.setText("Challan Number");
        this.challanField.addFocusListener(new ChallanFocusHandler(this));
        this.creditDaysLabel.setLabelFor(this.creditDaysField);
        this.creditDaysLabel.setText(" Credit Days");
        this.creditDaysField.addFocusListener(new CreditDaysFocusHandler(this));
        this.descriptionLabel.setText("Description");
        // The description starts read-only. invoiceTypeFieldActionPerformed makes it editable for
        // cash invoices and read-only again for credit invoices.
        this.descriptionField.setEditable(false);
        this.shelfLabel.setText("Shelf");
        this.quantityLabel.setDisplayedMnemonic('Q');
        this.quantityLabel.setLabelFor(this.quantityField);
        this.quantityLabel.setText("Quantity");
        // Horizontal alignment 4 is SwingConstants.RIGHT, so numeric fields are right-aligned.
        this.quantityField.setHorizontalAlignment(4);
        this.quantityField.setText("0.00");
        this.quantityField.addFocusListener(new QuantityFocusHandler(this));
        this.quantityField.addActionListener(new QuantityActionHandler(this));
        this.quantityField.addKeyListener(new QuantityKeyHandler(this));
        this.rateLabel.setDisplayedMnemonic('R');
        this.rateLabel.setLabelFor(this.rateField);
        this.rateLabel.setText("Rate");
        this.rateField.setHorizontalAlignment(4);
        this.rateField.setText("0.00");
        this.rateField.addFocusListener(new RateFocusHandler(this));
        this.rateField.addKeyListener(new RateKeyHandler(this));
        this.amountLabel.setDisplayedMnemonic('M');
        this.amountLabel.setLabelFor(this.amountField);
        this.amountLabel.setText("Amount");
        this.amountField.setHorizontalAlignment(4);
        this.amountField.setText("0.00");
        this.amountField.addFocusListener(new AmountFocusHandler(this));
        this.amountField.addActionListener(new AmountActionHandler(this));
        this.amountField.addKeyListener(new AmountKeyHandler(this));
        this.tax1Label.setDisplayedMnemonic('1');
        this.tax1Label.setLabelFor(this.tax1Combo);
        this.tax1Label.setText("Tax-1 Type");
        this.tax1Combo.addActionListener(new Tax1ComboHandler(this));
        this.taxAmountLabel.setText("Tax Amount");
        // Tax amount fields start read-only. updateTax1Amount and updateTax2Amount make them
        // editable once a real tax is chosen, and tax-1 goes back to read-only on "NA".
        this.tax1AmountField.setEditable(false);
        this.tax1AmountField.setHorizontalAlignment(4);
        this.tax1AmountField.addFocusListener(new Tax1AmountFocusHandler(this));
        this.tax2Label.setDisplayedMnemonic('2');
        this.tax2Label.setLabelFor(this.tax2Combo);
        this.tax2Label.setText("Tax-2 Type");
        this.tax2Combo.setOpaque(false);
        this.tax2Combo.addActionListener(new Tax2ComboHandler(this));
        this.tax2AmountLabel.setText("Tax Amount");
        this.tax2AmountField.setEditable(false);
        this.tax2AmountField.setHorizontalAlignment(4);
        this.tax2AmountField.addFocusListener(new Tax2AmountFocusHandler(this));
        this.addButton.setMnemonic('A');
        this.addButton.setText("Add");
        this.addButton.addActionListener(new AddButtonHandler(this));
        // Del shares mnemonic E with the Manual Table Entry button set further down.
        this.deleteButton.setMnemonic('E');
        this.deleteButton.setText("Del");
        this.deleteButton.addActionListener(new DeleteButtonHandler(this));
        this.grossTotalLabel.setText("Gross Total");
        // Gross total is read-only. updateTotals writes it from the rows, and submitInvoice parses
        // it back as a plain decimal.
        this.grossTotalField.setEditable(false);
        this.grossTotalField.setHorizontalAlignment(4);
        this.grossTotalField.addMouseListener(new GrossTotalMouseHandler(this));
        this.totalTax1Label.setText("Total Tax-1");
        this.totalTax1Field.setEditable(false);
        this.totalTax1Field.setHorizontalAlignment(4);
        this.totalTax2Label.setText("Total Tax-2");
        this.totalTax2Field.setEditable(false);
        this.totalTax2Field.setHorizontalAlignment(4);
        this.unitLabel.setText("Units");
        this.agentLabel.setDisplayedMnemonic('g');
        this.agentLabel.setLabelFor(this.agentField);
        this.agentLabel.setText("Agent Name");
        this.agentField.addSelectionListener(new AgentFieldHandler(this));
        this.remarksLabel.setText("Remarks");
        this.itemRemarksField.addFocusListener(new ItemRemarksFocusHandler(this));
        this.nonInventoryCheck.setText("Non-Inventory");
        this.nonInventoryCheck.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        this.nonInventoryCheck.setMargin(new Insets(0, 0, 0, 0));
        this.nonInventoryCheck.addItemListener(new NonInventoryHandler(this));
        this.orderField.addMouseListener(new OrderFieldMouseHandler(this));
        this.orderField.addSelectionListener(new OrderFieldHandler(this));
        this.imageButton.setText("Image");
        this.imageButton.addActionListener(new ImageButtonHandler(this));
        this.adjustmentField.setEditable(false);
        // The pink background marks the adjustment total, which setAdjustmentInfo writes from the
        // Adjustments dialog's result.
        this.adjustmentField.setBackground(new Color(255, 204, 204));
        this.adjustmentField.setHorizontalAlignment(4);
        this.discountField.setHorizontalAlignment(4);
        this.discountField.setText("0.00");
        this.discountField.addActionListener(new DiscountActionHandler(this));
        this.discountField.addFocusListener(new DiscountFocusHandler(this));
        this.invoiceAmountField.setEditable(false);
        // The yellow background marks the final invoice amount written by recalculateTotals.
        this.invoiceAmountField.setBackground(new Color(255, 255, 204));
        this.invoiceAmountField.setHorizontalAlignment(4);
        this.invoiceAmountLabel.setText("Invoice Amount");
        this.discountLabel.setDisplayedMnemonic('f');
        this.discountLabel.setLabelFor(this.discountField);
        this.discountLabel.setText("Disc./Rnd-Off");
        this.submitButton.setMnemonic('S');
        this.submitButton.setText("Submit");
        this.submitButton.addActionListener(new SubmitButtonHandler(this));
        this.cancelButton.setMnemonic('N');
        this.cancelButton.setText("Cancel");
        this.cancelButton.addActionListener(new CancelButtonHandler(this));
        this.adjustmentsButton.setText("Adjustments");
        this.adjustmentsButton.addActionListener(new AdjustmentsButtonHandler(this));
        this.otherDetailsButton.setMnemonic('D');
        this.otherDetailsButton.setText("Other Details");
        this.otherDetailsButton.addActionListener(new OtherDetailsButtonHandler(this));
        this.screenNotesPane.setBorder(BorderFactory.createTitledBorder("Screen Notes"));
        this.screenNotesPane.addFocusListener(new ScreenNotesFocusHandler(this));
        this.notesScrollPane.setViewportView(this.screenNotesPane);
        this.rememberRemarksCheck.setToolTipText("Remember Remarks");
        this.rememberRemarksCheck.addActionListener(new RememberRemarksHandler(this));
        this.screenRemarksLabel.setDisplayedMnemonic('K');
        this.screenRemarksLabel.setLabelFor(this.remarksField);
        this.screenRemarksLabel.setText("Remarks");
        this.remarksField.addActionListener(new RemarksActionHandler(this));
        // After a shelf is chosen, focus goes straight to quantity. shelfFieldActionPerformed may
        // move it again to packs.
        this.shelfField.setNextFocusableComponent(this.quantityField);
        this.shelfField.addSelectionListener(new ShelfFieldHandler(this));
        this.manualEntryButton.setMnemonic('E');
        this.manualEntryButton.setText("Manual Table Entry");
        this.manualEntryButton.addActionListener(new ManualEntryButtonHandler(this));
        this.packsLabel.setText("Packs");
        this.packsField.addFocusListener(new PacksFocusHandler(this));
        this.lastInvoicesButton.setText("Last Invoices");
        this.lastInvoicesButton.addActionListener(new LastInvoicesButtonHandler(this));
        this.autoPurLabel.setText("Auto Pur");
        this.autoSaleField.addActionListener(new AutoSaleActionHandler(this));
        this.invoiceTypeField.addSelectionListener(new InvoiceTypeFieldHandler(this));
        this.schemeQtyField.setText("0.000");
        this.schemeQtyLabel.setText("Scheme Qty");
        this.atLabel.setText("@");
        this.schemeRateField.setText("0.00");
        this.schemeRateField.setToolTipText("");
        this.schemeRateField.addFocusListener(new SchemeRateFocusHandler(this));
        this.schemeRateField.addActionListener(new SchemeRateActionHandler(this));
        // The search icon must be on the classpath at this path, because getResource returns null
        // for a missing resource.
        this.searchButton.setIcon(new ImageIcon(this.getClass().getResource("/com/as/client/asui/icons/Search.png")));
        // The caption comes from the Bundle properties of this class's package, under the
        // SalePurchaseOtherDetails key.
        this.searchButton.setText(NbBundle.getMessage(PurchaseInvoicePanel5.class, "SalePurchaseOtherDetails.btnSearch.text"));
        this.searchButton.addActionListener(new SearchButtonHandler(this));
        // In the layout below, -2 and -1 are GroupLayout.PREFERRED_SIZE and
        // GroupLayout.DEFAULT_SIZE, and 32767 is Short.MAX_VALUE, which lets a component stretch.
        GroupLayout groupLayout = new GroupLayout(this.mainPanel);
        this.mainPanel.setLayout(groupLayout);
        groupLayout.setHorizontalGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(groupLayout.createSequentialGroup()
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(groupLayout.createSequentialGroup()
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                groupLayout.createSequentialGroup().addContainerGap()
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(groupLayout.createSequentialGroup().addComponent(this.tax1Label).addGap(32, 32, 32))
                .addGroup(groupLayout.createSequentialGroup().addComponent(this.tax1Combo, -2, 134, -2).addGap(26, 26, 26)))
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(groupLayout.createSequentialGroup().addGap(4, 4, 4).addComponent(this.tax1AmountField, -2, 88, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.tax2Combo, -2, 129, -2))
                .addGroup(groupLayout.createSequentialGroup().addGap(16, 16, 16).addComponent(this.taxAmountLabel).addGap(59, 59, 59)
                .addComponent(this.tax2Label))).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(this.tax2AmountField, -2, 90, -2)
                .addComponent(this.tax2AmountLabel, -2, 72, -2)))
                .addGroup(groupLayout.createSequentialGroup()
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addGroup(groupLayout.createSequentialGroup()
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.purchaseBookLabel, -2, 80, -2)
                .addGroup(groupLayout.createSequentialGroup().addComponent(this.packsLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.packsField, -2, 35, -2)
                .addGap(18, 18, 18).addComponent(this.quantityLabel)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(this.unitLabel, -2, 32, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.rateLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.rateField, -2, 70, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.amountLabel).addGap(5, 5, 5))
                .addGroup(groupLayout.createSequentialGroup()
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(groupLayout.createSequentialGroup().addGap(144, 144, 144).addComponent(this.quantityField, -2, 75, -2))
                .addGroup(groupLayout.createSequentialGroup().addComponent(this.dateLabel).addGap(231, 231, 231)
                .addComponent(this.invoiceTypeField, -2, 118, -2))).addGap(18, 30, 32767))).addComponent(this.amountField, -2, 76, -2))
                .addGroup(groupLayout.createSequentialGroup()
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.itemLabel)
                .addComponent(this.ledgerLabel)).addGap(32, 32, 32)
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.dateField, -2, -1, -2)
                .addComponent(this.itemField, -2, 170, -2).addComponent(this.ledgerField, -2, 170, -2).addComponent(this.bookField, -2, 170, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(this.descriptionLabel, -1, -1, 32767).addComponent(this.orderLabel).addComponent(this.shelfLabel, -1, -1, 32767))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                groupLayout.createSequentialGroup().addComponent(this.nonInventoryCheck).addGap(8, 8, 8)).addComponent(this.orderField, -2, 150, -2)
                .addComponent(this.descriptionField, GroupLayout.Alignment.TRAILING, -2, 150, -2).addComponent(this.shelfField, -2, 150, -2))))
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addGroup(groupLayout.createSequentialGroup().addGap(11, 11, 11)
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.agentLabel)
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(this.invoiceNumberLabel, GroupLayout.Alignment.LEADING, -1, -1, 32767)
                .addComponent(this.challanLabel, GroupLayout.Alignment.LEADING, -1, -1, 32767)).addComponent(this.imageButton, -2, 77, -2)))
                .addGroup(GroupLayout.Alignment.TRAILING,
                groupLayout.createSequentialGroup().addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(this.remarksLabel))
                .addGroup(groupLayout.createSequentialGroup().addGap(18, 18, 18).addComponent(this.schemeQtyLabel, -1, -1, 32767)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addGroup(groupLayout.createSequentialGroup().addComponent(this.challanField, -1, 60, 32767)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.creditDaysLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.creditDaysField, -2, 45, -2))
                .addGroup(groupLayout.createSequentialGroup().addComponent(this.itemRemarksField)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.rememberRemarksCheck))
                .addGroup(GroupLayout.Alignment.LEADING,
                groupLayout.createSequentialGroup()
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(this.addButton, -2, 88, -2)
                .addComponent(this.schemeQtyField, -2, 90, -2)).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(this.atLabel).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.schemeRateField)))
                .addComponent(this.agentField, -2, 170, -2)
                .addGroup(groupLayout.createSequentialGroup().addComponent(this.invoiceNumberField, -2, 145, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.searchButton, -2, 29, -2))))
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(this.deleteButton, -2, 70, -2)
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(this.itemTable, GroupLayout.Alignment.LEADING, -1, -1, 32767)
                .addGroup(GroupLayout.Alignment.LEADING,
                groupLayout.createSequentialGroup()
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addGroup(GroupLayout.Alignment.LEADING,
                groupLayout.createSequentialGroup().addComponent(this.screenRemarksLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.remarksField))
                .addComponent(this.notesScrollPane, GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.LEADING,
                groupLayout.createSequentialGroup().addContainerGap().addComponent(this.autoPurLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.autoSaleField, -2, 141, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 30, 32767).addComponent(this.cancelButton, -2, 83, -2)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.submitButton, -2, 93, -2)
                .addComponent(this.otherDetailsButton).addComponent(this.manualEntryButton).addComponent(this.lastInvoicesButton).addComponent(this.adjustmentsButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING,
                groupLayout.createSequentialGroup()
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(this.totalTax1Label)
                .addComponent(this.grossTotalLabel).addComponent(this.totalTax2Label)).addGap(35, 35, 35))
                .addGroup(groupLayout.createSequentialGroup()
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.invoiceAmountLabel)
                .addComponent(this.adjustmentField, -2, 104, -2)).addGap(13, 13, 13)))
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addGroup(groupLayout.createSequentialGroup().addComponent(this.discountLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(this.discountField, -1, 109, 32767))
                .addComponent(this.totalTax1Field).addComponent(this.grossTotalField).addComponent(this.totalTax2Field).addComponent(this.invoiceAmountField))))))
                .addGap(0, 19, 32767)));
        // Both tax combos share one width, and the agent and book fields share another, so the
        // columns line up.
        groupLayout.linkSize(0, new Component[]{this.tax1Combo, this.tax2Combo});
        groupLayout.linkSize(0, new Component[]{this.agentField, this.bookField});
        // Rows from top to bottom: date, agent and type; book, order and invoice number; ledger,
        // description, challan and credit days; item, shelf and remarks; packs, quantity, rate,
        // amount and scheme; taxes with add and delete; the table; then the totals block and
        // buttons.
        groupLayout.setVerticalGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(groupLayout.createSequentialGroup().addContainerGap()
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(this.dateLabel, -2, 16, -2)
                .addComponent(this.dateField, -2, -1, -2).addComponent(this.nonInventoryCheck).addComponent(this.agentLabel)
                .addComponent(this.agentField, -2, -1, -2).addComponent(this.invoiceTypeField, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(this.purchaseBookLabel, -2, 18, -2)
                .addComponent(this.bookField, -2, -1, -2).addComponent(this.orderLabel).addComponent(this.orderField, -2, -1, -2)
                .addComponent(this.invoiceNumberLabel).addComponent(this.invoiceNumberField, -2, -1, -2).addComponent(this.searchButton, -2, 22, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(this.ledgerLabel)
                .addComponent(this.ledgerField, -2, -1, -2).addComponent(this.descriptionLabel).addComponent(this.descriptionField, -2, -1, -2)
                .addComponent(this.challanLabel).addComponent(this.challanField, -2, -1, -2).addComponent(this.creditDaysField, -2, -1, -2)
                .addComponent(this.creditDaysLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.TRAILING).addComponent(this.rememberRemarksCheck, -2, 14, -2)
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(this.itemLabel)
                .addComponent(this.itemField, -2, -1, -2).addComponent(this.shelfLabel).addComponent(this.shelfField, -2, -1, -2))
                .addGroup(GroupLayout.Alignment.TRAILING,
                groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.remarksLabel)
                .addComponent(this.itemRemarksField, -2, -1, -2)))).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(this.amountLabel)
                .addComponent(this.amountField, -2, -1, -2).addComponent(this.schemeQtyLabel).addComponent(this.schemeQtyField, -2, -1, -2)
                .addComponent(this.atLabel).addComponent(this.schemeRateField, -2, -1, -2).addComponent(this.rateField, -2, -1, -2)
                .addComponent(this.rateLabel).addComponent(this.unitLabel).addComponent(this.quantityField, -2, -1, -2).addComponent(this.quantityLabel)
                .addComponent(this.packsLabel).addComponent(this.packsField, -2, -1, -2))
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(this.tax2Label)
                .addComponent(this.tax2AmountLabel).addComponent(this.taxAmountLabel).addComponent(this.tax1Label))
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(groupLayout.createSequentialGroup().addGap(1, 1, 1)
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(this.tax2AmountField, -2, -1, -2)
                .addComponent(this.imageButton).addComponent(this.addButton).addComponent(this.deleteButton)))
                .addGroup(GroupLayout.Alignment.TRAILING,
                groupLayout.createSequentialGroup().addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.tax1Combo, -2, -1, -2)
                .addComponent(this.tax1AmountField, -2, 20, -2).addComponent(this.tax2Combo, -2, -1, -2))))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.itemTable, -2, 173, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addGroup(groupLayout.createSequentialGroup()
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.grossTotalField, -2, -1, -2)
                .addComponent(this.grossTotalLabel).addComponent(this.remarksField, -2, -1, -2).addComponent(this.manualEntryButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.totalTax1Field, -2, -1, -2)
                .addComponent(this.totalTax1Label).addComponent(this.otherDetailsButton)).addGap(3, 3, 3)
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.totalTax2Field, -2, -1, -2)
                .addComponent(this.totalTax2Label).addComponent(this.lastInvoicesButton)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.adjustmentField, -2, -1, -2)
                .addComponent(this.discountField, -2, -1, -2).addComponent(this.discountLabel).addComponent(this.adjustmentsButton)))
                .addGroup(groupLayout.createSequentialGroup().addComponent(this.screenRemarksLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(this.notesScrollPane)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.autoPurLabel)
                .addComponent(this.autoSaleField, -2, -1, -2))
                .addGroup(groupLayout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(this.invoiceAmountLabel)
                .addComponent(this.invoiceAmountField, -2, -1, -2).addComponent(this.cancelButton).addComponent(this.submitButton)))));
        this.remarksField.getAccessibleContext().setAccessibleParent(this.remarksField);
        // The outer layout stretches mainPanel over the whole panel with no gap.
        GroupLayout groupLayout2 = new GroupLayout(this);
        this.setLayout(groupLayout2);
        groupLayout2.setHorizontalGroup(groupLayout2.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(this.mainPanel, -1, -1, 32767));
        groupLayout2.setVerticalGroup(groupLayout2.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(groupLayout2.createSequentialGroup().addComponent(this.mainPanel, -1, -1, 32767).addGap(0, 0, 0)));
        // Tax and shelf captions come from the label provider, so the same form can show different
        // tax names depending on configuration.
        this.tax1Label.setText(Translator.getInstance().getLabel("Tax-1"));
        this.tax2Label.setText(Translator.getInstance().getLabel("Tax-2"));
        // The book list starts from the completion manager's payment list. refreshLedgers and its
        // siblings later replace it with the cache's purchase accounts.
        this.bookField.setItems(CompletionUiManager.getInstance().getPaymentList());
        this.agentField.setItems(CompletionUiManager.getInstance().getSimpleList());
        // Invoice types come from the top component. The list is expected to hold "Credit Invoice"
        // and the cash ledger names used by the cash branches.
        this.invoiceTypeField.setItems(purchaseTopComponent.getInvoiceTypeList());
        // A new form starts as a credit invoice. getInvoice and submitInvoice branch on this exact
        // text.
        this.invoiceTypeField.setSelectedText("Credit Invoice");
        this.itemRows = new Vector<>();
        // Tax amount fields get document listeners, so edits made by code or by the user both
        // reach the handlers.
        this.tax1AmountField.getDocument().addDocumentListener(new Tax1AmountDocumentHandler(this));
        this.tax2AmountField.getDocument().addDocumentListener(new Tax2AmountDocumentHandler(this));
        // Both tax combos are filled here and filled again by refreshSettings.
        BillCalculator.getInstance().populateCombo(this.tax1Combo, true);
        BillCalculator.getInstance().populateCombo(this.tax2Combo, false);
        // The item list depends on the selected book, so it is filled only after the book list is
        // set.
        purchaseTopComponent.setItemList(this.bookField.getSelectedText(), this.itemField);
        // The numeric fields are reset after the combos are populated, because combo actions can
        // rewrite the tax amount fields.
        this.quantityField.setText("0.00");
        this.rateField.setText("0.00");
        this.tax1AmountField.setText("0.00");
        this.tax2AmountField.setText("0.00");
        this.amountField.setText("0.00");
        this.discountField.setText("0.00");
        this.packsField.setText("1");
        BillCalculator.getInstance();
        BillCalculator.initShelfField(this.shelfField, false);
        // The top component attaches its popup menu to the item table.
        this.topComponent.initilizePopUpMenu(this.itemTable);
        BillCalculator.getInstance();
        // The shelf field is shown only when shelves are enabled. Otherwise clearForm fills it
        // with "Store", which addOrUpdateItem maps to shelf id 0.
        if (BillCalculator.isShelfEnabled()) {
            this.shelfLabel.setVisible(true);
            this.shelfLabel.setEnabled(true);
            this.shelfField.setVisible(true);
            this.shelfField.setEnabled(true);
            JLabel jLabel = this.shelfLabel;
            Translator.getInstance();
            jLabel.setText(Translator.getCaption("Shelf"));
        }
        this.invoiceNumberField.setEditable(true);
        // The table reads rows, names and editability back from this panel through the
        // ReportTableModel methods below.
        this.itemTable.setDataSource((ReportTableModel)this);
        // The table reports voucher actions back to this panel through the AdjustableVoucher
        // interface.
        this.itemTable.setAdjustableVoucher((AdjustableVoucher)this);
        this.itemTable.setData(this.itemRows);
        // Ctrl+S submits, Ctrl+W closes, Ctrl+Y deletes the selected row, Ctrl+F1 adds the item
        KeyStroke keyStroke = KeyStroke.getKeyStroke(83, 2);
        // Focus is moved to the button first so that any focus-lost handler on the current field
        // (such as the amount recalculation) runs before the submit.
        ActionListener actionListener = actionEvent -> {
            this.submitButton.requestFocus();
            this.submitInvoice();
        };
        // Condition 2 is JComponent.WHEN_IN_FOCUSED_WINDOW, so the shortcut fires from any field
        // in the window, not only from the button.
        this.submitButton.registerKeyboardAction(actionListener, keyStroke, 2);
        KeyStroke keyStroke2 = KeyStroke.getKeyStroke(87, 2);
        // Ctrl+W goes through the same confirmation as the Cancel button.
        ActionListener actionListener2 = actionEvent -> this.confirmClose();
        this.cancelButton.registerKeyboardAction(actionListener2, keyStroke2, 2);
        KeyStroke keyStroke3 = KeyStroke.getKeyStroke(89, 2);
        ActionListener actionListener3 = actionEvent -> this.deleteSelectedRow();
        this.deleteButton.registerKeyboardAction(actionListener3, keyStroke3, 2);
        KeyStroke keyStroke4 = KeyStroke.getKeyStroke(112, 2);
        // Focus moves to the add button before adding, so the quantity, rate or amount focus-lost
        // recalculation finishes first.
        ActionListener actionListener4 = actionEvent -> {
            this.addButton.requestFocus();
            this.addOrUpdateItem();
        };
        this.addButton.registerKeyboardAction(actionListener4, keyStroke4, 2);
        // The calculator installs its focus handling on the four main entry fields.
        BillCalculator.addFocusHandler(this.bookField, true);
        BillCalculator.addFocusHandler(this.ledgerField, true);
        BillCalculator.addFocusHandler(this.itemField, true);
        BillCalculator.addFocusHandler(this.invoiceNumberField, true);
        // In fund mode the agent field holds a department and the order field holds a fund scheme.
        // submitInvoice and agentFieldActionPerformed follow the same switch.
        if (this.appContext.getCompanyInfo().isFundMode()) {
            this.agentLabel.setText("Department");
            this.orderLabel.setText("Scheme");
        } else {
            this.agentLabel.setText("Agent Name");
            this.orderLabel.setText("Order No.");
        }
    }

    /**
     * The table shows footer totals for columns 0, 5, 7, 8, 9, 10 and 16, which are serial number,
     * quantity, amount, tax-1, tax-2, total amount and packs in getColumnNames order.
     */
    @Override
    public boolean showTotalForColumn(int n) {
        return n == 0 || n == 5 || n == 7 || n == 8 || n == 9 || n == 10 || n == 16;
    }

    /**
     * The order of these 28 names must match getValueAt, getcolumnClass and the column numbers
     * used in isCellEditable and setValueAt. getVisibleColumnCount shows the first 23, 24 or 28 of
     * them.
     */
    @Override
    public String[] getColumnNames() {
        String[] stringArray = new String[]{"S/no", "Item Name", Translator.getInstance().getLabel("Type"), Translator.getInstance().getLabel("Style"), "Unit", "Quantity", "Rate", "Amount", Translator.getInstance().getLabel("Tax-1"), Translator.getInstance().getLabel("Tax-2"), "TotalAmount", "M.R.P.", "Remarks", "Order id", "T-1", "T-2", "Packs", "HSN", "MRP", "Expiry Date", "Mfg Date", "Batch", "C/Qty", Translator.getCaption("Shelf"), "Length", "Breadth", "Pcs", "M Rate"};
        return stringArray;
    }

    /**
     * n is the row and n2 the column. Quantity (5) and packs (16) are editable for any user. Rate
     * (6) needs an administrator or access level "A", and setValueAt also checks the rate-edit
     * setting.
     */
    @Override
    public boolean isCellEditable(int n, int n2) {
        if (n2 == 6 && (ClientDataCache.getInstance().getUser().isAdministrator() || ClientDataCache.getInstance().getAccessLevel().trim().equals("A"))) {
            return true;
        }
        if (n2 == 5 || n2 == 16) {
            return true;
        }
        return false;
    }

    /**
     * 23 shows columns up to closing quantity. 24 adds the shelf column. 28 adds Length, Breadth,
     * Pcs and M Rate, which read sub-item dimensions, when feature flag 25 is on.
     */
    @Override
    public int getVisibleColumnCount() {
        BillCalculator.getInstance();
        if (BillCalculator.isShelfEnabled()) {
            if (FeatureFlags.isEnabled(25)) {
                return 28;
            }
            return 24;
        }
        return 23;
    }

    /**
     * Classes follow getColumnNames by index. Column 0 reports the serial-number renderer class
     * instead of a value type.
     */
    @Override
    public Class getcolumnClass(int n) {
        Class[] classArray = new Class[]{SerialNumberCellRenderer.class, String.class, String.class, String.class, String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, String.class, Long.class, String.class, String.class, String.class, Long.class, BigDecimal.class, String.class, String.class, String.class, BigDecimal.class, String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class};
        return classArray[n];
    }

    /**
     * Rows outside itemRows return an empty string, so a request for a row that no longer exists
     * gets a blank cell instead of an exception.
     */
    @Override
    public Object getValueAt(int n, int n2) {
        if (n < 0 || n >= this.itemRows.size()) {
            return "";
        }
        InvoiceLine invoiceLine = this.itemRows.elementAt(n);
        switch (n2) {
            case 0: {
                // The serial number is 1-based; row 0 shows 1.
                return n + 1;
            }
            case 1: {
                // The item name is looked up with type and style 0, so the name does not depend on
                // the line's category.
                return this.numberUtil.getItemName(invoiceLine.getItemId(), 0L, 0L);
            }
            case 2: {
                // Type id 0 means no category, shown as "General". The same applies to style.
                if (invoiceLine.getTypeId() > 0L) {
                    // A positive type or style id must have an entry in its cache map, because
                    // getName is called on the lookup result directly.
                    return this.appContext.getLinesById().get(invoiceLine.getTypeId()).getName();
                }
                return "General";
            }
            case 3: {
                if (invoiceLine.getStyleId() > 0L) {
                    return this.appContext.getGroupsByCode().get(invoiceLine.getStyleId()).getName();
                }
                return "General";
            }
            case 4: {
                return invoiceLine.getUnitName();
            }
            case 5: {
                return invoiceLine.getQuantity();
            }
            case 6: {
                return invoiceLine.getRate();
            }
            case 7: {
                return invoiceLine.getAmount();
            }
            case 8: {
                return invoiceLine.getTax1Amount();
            }
            case 9: {
                return invoiceLine.getTax2Amount();
            }
            case 10: {
                return invoiceLine.getTotalAmount();
            }
            case 11: {
                return invoiceLine.getMrp();
            }
            case 12: {
                return invoiceLine.getRemarks();
            }
            case 13: {
                return invoiceLine.getOrderId();
            }
            case 14: {
                // Columns 14 and 15 show short tax names from the line's tax ids. addOrUpdateItem
                // stores id 0 for "NA".
                BillCalculator.getInstance();
                return BillCalculator.getTaxShortName(invoiceLine.getTax1Id());
            }
            case 15: {
                BillCalculator.getInstance();
                return BillCalculator.getTaxShortName(invoiceLine.getTax2Id());
            }
            case 16: {
                return invoiceLine.getPacks();
            }
            case 17: {
                // An item with no HSN (id 0 or less) shows an empty cell.
                if (((Item)this.appContext.getItemsById().get(invoiceLine.getItemId())).getHsnId() > 0L) {
                    return AppCache2.getInstance().getHsn(Long.valueOf(((Item)this.appContext.getItemsById().get(Long.valueOf(invoiceLine.getItemId()))).getHsnId())).getCode();
                }
                return "";
            }
            case 18: {
                BillCalculator.getInstance();
                // This is the item's current MRP from the calculator, which can differ from the
                // line's own MRP shown in column 11.
                BigDecimal bigDecimal = BillCalculator.getMrp(invoiceLine.getItemId(), invoiceLine.getTypeId(), invoiceLine.getStyleId(), false);
                return AdcNumberFormatter.getDefault().setAmount(bigDecimal);
            }
            case 19: {
                // Expiry and manufacturing dates are formatted through the shared formatter.
                return this.numberUtil.formatDate(invoiceLine.getExpiryDate());
            }
            case 20: {
                return this.numberUtil.formatDate(invoiceLine.getMfgDate());
            }
            case 21: {
                return invoiceLine.getBatch();
            }
            case 22: {
                // Closing stock for the item, type and style, computed at display time rather than
                // stored in the line.
                BigDecimal bigDecimal = BillCalculator.getInstance().getClosingQty(invoiceLine.getItemId(), invoiceLine.getTypeId(), invoiceLine.getStyleId());
                return AdcNumberFormatter.getDefault().setAmount(bigDecimal);
            }
            case 23: {
                // Shelf id 0 is the default store, shown as "Store". addOrUpdateItem writes 0 for
                // that shelf name.
                if (invoiceLine.getShelfId() > 0L) {
                    return ((Shelf)this.appContext.getShelvesById().get(invoiceLine.getShelfId())).getName();
                }
                return "Store";
            }
            case 24: {
                // Dimension columns take their value from the line's sub-items. The lookup is by
                // column caption (Length, Breadth, Pcs) and by "Rate" for column 27.
                return BillCalculator.getInstance().getDimensionValue(this.getColumnNames()[24], invoiceLine.getSubItems());
            }
            case 25: {
                return BillCalculator.getInstance().getDimensionValue(this.getColumnNames()[25], invoiceLine.getSubItems());
            }
            case 26: {
                return BillCalculator.getInstance().getDimensionValue(this.getColumnNames()[26], invoiceLine.getSubItems());
            }
            case 27: {
                return BillCalculator.getInstance().getDimensionValue("Rate", invoiceLine.getSubItems());
            }
        }
        return "";
    }

    @Override
    public void tableMouseClickedAction(MouseEvent mouseEvent) {
        // A left double-click loads the selected row into the entry fields and switches the add
        // button to Modify. A single left click only updates the table tooltip with that row's
        // image path.
        if (mouseEvent.getClickCount() == 2 && mouseEvent.getButton() == 1) {
            this.selectedRow = this.itemTable.getSelectedRow();
            if (this.selectedRow >= 0) {
                InvoiceLine invoiceLine = this.itemRows.elementAt(this.selectedRow);
                // Under feature flag 25, rows that carry sub-items are not reopened for editing.
                if (!FeatureFlags.isEnabled(25) || invoiceLine.getSubItems() == null || invoiceLine.getSubItems().isEmpty()) {
                    if (this.itemRows != null && this.itemRows.size() > 0) {
                        // The row's unit, item and tax ids are restored into the fields
                        // addOrUpdateItem reads, so a Modify with no edits writes the same ids
                        // back.
                        this.selectedRateId = invoiceLine.getUnitId();
                        this.selectedItemId = invoiceLine.getItemId();
                        this.tax1Code = invoiceLine.getTax1Code();
                        this.tax1Id = invoiceLine.getTax1Id();
                        this.tax2Code = invoiceLine.getTax2Code();
                        this.tax2Id = invoiceLine.getTax2Id();
                        this.packsField.setText(String.valueOf(invoiceLine.getPacks()));
                        this.appContext.getItemsById().get(this.selectedItemId);
                        // Lines loaded without a stored name take the name from the item cache.
                        if (invoiceLine.getItemName() == null) {
                            this.itemField.setSelectedText(((Item)this.appContext.getItemsById().get(Long.valueOf(invoiceLine.getItemId()))).getName());
                        } else {
                            this.itemField.setSelectedText(invoiceLine.getItemName());
                        }
                        // Selecting tax items fires the combos' action listeners, which can
                        // recompute the tax amount fields. The tax amounts are written from the
                        // line further down, so the stored line values are what the fields end up
                        // showing.
                        this.tax1Combo.setSelectedItem(invoiceLine.getTax1Name());
                        this.tax2Combo.setSelectedItem(invoiceLine.getTax2Name());
                        BillCalculator.getInstance();
                        if (BillCalculator.isShelfEnabled()) {
                            // With shelves enabled, shelf id 0 shows as "Store", matching how
                            // addOrUpdateItem stores that shelf.
                            this.shelfField.setSelectedText(invoiceLine.getShelfId() > 0L ? this.appContext.getShelvesById().get(Long.valueOf(invoiceLine.getShelfId())).getName() : "Store");
                        }
                        this.unitLabel.setText(invoiceLine.getUnitName());
                        JTextField jTextField = this.quantityField;
                        BigDecimal bigDecimal = invoiceLine.getQuantity();
                        // Values are passed through the default formatter, so the fields show the
                        // same scale as values typed for a new entry.
                        jTextField.setText(AdcNumberFormatter.getDefault().setAmount(bigDecimal).toString());
                        JTextField jTextField2 = this.rateField;
                        BigDecimal bigDecimal2 = invoiceLine.getRate();
                        jTextField2.setText(AdcNumberFormatter.getDefault().setAmount(bigDecimal2).toString());
                        JTextField jTextField3 = this.amountField;
                        BigDecimal bigDecimal3 = invoiceLine.getAmount();
                        jTextField3.setText(AdcNumberFormatter.getDefault().setAmount(bigDecimal3).toString());
                        JTextField jTextField4 = this.tax2AmountField;
                        BigDecimal bigDecimal4 = invoiceLine.getTax2Amount();
                        jTextField4.setText(AdcNumberFormatter.getDefault().setAmount(bigDecimal4).toString());
                        JTextField jTextField5 = this.tax1AmountField;
                        BigDecimal bigDecimal5 = invoiceLine.getTax1Amount();
                        jTextField5.setText(AdcNumberFormatter.getDefault().setAmount(bigDecimal5).toString());
                        // An image path is shown as the image button's tooltip, which is also
                        // where addOrUpdateItem reads the path back from.
                        if (invoiceLine.getImagePath() != null && invoiceLine.getImagePath().trim().length() > 0) {
                            this.imageButton.setToolTipText(invoiceLine.getImagePath());
                        }
                        // A line that came from an order locks the item and ledger lookups, so the
                        // order link cannot be changed through this row.
                        if (invoiceLine.getOrderId() > 0L) {
                            this.orderId = invoiceLine.getOrderId();
                            this.setLookupsEnabled(false);
                        } else {
                            this.setLookupsEnabled(true);
                        }
                        if (invoiceLine.getImagePath() != null && invoiceLine.getImagePath().trim().length() > 0) {
                            this.imageButton.setText("Modify Image");
                            this.imageButton.setToolTipText(invoiceLine.getImagePath());
                            ToolTipManager.sharedInstance().registerComponent(this.imageButton);
                            ToolTipManager.sharedInstance().setInitialDelay(0);
                        } else {
                            this.imageButton.setText("Set Image");
                            this.imageButton.setToolTipText(null);
                            ToolTipManager.sharedInstance().registerComponent(this.imageButton);
                            ToolTipManager.sharedInstance().setInitialDelay(0);
                        }
                        // Row remarks go back into the item remarks field through the validator
                        // helper.
                        FieldValidator.setFieldText(this.itemRemarksField, invoiceLine.getRemarks());
                        // Sub-items are pushed back through receiveData, which fills
                        // pendingAdjustments and recomputes rate and amount from them.
                        if (invoiceLine.getSubItems() != null && invoiceLine.getSubItems().size() > 0) {
                            this.receiveData(invoiceLine.getSubItems(), null);
                        }
                        this.addButton.setText("Modify");
                        // Delete stays disabled while a row is open, so that selectedRow keeps
                        // pointing at the same line.
                        this.deleteButton.setEnabled(false);
                    }
                    // The table is disabled while a row is open, so the selection that selectedRow
                    // came from cannot move until addOrUpdateItem re-enables it.
                    this.itemTable.setEnabled(false);
                }
                return;
            }
        } else if (mouseEvent.getButton() == 1 && mouseEvent.getClickCount() == 1 && this.itemTable.getSelectedRow() >= 0) {
            InvoiceLine invoiceLine = this.itemRows.elementAt(this.itemTable.getSelectedRow());
            if (invoiceLine.getImagePath() != null && invoiceLine.getImagePath().trim().length() > 0) {
                this.itemTable.setToolTipText("Image Path: " + invoiceLine.getImagePath());
                return;
            }
            this.itemTable.setToolTipText("");
        }
    }

    @Override
    public void setTableAttributes() {
        // Column 0 gets 40 for both width arguments, keeping the serial column narrow.
        this.itemTable.setColumnWidth(0, 40, 40);
        // The rate column uses a calculator cell renderer, matching the rate-only edit rights in
        // isCellEditable.
        this.itemTable.setColumnRenderer(6, new AmountCellRenderer(this));
    }

    @Override
    public void refreshTable() {
    }

    @Override
    public String getReportTitle() {
        return "";
    }

    @Override
    public void setValueAt(Object object, int n, int n2) {
        // Handles committed edits from the table's editable cells: quantity (5), rate (6) and
        // packs (16). Other columns are ignored, and a null value leaves the line unchanged.
        switch (n2) {
            case 5: {
                if (object == null) break;
                InvoiceLine invoiceLine = this.itemRows.elementAt(n);
                // Under feature flag 25, a line whose quantity comes from sub-items is not
                // editable here.
                if (FeatureFlags.isEnabled(25) && invoiceLine.getSubItems() != null && !invoiceLine.getSubItems().isEmpty()) {
                    return;
                }
                // Taxes are recomputed from the new quantity. A failure in the calculator is only
                // logged, so the line keeps its old tax amounts.
                invoiceLine.setQuantity(ValueFormatter.parseDecimal(object.toString()));
                try {
                    BillCalculator.getInstance().calculateTaxes(invoiceLine);
                }
                catch (Exception exception) {
                    Exceptions.printStackTrace(exception);
                }
                // The gross and tax totals must be refreshed before recalculateTotals, which reads
                // them back from the fields.
                this.updateTotals();
                this.recalculateTotals(this.invoiceAmountField);
                return;
            }
            case 6: {
                BillCalculator.getInstance();
                // The rate-edit setting is checked again here, on top of the user rights in
                // isCellEditable.
                if (!BillCalculator.isRateEditable(false) || object == null) break;
                InvoiceLine invoiceLine = this.itemRows.elementAt(n);
                // The rate is parsed through the formatter instance and taxes are then recomputed,
                // in the same way as the quantity edit.
                invoiceLine.setRate(this.numberUtil.parseDecimal(object.toString()));
                try {
                    BillCalculator.getInstance().calculateTaxes(invoiceLine);
                }
                catch (Exception exception) {
                    Exceptions.printStackTrace(exception);
                }
                this.updateTotals();
                this.recalculateTotals(this.invoiceAmountField);
                return;
            }
            case 16: {
                if (object == null) break;
                InvoiceLine invoiceLine = this.itemRows.elementAt(n);
                // The line's item is fetched from the cache so the pack-to-quantity conversion can
                // use its settings.
                Item item = (Item)this.appContext.getItemsById().get(invoiceLine.getItemId());
                // Packs are stored as a whole number; the fraction is dropped by longValue.
                // Quantity is then derived from packs through the item.
                invoiceLine.setPacks(this.numberUtil.parseDecimal(object.toString()).longValue());
                BillCalculator.getInstance();
                // The new quantity is derived from the current quantity, the new pack count and
                // the item. A null result leaves the line with its new packs but its old quantity
                // and amounts.
                BigDecimal bigDecimal = BillCalculator.getQuantityForPacks(invoiceLine.getQuantity(), BigDecimal.valueOf(invoiceLine.getPacks()), item, this.numberUtil);
                if (bigDecimal != null) {
                    // A derived quantity of zero is rejected with a message, and the line keeps
                    // its earlier quantity.
                    if (ValueFormatter.compareAmounts(ValueFormatter.nonNullAmount(bigDecimal), null) == 0) {
                        MessageDialogs.showInfo(this.appContext.getFrame(), "Quantity entered cannot be Entered as Zero");
                        return;
                    }
                    InvoiceLine line = this.itemRows.elementAt(n);
                    if (ValueFormatter.compareAmounts(bigDecimal, null) != 0) {
                        ValueFormatter.compareAmounts(ValueFormatter.nonNullAmount(bigDecimal), ValueFormatter.nonNullAmount(bigDecimal));
                    }
                    // The derived quantity is rounded for the item before the amount is rebuilt
                    // from it.
                    line.setQuantity(this.numberUtil.roundQuantity(line.getItemId(), bigDecimal));
                    BigDecimal quantity = line.getQuantity();
                    BigDecimal rate = line.getRate();
                    // The packs edit recomputes the amount without calling calculateTaxes, so the
                    // tax amounts stay as they were. For example, quantity 12 at rate 5.00 gives
                    // amount 60.00. With tax1 3.00 and tax2 5.40, the total is 68.40.
                    BigDecimal amount = quantity.multiply(AdcNumberFormatter.getDefault().setAmount(rate));
                    line.setAmount(AdcNumberFormatter.getDefault().setAmount(amount));
                    BigDecimal lineAmount = line.getAmount();
                    BigDecimal tax1Amount = line.getTax1Amount();
                    BigDecimal total = lineAmount.add(AdcNumberFormatter.getDefault().setAmount(tax1Amount));
                    BigDecimal tax2Amount = line.getTax2Amount();
                    line.setTotalAmount(total.add(AdcNumberFormatter.getDefault().setAmount(tax2Amount)));
                    this.updateTotals();
                    this.recalculateTotals(this.invoiceAmountField);
                }
                break;
            }
        }
    }

    @Override
    public String getParentName() {
        // Fully qualified name string reported as this panel's parent.
        return "com.as.client.asui.common.PurchaseUi";
    }

    @Override
    public void getAddBtnAction() {
    }

    /**
     * Stores the number and shows it in the invoice number field as plain digits.
     */
    @Override
    public final void setInvoiceNumber(long l) {
        this.invoiceNumber = l;
        this.invoiceNumberField.setText(String.valueOf(this.invoiceNumber));
    }

    @Override
    public final void setViewOnly(boolean bl) {
        this.viewOnly = bl;
    }

    /**
     * Re-reads settings that can change while the form is open: the tax lists, the
     * remember-remarks flag, and whether each tax combo may be changed.
     */
    @Override
    public final void refreshSettings() {
        BillCalculator.getInstance().populateCombo(this.tax1Combo, true);
        BillCalculator.getInstance().populateCombo(this.tax2Combo, false);
        if (SettingsStore.getInstance().shouldRememberRemarks()) {
            this.rememberRemarksCheck.setSelected(true);
        } else {
            this.rememberRemarksCheck.setSelected(false);
        }
        this.tax1Combo.setEnabled(AppHelper.isModifyTax1());
        this.tax2Combo.setEnabled(AppHelper.isModifyTax2());
    }

    /**
     * Pasting is refused while a row is open for modification, or when no supplier is selected,
     * because ledger taxes are applied after the paste.
     */
    @Override
    public final void pasteFromExcel() {
        if (this.addButton.getText().equals("Modify")) {
            MessageDialogs.showInfo(this.topComponent, "Please First Modify");
            return;
        }
        if (this.ledgerField.getSelectedText().isEmpty()) {
            MessageDialogs.showInfo(this.topComponent, "Please select a Supplier first.");
            this.ledgerField.requestFocus();
            return;
        }
        Vector vector = this.topComponent.PurchaseDetailFromExcelDataCopy();
        if (vector != null) {
            vector.isEmpty();
        }
        for (InvoiceLine invoiceLine : (Vector<InvoiceLine>)vector) {
            // Each pasted line goes through the same order-adjusting merge as a manually added
            // line.
            this.topComponent.setAutoAdjustOrderData(invoiceLine, this.itemRows);
        }
        // Ledger taxes are applied only when the supplier field has text, and that name must
        // resolve in getLedgerAccountsByName.
        if (this.ledgerField.getSelectedText() != null && !this.ledgerField.getSelectedText().isEmpty()) {
            // Ledger taxes are reapplied to the whole table, not only to the pasted lines. The
            // argument 2 matches the voucher kind used for purchases elsewhere in this class.
            BillCalculator.getInstance().applyLedgerTaxes(this.itemRows, this.appContext.getLedgerAccountsByName().get(this.ledgerField.getSelectedText()).getId(), 2);
        }
        // Totals are refreshed and the table redrawn after the merge, so the pasted lines appear
        // with their taxes.
        this.updateTotals();
        this.recalculateTotals(this.invoiceAmountField);
        this.itemTable.setData(this.itemRows);
    }

    @Override
    public final void refreshShelves() {
        // The shelf list is reloaded from the dropdown options, for example after shelves are
        // added or renamed.
        this.shelfField.setItems(DropdownOptions.getInstance().getShelfNames());
    }

    @Override
    public final Vector getEntryList() {
        // A new empty vector is returned on each call.
        Vector vector = new Vector();
        return vector;
    }

    @Override
    public final void setManualData(Vector vector) {
        // Manual table entries are merged by the top component, then the totals and the entry tax
        // amounts are refreshed.
        this.topComponent.setMannualDataEntry(vector);
        this.updateTotals();
        this.updateTax1Amount();
    }

    @Override
    public final String getManualEntryHelp() {
        // HTML help showing the cell order the manual entry grid expects: item, type, style,
        // quantity, rate, remarks, pieces, shelf, batch number and expiry date.
        return "<html> <table border=1><tr><td>Item</td><td>--></td><td>Type</td><td>--></td><td>Style</td><td>--></td></tr><tr><td>Qty</td><td>--></td><td>Rate</td><td>--></td><td>Remarks</td><td>--></td></tr><tr><td>Pcs</td><td>--></td><td>Shelf</td><td>--></td><td>Batch No</td><td>--></td></tr><tr><td>Exp Date</td></tr></table></html>";
    }

    public Color getCellColor(int n, int n2) {
        // Row colour is decided by the top component from the line itself. The column is not used.
        InvoiceLine invoiceLine = (InvoiceLine)this.itemTable.getData().elementAt(n);
        return this.topComponent.getCellColor(invoiceLine);
    }

    @Override
    public Vector getToolTipForColor() {
        return null;
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void initFocusTraversal() {
        // Maps each traversal key name to its component and installs the resulting
        // FocusOrderPolicy on mainPanel. Both remarks keys point at the item remarks field.
        Hashtable hashtable = new Hashtable();
        hashtable.put("txtFDt", this.dateField.textField);
        hashtable.put("txtFInvNo", this.invoiceNumberField);
        hashtable.put("CombBook", this.bookField);
        hashtable.put("CombAc", this.ledgerField);
        hashtable.put("CombItm", this.itemField);
        hashtable.put("CombShelf", this.shelfField);
        hashtable.put("CombAgent", this.agentField);
        hashtable.put("txtRemarks", this.itemRemarksField);
        hashtable.put("txtTranRemarks", this.itemRemarksField);
        hashtable.put("txtFQty", this.quantityField);
        hashtable.put("txtFRate", this.rateField);
        hashtable.put("txtFAmt", this.amountField);
        hashtable.put("txtPcs", this.packsField);
        hashtable.put("txtScmQty", this.schemeQtyField);
        hashtable.put("txtSchmRate", this.schemeRateField);
        hashtable.put("btnImage", this.imageButton);
        hashtable.put("CombExc", this.tax1Combo);
        hashtable.put("CombVat", this.tax2Combo);
        hashtable.put("txtFVatAmt", this.tax2AmountField);
        hashtable.put("btnAdd", this.addButton);
        hashtable.put("combInvType", this.invoiceTypeField);
        hashtable.put("combOrderNo", this.orderField);
        hashtable.put("txtChlNo", this.challanField);
        hashtable.put("btnOtherDetail", this.otherDetailsButton);
        hashtable.put("btnAdjustment", this.adjustmentsButton);
        hashtable.put("txtDiscounts", this.discountField);
        hashtable.put("btnSubmit", this.submitButton);
        hashtable.put("btnCancel", this.cancelButton);
        FocusOrderPolicy focusOrderPolicy = new FocusOrderPolicy(hashtable);
        focusOrderPolicy.initialize();
        this.mainPanel.setFocusTraversalPolicy(focusOrderPolicy);
        // The window is activated before focus moves to the date field, so the request takes
        // effect.
        this.topComponent.requestActive();
        this.dateField.textField.requestFocus();
    }

    @Override
    public final void refreshLedgers() {
        // Cash invoices list cash ledgers and credit invoices list the book's ledgers. The book
        // and agent lists are then reloaded from the cache.
        if (this.invoiceTypeField.getSelectedText().equals("Cash Invoice")) {
            this.topComponent.setCashList(this.ledgerField);
        } else {
            this.topComponent.setLedgerList(this.bookField.getSelectedText(), this.ledgerField);
        }
        this.bookField.setItems(AppCache2.getInstance().getPurchaseAccounts());
        this.agentField.setItems(AppCache2.getInstance().getAgentAccounts());
    }

    @Override
    public final void ledgerAdded() {
        // Same refresh as refreshLedgers, run after a ledger is added.
        if (this.invoiceTypeField.getSelectedText().equals("Cash Invoice")) {
            this.topComponent.setCashList(this.ledgerField);
        } else {
            this.topComponent.setLedgerList(this.bookField.getSelectedText(), this.ledgerField);
        }
        this.bookField.setItems(AppCache2.getInstance().getPurchaseAccounts());
        this.agentField.setItems(AppCache2.getInstance().getAgentAccounts());
    }

    @Override
    public final void ledgerModified() {
        // Same refresh as refreshLedgers, run after a ledger is modified.
        if (this.invoiceTypeField.getSelectedText().equals("Cash Invoice")) {
            this.topComponent.setCashList(this.ledgerField);
        } else {
            this.topComponent.setLedgerList(this.bookField.getSelectedText(), this.ledgerField);
        }
        this.bookField.setItems(AppCache2.getInstance().getPurchaseAccounts());
        this.agentField.setItems(AppCache2.getInstance().getAgentAccounts());
    }

    @Override
    public final void itemsUpdated() {
        // The item list is reloaded for the current book after an item update.
        this.topComponent.setItemList(this.bookField.getSelectedText(), this.itemField);
    }

    @Override
    public final void itemDeleted() {
        // After the item list reloads, item text that no longer resolves by code is cleared along
        // with its unit, rate and selectedItemId. A lookup failure leaves the fields as they are.
        this.topComponent.setItemList(this.bookField.getSelectedText(), this.itemField);
        if (this.itemField.getSelectedText().trim().length() != 0) {
            try {
                if (!this.appContext.getItemsByCode().containsKey(this.itemField.getSelectedText())) {
                    this.itemField.setSelectedText("");
                    this.unitLabel.setText("");
                    this.rateField.setText(this.numberUtil.parseDecimal("0.0").toString());
                    this.selectedItemId = 0L;
                }
            }
            catch (Exception exception) {
                return;
            }
        }
    }

    @Override
    public final void itemModified() {
        // After the list reloads, item text that still resolves by code is cleared along with its
        // id, unit and rate. A lookup failure leaves the fields as they are.
        this.topComponent.setItemList(this.bookField.getSelectedText(), this.itemField);
        if (this.itemField.getSelectedText().trim().length() != 0) {
            try {
                if (this.appContext.getItemsByCode().containsKey(this.itemField.getSelectedText())) {
                    this.itemField.setSelectedText("");
                    this.selectedItemId = 0L;
                    this.unitLabel.setText("");
                    this.rateField.setText(this.numberUtil.parseDecimal("0.0").toString());
                }
            }
            catch (Exception exception) {
                return;
            }
        }
    }

    @Override
    public final String getLedgerName() {
        // Returns the supplier text as shown, which may be empty when no supplier is chosen.
        return this.ledgerField.getSelectedText();
    }

    @Override
    public final InvoiceDocument getInvoice(boolean bl) {
        // A bad credit-days entry breaks out of this block, leaving currentInvoice unchanged.
        block17 : {
            // With bl true, currentInvoice is rebuilt from the form. With bl false, the shared
            // currentInvoice is returned as is and is created empty on first use. Both paths then
            // refresh the book and ledger ids from the fields.
            if (bl) {
                // Totals are refreshed first, because the amounts below are parsed from the totals
                // fields.
                this.updateTotals();
                this.recalculateTotals(this.invoiceAmountField);
                try {
                    InvoiceDocument invoiceDocument = new InvoiceDocument();
                    // The book id is set only when a book is chosen. An empty book leaves the
                    // field at its default.
                    if (this.bookField.getSelectedText().length() > 0) {
                        invoiceDocument.setBookId(this.appContext.getLedgerAccountsByName().get(this.bookField.getSelectedText()).getId());
                    }
                    invoiceDocument.setLines(this.itemRows);
                    invoiceDocument.setInvoiceNo(this.invoiceNumberField.getText());
                    try {
                        invoiceDocument.setInvoiceNumber(Long.parseLong(this.invoiceNumberField.getText()));
                    }
                    catch (Exception exception) {
                        // a non-numeric invoice number is kept only as text
                    }
                    invoiceDocument.setInvoiceDate(ValueFormatter.toSqlDate(this.dateField.getDate()));
                    // The ledger from the last supplier selection is set first. The invoice-type
                    // branch below overwrites it in every case.
                    LedgerAccount ledgerAccount = this.appContext.getLedgerAccountsById().get(this.invoiceLedgerId);
                    if (ledgerAccount != null) {
                        invoiceDocument.setLedgerId(ledgerAccount.getId());
                    }
                    // On a credit invoice, an agent-type ledger (type "A" with agent flag "Y")
                    // becomes the invoice ledger. The supplier becomes the agent, and the cash
                    // flag is "A". loadInvoice reverses this swap.
                    if (this.invoiceTypeField.getSelectedText().equals("Credit Invoice")) {
                        LedgerAccount ledgerAccount2 = this.appContext.getLedgerAccountsByName().get(this.agentField.getSelectedText());
                        if (ledgerAccount2 != null && ledgerAccount2.getType().equals("A") && ledgerAccount2.getAgentFlag() != null && ledgerAccount2.getAgentFlag().equalsIgnoreCase("Y")) {
                            invoiceDocument.setLedgerId(ledgerAccount2.getId());
                            invoiceDocument.setAgentId(this.appContext.getAccountId(this.ledgerField.getSelectedText()));
                            invoiceDocument.setCashFlag("A");
                        } else {
                            invoiceDocument.setCashFlag(null);
                            // An empty supplier gives ledger id 0 instead of a name lookup.
                            invoiceDocument.setLedgerId(this.ledgerField.getSelectedText().isEmpty() ? 0L : this.appContext.getLedgerAccountsByName().get(this.ledgerField.getSelectedText()).getId());
                            invoiceDocument.setAgentId(ledgerAccount2 == null ? 0L : ledgerAccount2.getId());
                        }
                        invoiceDocument.setDescription("");
                    } else {
                        // On a cash invoice, the invoice type text is the name of the cash ledger.
                        // The supplier's name and address become the description when none was
                        // typed.
                        invoiceDocument.setCashFlag("Y");
                        if (this.ledgerField.getSelectedText().length() > 0 && (this.descriptionField.getText() == null || this.descriptionField.getText().trim().length() == 0)) {
                            invoiceDocument.setDescription(this.ledgerField.getSelectedText() + " " + this.appContext.getLedgerAddress(this.appContext.getLedgerAccountsByName().get(this.ledgerField.getSelectedText()).getId(), false));
                        } else {
                            invoiceDocument.setDescription(this.descriptionField.getText());
                        }
                        // The selected invoice type must be the name of a cached ledger, because
                        // its id is read directly.
                        invoiceDocument.setLedgerId(this.appContext.getLedgerAccountsByName().get(this.invoiceTypeField.getSelectedText()).getId());
                        if (this.ledgerField.getSelectedText().length() > 0) {
                            invoiceDocument.setCashLedgerId(this.appContext.getLedgerAccountsByName().get(this.ledgerField.getSelectedText()).getId());
                        }
                    }
                    if (this.orderField.getSelectedText() != null && this.orderField.getSelectedText() != "") {
                        // The order reference is read from orderList at the lookup's selected
                        // index, so the two lists must line up.
                        if (this.orderList != null && this.orderList.size() > 0 && this.orderField.getSelectedIndex() >= 0) {
                            invoiceDocument.setOrderRef(((BatchEntry)this.orderList.elementAt(this.orderField.getSelectedIndex())).getOrderNo());
                        }
                    } else {
                        invoiceDocument.setOrderRef(null);
                    }
                    try {
                        if (this.creditDaysField.getText().length() == 0) {
                            invoiceDocument.setCreditDays(0L);
                        } else {
                            // Credit days must parse as an int: "30" gives 30, while "3O" shows
                            // the prompt and leaves currentInvoice as it was.
                            invoiceDocument.setCreditDays(Integer.parseInt(this.creditDaysField.getText()));
                        }
                    }
                    catch (Exception exception) {
                        MessageDialogs.showInfo(this.creditDaysField, "Enter no of days");
                        break block17;
                    }
                    // Other details, adjustments and the adjustment amount are carried over from
                    // the shared currentInvoice. That object is read before being replaced below.
                    invoiceDocument.setOtherDetails(this.getInvoice(false).getOtherDetails());
                    invoiceDocument.setAdjustmentAmount(this.getInvoice(false).getAdjustmentAmount());
                    invoiceDocument.setAdjustments(this.getInvoice(false).getAdjustments());
                    if (this.challanField.getText().length() == 0) {
                        invoiceDocument.setChallanNo((String)null);
                    } else {
                        invoiceDocument.setChallanNo(this.challanField.getText());
                    }
                    // These parse the formatted totals text as plain decimals, so the totals
                    // fields must hold digits only.
                    invoiceDocument.setGrossAmount(new BigDecimal(this.grossTotalField.getText().toString()));
                    invoiceDocument.setTax1Total(new BigDecimal(this.totalTax1Field.getText()));
                    invoiceDocument.setTax2Total(new BigDecimal(this.totalTax2Field.getText()));
                    invoiceDocument.setInvoiceAmount(new BigDecimal(this.invoiceAmountField.getText()));
                    // The discount goes through the formatter's parser, unlike the totals above,
                    // which use the BigDecimal constructor.
                    invoiceDocument.setDiscount(this.numberUtil.parseDecimal(this.discountField.getText()));
                    invoiceDocument.setScreenNotes(this.screenNotesPane.getText() == null ? "" : this.screenNotesPane.getText());
                    // In modify mode the document carries the modify flag and id. Otherwise the
                    // top component is told a new purchase was entered.
                    if (this.modifyMode) {
                        invoiceDocument.setModifyRequest(true);
                        invoiceDocument.setModifyId(this.modifyInvoiceId);
                        this.topComponent.setPurchaseUpdated(true);
                    } else {
                        this.topComponent.setPurchaseEntered(true);
                    }
                    LedgerAccount ledgerAccount3;
                    // When the agent name resolves, its id replaces any agent id the cash or
                    // credit branch set above.
                    if (this.agentField.getSelectedText().length() != 0 && (ledgerAccount3 = this.appContext.getLedgerAccountsByName().get(this.agentField.getSelectedText().trim())) != null) {
                        invoiceDocument.setAgentId(ledgerAccount3.getId());
                    }
                    // Voucher kind 2 is the value used for purchases throughout this class.
                    invoiceDocument.setVoucherKind(2);
                    // Submit is disabled once the invoice is built, so it is not sent twice.
                    this.setSubmitEnabled(false);
                    this.currentInvoice = invoiceDocument;
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    MessageDialogs.showInfo(this.itemTable, "Error in data entry");
                }
            }
        }
        if (this.currentInvoice == null) {
            this.currentInvoice = new InvoiceDocument();
        }
        // These ids always follow the current fields, even when bl is false, so dialogs that read
        // the invoice see the current book and ledger.
        if (!this.bookField.getSelectedText().isEmpty()) {
            // A chosen book or supplier name must resolve in getLedgerAccountsByName, because the
            // id is read from the lookup result directly.
            this.currentInvoice.setBookId(this.appContext.getLedgerAccountsByName().get(this.bookField.getSelectedText()).getId());
        }
        if (!this.ledgerField.getSelectedText().isEmpty()) {
            this.currentInvoice.setLedgerId(this.appContext.getLedgerAccountsByName().get(this.ledgerField.getSelectedText()).getId());
        }
        return this.currentInvoice;
    }

    /**
     * Sum of line quantities, shown as the gross-total tooltip. A line with no quantity adds zero,
     * so 2.5 and 3 give 5.5.
     */
    final BigDecimal totalQuantity() {
        // Starting at scale 1 keeps at least one decimal in the sum: 2 and 3 give 5.0.
        BigDecimal bigDecimal = new BigDecimal("0.0");
        if (this.itemRows.size() > 0) {
            for (int i = 0; i < this.itemRows.size(); ++i) {
                BigDecimal bigDecimal2;
                try {
                    new BigDecimal("0.0");
                    InvoiceLine invoiceLine = this.itemRows.elementAt(i);
                    if (invoiceLine.getQuantity() == null) {
                        bigDecimal2 = this.numberUtil.parseDecimal("0.0");
                    } else {
                        bigDecimal2 = invoiceLine.getQuantity();
                    }
                }
                catch (Exception exception) {
                    bigDecimal2 = this.numberUtil.parseDecimal("0.0");
                }
                // A line that fails to read is counted as zero, so the tooltip still shows the sum
                // of the other lines.
                bigDecimal = bigDecimal.add(bigDecimal2);
            }
        }
        return bigDecimal;
    }

    final void confirmClose() {
        // A return value of 0 is the confirming answer. Modify mode is turned off before closing.
        int n = MessageDialogs.confirmWithStyle((Component)this.topComponent, (Object)"Do you want to close this Form ", "cancel");
        // Modify mode is switched off before the top component closes the form.
        if (n == 0) {
            this.setModifyMode(false);
            this.topComponent.close();
        }
    }

    /**
     * Validates the form and sends the invoice, either as a new invoice or as a modify request.
     * Each check stops at the first problem and moves focus to the field to fix.
     */
    final void submitInvoice() {
        // Totals are recomputed first, because the zero-total check below reads grossTotalField.
        this.updateTotals();
        this.recalculateTotals(this.invoiceAmountField);
        // The ledger must be a valid selection, otherwise submission stops here.
        if (!FieldValidator.isValidSelection(this.ledgerField, "Ledger")) {
            return;
        }
        if (this.invoiceType != null && this.invoiceType.equals("S")) {
            MessageDialogs.showInfo(this, "Sale return cannot be modified");
            return;
        }
        // The date must pass the formatter's check. On failure focus returns to the date text
        // field and nothing is sent.
        if (!this.numberUtil.isValidDate(ClientUtils.toDateValue(this.dateField.getDate()))) {
            this.dateField.textField.requestFocus();
            return;
        }
        // A row still open for modification would otherwise be lost, so its changes must be added
        // first.
        if (this.addButton.getText().trim().equals("Modify")) {
            this.statusMessage = "Please enter the modified values";
            MessageDialogs.showInfo(this, this.statusMessage);
            this.addButton.requestFocus();
            return;
        }
        // Outside fund mode a typed agent must name an existing ledger. In fund mode the agent
        // field holds a department and is not checked here.
        if (!this.appContext.getCompanyInfo().isFundMode() && this.agentField.getSelectedText().length() != 0 && !this.appContext.hasLedgerAccount(this.agentField.getSelectedText().trim())) {
            this.statusMessage = "Agent does not exist";
            MessageDialogs.showInfo(this.topComponent, this.statusMessage);
            this.agentField.requestFocus();
            this.agentField.selectAll();
            return;
        }
        new InvoiceLine();
        // Lines whose item was deleted since they were added block submission and are named in the
        // message.
        String string = this.findMissingItem();
        if (string != null) {
            this.statusMessage = "Item " + string + " not exist. Please delete this entry from Voucher and Re-Enter it";
            MessageDialogs.showInfo(this, this.statusMessage);
            return;
        }
        // An empty invoice number is refused. A non-numeric one is accepted and sent as text only.
        if (this.invoiceNumberField.getText().trim().length() == 0) {
            MessageDialogs.showInfo(this.topComponent, "The Invoice No cannot be left empty");
            this.invoiceNumberField.requestFocus();
            return;
        }
        BigDecimal bigDecimal;
        try {
            // The gross total is parsed from the text that updateTotals just wrote at the top of
            // this method.
            bigDecimal = new BigDecimal(this.grossTotalField.getText());
        }
        catch (Exception exception) {
            MessageDialogs.showInfo(this, "Total Amount cannot be Zero");
            bigDecimal = new BigDecimal(this.numberUtil.parseDecimal("0.0").toString());
        }
        // A zero gross total stops submission. An unparsable total is reported and then treated as
        // zero.
        if (bigDecimal.compareTo(new BigDecimal("0.00")) == 0) {
            new BigDecimal(this.numberUtil.parseDecimal("0.0").toString());
            return;
        }
        try {
            InvoiceDocument invoiceDocument = new InvoiceDocument();
            // The book must be chosen and must resolve by name. An empty book shows a warning and
            // moves focus to the book field.
            if (this.bookField.getSelectedText().length() > 0) {
                invoiceDocument.setBookId(this.appContext.getLedgerAccountsByName().get(this.bookField.getSelectedText()).getId());
            } else {
                MessageDialogs.showWarning(this.appContext.getFrame(), "Please choose any purchase ledger");
                this.bookField.requestFocus();
                return;
            }
            // Every line needs a positive amount. The first line without one stops submission and
            // is named in the message.
            for (int i = 0; i < this.itemRows.size(); ++i) {
                InvoiceLine invoiceLine = this.itemRows.elementAt(i);
                if (ValueFormatter.compare(invoiceLine.getAmount(), null) == 1) continue;
                MessageDialogs.showInfo(this, "Please provide valid rate and quantity for\n" + this.numberUtil.getItemName(invoiceLine.getItemId(), invoiceLine.getTypeId(), invoiceLine.getStyleId()));
                return;
            }
            // The document holds the same itemRows vector the table shows.
            invoiceDocument.setLines(this.itemRows);
            invoiceDocument.setInvoiceNo(this.invoiceNumberField.getText());
            try {
                invoiceDocument.setInvoiceNumber(Long.parseLong(this.invoiceNumberField.getText()));
            }
            catch (Exception exception) {
                // a non-numeric invoice number is kept only as text
            }
            invoiceDocument.setInvoiceDate(ValueFormatter.toSqlDate(this.dateField.getDate()));
            LedgerAccount ledgerAccount = this.appContext.getLedgerAccountsById().get(this.invoiceLedgerId);
            // The whole document is built only when invoiceLedgerId names a cached ledger.
            // Otherwise the final else branch warns and moves focus to the book.
            if (ledgerAccount != null) {
                invoiceDocument.setLedgerId(ledgerAccount.getId());
                // In fund mode a scheme must be chosen, and the sum of line amounts may not exceed
                // the scheme amount. For example, lines of 400 and 700 against a 1000 scheme are
                // refused.
                if (this.appContext.getCompanyInfo().isFundMode()) {
                    if (this.orderField.getSelectedText().isEmpty()) {
                        this.statusMessage = "Scheme cannot left Empty";
                        MessageDialogs.showInfo(this.topComponent, this.statusMessage);
                        this.orderField.requestFocus();
                        this.orderField.selectAll();
                        return;
                    }
                    FundScheme fundScheme = (FundScheme)this.orderField.getSelectedObject();
                    BigDecimal schemeTotal = this.itemRows.stream().map(InvoiceLine.class::cast).map(line -> {
                        BigDecimal amount = line.getAmount();
                        return AdcNumberFormatter.getDefault().setAmount(amount);
                    }).reduce(BigDecimal.ZERO, BigDecimal::add);
                    if (ValueFormatter.compare(ValueFormatter.nonNullAmount(schemeTotal), ValueFormatter.nullToZero(fundScheme.getAmount())) == 1) {
                        MessageDialogs.showInfo(this.topComponent, "Amount greater than Scheme Amount");
                        return;
                    }
                    // The chosen fund scheme's id travels on the invoice, and no order reference
                    // is set in fund mode.
                    invoiceDocument.setSchemeId(fundScheme.getId());
                } else if (this.orderField.getSelectedText() != null && this.orderField.getSelectedText() != "") {
                    if (this.orderList != null && this.orderList.size() > 0 && this.orderField.getSelectedIndex() >= 0) {
                        invoiceDocument.setOrderRef(((BatchEntry)this.orderList.elementAt(this.orderField.getSelectedIndex())).getOrderNo());
                    }
                } else {
                    invoiceDocument.setOrderRef(null);
                }
                // Same ledger and agent swap as getInvoice. Here the credit branch requires a
                // supplier that exists.
                if (this.invoiceTypeField.getSelectedText().equals("Credit Invoice")) {
                    LedgerAccount ledgerAccount2 = this.appContext.getLedgerAccountsByName().get(this.agentField.getSelectedText());
                    if (ledgerAccount2 != null && ledgerAccount2.getType().equals("A") && ledgerAccount2.getAgentFlag() != null && ledgerAccount2.getAgentFlag().equalsIgnoreCase("Y")) {
                        invoiceDocument.setLedgerId(ledgerAccount2.getId());
                        // The supplier is looked up by name here. An unknown name throws inside
                        // the try and ends in the "Error in data entry" message.
                        invoiceDocument.setAgentId(this.appContext.getLedgerAccountsByName().get(this.ledgerField.getSelectedText()).getId());
                        invoiceDocument.setCashFlag("A");
                    } else {
                        invoiceDocument.setCashFlag(null);
                        invoiceDocument.setLedgerId(this.appContext.getLedgerAccountsByName().get(this.ledgerField.getSelectedText()).getId());
                        invoiceDocument.setAgentId(ledgerAccount2 == null ? 0L : ledgerAccount2.getId());
                    }
                    invoiceDocument.setDescription("");
                } else {
                    invoiceDocument.setCashFlag("Y");
                    if (this.ledgerField.getSelectedText().length() > 0 && (this.descriptionField.getText() == null || this.descriptionField.getText().trim().length() == 0)) {
                        invoiceDocument.setDescription(this.ledgerField.getSelectedText() + " " + this.appContext.getLedgerAddress(this.appContext.getLedgerAccountsByName().get(this.ledgerField.getSelectedText()).getId(), false));
                    } else {
                        invoiceDocument.setDescription(this.descriptionField.getText());
                    }
                    // For cash invoices the ledger is the cash ledger named by the invoice type.
                    // The cash ledger id carries the supplier, or 0 when none is chosen.
                    invoiceDocument.setLedgerId(this.appContext.getLedgerAccountsByName().get(this.invoiceTypeField.getSelectedText()).getId());
                    if (this.ledgerField.getSelectedText().length() > 0) {
                        // For a cash purchase the supplier's id is stored as the cash ledger id,
                        // or 0 when no supplier is chosen.
                        invoiceDocument.setCashLedgerId(this.appContext.getLedgerAccountsByName().get(this.ledgerField.getSelectedText()).getId());
                    } else {
                        invoiceDocument.setCashLedgerId(0L);
                    }
                }
                try {
                    if (this.creditDaysField.getText().length() == 0) {
                        invoiceDocument.setCreditDays(0L);
                    } else {
                        // Credit days must parse as an int. A failure shows the prompt and stops
                        // submission.
                        invoiceDocument.setCreditDays(Integer.parseInt(this.creditDaysField.getText()));
                    }
                }
                catch (Exception exception) {
                    MessageDialogs.showInfo(this.creditDaysField, "Enter no of days");
                    return;
                }
                // Other details and the due date come from the shared currentInvoice, which the
                // other-details dialog edits.
                invoiceDocument.setOtherDetails(this.getInvoice(false).getOtherDetails());
                // Invoice remarks are read from the remarks field beside the screen notes.
                invoiceDocument.setRemarks(FieldValidator.getFieldText(this.remarksField));
                // The due date is taken from currentInvoice, which the other-details dialog can
                // set.
                invoiceDocument.setDueDate(this.getInvoice(false).getDueDate());
                if (this.challanField.getText().length() == 0) {
                    invoiceDocument.setChallanNo((String)null);
                } else {
                    invoiceDocument.setChallanNo(this.challanField.getText());
                }
                invoiceDocument.setGrossAmount(new BigDecimal(this.grossTotalField.getText()));
                // The taxable amount is set equal to the gross amount.
                invoiceDocument.setTaxableAmount(invoiceDocument.getGrossAmount());
                invoiceDocument.setTax1Total(new BigDecimal(this.totalTax1Field.getText()));
                invoiceDocument.setTax2Total(new BigDecimal(this.totalTax2Field.getText()));
                invoiceDocument.setInvoiceAmount(new BigDecimal(this.invoiceAmountField.getText()));
                invoiceDocument.setDiscount(this.numberUtil.parseDecimal(this.discountField.getText()));
                invoiceDocument.setScreenNotes(this.screenNotesPane.getText() == null ? "" : this.screenNotesPane.getText());
                // Currency and exchange rate come from the top component's foreign currency
                // setting.
                invoiceDocument.setCurrency(this.topComponent.getExportCurrency());
                invoiceDocument.setExchangeRate(this.topComponent.getExchangeRate());
                if (this.modifyMode) {
                    invoiceDocument.setModifyRequest(true);
                    invoiceDocument.setModifyId(this.modifyInvoiceId);
                    this.topComponent.setPurchaseUpdated(true);
                } else {
                    this.topComponent.setPurchaseEntered(true);
                }
                // Imported purchases keep the order reference and source they were loaded with.
                if (this.invoiceSource != null && this.invoiceSource.equals("ImportPurchase")) {
                    invoiceDocument.setOrderRef(this.getInvoice(false).getOrderRef());
                    invoiceDocument.setSource(this.invoiceSource);
                }
                invoiceDocument.setVoucherKind(2);
                // The request is sent only after the validation helper accepts the invoice. Modify
                // requests also carry a timestamp from the calculator.
                if (ValidationHelper.validate(invoiceDocument)) {
                    // Submit is disabled before sending, so a second click cannot send the same
                    // invoice twice.
                    this.setSubmitEnabled(false);
                    if (!this.modifyMode) {
                        // New invoices go through sendRequest. Modify requests go through
                        // sendModifyRequest with a timestamp from the calculator.
                        this.appContext.sendRequest(invoiceDocument);
                    } else {
                        ClientDataCache clientDataCache = this.appContext;
                        BillCalculator.getInstance();
                        clientDataCache.sendModifyRequest(invoiceDocument, BillCalculator.getTimestamp((Date)null));
                    }
                    // The sent invoice becomes currentInvoice, so later dialogs and listeners see
                    // what was submitted.
                    this.currentInvoice = invoiceDocument;
                }
            } else {
                // This warning points at the book field although it concerns the ledger id.
                MessageDialogs.showWarning(this.appContext.getFrame(), "PleaseChoose any ledger account");
                this.bookField.requestFocus();
                return;
            }
        }
        catch (Exception exception) {
            // Any exception while building the document is logged and shown as "Error in data
            // entry". Nothing is sent in that case.
            exception.printStackTrace();
            MessageDialogs.showInfo(this.itemTable, "Error in data entry");
            return;
        }
    }

    /**
     * Removes the selected row and recomputes totals. With no selection (-1) nothing happens.
     */
    final void deleteSelectedRow() {
        try {
            // A selection of -1 means no row is chosen. Otherwise the index is used directly on
            // itemRows.
            int n = this.itemTable.getSelectedRow();
            if (n != -1) {
                this.itemRows.remove(n);
                this.itemTable.setData(this.itemRows);
                // After removal the totals and invoice amount are recomputed from the remaining
                // rows.
                this.updateTotals();
                this.recalculateTotals(this.invoiceAmountField);
            }
        }
        catch (Exception exception) {
            // A failed removal shows a message and leaves the rows and totals unchanged.
            MessageDialogs.showInfo(this, "The Delete operation Cannot be performed");
        }
    }

    /**
     * Builds one line from the entry fields. It adds a new line when the button reads "Add", or
     * rewrites the open row when it reads "Modify". It then resets the entry fields.
     */
    final void addOrUpdateItem() {
        try {
            // Amount and taxes are recomputed from quantity and rate first, so the fields read
            // below are up to date.
            this.recalculateAmount();
            // In Modify mode the row object at selectedRow is edited in place, and no new row is
            // added for it.
            InvoiceLine invoiceLine = this.addButton.getText().equals("Add") ? new InvoiceLine() : this.itemRows.elementAt(this.selectedRow);
            // The item lookup must have a selected object, otherwise the user is asked to pick
            // one.
            if (this.itemField.getSelectedObject() == null) {
                MessageDialogs.showInfo(this, "Please select an item");
                this.itemField.requestFocus();
                return;
            }
            // Billed quantity is the entered quantity plus the scheme quantity, both taken as
            // absolute values. For example, 10 and 2 give 12.
            BigDecimal bigDecimal = ValueFormatter.parseDecimal(this.quantityField.getText()).abs().add(ValueFormatter.parseDecimal(this.schemeQtyField.getText()).abs());
            if (bigDecimal.compareTo(new BigDecimal("0.0")) == 0) {
                this.statusMessage = "Quantity cannot be zero";
                MessageDialogs.showInfo(this, this.statusMessage);
                this.quantityField.requestFocus();
                return;
            }
            // The item is resolved by the field's text. Its maximum stock and current stock drive
            // the warning below.
            Item item = this.appContext.getItemsByCode().get(this.itemField.getSelectedText());
            // Exceeding the item's maximum stock only warns; the line is still added. A maximum of
            // zero or less disables the check.
            if (item.getMaxStock() != null && item.getMaxStock().compareTo(new BigDecimal(0)) == 1 && item.getStock().add(bigDecimal).compareTo(item.getMaxStock()) == 1) {
                MessageDialogs.showWarning(this, "This addition will increase the stock from maximum level.");
            }
            // The typed amount is read as an absolute value, so a negative entry counts as
            // positive.
            BigDecimal bigDecimal3 = this.numberUtil.parseDecimal(this.amountField.getText().trim()).abs();
            // The rate is derived from amount over quantity at 3 decimals. For example, amount 100
            // over quantity 12 gives 8.333.
            BigDecimal bigDecimal4 = bigDecimal3.divide(bigDecimal, 3, RoundingMode.HALF_UP);
            // A formatted rate of zero is refused. For example, amount 0 over any quantity gives
            // rate 0.
            BigDecimal bigDecimal5 = AdcNumberFormatter.getDefault().setAmount(bigDecimal4).abs();
            if (bigDecimal5.compareTo(new BigDecimal("0.0")) == 0) {
                this.statusMessage = "Rate cannot be zero";
                MessageDialogs.showInfo(this, this.statusMessage);
                this.rateField.requestFocus();
                return;
            }
            // The amount is rebuilt as rate times quantity. For example, 8.333 × 12 = 99.996
            // before formatting.
            BigDecimal bigDecimal7 = bigDecimal5.multiply(bigDecimal);
            BigDecimal bigDecimal8 = AdcNumberFormatter.getDefault().setAmount(bigDecimal7);
            // Only new lines are converted by a non-zero exchange rate. For example, rate 2.50 at
            // exchange rate 80 becomes 200, and 12 units give 2400.
            if (this.addButton.getText().equals("Add") && ValueFormatter.compareAmounts(this.topComponent.getExchangeRate(), BigDecimal.ZERO) != 0) {
                bigDecimal5 = bigDecimal5.multiply(this.topComponent.getExchangeRate());
                // After conversion the amount is rebuilt from the converted rate and the quantity,
                // without the formatter step used above.
                bigDecimal8 = bigDecimal.multiply(bigDecimal5);
            }
            // A zero amount, possible after conversion or formatting, is refused with focus on the
            // amount field.
            if (bigDecimal8.compareTo(new BigDecimal("0.0")) == 0) {
                this.statusMessage = "Amount cannot be zero";
                MessageDialogs.showInfo(this, this.statusMessage);
                this.amountField.requestFocus();
                return;
            }
            // An empty shelf blocks the add, so the shelf is always set before the shelf-name
            // lookup below.
            if (this.shelfField.getSelectedText().isEmpty()) {
                MessageDialogs.showInfo(this.topComponent, "Please Select Shelf First");
                PurchaseTopComponent purchaseTopComponent = this.topComponent;
                BillCalculator.getInstance();
                MessageDialogs.showInfo(purchaseTopComponent, BillCalculator.getShelfMessage());
                this.shelfField.requestFocus();
                return;
            }
            // Both selected names, "NA" included, are resolved through getDetailsByName before the
            // tax type check.
            TaxRate2 taxRate2 = this.appContext.getDetailsByName().get(this.tax2Combo.getSelectedItem().toString());
            TaxRate2 taxRate22 = this.appContext.getDetailsByName().get(this.tax1Combo.getSelectedItem().toString());
            // Tax types 2 and 7 may not both be chosen, across either combo.
            if ((taxRate2.getTaxType() == 7L || taxRate2.getTaxType() == 2L) && (taxRate22.getTaxType() == 2L || taxRate22.getTaxType() == 7L)) {
                MessageDialogs.showInfo(this.topComponent, "Both taxes are of same type.");
                this.tax1Combo.requestFocus();
                return;
            }
            String string = this.tax1Combo.getSelectedItem().toString();
            String string2 = this.tax2Combo.getSelectedItem().toString();
            String unitText = this.unitLabel.getText();
            // Typed tax amounts are read as absolute values, and the sign is applied next from the
            // tax types.
            BigDecimal bigDecimal9 = this.numberUtil.parseDecimal(this.tax1AmountField.getText()).abs();
            BigDecimal bigDecimal10 = this.numberUtil.parseDecimal(this.tax2AmountField.getText()).abs();
            // Tax type 5 is stored as a negative amount, so it lowers the line total.
            if (this.tax1Type == 5L) {
                bigDecimal9 = bigDecimal9.negate();
            }
            if (this.tax2Type == 5L) {
                bigDecimal10 = bigDecimal10.negate();
            }
            invoiceLine.setItemName(item.getName());
            invoiceLine.setUnitName(unitText);
            invoiceLine.setQuantity(bigDecimal);
            invoiceLine.setRate(bigDecimal5);
            invoiceLine.setItemId(this.selectedItemId);
            // The line's MRP is taken from the scheme rate field.
            invoiceLine.setMrp(this.numberUtil.parseDecimal(this.schemeRateField.getText()));
            // The unit id comes from selectedRateId, which the item choice or the opened row sets.
            invoiceLine.setUnitId(this.selectedRateId);
            invoiceLine.setTax1Amount(bigDecimal9);
            invoiceLine.setPacks(this.numberUtil.parseSignedInt(this.packsField.getText()));
            // Packs below 1, including unparsable input read as 0, are stored as 1.
            if (invoiceLine.getPacks() < 1L) {
                invoiceLine.setPacks(1L);
            }
            // "NA" stores zero tax id and code, so no stale tax from an earlier item is kept.
            if (!this.tax1Combo.getSelectedItem().toString().trim().equals("NA")) {
                invoiceLine.setTax1Id(this.tax1Id);
                invoiceLine.setTax1Code(this.tax1Code);
                invoiceLine.setTax1Name(string);
            } else {
                invoiceLine.setTax1Id(0L);
                invoiceLine.setTax1Code(0L);
                invoiceLine.setTax1Name("NA");
            }
            invoiceLine.setTax2Amount(bigDecimal10);
            if (!this.tax2Combo.getSelectedItem().toString().trim().equals("NA")) {
                invoiceLine.setTax2Id(this.tax2Id);
                invoiceLine.setTax2Code(this.tax2Code);
                invoiceLine.setTax2Name(string2);
            } else {
                invoiceLine.setTax2Id(0L);
                invoiceLine.setTax2Code(0L);
                invoiceLine.setTax2Name("NA");
            }
            invoiceLine.setAmount(AdcNumberFormatter.getDefault().setAmount(bigDecimal8));
            // Taxes are recomputed from the stored amount. The total then uses the recomputed tax
            // values, not the ones typed in the fields.
            BillCalculator.getInstance().calculateTaxes(invoiceLine);
            BigDecimal bigDecimal11 = invoiceLine.getTax2Amount();
            BigDecimal bigDecimal12 = invoiceLine.getTax1Amount();
            BigDecimal bigDecimal13 = invoiceLine.getAmount().add(bigDecimal12).add(bigDecimal11);
            invoiceLine.setTotalAmount(AdcNumberFormatter.getDefault().setAmount(bigDecimal13));
            // The original amount keeps the amount as typed, before the exchange conversion.
            invoiceLine.setOriginalAmount(this.numberUtil.parseDecimal(this.amountField.getText()));
            // New and modified lines are stored as entry type "E" with type and style 0, which
            // getValueAt shows as "General".
            invoiceLine.setEntryType("E");
            invoiceLine.setTypeId(0L);
            invoiceLine.setStyleId(0L);
            // "Store" maps to shelf id 0. Any other name must resolve in getShelvesByName.
            if (this.shelfField.getSelectedText().equals("Store")) {
                invoiceLine.setShelfId(0L);
            } else {
                invoiceLine.setShelfId(((Shelf)this.appContext.getShelvesByName().get(this.shelfField.getSelectedText())).getId());
            }
            invoiceLine.setRemarks(FieldValidator.getFieldText(this.itemRemarksField));
            if (this.imageButton.getToolTipText() != null && this.imageButton.getToolTipText().trim().length() > 0) {
                invoiceLine.setImagePath(this.imageButton.getToolTipText());
            }
            // The pending sub-items vector itself is attached to the line. The field is set to
            // null afterwards, so only the line keeps that vector.
            invoiceLine.setSubItems(this.pendingAdjustments);
            // In manufacturing mode 5, or in mode 6 for a manufactured item of a manufacturing
            // company, the line goes to the manufacturing handler. Otherwise it is merged into the
            // table. In the latter case a modified row is already edited in place, so it is not
            // merged again.
            if (this.appContext.getProfile().getManufacturingMode() != 5 && (this.appContext.getProfile().getManufacturingMode() != 6 || !this.appContext.getCompanyInfo().isManufacturing() || !item.isManufactured())) {
                if (this.addButton.getText().equals("Add")) {
                    // Each split quantity is passed with the built line to setAllQtysdata, and the
                    // result is merged into the rows. Commas are removed first, so "1,000;250" is
                    // read as 1000 and 250.
                    if (this.manualEntries != null && !this.manualEntries.isEmpty()) {
                        // each entry is a ';'-separated list of quantities
                        String string3 = (String)this.manualEntries.elementAt(0);
                        String[] stringArray = string3.split(";");
                        int n = stringArray.length;
                        for (int i = 0; i < n; ++i) {
                            String string4 = stringArray[i];
                            if (string4 == null) continue;
                            String cleaned = string4.replace(",", "");
                            BigDecimal bigDecimal14 = ValueFormatter.parseDecimal(cleaned.trim());
                            this.topComponent.setAutoAdjustOrderData(this.topComponent.setAllQtysdata(invoiceLine, bigDecimal14), this.itemRows);
                        }
                        // Split entries are consumed once and the quantity field is reset through
                        // setQuantityEntries.
                        this.manualEntries.clear();
                        this.setQuantityEntries(this.manualEntries, "");
                    } else {
                        this.topComponent.setAutoAdjustOrderData(invoiceLine, this.itemRows);
                    }
                }
            } else {
                this.topComponent.setMfgData(invoiceLine, this.addButton.getText().equals("Add"));
            }
            // The table is redrawn and re-enabled, and its selection is cleared, ending any open
            // Modify.
            this.itemTable.setData(this.itemRows);
            this.itemTable.setEnabled(true);
            this.itemTable.resetSelection();
            this.itemField.requestFocus();
            this.tax1Type = 0L;
            this.tax2Type = 0L;
            this.customRate = null;
            // Tax types, custom rate and sub-items apply to one line only and are cleared for the
            // next line.
            this.pendingAdjustments = null;
            this.updateTotals();
            this.recalculateTotals(this.invoiceAmountField);
            // Entry fields are reset for the next line. Packs return to 1 and every amount field
            // to 0.00.
            this.quantityField.setText("0.00");
            this.packsField.setText("1");
            this.rateField.setText("0.00");
            this.amountField.setText("0.00");
            this.tax1AmountField.setText("0.00");
            this.tax2AmountField.setText("0.00");
            this.schemeQtyField.setText("0.00");
            this.schemeRateField.setText("0.00");
            this.imageButton.setToolTipText(null);
            // Delete, which was disabled while a row was open, is re-enabled, and the button goes
            // back to "Add".
            this.deleteButton.setEnabled(true);
            this.addButton.setText("Add");
        }
        catch (Exception exception) {
            // Any failure while building the line is logged and reported. The fields keep their
            // values, so the user can correct them and retry.
            exception.printStackTrace();
            MessageDialogs.showInfo(this, "Error in data entry");
            return;
        }
        // This runs only after a successful add, because the error path returns first.
        this.pendingAdjustments = null;
        // The top component's allocation details are cleared after each successful add.
        this.topComponent.setAllocationDetails(new Vector());
        // Submit is re-enabled after a successful add, even if getInvoice(true) had disabled it.
        this.submitButton.setEnabled(true);
        // Focus mode 8 keeps focus on quantity for repeated entry of the same item; otherwise
        // focus returns to the item field.
        if (this.appContext.getProfile().getFocusMode() == 8) {
            this.quantityField.requestFocus();
            return;
        }
        this.itemField.requestFocus();
    }

    /**
     * Returns the name of the first line whose item is no longer cached, or null when all items
     * exist or the table is empty.
     */
    private String findMissingItem() {
        if (this.itemRows != null && this.itemRows.size() > 0) {
            for (int i = 0; i < this.itemRows.size(); ++i) {
                InvoiceLine invoiceLine = this.itemRows.elementAt(i);
                try {
                    // A missing cache entry or a lookup error both report that line's item name.
                    Item item = (Item)this.appContext.getItemsById().get(invoiceLine.getItemId());
                    if (item != null) continue;
                    return invoiceLine.getItemName();
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    return invoiceLine.getItemName();
                }
            }
        }
        return null;
    }

    /**
     * The invoice amount is tax2 + tax1 + gross + discount + adjustment. For example, 1000 + 50 +
     * 90 + (−20) with a 0.40 round-off gives 1120.40.
     */
    private void recalculateTotals(JTextField jTextField) {
        // The jTextField argument receives the result, and every call in this class passes
        // invoiceAmountField. This first sum omits the discount.
        BigDecimal bigDecimal = this.numberUtil.parseDecimal(this.totalTax2Field.getText()).add(this.numberUtil.parseDecimal(this.totalTax1Field.getText())).add(this.numberUtil.parseDecimal(this.grossTotalField.getText())).add(this.numberUtil.parseDecimal(this.adjustmentField.getText()));
        BigDecimal bigDecimal2 = AdcNumberFormatter.getDefault().setAmount(bigDecimal);
        // With a round-off limit above zero, the discount field is overwritten with the round-off
        // of the pre-discount sum, so a typed discount is replaced.
        if (this.appContext.getProfile().getRoundOffLimit() > 0.0) {
            this.discountField.setText(BillCalculator.getInstance().getRoundOff(bigDecimal2).toString());
        }
        // The second sum includes the discount, which may just have been replaced by the
        // round-off.
        BigDecimal bigDecimal3 = this.numberUtil.parseDecimal(this.totalTax1Field.getText()).add(this.numberUtil.parseDecimal(this.totalTax2Field.getText())).add(this.numberUtil.parseDecimal(this.grossTotalField.getText())).add(this.numberUtil.parseDecimal(this.discountField.getText())).add(this.numberUtil.parseDecimal(this.adjustmentField.getText()));
        BigDecimal bigDecimal4 = AdcNumberFormatter.getDefault().setAmount(bigDecimal3);
        // The component fields are normalised through toAmount, so the next parse reads clean
        // numbers.
        this.totalTax2Field.setText(this.numberUtil.parseDecimal(this.totalTax2Field.getText()).toString());
        this.totalTax1Field.setText(this.numberUtil.parseDecimal(this.totalTax1Field.getText()).toString());
        this.adjustmentField.setText(this.numberUtil.parseDecimal(this.adjustmentField.getText()).toString());
        this.discountField.setText(this.numberUtil.parseDecimal(this.discountField.getText()).toString());
        jTextField.setText(bigDecimal4.toString());
        // currentInvoice is kept in step, because getInvoiceAmount reads it.
        this.getInvoice(false).setInvoiceAmount(bigDecimal4);
    }

    /**
     * Writes the sums of line amount, tax1 and tax2 into the three totals fields. A line that
     * fails to read adds zero.
     */
    private void updateTotals() {
        // The first accumulator collects amounts, the second tax-2 and the third tax-1. Their
        // names run out of step, so the tax-2 sum is the one written to totalTax2Field.
        BigDecimal bigDecimal = new BigDecimal("0.0");
        BigDecimal bigDecimal2 = new BigDecimal("0.00");
        BigDecimal bigDecimal3 = new BigDecimal("0.0");
        for (int i = 0; i < this.itemRows.size(); ++i) {
            BigDecimal bigDecimal4;
            BigDecimal bigDecimal5;
            BigDecimal bigDecimal6;
            try {
                new BigDecimal("0.0");
                new BigDecimal("0.0");
                new BigDecimal("0.0");
                InvoiceLine invoiceLine = this.itemRows.elementAt(i);
                BigDecimal amount = invoiceLine.getAmount();
                // Each value is formatted before being added, so the sums are built from the same
                // rounded values the table shows.
                bigDecimal6 = AdcNumberFormatter.getDefault().setAmount(amount);
                BigDecimal tax1Amount = invoiceLine.getTax1Amount();
                bigDecimal4 = AdcNumberFormatter.getDefault().setAmount(tax1Amount);
                BigDecimal tax2Amount = invoiceLine.getTax2Amount();
                bigDecimal5 = AdcNumberFormatter.getDefault().setAmount(tax2Amount);
            }
            catch (Exception exception) {
                bigDecimal6 = this.numberUtil.parseDecimal("0.0");
                bigDecimal4 = this.numberUtil.parseDecimal("0.0");
                bigDecimal5 = this.numberUtil.parseDecimal("0.0");
            }
            bigDecimal = bigDecimal.add(bigDecimal6);
            bigDecimal2 = bigDecimal2.add(bigDecimal5);
            bigDecimal3 = bigDecimal3.add(bigDecimal4);
        }
        // Results are formatted before display. For example, amounts 100 and 50.5 give a gross
        // total of 150.50 when the formatter uses two places.
        this.grossTotalField.setText(AdcNumberFormatter.getDefault().setAmount(bigDecimal).toString());
        this.totalTax2Field.setText(AdcNumberFormatter.getDefault().setAmount(bigDecimal2).toString());
        this.totalTax1Field.setText(AdcNumberFormatter.getDefault().setAmount(bigDecimal3).toString());
    }

    /**
     * Computes tax-2 from the amount, tax-1 and quantity, together with the ledger's tax value.
     * The result is 0.00 for "NA", for conflicting taxes, or on any failure.
     */
    final void updateTax2Amount() {
        // A null or "NA" tax-2 gives 0.00. Otherwise the field becomes editable and the tax is
        // computed.
        if (this.tax2Combo.getSelectedItem() != null && !this.tax2Combo.getSelectedItem().toString().trim().equals("NA")) {
            this.tax2AmountField.setEditable(true);
            // The tax name must resolve in getDetailsByName.
            TaxRate2 taxRate2 = this.appContext.getDetailsByName().get(this.tax2Combo.getSelectedItem().toString().trim());
            BillCalculator.getInstance();
            // When the two taxes conflict, the stored tax-2 id and type keep their previous
            // values.
            if (BillCalculator.areTaxesConflicting(this.tax1Combo, this.tax2Combo)) {
                this.tax2AmountField.setText("0.00");
            } else {
                // The tax-2 id, code and type are kept here for addOrUpdateItem to copy into the
                // line.
                this.tax2Id = taxRate2.getId();
                this.tax2Code = taxRate2.getCode();
                this.tax2Type = taxRate2.getTaxType();
                try {
                    JTextField jTextField = this.tax2AmountField;
                    BillCalculator billCalculator = BillCalculator.getInstance();
                    BigDecimal bigDecimal = ValueFormatter.parseDecimal(this.amountField.getText());
                    BigDecimal bigDecimal2 = ValueFormatter.parseDecimal(this.tax1AmountField.getText());
                    BigDecimal bigDecimal3 = ValueFormatter.parseDecimal(this.quantityField.getText());
                    String string = this.tax2Combo.getSelectedItem().toString();
                    TaxCalculator taxCalculator = TaxCalculator.getInstance();
                    // Tax-2 is computed from the amount, the tax-1 amount, the quantity and the
                    // tax name, together with the ledger tax value for invoiceLedgerId.
                    jTextField.setText(billCalculator.calculateTax2(bigDecimal, bigDecimal2, bigDecimal3, string, taxCalculator.getLedgerTax(this.invoiceLedgerId, false, 0L, 0L).getValue()).toString());
                }
                catch (Exception exception) {
                    // A failed calculation is logged and shows 0.00, so a stale tax-2 value is not
                    // carried into the line.
                    exception.printStackTrace();
                    this.tax2AmountField.setText("0.00");
                }
            }
        } else {
            this.tax2AmountField.setText("0.00");
        }
    }

    /**
     * Computes tax-1, then always tax-2, because tax-2 can depend on tax-1. "NA" zeroes tax-1 and
     * locks its field.
     */
    final void updateTax1Amount() {
        if (this.tax1Combo.getSelectedItem() != null && !this.tax1Combo.getSelectedItem().toString().trim().equals("NA")) {
            // A real tax-1 makes its amount field editable before the calculation runs.
            this.tax1AmountField.setEditable(true);
            TaxRate2 taxRate2 = this.appContext.getDetailsByName().get(this.tax1Combo.getSelectedItem().toString().trim());
            BillCalculator.getInstance();
            // Conflicting taxes zero both amounts and skip tax-2.
            if (BillCalculator.areTaxesConflicting(this.tax1Combo, this.tax2Combo)) {
                this.tax1AmountField.setText("0.00");
                this.tax2AmountField.setText("0.00");
                return;
            }
            // The tax-1 id, type and code are kept here for addOrUpdateItem and for the negation
            // of type 5.
            this.tax1Id = taxRate2.getId();
            this.tax1Type = taxRate2.getTaxType();
            this.tax1Code = taxRate2.getCode();
            new BigDecimal(0);
            try {
                // The current tax-1 field value is passed in, so the calculator can take a typed
                // amount into account.
                BigDecimal bigDecimal2 = BillCalculator.getInstance().calculateTax1(ValueFormatter.parseDecimal(this.amountField.getText()), this.numberUtil.parseDecimal(this.quantityField.getText()), taxRate2.getName(), false, ValueFormatter.parseDecimal(this.tax1AmountField.getText()));
                this.tax1AmountField.setText(AdcNumberFormatter.getDefault().setAmount(bigDecimal2).toString());
            }
            catch (Exception exception) {
                // A failed tax-1 calculation shows zero instead of a stale value.
                this.tax1AmountField.setText(this.numberUtil.parseDecimal("0.0").toString());
            }
        } else {
            // "NA" or no selection zeroes tax-1 and locks its field. Tax-2 is still recomputed
            // below.
            this.tax1AmountField.setText(this.numberUtil.parseDecimal("0.0").toString());
            this.tax1AmountField.setEditable(false);
        }
        this.updateTax2Amount();
    }

    @Override
    public final void setModifyMode(boolean bl) {
        // Entering modify mode enables the table and resets both tax combos to "NA". Leaving it
        // changes only the flag.
        this.modifyMode = bl;
        if (this.modifyMode) {
            this.itemTable.setEnabled(true);
            this.tax1Combo.setSelectedItem("NA");
            this.tax2Combo.setSelectedItem("NA");
        }
    }

    @Override
    public final void setSubmitEnabled(boolean bl) {
        // Only the Submit button is enabled or disabled. The keyboard shortcut is registered on
        // the same button.
        this.submitButton.setEnabled(bl);
    }

    @Override
    public final void clearForm() {
        // Resets rows, entry fields, totals, lookups and per-invoice state for a new invoice.
        // Quantity resets to three decimals here, while the constructor and addOrUpdateItem use
        // two.
        this.itemRows.clear();
        this.itemTable.setData(this.itemRows);
        this.unitLabel.setText("");
        this.modified = false;
        this.description = null;
        this.quantityField.setText("0.000");
        this.rateField.setText("0.00");
        this.amountField.setText("0.00");
        this.tax2AmountField.setText("0.00");
        this.tax1AmountField.setText("0.00");
        this.invoiceNumberField.setText("");
        this.totalTax1Field.setText("");
        this.grossTotalField.setText("");
        this.totalTax2Field.setText("");
        // A null list empties the order lookup until the next "PVoucher" reply.
        this.orderField.setItems((ArrayList)null);
        this.challanField.setText("");
        this.invoiceAmountField.setText("");
        this.creditDaysField.setText("");
        this.screenNotesPane.setText(" ");
        this.packsField.setText("1");
        this.screenNotesPane.setText(" ");
        this.ledgerField.setSelectedText("");
        // Clearing the key re-enables submission that setKey("S") blocked.
        this.setKey("");
        this.discountField.setText("0.00");
        this.setSubmitEnabled(true);
        this.addButton.setText("Add");
        this.itemTable.setEnabled(true);
        // The date is reset to today only when the form was in modify mode, so consecutive new
        // entries keep the date the user chose.
        if (this.modifyMode) {
            this.dateField.setDate(new Date());
        }
        // modifyMode is read just above, before this call turns it off.
        this.setModifyMode(false);
        // Both taxes return to "NA", which zeroes tax-1 through the combo's action handling.
        this.tax1Combo.setSelectedItem("NA");
        this.tax2Combo.setSelectedItem("NA");
        this.itemField.setSelectedText("");
        this.agentField.setSelectedText("");
        this.itemRemarksField.setText("");
        this.remarksField.setText("");
        this.pendingAdjustments = null;
        // Ledger, item, custom rate and order state are cleared, so a ledger change on the next
        // invoice does not ask about ordered lines.
        this.invoiceLedgerId = 0L;
        this.selectedItemId = 0L;
        this.customRate = null;
        this.rateField.setForeground(Color.BLACK);
        this.orderId = 0L;
        this.restoringOrder = false;
        this.imageButton.setText("Set Image");
        this.imageButton.setToolTipText(null);
        this.adjustmentField.setText("0.00");
        // A fresh currentInvoice drops the previous invoice's other details and adjustments.
        this.currentInvoice = new InvoiceDocument();
        this.mainPanel.requestFocusInWindow();
        this.dateField.textField.requestFocus();
        // The description row is reset to the currency display or back to a plain description.
        this.updateCurrencyDescription();
        BillCalculator.getInstance();
        if (BillCalculator.isShelfEnabled()) {
            // The saved purchase shelf is used when it still exists. Otherwise the field is empty
            // when shelves exist, and "Store" when there are none.
            this.shelfField.setSelectedText(DropdownOptions.getInstance().getShelfNames().contains(SettingsStore.getInstance().getStringSetting("Pur_Shelf")) ? SettingsStore.getInstance().getStringSetting("Pur_Shelf") : (DropdownOptions.getInstance().getShelfNames().size() > 0 ? "" : "Store"));
        } else {
            this.shelfField.setSelectedText("Store");
        }
    }

    @Override
    public final void hideLookupPopups() {
        try {
            // Any failure while hiding a popup stops the rest quietly, and the remaining popups
            // stay as they are.
            this.bookField.hidePopup();
            this.ledgerField.hidePopup();
            this.itemField.hidePopup();
            this.agentField.hidePopup();
            this.orderField.hidePopup();
        }
        catch (Exception exception) {
            return;
        }
    }

    @Override
    public final void setRateAndTaxes(long l, long l2, BigDecimal bigDecimal) {
        // A non-null rate becomes the custom rate, and the given ids select tax-1 and tax-2. A
        // null rate resets both taxes to "NA". Rate editability is reapplied in both cases.
        if (bigDecimal != null) {
            this.customRate = bigDecimal;
            this.rateField.setForeground(Color.BLACK);
            JTextField jTextField = this.rateField;
            BigDecimal bigDecimal2 = this.customRate;
            jTextField.setText(AdcNumberFormatter.getDefault().setAmount(bigDecimal2).toString());
            // Tax-1 is found through findDetailById and tax-2 through the by-id map. Both ids must
            // resolve, because their names are read directly.
            TaxRate2 taxRate2 = this.appContext.findDetailById(l);
            this.tax1Combo.setSelectedItem(taxRate2.getName());
            TaxRate2 taxRate22 = this.appContext.getDetailsById().get(l2);
            this.tax2Combo.setSelectedItem(taxRate22.getName());
            BigDecimal bigDecimal3 = ValueFormatter.parseDecimal(this.quantityField.getText());
            // Tax amounts are recomputed only for a positive quantity. For example, quantity 4
            // triggers it and 0.00 does not.
            if (this.quantityField.getText().length() != 0 && bigDecimal3.compareTo(new BigDecimal(0.0)) == 1) {
                this.updateTax1Amount();
            }
        } else {
            this.tax1Combo.setSelectedItem("NA");
            this.tax2Combo.setSelectedItem("NA");
        }
        JTextField jTextField = this.rateField;
        BillCalculator.getInstance();
        jTextField.setEditable(BillCalculator.isRateEditable(false));
    }

    @Override
    public final void loadInvoice(InvoiceDocument invoiceDocument) {
        // Fills the form from a saved or incoming invoice. A response id of 1000 skips clearForm,
        // so rows and fields already on the form remain. Any other id clears the form first.
        if (invoiceDocument.getResponse_id() != 1000) {
            this.clearForm();
        }
        this.invoiceSource = invoiceDocument.getSource();
        // The incoming document becomes currentInvoice, so dialogs and submitInvoice read its
        // other details, due date and adjustments.
        this.currentInvoice = invoiceDocument;
        this.grossTotal = invoiceDocument.getGrossAmount();
        this.cashCreditFlag = invoiceDocument.getCashFlag();
        this.dateField.setDate(invoiceDocument.getInvoiceDate());
        this.invoiceRefId = invoiceDocument.getInvoiceId();
        this.challanNumber = invoiceDocument.getChallanNo();
        this.description = invoiceDocument.getDescription();
        this.creditDays = invoiceDocument.getCreditDays();
        // These getter calls return values that are not stored anywhere.
        invoiceDocument.getOtherDetails().getTransporter();
        this.discount = invoiceDocument.getDiscount();
        this.invoiceAmount = invoiceDocument.getInvoiceAmount();
        invoiceDocument.getOtherDetails().getVehicleNo();
        this.invoiceLedgerId = invoiceDocument.getLedgerId();
        invoiceDocument.getOtherDetails().getLrNo();
        invoiceDocument.getOtherDetails().getLrDate();
        this.totalTax1 = invoiceDocument.getTax1Total();
        this.totalTax2 = invoiceDocument.getTax2Total();
        invoiceDocument.getNetAmount();
        invoiceDocument.getOtherDetails().getDeliveryNote();
        invoiceDocument.getOtherDetails().getDeliveryDate();
        this.purchaseLedgerId = invoiceDocument.getAgentId();
        invoiceDocument.getOtherDetails().getEwayBillNo();
        invoiceDocument.getOtherDetails().getEwayBillDate();
        // selectBook acts only when the invoice has a positive id.
        this.selectBook(invoiceDocument.getBookId());
        // The invoice id is kept as the modify id for a later submit in modify mode.
        this.modifyInvoiceId = invoiceDocument.getInvoiceId();
        this.tax1Code = invoiceDocument.getTax1Code();
        this.tax2Code = invoiceDocument.getTax2Code();
        // A challan converted to a purchase needs a book. If another supplier is already chosen,
        // the user must agree before the table is cleared and the challan supplier is set.
        if (this.invoiceSource != null && this.invoiceSource.equals("CHALLAN_ISSUE_TO_PURCHASE")) {
            // A converted challan with no book stops here, and the rest of the form is not filled.
            if (this.bookField.getSelectedText().trim().isEmpty()) {
                MessageDialogs.showInfo(this.topComponent, "Please Select a Book First");
                return;
            }
            if (!this.ledgerField.getSelectedText().trim().isEmpty()) {
                if (!this.ledgerField.getSelectedText().equals(this.appContext.getLedgerAccountsById().get(invoiceDocument.getLedgerId()).getName())) {
                    if (MessageDialogs.confirmWithStyle((Component)this.topComponent, (Object)("Data Again" + this.ledgerField.getSelectedText() + "is Clear \n Do You Want To continue"), this.ledgerField.getSelectedText()) != 0) {
                        return;
                    }
                    this.ledgerField.setSelectedText("");
                    // The field is cleared first and then set to the challan's supplier, so the
                    // ledger selection is seen as a change.
                    this.ledgerField.setSelectedText(this.appContext.getLedgerAccountsById().get(Long.valueOf(invoiceDocument.getLedgerId())).getName());
                    this.itemRows.clear();
                }
            } else {
                this.ledgerField.setSelectedText(this.appContext.getLedgerAccountsById().get(Long.valueOf(invoiceDocument.getLedgerId())).getName());
            }
        } else if (this.invoiceSource != null && this.invoiceSource.equals("ImportPurchase")) {
            // Imported lines take their taxes from the ledger's rate information for the item, and
            // then from calculateTaxes.
            for (int i = 0; i < invoiceDocument.getLines().size(); ++i) {
                // Imported lines are adjusted in place inside the incoming document before
                // loadItems copies them.
                InvoiceLine invoiceLine = (InvoiceLine)invoiceDocument.getLines().elementAt(i);
                Item item = (Item)this.appContext.getItemsById().get(invoiceLine.getItemId());
                LedgerAccount ledgerAccount = this.appContext.getLedgerAccountsById().get(invoiceDocument.getLedgerId());
                if (ledgerAccount != null && item != null) {
                    BillCalculator.getInstance();
                    PriceInfo priceInfo = BillCalculator.getRateInfo(ledgerAccount, item, 0L, 0L, 2);
                    if (priceInfo != null) {
                        Breakdown breakdown = BillCalculator.getInstance().getTaxBreakup(priceInfo, invoiceLine.getRate());
                        invoiceLine.setTax1Amount(breakdown.getTax1Amount());
                        invoiceLine.setTax2Amount(breakdown.getTax2Amount());
                    }
                }
                try {
                    BillCalculator.getInstance().calculateTaxes(invoiceLine);
                }
                catch (Exception exception) {
                    Exceptions.printStackTrace(exception);
                }
            }
        }
        // Cash flag "Y" selects Cash Invoice. Any non-null flag also shows the stored description.
        if (this.cashCreditFlag != null) {
            if (this.cashCreditFlag.trim().equals("Y")) {
                this.invoiceTypeField.setSelectedText("Cash Invoice");
            }
            this.descriptionField.setText(this.description);
        } else {
            this.invoiceTypeField.setSelectedText("Credit Invoice");
        }
        // The book is reselected by the id of the book now shown in the field.
        this.selectBook(this.getBookLedgerId());
        long l = this.purchaseLedgerId;
        LedgerAccount ledgerAccount = this.appContext.getLedgerAccountsById().get(l);
        if (ledgerAccount != null) {
            this.agentField.setSelectedText(ledgerAccount.getName().trim());
        }
        // The invoice's ledger id must resolve, because its name is read directly and kept as
        // previousLedgerCode.
        LedgerAccount ledgerAccount3 = this.appContext.getLedgerAccountsById().get(this.invoiceLedgerId);
        this.ledgerField.setSelectedText(ledgerAccount3.getName());
        this.previousLedgerCode = ledgerAccount3.getName();
        // Credit invoices show the supplier's address as the description.
        if (this.invoiceTypeField.getSelectedText().equals("Credit Invoice")) {
            this.descriptionField.setText(String.valueOf(ledgerAccount3.getAddress()));
        }
        JTextField jTextField = this.totalTax2Field;
        BigDecimal bigDecimal = this.totalTax2;
        jTextField.setText(AdcNumberFormatter.getDefault().setAmount(bigDecimal).toString());
        JTextField jTextField2 = this.totalTax1Field;
        BigDecimal bigDecimal2 = this.totalTax1;
        jTextField2.setText(AdcNumberFormatter.getDefault().setAmount(bigDecimal2).toString());
        JTextField jTextField3 = this.invoiceAmountField;
        BigDecimal bigDecimal3 = this.invoiceAmount;
        jTextField3.setText(AdcNumberFormatter.getDefault().setAmount(bigDecimal3).toString());
        JTextField jTextField4 = this.discountField;
        BigDecimal bigDecimal4 = this.discount;
        jTextField4.setText(AdcNumberFormatter.getDefault().setAmount(bigDecimal4).toString());
        // Credit days are shown as a whole number, so 0 days shows "0".
        this.creditDaysField.setText(String.valueOf(this.creditDays));
        this.challanField.setText(this.challanNumber);
        JTextField jTextField5 = this.grossTotalField;
        BigDecimal bigDecimal5 = this.grossTotal;
        jTextField5.setText(AdcNumberFormatter.getDefault().setAmount(bigDecimal5).toString());
        // These branches undo the ledger layout set at submit. Cash flag "Y" puts the cash ledger
        // in the invoice type and the supplier in cashLedgerId. Flag "A" swaps agent and supplier
        // back.
        if (invoiceDocument.getCashFlag() != null && invoiceDocument.getCashFlag().trim().equals("Y")) {
            this.invoiceTypeField.setSelectedText(this.appContext.getLedgerAccountsById().get(Long.valueOf(invoiceDocument.getLedgerId())).getName());
            this.ledgerField.setSelectedText(invoiceDocument.getCashLedgerId() > 0L ? this.appContext.getLedgerAccountsById().get(Long.valueOf(invoiceDocument.getCashLedgerId())).getName() : "");
            if (invoiceDocument.getAgentId() > 0L) {
                this.agentField.setSelectedText(this.appContext.getLedgerAccountsById().get(Long.valueOf(invoiceDocument.getAgentId())).getName().trim());
            }
            this.descriptionField.setText(invoiceDocument.getDescription());
        } else if (invoiceDocument.getCashFlag() != null && invoiceDocument.getCashFlag().trim().equals("A")) {
            this.invoiceTypeField.setSelectedText("Credit Invoice");
            this.agentField.setSelectedText(this.appContext.getLedgerAccountsById().get(Long.valueOf(invoiceDocument.getLedgerId())).getName());
            this.ledgerField.setSelectedText(this.appContext.getLedgerAccountsById().get(Long.valueOf(invoiceDocument.getAgentId())).getName());
        } else {
            this.invoiceTypeField.setSelectedText("Credit Invoice");
            if (this.appContext.getBookSettings(this.bookField.getSelectedText()) != null) {
                this.ledgerField.setSelectedText(this.appContext.getLedgerAccountsById().get(Long.valueOf(invoiceDocument.getLedgerId())).getName());
                if (invoiceDocument.getAgentId() > 0L) {
                    this.agentField.setSelectedText(this.appContext.getLedgerAccountsById().get(Long.valueOf(invoiceDocument.getAgentId())).getName().trim());
                }
            }
        }
        // Lines are loaded before the adjustments, so the totals below include both.
        this.loadItems(invoiceDocument.getLines());
        this.setAdjustmentInfo(invoiceDocument.getAdjustments());
        this.screenNotesPane.setText(invoiceDocument.getScreenNotes() == null ? "" : invoiceDocument.getScreenNotes());
        this.remarksField.setText(invoiceDocument.getRemarks() == null ? "" : invoiceDocument.getRemarks());
        // In fund mode the agent field shows the department name, or is empty when there is none.
        if (this.appContext.getCompanyInfo().isFundMode()) {
            this.agentField.setSelectedText(invoiceDocument.getDepartmentId() > 0L ? this.appContext.getDepartment(invoiceDocument.getDepartmentId()).getName() : "");
        }
        // Totals are recomputed from the loaded rows. This replaces the stored gross and tax
        // totals written above.
        this.updateTotals();
        this.recalculateTotals(this.invoiceAmountField);
    }

    /**
     * Copies incoming lines into fresh table rows. Amounts, rates and quantities are made positive
     * and rounded. Cess is folded into tax-2, and missing units come from the item.
     */
    private void loadItems(Vector vector) {
        if (vector != null) {
            // Incoming lines are copied into fresh rows and are not added as they are.
            this.loadedItems = vector;
            // Existing rows are cleared first, except when restoring from an order or converting a
            // challan. In those cases incoming lines are appended.
            if (!this.restoringOrder && this.itemRows != null && (this.invoiceSource == null || !this.invoiceSource.equals("CHALLAN_ISSUE_TO_PURCHASE")) && this.itemRows.size() != 0) {
                this.itemRows.clear();
            }
            for (InvoiceLine invoiceLine2 : (Vector<InvoiceLine>)this.loadedItems) {
                this.appContext.getItemsById().get(invoiceLine2.getItemId());
                InvoiceLine invoiceLine = new InvoiceLine();
                // During an order restore, ordered lines are skipped and the other rows are
                // copied.
                if (this.restoringOrder && invoiceLine2.getOrderId() > 0L) {
                    continue;
                }
                // Lines with a positive item id take the name from the item cache. Others keep the
                // name they arrived with.
                if (invoiceLine2.getItemId() > 0L) {
                    invoiceLine.setItemName(((Item)this.appContext.getItemsById().get(Long.valueOf(invoiceLine2.getItemId()))).getName());
                } else {
                    invoiceLine.setItemName(invoiceLine2.getItemName());
                }
                // A unit id of 0 falls back to the item's own unit. That item must be cached.
                if (invoiceLine2.getUnitId() == 0L) {
                    Item item = (Item)this.appContext.getItemsById().get(invoiceLine2.getItemId());
                    invoiceLine.setUnitName(this.appContext.entriesById().get(Long.valueOf(item.getUnitId())).getName());
                    invoiceLine.setUnitId(this.appContext.entriesById().get(Long.valueOf(item.getUnitId())).getId());
                } else {
                    invoiceLine.setUnitName(invoiceLine2.getUnitName());
                    invoiceLine.setUnitId(invoiceLine2.getUnitId());
                }
                // A line from an order keeps its order id, and orderId records it so a later
                // ledger change asks about ordered lines.
                if (invoiceLine2.getOrderId() > 0L) {
                    invoiceLine.setOrderId(invoiceLine2.getOrderId());
                    this.orderId = invoiceLine2.getOrderId();
                }
                // Absolute values make return-style negative lines display as positive entries in
                // this form.
                invoiceLine.setQuantity(this.numberUtil.roundQuantity(invoiceLine2.getItemId(), invoiceLine2.getQuantity().abs()));
                BigDecimal bigDecimal = invoiceLine2.getRate().abs();
                invoiceLine.setRate(AdcNumberFormatter.getDefault().setAmount(bigDecimal));
                // The amount is made positive for display, while the original amount below keeps
                // the sign.
                BigDecimal bigDecimal2 = invoiceLine2.getAmount().abs();
                invoiceLine.setAmount(AdcNumberFormatter.getDefault().setAmount(bigDecimal2));
                BigDecimal bigDecimal3 = invoiceLine2.getAmount();
                // The original amount keeps the signed, unmodified amount.
                invoiceLine.setOriginalAmount(AdcNumberFormatter.getDefault().setAmount(bigDecimal3));
                BigDecimal bigDecimal4 = invoiceLine2.getTax1Amount();
                invoiceLine.setTax1Amount(AdcNumberFormatter.getDefault().setAmount(bigDecimal4));
                BigDecimal bigDecimal5 = invoiceLine2.getTax2Amount();
                BigDecimal roundedTax2 = AdcNumberFormatter.getDefault().setAmount(bigDecimal5);
                BigDecimal bigDecimal6 = invoiceLine2.getCessAmount();
                // Cess is added into tax-2. For example, tax-2 18.00 with cess 2.00 shows 20.00.
                invoiceLine.setTax2Amount(roundedTax2.add(AdcNumberFormatter.getDefault().setAmount(bigDecimal6)));
                invoiceLine.setPacks(invoiceLine2.getPacks());
                // When either source tax is missing, the total is 0 instead of a sum.
                if (invoiceLine2.getTax1Amount() != null && invoiceLine2.getTax2Amount() != null) {
                    BigDecimal bigDecimal7 = invoiceLine.getAmount().add(invoiceLine.getTax1Amount()).add(invoiceLine.getTax2Amount());
                    invoiceLine.setTotalAmount(AdcNumberFormatter.getDefault().setAmount(bigDecimal7));
                } else {
                    invoiceLine.setTotalAmount(this.numberUtil.parseDecimal("0.0"));
                }
                // Lines with no entry type default to "E", the same type addOrUpdateItem writes.
                if (invoiceLine2.getEntryType() == null) {
                    invoiceLine.setEntryType("E");
                } else {
                    invoiceLine.setEntryType(invoiceLine2.getEntryType());
                }
                invoiceLine.setItemId(invoiceLine2.getItemId());
                invoiceLine.setSourceRef(invoiceLine2.getSourceRef());
                invoiceLine.setTax1Id(invoiceLine2.getTax1Id());
                // Tax names and codes come from the cache by id, so each tax id on the line must
                // resolve.
                TaxRate2 taxRate2 = this.appContext.getTax(invoiceLine2.getTax1Id());
                invoiceLine.setTax1Name(taxRate2.getName());
                invoiceLine.setTax2Id(invoiceLine2.getTax2Id());
                TaxRate2 taxRate22 = this.appContext.getDetailsById().get(invoiceLine2.getTax2Id());
                invoiceLine.setTax2Name(taxRate22.getName());
                invoiceLine.setTax1Code(taxRate2.getCode());
                invoiceLine.setTax2Code(taxRate22.getCode());
                BigDecimal bigDecimal8 = invoiceLine2.getMrp();
                invoiceLine.setMrp(AdcNumberFormatter.getDefault().setAmount(bigDecimal8));
                invoiceLine.setTypeId(invoiceLine2.getTypeId());
                invoiceLine.setStyleId(invoiceLine2.getStyleId());
                invoiceLine.setRemarks(invoiceLine2.getRemarks());
                invoiceLine.setImagePath(invoiceLine2.getImagePath());
                invoiceLine.setSubItems(invoiceLine2.getSubItems());
                invoiceLine.setShelfId(invoiceLine2.getShelfId());
                invoiceLine.setBatch(invoiceLine2.getBatch());
                invoiceLine.setMfgDate(invoiceLine2.getMfgDate());
                invoiceLine.setExpiryDate(invoiceLine2.getExpiryDate());
                this.itemRows.add(invoiceLine);
            }
            // The table is redrawn once after all lines are copied.
            this.itemTable.setData(this.itemRows);
        }
        // The restore flag is reset even when no vector was given.
        this.restoringOrder = false;
    }

    @Override
    public final void setInvoiceNumberText(String string) {
        // A null number leaves the field as it is.
        if (string != null) {
            this.invoiceNumberField.setText(string);
        }
    }

    final long getBookLedgerId() {
        // Id of the book named in bookField, as getAccountId resolves it.
        return this.appContext.getAccountId(this.bookField.getSelectedText());
    }

    /**
     * Sets the book field only for a saved invoice (positive invoice id), so new entries keep the
     * user's book.
     */
    private void selectBook(long l) {
        // The book id must resolve, because its name is read directly.
        if (this.invoiceRefId > 0L) {
            LedgerAccount ledgerAccount = this.appContext.getLedgerAccountsById().get(l);
            this.bookField.setSelectedText(ledgerAccount.getName());
        }
    }

    @Override
    public void setKey(String string) {
        // Any value other than "S" lets submission continue. clearForm sets it to an empty string.
        this.invoiceType = string;
    }

    @Override
    public final JPanel getPanel() {
        return this;
    }

    @Override
    public final void handleVoucherResponse(VoucherRequest voucherRequest) {
        // "PVoucher" replies refill the order list. "ODP", "ODP_LED" and "Convert_Invoice" replies
        // load their lines and supplier. Other request types are ignored.
        if (voucherRequest.getRequestType().equals("PVoucher")) {
            this.orderField.setItems((ArrayList)null);
            // Only a reply with status 319 and some data fills the list. Otherwise the lookup
            // stays empty.
            if (voucherRequest.getStatus() == 319L && voucherRequest.getData() != null && voucherRequest.getData().size() > 0) {
                this.orderList = voucherRequest.getData();
                ArrayList arrayList = new ArrayList();
                for (int i = 0; i < voucherRequest.getData().size(); ++i) {
                    BatchEntry batchEntry = (BatchEntry)voucherRequest.getData().elementAt(i);
                    BillCalculator.getInstance();
                    // Orders are formatted in orderList order, so the lookup index and the list
                    // index match.
                    arrayList.add(BillCalculator.formatOrder(batchEntry));
                }
                if (arrayList.size() > 0) {
                    this.orderField.setItems(arrayList);
                } else {
                    this.orderField.setItems((ArrayList)null);
                }
            }
            // Order id is reset so that a fresh order list does not count as lines already taken
            // from an order.
            this.orderId = 0L;
            return;
        }
        if (voucherRequest.getRequestType() != null && (voucherRequest.getRequestType().equals("ODP") || voucherRequest.getRequestType().equals("ODP_LED") || voucherRequest.getRequestType().equals("Convert_Invoice"))) {
            // restoringOrder is cleared, so loadItems replaces the current rows unless the form
            // holds a converted challan.
            this.restoringOrder = false;
            this.orderId = 0L;
            this.loadItems(voucherRequest.getData());
            // A positive ledger id in the reply selects that supplier and makes it the invoice
            // ledger.
            if (voucherRequest.getLedgerId() > 0L) {
                this.ledgerField.setSelectedText(this.appContext.getLedgerAccountsById().get(Long.valueOf(voucherRequest.getLedgerId())).getName());
                this.ledgerField.requestFocus();
                this.invoiceLedgerId = voucherRequest.getLedgerId();
            }
            this.updateTotals();
            this.recalculateTotals(this.invoiceAmountField);
        }
    }

    final void setLookupsEnabled(boolean bl) {
        // Item and supplier are locked together while a row from an order is open, and unlocked
        // otherwise.
        this.itemField.setEnabled(bl);
        this.ledgerField.setEnabled(bl);
    }

    @Override
    public final void resetFields() {
        // Clears the book, supplier and item with their info texts, and resets the rate to a
        // two-place zero.
        this.ledgerField.setSelectedText("");
        this.itemField.setSelectedText("");
        this.ledgerField.setInfoText("");
        this.itemField.setInfoText("");
        this.bookField.setSelectedText("");
        this.rateField.setText(this.numberUtil.scaleText(2, "0.0").toString());
        this.rateField.setToolTipText("");
    }

    @Override
    public final void refreshView() {
    }

    @Override
    public final void receiveData(Vector vector, String string) {
        // "ModifyTaxes" refreshes totals and the table, then, like an unknown or null tag,
        // continues to the sub-item handling at the end. The other tags each handle their rows or
        // lists and return.
        if (string != null && string.equals("ModifyTaxes")) {
            this.updateTotals();
            this.recalculateTotals(this.invoiceAmountField);
            this.itemTable.setData(this.itemRows);
        } else {
            if (string != null && string.equals("MannualDataEntry")) {
                // A null itemRows is replaced with a new vector before merging.
                if (this.itemRows == null) {
                    this.itemRows = new Vector<>();
                }
                if (vector != null) {
                    for (InvoiceLine invoiceLine : (Vector<InvoiceLine>)vector) {
                        // A zero MRP takes the line rate as its MRP.
                        if (ValueFormatter.compare(invoiceLine.getMrp(), BigDecimal.ZERO) == 0) {
                            invoiceLine.setMrp(invoiceLine.getRate());
                        }
                        // A chosen shelf is copied onto each entered line and must resolve by
                        // name.
                        if (this.shelfField.getSelectedText().trim().length() > 0) {
                            invoiceLine.setShelfId(((Shelf)this.appContext.getShelvesByName().get(this.shelfField.getSelectedText())).getId());
                        }
                        this.topComponent.setAutoAdjustOrderData(invoiceLine, this.itemRows);
                    }
                }
                // This branch redraws the table without recomputing totals.
                this.itemTable.setData(this.itemRows);
                return;
            }
            if (string != null && string.equals("BARCODE")) {
                for (InvoiceLine invoiceLine : (Vector<InvoiceLine>)vector) {
                    // Here the shelf is set only on lines whose MRP was zero.
                    if (ValueFormatter.compare(invoiceLine.getMrp(), BigDecimal.ZERO) == 0) {
                        invoiceLine.setMrp(invoiceLine.getRate());
                        if (this.shelfField.getSelectedText().length() > 0) {
                            invoiceLine.setShelfId(((Shelf)this.appContext.getShelvesByName().get(this.shelfField.getSelectedText())).getId());
                        }
                    }
                    this.topComponent.setAutoAdjustOrderData(invoiceLine, this.itemRows);
                }
                this.updateTotals();
                this.recalculateTotals(this.invoiceAmountField);
                this.itemTable.setData(this.itemRows);
                return;
            }
            if (string != null && string.equals("SCHEME_LIST")) {
                // The scheme lookup is refilled from the reply before any saved scheme is
                // selected.
                this.orderField.setItems(CompletionUiManager.getInstance().getSchemeNames(vector));
                if (this.currentInvoice != null && this.currentInvoice.getSchemeId() > 0L) {
                    // When editing a saved invoice, its scheme is selected by master name once the
                    // scheme list arrives.
                    ReflectHelper.filterInstances(vector, FundScheme.class).forEach(fundScheme -> {
                        if (fundScheme.getId() == this.currentInvoice.getSchemeId()) {
                            this.orderField.setSelectedText(fundScheme.getMasterId() > 0L ? ((FundSchemeMaster)AppCache.getInstance().getFundDs().getById(Long.valueOf(fundScheme.getMasterId()))).getName() : "");
                        }
                    });
                }
                return;
            }
            if (string != null && (string.equals("expandmfg") || string.equals("mod_expandmfg"))) {
                for (InvoiceLine invoiceLine : (Vector<InvoiceLine>)vector) {
                    if (string.equals("mod_expandmfg")) {
                        // For "mod_expandmfg" nothing is merged; the rows are left as they are.
                        this.itemRows.elementAt(this.selectedRow);
                        continue;
                    }
                    // Expanded manufacturing lines are merged like manually added lines, and the
                    // totals are then refreshed.
                    this.topComponent.setAutoAdjustOrderData(invoiceLine, this.itemRows);
                }
                this.updateTotals();
                this.recalculateTotals(this.invoiceAmountField);
                this.itemTable.setData(this.itemRows);
                return;
            }
        }
        if (vector != null && vector.size() > 0) {
            // The sub-items are cloned, so later edits in the dialog do not change the stored
            // copy. While sub-items exist, rate and amount come from them and are locked.
            this.pendingAdjustments = (Vector)vector.clone();
            this.rateField.setEnabled(false);
            this.amountField.setEnabled(false);
            this.applySubItemRates();
        } else {
            // An empty or null vector clears the sub-items and unlocks rate and amount.
            this.pendingAdjustments = new Vector();
            this.rateField.setEnabled(true);
            this.amountField.setEnabled(true);
        }
    }

    /**
     * Derives amount and rate from the sub-item amounts. For example, sub-items of 60 and 40 over
     * quantity 8 give amount 100 and rate 12.5, divided at 6 places.
     */
    private void applySubItemRates() {
        BigDecimal bigDecimal = new BigDecimal("0.00");
        // Sub-item amounts are summed, and a null amount counts as zero.
        for (int i = 0; i < this.pendingAdjustments.size(); ++i) {
            bigDecimal = bigDecimal.add(ValueFormatter.nullToZero(((AdjustmentItem)this.pendingAdjustments.elementAt(i)).getAmount()));
        }
        // A positive sum locks rate and amount. A zero or negative sum resets both to 0.00 and
        // unlocks them.
        if (ValueFormatter.compareAmounts(bigDecimal, null) == 1) {
            JTextField jTextField = this.rateField;
            // The rate is the sub-item total over the quantity field at 6 places. A zero quantity
            // makes divide throw an ArithmeticException.
            BigDecimal bigDecimal2 = bigDecimal.divide(ValueFormatter.parseDecimal(this.quantityField.getText()), 6, RoundingMode.HALF_UP);
            jTextField.setText(AdcNumberFormatter.getDefault().setAmount(bigDecimal2).toString());
            this.amountField.setText(AdcNumberFormatter.getDefault().setAmount(bigDecimal).toString());
            this.rateField.setEditable(false);
            this.amountField.setEditable(false);
        } else {
            this.rateField.setText("0.00");
            this.amountField.setText("0.00");
            this.rateField.setEditable(true);
            this.amountField.setEditable(true);
        }
        // A row open for modification gets its own copy of the sub-items at once.
        if (this.addButton.getText().equals("Modify")) {
            // The row is found through the table's selection, which stays on the opened row
            // because the table is disabled in Modify.
            InvoiceLine invoiceLine = this.itemRows.elementAt(this.itemTable.getSelectedRow());
            invoiceLine.setSubItems((Vector)this.pendingAdjustments.clone());
        }
        JTextField jTextField = this.rateField;
        BillCalculator.getInstance();
        // Final rate editability follows the global setting, even when the sum above locked the
        // field.
        jTextField.setEditable(BillCalculator.isRateEditable(false));
    }

    final void recalculateAmount() {
        // Amount is computed from quantity and rate for the selected item; 2 is the purchase
        // voucher kind. Tax amounts are recomputed afterwards.
        BillCalculator.calculateAmount(this.quantityField, this.rateField, this.amountField, this.itemField.getSelectedText(), 2);
        JTextField jTextField = this.rateField;
        BillCalculator.getInstance();
        jTextField.setEditable(BillCalculator.isRateEditable(false));
        this.updateTax1Amount();
    }

    @Override
    public Message getOtherDetails(String string) {
        // The shared currentInvoice is returned whatever string is passed.
        return this.currentInvoice;
    }

    @Override
    public void saveOtherDetails(com.as.common.Message details) {
        // Only the dialog's other details are copied into the shared invoice. The button tooltip
        // and remarks field are then refreshed from that invoice.
        this.getInvoice(false).setOtherDetails(((InvoiceDocument)details).getOtherDetails());
        JButton jButton = this.otherDetailsButton;
        BillCalculator.getInstance();
        jButton.setToolTipText(BillCalculator.getOtherDetailsSummary(this.currentInvoice));
        this.remarksField.setText(this.currentInvoice.getRemarks());
    }

    @Override
    public void setAdjustmentInfo(Vector vector) {
        // Each adjustment lowers the total by its debit and raises it by its credit. For example,
        // debit 30 and credit 10 give -20.00, which is stored on currentInvoice, shown in
        // adjustmentField and folded into the invoice amount.
        this.currentInvoice.setAdjustments(vector);
        BigDecimal bigDecimal = BigDecimal.ZERO;
        if (vector != null && !vector.isEmpty()) {
            for (Adjustment adjustment : (Vector<Adjustment>)vector) {
                bigDecimal = bigDecimal.subtract(ValueFormatter.nullToZero(adjustment.getDebit())).add(ValueFormatter.nullToZero(adjustment.getCredit()));
            }
        }
        this.currentInvoice.setAdjustmentAmount(AdcNumberFormatter.getDefault().setAmount(bigDecimal));
        this.adjustmentField.setText(AdcNumberFormatter.getDefault().setAmount(bigDecimal).toString());
        this.recalculateTotals(this.invoiceAmountField);
    }

    @Override
    public BigDecimal getInvoiceAmount() {
        // Returns the amount recalculateTotals last stored on currentInvoice.
        return this.currentInvoice.getInvoiceAmount();
    }

    public long getInvoiceLedgerId() {
        ClientDataCache clientDataCache = this.appContext;
        // Resolves the supplier from the ledger field's text, not from invoiceLedgerId.
        return clientDataCache.getAccountId(this.ledgerField.getSelectedText());
    }

    @Override
    public Vector getAdjustmentVector() {
        return this.currentInvoice.getAdjustments();
    }

    @Override
    public final void updateCurrencyDescription() {
        // With an export currency set, the description row becomes a Currency display made of the
        // currency and exchange rate joined by " @ ".
        if (this.topComponent.getExportCurrency() != null) {
            this.descriptionLabel.setText("Currency");
            this.descriptionField.setText(this.topComponent.getExportCurrency() + " @ " + this.topComponent.getExchangeRate());
        } else {
            this.descriptionLabel.setText("Description");
            this.descriptionField.setText("");
        }
        // updateUI refreshes the field's look after its label and text change.
        this.descriptionField.updateUI();
    }

    @Override
    public final void notifyInvoiceListeners() {
        // Each non-null listener gets the shared currentInvoice and the viewOnly flag. Null
        // entries are skipped.
        for (ChangeListener changeListener : (Vector<ChangeListener>)ClientDataCache.getInstance().getInvoiceListeners()) {
            if (changeListener == null) continue;
            changeListener.invoiceChanged(this.currentInvoice, this.viewOnly, false);
        }
    }

    @Override
    public void setQuantityEntries(Vector vector, String string) {
        // Stores the split quantities used by addOrUpdateItem and shows them in the quantity
        // field.
        this.manualEntries = vector;
        BillCalculator.applyQuantityEntries(vector, this.quantityField);
    }

    @Override
    public final void setChallanNumber(String string) {
        // The challan number is stored on currentInvoice only, and the challan field is left
        // unchanged.
        this.currentInvoice.setChallanNo(string);
    }

    void bookFieldActionPerformed(ActionEvent event) {
        // Choosing a book sets its ledger list, taxes and challan settings. A blocked book is
        // cleared, and a book with a fixed ledger keeps its ledger list.
        LedgerAccount book = this.appContext.getLedgerAccountsByName().get(this.bookField.getSelectedText());
        // The top component sets the ledger list, the tax combos and the challan label and field
        // for the chosen book. The quantity field is then configured for that book.
        this.topComponent.setBookData(this.bookField.getSelectedText(), this.ledgerField, this.tax1Combo, this.tax2Combo, this.challanLabel, this.challanField);
        BillCalculator.getInstance();
        BillCalculator.configureQuantityField(this.bookField.getSelectedText(), this.quantityField);
        LedgerAccount selectedBook;
        if (!this.bookField.getSelectedText().isEmpty() && (selectedBook = this.appContext.getLedgerAccountsByName().get(this.bookField.getSelectedText())) != null) {
            // A blocked book is cleared. A book whose settings fix its ledger keeps the ledger
            // list setBookData gave it.
            if (BillCalculator.isLedgerBlocked(selectedBook.getId())) {
                this.bookField.setSelectedText("");
            } else {
                BookSettings bookSettings = this.appContext.getBookSettings(selectedBook.getName());
                if (bookSettings == null || !bookSettings.hasFixedLedger()) {
                    this.topComponent.setLedgerList(selectedBook.getName(), this.ledgerField);
                }
            }
        }
        // The border shows the next invoice number for the chosen book.
        this.mainPanel.setBorder(ClientDataCache.createInvoiceBorder(this.topComponent.getPurchasePanelInvoiceNumber(book.getId())));
    }

    /**
     * A supplier choice drives most defaults: taxes, rate lists, address, credit days, pending
     * orders, currency and agent. Blocked ledgers are cleared.
     */
    void ledgerFieldActionPerformed(ActionEvent event) {
        // Only events from the supplier lookup are handled.
        if (event.getSource() == this.ledgerField) {
            this.ledgerField.setInfoText(this.appContext.getLedgerInfo(this.ledgerField.getSelectedText()));
            // The item being entered is cleared, so the next item is picked against the new
            // supplier.
            this.itemField.setSelectedText("");
            LedgerAccount ledgerAccount = this.appContext.getLedgerAccountsByName().get(this.ledgerField.getSelectedText());
            // An export ledger opens the "Export Rate" action dialog before the rest of the setup.
            if (BillCalculator.isExportLedger(ledgerAccount.getId())) {
                ActionDialogController.getInstance().open("Export Rate");
            }
            this.invoiceLedgerId = ledgerAccount.getId();
            // The auto-purchase ledger can switch to loading pending invoices instead. Agreeing
            // skips the rest of the setup.
            if (this.appContext.getAutoPurchaseLedgerId() == this.invoiceLedgerId && MessageDialogs.confirmWithStyle((Component)this, (Object)"Auto Purchase facility available for this account.\n Do you want to get pending invoice list to proceed further.", "Information") == 0) {
                // Agreeing asks for the pending invoice list and skips taxes, rates and orders.
                ServerRequests.getInstance().requestHeadOfficeKey(false, "Pending_Invoice_Ho");
                return;
            }
            if (BillCalculator.isLedgerBlocked(ledgerAccount.getId())) {
                this.ledgerField.setSelectedText("");
                return;
            }
            // Default taxes come from the ledger and from the item lookup's current object.
            BillCalculator.getInstance().applyDefaultTaxes(ledgerAccount, (Item)this.itemField.getSelectedObject(), this.tax1Combo, this.tax2Combo, 0L, 0L);
            // Rate modes 5 and 12 keep only the rate entries linked to this ledger.
            if (this.appContext.getProfile().getRateMode() == 5 || this.appContext.getProfile().getRateMode() == 12) {
                // The ledger rate list is rebuilt from scratch on each supplier choice, keeping
                // entries whose link id is this ledger.
                if (this.batchRates == null) {
                    this.batchRates = new Vector();
                } else {
                    this.batchRates.clear();
                }
                if (this.appContext.getLedgerRates() != null && this.appContext.getLedgerRates().size() > 0) {
                    for (int i = 0; i < this.appContext.getLedgerRates().size(); ++i) {
                        RateEntry rateEntry = (RateEntry)this.appContext.getLedgerRates().elementAt(i);
                        if (this.invoiceLedgerId == rateEntry.getLinkId()) {
                            this.batchRates.add(rateEntry);
                        }
                    }
                }
            }
            // With ordered lines present, agreeing reloads the table without them. Refusing
            // (answer 1) restores the previous ledger.
            if (this.itemRows != null && this.itemRows.size() > 0 && this.orderId > 0L) {
                int answer = MessageDialogs.confirmWithStyle((Component)this, (Object)"Orders are available in table Against this ledger\n If you select Ordered entry will delete from table", "Information");
                if (answer == 0) {
                    this.restoringOrder = true;
                    // itemRows is cloned before it is cleared, because loadItems reads the backup
                    // and appends to itemRows. restoringOrder makes it skip ordered lines and keep
                    // the cleared vector.
                    this.backupItems = (Vector)this.itemRows.clone();
                    this.itemRows.clear();
                    this.loadItems(this.backupItems);
                    this.quantityField.setText("0.00");
                    this.amountField.setText("0.00");
                    this.tax2AmountField.setText("0.00");
                    this.tax1AmountField.setText("0.00");
                    // Index 0 of each tax combo is selected, and the entry fields return to zero.
                    this.tax1Combo.setSelectedIndex(0);
                    this.tax2Combo.setSelectedIndex(0);
                    this.addButton.setText("Add");
                    this.tax1Type = 0L;
                    this.tax2Type = 0L;
                    this.customRate = null;
                    this.orderId = 0L;
                    this.setLookupsEnabled(true);
                } else if (answer == 1) {
                    this.ledgerField.setSelectedText(this.previousLedgerCode);
                    return;
                }
            }
            this.invoiceLedgerId = ledgerAccount.getId();
            if (ledgerAccount == null) {
                this.ledgerField.setSelectedText(this.previousLedgerCode);
            } else {
                // The accepted supplier name is remembered so that refusing a later change can
                // restore it.
                this.previousLedgerCode = this.ledgerField.getSelectedText();
                this.invoiceLedgerId = ledgerAccount.getId();
                if (ledgerAccount.getAddress() != null) {
                    this.descriptionField.setText(ledgerAccount.getAddress().toString());
                } else {
                    this.descriptionField.setText("");
                }
                // Zero credit days on the ledger leaves the field as it was.
                if (ledgerAccount.getCreditDays() != 0L) {
                    this.creditDaysField.setText(Long.valueOf(ledgerAccount.getCreditDays()).toString());
                }
            }
            // Credit invoices show the supplier's address as text, and a null address shows as
            // "null".
            if (this.invoiceTypeField.getSelectedText().equals("Credit Invoice")) {
                String address = String.valueOf(ledgerAccount.getAddress());
                this.descriptionField.setText(address);
            }
            // Rate mode 14 uses ledger-specific items and falls back to the book's list when there
            // are none.
            if (this.appContext.getProfile().getRateMode() == 14) {
                BillCalculator.getInstance();
                if (!BillCalculator.loadLedgerItems(this.ledgerField, this.itemField)) {
                    this.topComponent.setItemList(this.bookField.getSelectedText(), this.itemField);
                }
            } else {
                this.topComponent.setItemList(this.bookField.getSelectedText(), this.itemField);
            }
            // The supplier's state code, or an empty string, goes onto the shared invoice's other
            // details.
            this.getInvoice(false).getOtherDetails().setStateCode(ledgerAccount.getStateCode() != null ? ledgerAccount.getStateCode() : "");
            long ledgerId = ledgerAccount.getId();
            // Pending orders are requested outside fund mode, where the order lookup holds orders
            // rather than schemes.
            if (!this.appContext.getCompanyInfo().isFundMode()) {
                VoucherRequest voucherRequest = new VoucherRequest();
                voucherRequest.setDate(ValueFormatter.toSqlDate(this.dateField.getDate()));
                voucherRequest.setLedgerId(ledgerId);
                voucherRequest.setItemFilter(0L);
                voucherRequest.setAgentFilter(0L);
                // Order level above 1 asks for detailed pending orders.
                if (this.appContext.getProfile().getOrderLevel() > 1) {
                    voucherRequest.setRequestType("PVoucher_Detail");
                } else {
                    voucherRequest.setRequestType("PVoucher");
                }
                this.appContext.sendRequest(voucherRequest);
            }
            // The supplier's place of supply goes onto the shared invoice's other details.
            this.getInvoice(false).getOtherDetails().setPlaceOfSupply(ledgerAccount.getPlaceOfSupply());
            // The top component may open the foreign currency dialog for this supplier and date.
            this.topComponent.openForeignCurrencyDialog(this.ledgerField, this.agentField, ValueFormatter.toSqlDate(this.dateField.getDate()));
            // A supplier with a default agent fills the agent field.
            if (ledgerAccount.getAgentId() > 0L) {
                this.agentField.setSelectedText(this.appContext.getLedgerAccountsById().get(Long.valueOf(ledgerAccount.getAgentId())).getName());
            }
            // The search button is re-enabled for a new duplicate-number check.
            this.searchButton.setEnabled(true);
        }
    }

    /**
     * A new item resets the rate and sub-items, sets its unit and default rate, and then applies
     * ledger, item and book taxes.
     */
    void itemFieldActionPerformed(ActionEvent event) {
        // Only events from the item lookup are handled. The rate field is zeroed first, so the
        // default rate below starts from nothing.
        if (event.getSource() == this.itemField) {
            this.rateField.setText(this.numberUtil.parseDecimal("0.0").toString());
            Item item = this.appContext.getItemsByCode().get(this.itemField.getSelectedText().trim());
            // The item found by code supplies selectedItemId before the blocked check, so that
            // lookup must succeed.
            this.selectedItemId = item.getId();
            if (item != null && BillCalculator.isItemBlocked(item.getId())) {
                this.itemField.setSelectedText("");
                return;
            }
            // A new item drops any sub-items gathered for the previous one.
            this.pendingAdjustments = null;
            // The item's unit becomes the line's unit, and its short name is shown in the unit
            // label.
            this.selectedRateId = item.getUnitId();
            Currency unit = this.appContext.entriesById().get(item.getUnitId());
            this.itemField.setInfoText(this.appContext.getItemInfo(this.itemField.getSelectedText()));
            if (this.appContext.getProfile().getRateMode() == 14) {
                BillCalculator.getInstance();
                BillCalculator.applyLedgerItem(this.ledgerField, this.itemField);
            }
            if (this.appContext.getProfile().getRateMode() != 3 && this.appContext.getProfile().getRateMode() != 19) {
                this.appContext.getProfile().getRateMode();
            }
            // The quantity text is reformatted for the new item's quantity settings.
            this.quantityField.setText(this.numberUtil.formatQuantity(item.getId(), this.quantityField.getText()).toString());
            this.unitLabel.setText(unit.getShortName());
            // The top component writes the default rate for the book, supplier and item into the
            // rate field.
            this.topComponent.getRate_Tax(this.bookField.getSelectedText(), this.ledgerField.getSelectedText(), this.itemField.getSelectedText(), null, null, this.rateField, null);
            // In rate mode 12, the first ledger rate matching the item's group sets the taxes from
            // the graded rate list. Non-matching entries reset the taxes to "NA" along the way.
            if (this.appContext.getProfile().getRateMode() == 12 && this.batchRates != null && this.batchRates.size() > 0) {
                for (int i = 0; i < this.batchRates.size(); ++i) {
                    RateEntry ledgerRate = (RateEntry)this.batchRates.elementAt(i);
                    if (item.getGroupId() == ledgerRate.getItemId()) {
                        for (int j = 0; j < this.appContext.getRateList().size(); ++j) {
                            RateEntry rateEntry = (RateEntry)this.appContext.getRateList().elementAt(j);
                            if (item.getId() == rateEntry.getItemId() && ledgerRate.getGradeId() == rateEntry.getGradeId()) {
                                if (rateEntry.getLinkId() > 0L) {
                                    this.tax1Combo.setSelectedItem(this.appContext.getDetailsById().get(rateEntry.getLinkId()).getName());
                                } else {
                                    this.tax1Combo.setSelectedItem("NA");
                                }
                                if (rateEntry.getTax2Id() > 0L) {
                                    this.tax2Combo.setSelectedItem(this.appContext.getDetailsById().get(rateEntry.getTax2Id()).getName());
                                } else {
                                    this.tax2Combo.setSelectedItem("NA");
                                }
                            }
                        }
                        // The break ends the scan at the first matching group. By then the inner
                        // loop has applied every matching rate entry, so the last match sets the
                        // taxes.
                        break;
                    }
                    this.tax1Combo.setSelectedItem("NA");
                    this.tax2Combo.setSelectedItem("NA");
                }
            }
            // Item taxes are applied last, using the supplier, item, book and the rate now in the
            // field.
            BillCalculator.getInstance().applyItemTaxes((LedgerAccount)this.ledgerField.getSelectedObject(), (Item)this.itemField.getSelectedObject(), this.tax1Combo, this.tax2Combo, 0L, 0L, (LedgerAccount)this.bookField.getSelectedObject(), ValueFormatter.parseDecimal(this.rateField.getText()), 2);
        }
    }

    void invoiceNumberFocusGained(FocusEvent event) {
        // Focusing a field selects its text, so typing replaces the old value.
        this.invoiceNumberField.selectAll();
    }

    void invoiceNumberFocusLost(FocusEvent event) {
        // A duplicate-number check is sent only when the book label reads "Sale Book" and the
        // number is positive. Non-numeric input clears the field.
        if (this.purchaseBookLabel.getText().equalsIgnoreCase("Sale Book")) {
            InvoiceNoRequest invoiceNoRequest = new InvoiceNoRequest();
            try {
                Integer number = Integer.parseInt(this.invoiceNumberField.getText().trim());
                if (number.compareTo(Integer.valueOf("0")) <= 0) {
                    return;
                }
                invoiceNoRequest.setInvoiceNo(Integer.parseInt(this.invoiceNumberField.getText().trim()));
            }
            catch (Exception exception) {
                this.invoiceNumberField.setText("");
                return;
            }
            // A positive number is sent with voucher type "S" and request "DI" under the chosen
            // book. Without a book the user is asked to choose one.
            invoiceNoRequest.setVoucherType("S");
            invoiceNoRequest.setRequestType("DI");
            if (this.getBookLedgerId() > 0L) {
                invoiceNoRequest.setBookId(this.getBookLedgerId());
                this.appContext.sendRequest(invoiceNoRequest);
                return;
            }
            MessageDialogs.showInfo(this, "Please select the book first");
        }
    }

    void challanFocusGained(FocusEvent event) {
        this.challanField.selectAll();
    }

    void creditDaysFocusGained(FocusEvent event) {
        this.creditDaysField.selectAll();
    }

    void quantityFocusGained(FocusEvent event) {
        this.quantityField.selectAll();
    }

    void quantityFocusLost(FocusEvent event) {
        // The amount is recomputed first. For a positive quantity with an item chosen, sub-items
        // are then gathered and may be shown in the sub-item dialog.
        this.recalculateAmount();
        if (this.numberUtil.parseDecimal(this.quantityField.getText()).doubleValue() > 0.0 && !this.itemField.getSelectedText().isEmpty()) {
            Item item = this.appContext.getItemsByCode().get(this.itemField.getSelectedText());
            int loadDefaults = 1;
            Vector vector = new Vector();
            InvoiceLine invoiceLine;
            // An open row whose sub-items belong to this item reuses them, so the dialog starts
            // from the stored values.
            if (this.addButton.getText().equals("Modify") && (invoiceLine = this.itemRows.elementAt(this.itemTable.getSelectedRow())).getSubItems() != null && invoiceLine.getSubItems().size() > 0 && ((AdjustmentItem)invoiceLine.getSubItems().elementAt(0)).getItemId() == item.getId()) {
                vector = invoiceLine.getSubItems();
                loadDefaults = 0;
            }
            if (loadDefaults != 0) {
                // Pending sub-items are reused when they belong to this item. When there are none,
                // the item's sub-item templates are used instead.
                if (this.pendingAdjustments != null && this.pendingAdjustments.size() > 0) {
                    if (((AdjustmentItem)this.pendingAdjustments.elementAt(0)).getItemId() == item.getId()) {
                        vector = this.pendingAdjustments;
                    }
                } else {
                    for (int i = 0; i < this.appContext.getSubItems().size(); ++i) {
                        AdjustmentItem template = (AdjustmentItem)this.appContext.getSubItems().elementAt(i);
                        if (item.getId() == template.getItemId()) {
                            // Each template becomes a new sub-item with amount 0 and the
                            // sub-item's purchase rate, or 0 when it has none.
                            AdjustmentItem subItem = new AdjustmentItem();
                            subItem.setSubItemId(template.getSubItemId());
                            subItem.setItemId(template.getItemId());
                            subItem.setAmount(ValueFormatter.parseDecimal("0.00"));
                            subItem.setRate(ValueFormatter.nullToZero(((Item)this.appContext.getItemsById().get(Long.valueOf(subItem.getSubItemId()))).getPurchaseRate()));
                            vector.add(subItem);
                        }
                    }
                }
            }
            // The dialog opens only when there are sub-items and the company has sub-item entry
            // enabled.
            if (vector.size() > 0 && this.appContext.getCompanyInfo().isSubItemEntry()) {
                SubItemDialog subItemDialog = this.appContext.getMainHandler().getSubItemDialog(true);
                subItemDialog.setLocation(ClientUtils.getCenterLocation(subItemDialog.getSize()));
                subItemDialog.setData(vector, ValueFormatter.parseDecimal(this.quantityField.getText().trim()), this.itemField.getSelectedText());
                subItemDialog.setVisible(true);
            }
        }
        BillCalculator.getInstance();
        // For a simple item, focus moves straight to the rate field.
        if (BillCalculator.isSimpleItem(this.itemField.getSelectedText())) {
            this.rateField.requestFocus();
        }
    }

    /**
     * Rate editing is limited to administrators and access level "A". A trailing ';' opens the
     * split-quantity dialog with the typed quantity.
     */
    void quantityActionPerformed(ActionEvent event) {
        if (!this.appContext.getUser().isAdministrator() && !this.appContext.getAccessLevel().trim().equals("A")) {
            this.rateField.setEditable(false);
        } else {
            this.rateField.setEditable(true);
        }
        // a trailing ';' opens the split-quantity entry
        if (!this.quantityField.getText().isEmpty() && this.quantityField.getText().endsWith(";")) {
            // Semicolons are removed from the field and the dialog gets the text with one trailing
            // ';'. For example, "12;" leaves "12" in the field and passes "12;" to the dialog.
            this.quantityField.setText(this.quantityField.getText().replace(";", ""));
            QuantitySplitDialog quantitySplitDialog = new QuantitySplitDialog(this.appContext, this);
            quantitySplitDialog.setEntries(this.quantityField.getText() + ";");
            quantitySplitDialog.setVisible(true);
        }
    }

    /**
     * Any keystroke in quantity, rate or amount zeroes both tax amounts until they are recomputed
     * on focus loss.
     */
    void quantityKeyReleased(KeyEvent event) {
        try {
            // Both tax fields read zero while the user types, and they are recomputed on focus
            // loss.
            this.tax1AmountField.setText(this.numberUtil.parseDecimal("0.0").toString());
            this.tax2AmountField.setText(this.numberUtil.parseDecimal("0.0").toString());
        }
        catch (Exception exception) {
            return;
        }
    }

    /**
     * In rate mode 5 the tooltip lists the ledger-free (grade 0) rate for the item. Other modes
     * leave the tooltip unchanged.
     */
    void rateFocusGained(FocusEvent event) {
        this.rateField.selectAll();
        // Tooltip work runs only for an enabled lookup with a non-empty, valid item.
        if (this.itemField.isEnabled() && !this.itemField.getSelectedText().isEmpty()) {
            if (this.itemField.isValidEntry()) {
                if (this.appContext.getProfile().getRateMode() == 5) {
                    JTextField field = this.rateField;
                    long itemId = this.appContext.getItemsByCode().get(this.itemField.getSelectedText()).getId();
                    new String();
                    String text;
                    if (0L > 0L) {
                        text = "<html><b>Grade:</b>" + this.appContext.getGradesById().get(Long.valueOf(0L)).getName();
                    } else {
                        text = "<html>";
                    }
                    // The custom rate is reset to zero before the rate list is scanned.
                    this.customRate = BigDecimal.ZERO;
                    BigDecimal rate = BigDecimal.ZERO;
                    if (this.appContext.getRateList() != null) {
                        for (int i = 0; i < this.appContext.getRateList().size(); ++i) {
                            RateEntry rateEntry = (RateEntry)this.appContext.getRateList().elementAt(i);
                            if (0L == rateEntry.getGradeId() && itemId == rateEntry.getItemId()) {
                                if (rateEntry.getRate().compareTo(BigDecimal.ZERO) != 0) {
                                    this.customRate = rateEntry.getRate();
                                    if (((BigDecimal)null).compareTo(BigDecimal.ZERO) == 0) {
                                        text = text + "<br><b> Rate:</b>" + rateEntry.getRate() + "<br><b> Disc(Amt):</b>" + AdcNumberFormatter.getDefault().setAmount((BigDecimal)null);
                                    } else {
                                        text = text + "<br><b>Rate:</b>" + rateEntry.getRate() + "<br><b> Disc(%):</b>" + AdcNumberFormatter.getDefault().setAmount((BigDecimal)null);
                                    }
                                } else {
                                    Item item = (Item)this.appContext.getItemsById().get(this.selectedItemId);
                                    item.getPurchaseRate();
                                    if (((BigDecimal)null).compareTo(BigDecimal.ZERO) == 0) {
                                        text = text + "<br><b> Tran rate:</b>" + item.getPurchaseRate() + "<br><b>Disc(Amt):</b>" + AdcNumberFormatter.getDefault().setAmount((BigDecimal)null);
                                    } else {
                                        text = text + "<br><b> Tran rate:</b>" + item.getPurchaseRate() + "<br><b> Disc(%):</b>" + (Object)null;
                                    }
                                }
                            }
                        }
                    } else {
                        text = text + "<br><b> Tran rate:</b>" + rate + "<br><b>Disc(Amt):</b>" + AdcNumberFormatter.getDefault().setAmount((BigDecimal)null);
                    }
                    String html = text + "</html>";
                    field.setToolTipText(html);
                    return;
                }
            } else {
                // An invalid item name puts a warning in the rate field's tooltip.
                this.rateField.setToolTipText("Item Name is not valid.");
            }
        }
    }

    void rateFocusLost(FocusEvent event) {
        // The tax choice can depend on the rate, so taxes are reselected before the amounts are
        // recomputed.
        this.recalculateAmount();
        this.topComponent.setTaxAsperRate(this.tax1Combo, this.tax2Combo, ValueFormatter.parseDecimal(this.rateField.getText()), this.itemField.getSelectedText(), this.ledgerField.getSelectedText(), 0L, 0L);
        this.updateTax1Amount();
        BillCalculator.getInstance();
        if (BillCalculator.isSimpleItem(this.itemField.getSelectedText())) {
            // For a simple item, focus moves to the add button after the rate.
            this.addButton.requestFocus();
        }
    }

    void rateKeyReleased(KeyEvent event) {
        try {
            this.tax1AmountField.setText(this.numberUtil.parseDecimal("0.0").toString());
            this.tax2AmountField.setText(this.numberUtil.parseDecimal("0.0").toString());
        }
        catch (Exception exception) {
            return;
        }
    }

    void amountFocusGained(FocusEvent event) {
        this.amountField.selectAll();
    }

    void amountFocusLost(FocusEvent event) {
        this.recalculateAmount();
        // Focus mode 12 moves focus to the add button after the amount.
        if (this.appContext.getProfile().getFocusMode() == 12) {
            this.addButton.requestFocus();
        }
    }

    void amountKeyReleased(KeyEvent event) {
        try {
            this.tax1AmountField.setText(this.numberUtil.parseDecimal("0.0").toString());
            this.tax2AmountField.setText(this.numberUtil.parseDecimal("0.0").toString());
        }
        catch (Exception exception) {
            return;
        }
    }

    /**
     * Disabled taxes are refused. A linked tax-2 for the chosen tax-1 is selected automatically
     * when one exists (id 0 or more).
     */
    void tax1ComboActionPerformed(ActionEvent event) {
        if (event.getSource() == this.tax1Combo) {
            if (this.tax1Combo.getSelectedItem() != null) {
                BillCalculator.getInstance();
                if (BillCalculator.isTaxDisabled(this.tax1Combo.getSelectedItem().toString())) {
                    // A disabled tax is replaced with an empty selection and focus returns to the
                    // combo.
                    this.tax1Combo.setSelectedItem("");
                    this.tax1Combo.requestFocus();
                    return;
                }
            }
            long taxId = BillCalculator.getInstance().getLinkedTax2Id(this.ledgerField.getSelectedText(), this.itemField.getSelectedText(), null, null, this.numberUtil.parseDecimal(this.rateField.getText()), this.tax1Combo.getSelectedItem() == null ? null : this.tax1Combo.getSelectedItem().toString(), this.tax2Combo.getSelectedItem() == null ? null : this.tax2Combo.getSelectedItem().toString());
            if (taxId >= 0L) {
                this.tax2Combo.setSelectedItem(this.appContext.getDetailsById().get(taxId).getName());
            }
            // Tax-1 is recomputed, which also recomputes tax-2.
            this.updateTax1Amount();
        }
    }

    void tax1AmountFocusGained(FocusEvent event) {
        this.tax1AmountField.selectAll();
    }

    void tax2ComboActionPerformed(ActionEvent event) {
        if (event.getSource() == this.tax2Combo) {
            if (this.tax2Combo.getSelectedItem() != null) {
                BillCalculator.getInstance();
                // A disabled tax-2 is cleared in the same way as tax-1.
                if (BillCalculator.isTaxDisabled(this.tax2Combo.getSelectedItem().toString())) {
                    this.tax2Combo.setSelectedItem("");
                    this.tax2Combo.requestFocus();
                    return;
                }
            }
            // Only tax-2 is recomputed here, because tax-1 does not depend on it.
            this.updateTax2Amount();
        }
    }

    void tax2AmountFocusGained(FocusEvent event) {
        this.tax2AmountField.selectAll();
    }

    void addButtonActionPerformed(ActionEvent event) {
        this.addOrUpdateItem();
    }

    void deleteButtonActionPerformed(ActionEvent event) {
        this.deleteSelectedRow();
    }

    void grossTotalMouseEntered(MouseEvent event) {
        // The tooltip shows the sum from totalQuantity, for example "Total Qty: 5.5".
        this.grossTotalField.setToolTipText("Total Qty: " + this.totalQuantity());
    }

    void agentFieldActionPerformed(ActionEvent event) {
        // Inactive agents are cleared. In fund mode a department choice requests its schemes,
        // which return as "SCHEME_LIST".
        LedgerAccount agent = this.appContext.getLedgerAccountsByName().get(this.agentField.getSelectedText());
        // An inactive agent is cleared before any scheme request.
        if (agent != null && BillCalculator.isLedgerInactive(agent.getId())) {
            this.agentField.setSelectedText("");
            return;
        }
        DepartmentInfo department;
        if (this.appContext.getCompanyInfo().isFundMode() && (department = (DepartmentInfo)this.agentField.getSelectedObject()) != null) {
            ModuleRequest moduleRequest = new ModuleRequest();
            moduleRequest.setRequestType("GET_SCHEME_DETAIL_PUR");
            Vector data = new Vector();
            // In fund mode the department's id is sent as the only data item of the scheme
            // request.
            data.add(Long.valueOf(department.getId()));
            moduleRequest.setData(data);
            moduleRequest.setModuleName("FUND");
            this.appContext.sendRequest(moduleRequest);
        }
    }

    void orderFieldActionPerformed(ActionEvent event) {
        if (!this.appContext.getCompanyInfo().isFundMode()) {
            // The selected index addresses orderList, so orderField must list orders in the same
            // order as orderList.
            BatchEntry batchEntry = (BatchEntry)this.orderList.elementAt(this.orderField.getSelectedIndex());
            VoucherRequest voucherRequest = new VoucherRequest();
            voucherRequest.setOrderId(batchEntry.getOrderId());
            // The "ODP" reply is handled by handleVoucherResponse, which loads the order's lines.
            voucherRequest.setRequestType("ODP");
            this.appContext.sendRequest(voucherRequest);
        }
    }

    void imageButtonActionPerformed(ActionEvent event) {
        // The chosen file name is kept as the button's tooltip, which addOrUpdateItem reads as the
        // line's image path.
        this.imageButton.setToolTipText(AttachmentChooser.getInstance().getFileName());
    }

    void discountFocusGained(FocusEvent event) {
        this.discountField.selectAll();
    }

    /**
     * An empty discount is left empty and read as zero by later parsing. The invoice amount is
     * always recomputed.
     */
    void discountFocusLost(FocusEvent event) {
        this.numberUtil.parseDecimal("0.0");
        try {
            if (this.discountField.getText().length() == 0) {
                this.numberUtil.parseDecimal("0.0");
            } else {
                // A parsable discount is rewritten as a clean decimal before totals are
                // recomputed.
                BigDecimal discountValue = this.numberUtil.parseDecimal(this.discountField.getText());
                this.discountField.setText(discountValue.toString());
            }
        }
        catch (Exception exception) {
            // an unparsable discount is left as typed
        }
        this.recalculateTotals(this.invoiceAmountField);
    }

    void submitButtonActionPerformed(ActionEvent event) {
        this.submitInvoice();
    }

    void cancelButtonActionPerformed(ActionEvent event) {
        this.confirmClose();
    }

    void adjustmentsButtonActionPerformed(ActionEvent event) {
        // The dialog receives this panel as its host, the modify flag, the purchase voucher type
        // and the chosen book's id.
        AdjustmentDialog adjustmentDialog = new AdjustmentDialog(this);
        adjustmentDialog.setModifyMode(this.modifyMode);
        adjustmentDialog.setVoucherType("purchase");
        adjustmentDialog.setBookId(this.appContext.getAccountId(this.bookField.getSelectedText()));
        adjustmentDialog.setLocation(ClientUtils.getCenterLocation(adjustmentDialog.getSize()));
        adjustmentDialog.setVisible(true);
    }

    void otherDetailsButtonActionPerformed(ActionEvent event) {
        // Without a receiving date the invoice date is refreshed; otherwise the receiving date is
        // stored in other details.
        if (this.topComponent.getReceivingDate() == null) {
            // The date or receiving date and the remarks are written onto the shared invoice
            // before the dialog opens.
            this.getInvoice(false).setInvoiceDate(ValueFormatter.toSqlDate(this.dateField.getDate()));
        } else {
            this.getInvoice(false).getOtherDetails().setReceivingDate(ValueFormatter.toSqlDate(this.topComponent.getReceivingDate()));
        }
        this.getInvoice(false).setRemarks(this.remarksField.getText());
        JButton jButton = this.otherDetailsButton;
        BillCalculator.getInstance();
        jButton.setToolTipText(BillCalculator.getOtherDetailsSummary(this.getInvoice(false)));
        SalePurchaseOtherDetailsDialog otherDetailsDialog = this.appContext.getMainHandler().getOtherDetailsPanel(true, this);
        // The dialog is given the shared currentInvoice itself, so changes made on that object are
        // visible to getInvoice and submitInvoice.
        otherDetailsDialog.setInvoice(this.getInvoice(false));
        otherDetailsDialog.setLocation(ClientUtils.getCenterLocation(otherDetailsDialog.getSize()));
        otherDetailsDialog.setVisible(true);
    }

    void rememberRemarksActionPerformed(ActionEvent event) {
        // The stored setting is what refreshSettings reads back through isRememberRemarks.
        if (this.rememberRemarksCheck.isSelected()) {
            // The choice is stored as "Check" or "UnCheck" under the Remember_Remarks key.
            SettingsStore.getInstance().storeSaleSetting("Remember_Remarks", "Check");
            return;
        }
        SettingsStore.getInstance().storeSaleSetting("Remember_Remarks", "UnCheck");
    }

    void shelfFieldActionPerformed(ActionEvent event) {
        BillCalculator.getInstance();
        // For a simple item, focus jumps to quantity with its text selected.
        if (BillCalculator.isSimpleItem(this.itemField.getSelectedText())) {
            this.quantityField.requestFocus();
            this.quantityField.selectAll();
            return;
        }
        // Under feature flag 25, packs come before quantity in the entry order.
        if (FeatureFlags.isEnabled(25)) {
            this.packsField.requestFocus();
            this.packsField.selectAll();
        }
    }

    void manualEntryButtonActionPerformed(ActionEvent event) {
        ManualTableEntry.open(this);
    }

    void packsFocusGained(FocusEvent event) {
        this.packsField.selectAll();
    }

    void packsFocusLost(FocusEvent event) {
        // Packs are forced to a whole number before the quantity is derived from them.
        FieldFormatter.formatWholeNumber(this.packsField, false);
        // The quantity is derived from the whole-number packs for the chosen item, and the taxes
        // are then recomputed.
        BillCalculator.getInstance().applyPacksToQuantity(this.quantityField, this.packsField, this.itemField.getSelectedText());
        this.updateTax1Amount();
    }

    void lastInvoicesButtonActionPerformed(ActionEvent event) {
        // The top component looks up the last invoices.
        this.topComponent.getLastInvoice();
    }

    void autoSaleActionPerformed(ActionEvent event) {
        // The top component handles the auto-purchase field's action.
        this.topComponent.getAutoSaleAction(this.autoSaleField);
    }

    void invoiceTypeFieldActionPerformed(ActionEvent event) {
        // Credit invoices lock the description and list ledgers of the book. Cash invoices allow a
        // free description and drop credit days.
        if (this.invoiceTypeField.getSelectedText().equals("Credit Invoice")) {
            // Credit invoices reload the book's ledger list and clear the supplier, so a ledger
            // from the cash list is not kept.
            this.descriptionField.setEditable(false);
            this.creditDaysField.setEditable(true);
            this.topComponent.setLedgerList(this.bookField.getSelectedText(), this.ledgerField);
            this.ledgerField.setSelectedText(null);
            return;
        }
        // Cash invoices clear and unlock the description, and clear and lock credit days.
        this.descriptionField.setText("");
        this.descriptionField.setEditable(true);
        this.creditDaysField.setText("");
        this.creditDaysField.setEditable(false);
        this.ledgerField.setSelectedText("");
    }

    void searchButtonActionPerformed(ActionEvent event) {
        // The duplicate check needs a chosen supplier and a non-empty number. The button then
        // stays disabled until the next supplier selection enables it again.
        if (this.invoiceLedgerId > 0L && !this.invoiceNumberField.getText().isEmpty()) {
            this.topComponent.checkForDuplicateInvoiceNumber(this.invoiceNumberField.getText(), this.invoiceLedgerId);
            this.searchButton.setEnabled(false);
        }
    }

    /** Voucher id of the saved purchase to print. */
    private long printVoucherId;
    /**
     * When true the print reply is previewed. When false the request asks for direct printing.
     */
    private boolean printPreview;

    @Override
    public final void setPrintVoucherId(long voucherId) {
        // Stores the voucher id that printVoucher sends.
        this.printVoucherId = voucherId;
    }

    @Override
    public final void setPrintPreview(boolean preview) {
        this.printPreview = preview;
    }

    /**
     * Asks the server for the saved purchase to print, as the purchase register's Print Voucher
     * does (PrintReportRequest IBDP with its voucher id); its answer is previewed, or with
     * setPrintPreview(false) sent straight to the printer.
     */
    @Override
    public final void printVoucher() {
        // The single voucher id goes in the primary ids, and the secondary ids are sent empty.
        Vector ids = new Vector();
        ids.add(Long.valueOf(this.printVoucherId));
        com.as.common.messages.PrintReportRequest request = new com.as.common.messages.PrintReportRequest();
        request.setPrimaryIds(ids);
        request.setSecondaryIds(new Vector());
        request.setReportType("IBDP");
        request.setDirectPrintRequest(!this.printPreview);
        this.appContext.sendRequest(request);
    }
}
