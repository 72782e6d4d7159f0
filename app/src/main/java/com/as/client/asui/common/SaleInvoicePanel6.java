/*
 * Swing panel for entering one sale invoice: header fields (date, sale book, customer ledger,
 * agent, challan, credit days), an entry row for a single line (item, type, style, batch, shelf,
 * quantity, pieces, rate, amount), a table of lines, and fields for taxes, adjustments, discount
 * and totals. addOrModifyLine builds a SaleItem from the entry row and mostly hands it to the top
 * component, which puts it into the shared lineItems vector. recalcTotals then sums the lines and
 * calls updateTax1Amount, which chains to updateTax2Amount and updateTaxTotals to refresh the
 * invoice amount. submitInvoice checks the form, clones the stored saleInvoice, fills it from the
 * fields and passes it to appContext to save or update. Loaded invoices, voucher requests and
 * dialog results arrive through showInvoice, applyVoucherRequest and receiveData, and the panel is
 * also the line table's model through getValueAt, setValueAt and the column methods.
 */
package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;

import com.as.client.asui.commonUI.ManualTableEntry;
import com.as.common.Adjustment;
import com.as.common.BatchEntry;
import com.as.common.Currency;
import com.as.common.ItemBatch;
import com.as.common.ItemCategory;
import com.as.common.ItemStyle;
import com.as.common.SaleItem;
import com.as.common.TaxRate2;
import com.as.common.messages.BatchEvent;
import com.as.common.messages.ContactPerson;
import com.as.common.messages.Form;
import com.as.common.messages.Grade;
import com.as.common.messages.Invoice;
import com.as.common.messages.Item;
import com.as.common.messages.ItemRate;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.Notice2;
import com.as.common.messages.RateContract;
import com.as.common.messages.Shelf;
import com.as.common.messages.VoucherRequest;
import com.as.common.utils.AppHelper;
import com.as.common.utils.AppHelper;
import com.as.common.utils.SettingsStore;
import com.as.interfaces.Closeable;
import com.as.interfaces.Editable;
import com.as.interfaces.EntryFormListener;
import com.as.interfaces.InvoicePrinter;
import com.as.interfaces.Printable;
import com.as.interfaces.SaleDialogListener;
import com.as.interfaces.SaleUiHandler;
import com.as.interfaces.UiFiles.AutoCompleteField;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.interfaces.utilities.ColorPalette;

/**
 * Panel for entering all the details of a sales invoice.
 */
public final class SaleInvoicePanel6 extends JPanel implements ReportTableModel, SaleDialogListener, Closeable, Printable,
        Editable, SaleUiHandler, EntryFormListener {

    /**
     * Id of the item chosen last in itemSelected or written by a completed add. itemSelected
     * compares each newly chosen item with it to decide whether lastItemId changes, and
     * applyBatchInfo and the rate tool tip also read it.
     */
    long itemId;
    /**
     * Holds the unit id of the current item, copied from Item.getUnitId in the add path, and
     * stored on the new line as its unit id.
     */
    long itemGroupId;
    /**
     * Decimal places of the current item's unit, looked up through appContext.entriesById.
     * itemSelected rescales the quantity text with it, the modify path scales the quantity with
     * it, and loadLines overwrites it with the value for each loaded line's unit.
     */
    int decimalPlaces;
    /**
     * Tax ids and percents are written by updateTax1Amount and updateTax2Amount from the TaxRate2
     * chosen in each box, and copied into the outgoing invoice unless the box shows "NA". A
     * percent is held as a long through longValue, so a percent of 12.5 is stored as 12.
     */
    private long tax1Id;
    private long tax2Id;
    private long tax1Percent;
    private long tax2Percent;
    /**
     * Table row picked for deletion. deleteLine sets it to -1 before reading the table, so an
     * exception while reading leaves it at -1.
     */
    private int selectedRow;
    /**
     * Customer ledger id. ledgerSelected, showInvoice, applyVoucherRequest and submitInvoice set
     * it, and clearForm returns it to 0. Tax 2 passes it to the tax parameter lookup, and serial
     * lines pass it to the top component.
     */
    long ledgerId;
    /**
     * Passed with ledgerId to setLedger; clearForm resets it to 0.
     */
    private long ledgerCategoryId;
    /**
     * Id of the chosen sale book, set by saleBookSelected, submitInvoice, showInvoice and
     * setSaleBookId. The adjustment dialog and the invoice's book id come from it, and 0 blocks
     * submission.
     */
    long saleBookId;
    /**
     * Ledger name as chosen in ledgerSelected or reloaded by setLedger. findMissingLedger reports
     * this name when ledgerId is no longer in the ledger cache.
     */
    String ledgerName;
    /**
     * Set once any loaded or requested line carries an order transaction id. While it is true,
     * ledgerSelected refuses a new ledger. Deleting the last line or clearing the form sets it
     * back to false.
     */
    boolean orderLinked = false;
    /**
     * Shared client cache used for every name-to-object and id-to-object lookup (ledgers, items,
     * units, taxes, shelves, types, styles, collection boys) and for saving, updating and sending
     * requests.
     */
    final ClientDataCache appContext;
    /**
     * Formatter taken from appContext.getMenuState in the constructor. It parses amount text,
     * scales quantities to a unit's decimals, formats dates and checks that the invoice date lies
     * in the allowed range.
     */
    ValueFormatter decimalUtils;
    /**
     * Owning component. It fills lookup lists, adjusts lines against open orders, opens dialogs,
     * reworks quantity, rate and amount on lines, and receives the entered, updated and closed
     * states.
     */
    SalesTopComponent topComponent = null;
    /**
     * True while a stored invoice is being edited. It skips both credit-limit checks, sends the
     * sale id, invoice number and reference id with a modify request, and hides Print.
     */
    boolean modifyMode = false;
    /**
     * "Y" for a cash sale and null for credit, as written by setPaymentType and showInvoice.
     */
    private String paymentType;
    /**
     * Reference id of the invoice being edited, sent back with a modify request and reset by
     * clearForm.
     */
    private long referenceId;
    /**
     * Date of the loaded invoice, or today's date after clearForm leaves modify mode.
     */
    private Date invoiceDate;
    private String challanNumber;
    /**
     * Invoice number from setInvoiceNumber, sent with a modify request and shown in modify mode.
     */
    private long invoiceNumber;
    private String orderNumber;
    /**
     * Together with batchReference, the batch code of the line loaded for modification in
     * tableMouseClickedAction; both are passed to batchRequest and applyBatchInfo along with the
     * item.
     */
    String batchNumber;
    /**
     * Id of the batch chosen in batchSelected; 0 means none. A positive value makes typeSelected
     * ask before the type changes, and every added or modified line resets it to 0.
     */
    long batchId;
    long batchReference;
    private long creditDays;
    /**
     * Stored invoice. It stays null until showInvoice, getSaleInvoice or a successful submit sets
     * it, and clearForm sets it back to null. setInvoiceNumber, the "AdjustmentInfo" branch of
     * receiveData and the adjustment copy in submitInvoice read it without a null check.
     */
    private Invoice saleInvoice;
    private String description;
    /**
     * Text placed before the invoice number in modify mode, set through setInvoicePrefix.
     */
    private String invoicePrefix;
    /**
     * Id of the stored sale, set through setSaleId and sent with a modify request.
     */
    private long saleId;
    // tax types are kept to separate the negative taxes from the positive ones
    private long tax2Type;
    /**
     * Type of the tax chosen in tax1Box, set by updateTax1Amount. Type 5 makes the amount negative
     * when an invoice is built, and types 5 and 6 without a fixed amount let the user type the
     * amount.
     */
    private long tax1Type;
    /**
     * Type and style names copied from the chosen batch in batchSelected; the end of
     * addOrModifyLine sets both back to null.
     */
    String typeName;
    String styleName;
    /**
     * Name of the chosen sale book; findMissingLedger uses it in its error text and clearForm
     * empties it.
     */
    String saleBookName;
    /**
     * Passed to the printer together with the stored invoice; set through setAdjustmentsEnabled.
     */
    private boolean adjustmentsEnabled;
    /**
     * Units from appContext.getUnitsList; loadUnits copies their names into unitBox.
     */
    private Vector unitList;
    /**
     * Replaced as a whole by each setOrderList call and read by orderSelected.
     */
    Vector odsItems;
    /**
     * Invoice lines as SaleItem objects. The same Vector is given to lineTable through setData and
     * to the top component when lines are added or adjusted, and its line objects go into the
     * outgoing invoice, so an edit to a line object shows in all of them. clearForm empties it in
     * place rather than replacing it.
     */
    Vector lineItems;
    /**
     * Result of the serial dialog, set by setSerials. Element 0 is read as a String of quantities
     * separated by ';', and the list is emptied at the end of addOrModifyLine.
     */
    private Vector pendingSerials;
    /**
     * Rate contracts of the chosen ledger, collected by ledgerSelected only under business type 5.
     * itemSelected uses them to preselect taxes, and getDiscountList returns them. It stays null
     * until a ledger is chosen under that setting.
     */
    Vector discountList;
    /**
     * Lines of the last built invoice, filled by submitInvoice and by getSaleInvoice(true).
     */
    private Vector submittedLines;
    LookupField ledgerField;
    LookupField agentField;
    LookupField saleBookField;
    LookupField batchField;
    LookupField itemField;
    LookupField styleField;
    LookupField typeField;
    LookupField orderField;
    private final FieldValidator validator;
    /**
     * Text of the last type, style or agent validation message shown.
     */
    String validationError;
    /**
     * Id stored as the source item on the next added line. itemSelected updates it only when the
     * chosen item differs from itemId.
     */
    long lastItemId;
    /**
     * Action code of the last loaded invoice. "CHALLAN_ISSUE_TO_SALE" makes showInvoice compare
     * ledgers and makes loadLines keep the existing lines.
     */
    private String actionCode;
    /**
     * Model column and row of the last left double-click on the table. The "SET_ORDER_TRAN_ID"
     * branch of receiveData writes the chosen order into that row.
     */
    private int clickedColumn;
    private int clickedRow;

    JButton otherDetailsButton;
    private JButton printButton;
    LookupField contactPersonField;
    /**
     * The tax boxes list tax names. Each name maps to a TaxRate2 through
     * appContext.getDetailsByName, and "NA" stands for no tax.
     */
    JComboBox tax1Box;
    LookupField shelfField;
    JComboBox tax2Box;
    private LookupField collectionBoyField;
    JRadioButton cashRadio;
    JRadioButton creditRadio;
    JButton addButton;
    private JButton adjustmentsButton;
    private JButton cancelButton;
    private JButton deleteButton;
    private JButton lastInvoiceButton;
    private JButton submitButton;
    private JButton manualEntryButton;
    private ButtonGroup paymentGroup;
    JCheckBox checkOrderBox;
    JCheckBox rememberRemarksBox;
    JComboBox unitBox;
    private JCheckBox nonInventoryBox;
    private JLabel saleBookLabel;
    private JLabel invoiceNumberLabel;
    private JLabel dateLabel;
    private JLabel contactPersonLabel;
    private JLabel quantityLabel;
    private JLabel rateLabel;
    private JLabel amountLabel;
    private JLabel remarksLabel;
    private JLabel pcsLabel;
    private JLabel barcodeLabel;
    private JLabel tempLabel;
    private JLabel boyLabel;
    private JLabel adjustmentValueLabel;
    private JLabel autoSaleLabel;
    private JLabel grossTotalLabel;
    private JLabel tax1TotalLabel;
    private JLabel tax2TotalLabel;
    private JLabel discountLabel;
    private JLabel ledgerLabel;
    private JLabel invoiceAmountLabel;
    private JLabel agentLabel;
    private JLabel typeLabel;
    private JLabel styleLabel;
    private JLabel invoiceRemarksLabel;
    private JLabel itemLabel;
    private JLabel batchLabel;
    private JLabel orderLabel;
    private JLabel challanLabel;
    private JLabel creditDaysLabel;
    private JLabel descriptionLabel;
    JPanel invoicePanel;
    private JScrollPane notesScrollPane;
    private JLabel bNoLabel;
    private JLabel shelfLabel;
    /**
     * Table that shows lineItems with this panel as its data source. Column numbers used in
     * getValueAt, setValueAt and tableMouseClickedAction are model indexes.
     */
    DataTablePanel lineTable;
    private JTextField adjustmentsAmountField;
    JTextField autoSaleField;
    JTextField barcodeField;
    JTextField challanField;
    JTextField descriptionField;
    JTextField discountField;
    JTextField amountField;
    JTextField creditDaysField;
    DateField invoiceDatePicker;
    JTextField invoiceNumberField;
    JTextField quantityField;
    JTextField rateField;
    JTextField taxableAmountField;
    private JTextField grossTotalField;
    JTextField invoiceAmountField;
    JTextField pcsField;
    JTextField remarksField;
    JTextField lineRemarksField;
    JTextPane screenNotesPane;
    /**
     * Its Integer value is copied into each new, scanned, manual or distributed line as the bundle
     * number.
     */
    private JSpinner bundleSpinner;
    JTextField tax1AmountField;
    JTextField tax2AmountField;

    /**
     * Builds every component, wires listeners that forward to the private handlers and lays them
     * out with GroupLayout. It then fills the lookups, registers the panel with appContext, binds
     * the Ctrl shortcuts and resets the amount fields. lineItems is created near the end, just
     * before the table is given this panel as its data source.
     */
    public SaleInvoicePanel6(ClientDataCache appContext, SalesTopComponent topComponent) {
        new Hashtable<>();
        // Field defaults are set before any component exists.
        challanNumber = null;
        batchId = 0L;
        batchReference = 0L;
        saleInvoice = null;
        adjustmentsEnabled = false;
        pendingSerials = new Vector<>();
        discountList = null;
        ledgerField = null;
        agentField = null;
        saleBookField = null;
        batchField = null;
        itemField = null;
        styleField = null;
        typeField = null;
        orderField = null;
        validator = new FieldValidator();
        validationError = "";
        lastItemId = 0L;
        actionCode = "";
        submittedLines = new Vector<>();
        this.appContext = appContext;
        this.topComponent = topComponent;
        // decimalUtils must be set before any amount text is parsed, and the date picker is built
        // on the application frame with today's date as default.
        decimalUtils = appContext.getMenuState();
        invoiceDatePicker = new DateField(appContext.getFrame());
        invoiceDatePicker.setDefaultDate(true);
        appContext.getSessionCode();

        paymentGroup = new ButtonGroup();
        tempLabel = new JLabel();
        invoicePanel = new JPanel();
        dateLabel = new JLabel();
        saleBookLabel = new JLabel();
        saleBookField = new LookupField();
        ledgerLabel = new JLabel();
        ledgerField = new LookupField();
        itemLabel = new JLabel();
        itemField = new LookupField();
        cashRadio = new JRadioButton();
        creditRadio = new JRadioButton();
        invoiceNumberLabel = new JLabel();
        invoiceNumberField = new JTextField();
        orderLabel = new JLabel();
        orderField = new LookupField();
        challanLabel = new JLabel();
        challanField = new JTextField();
        creditDaysLabel = new JLabel();
        creditDaysField = new JTextField();
        descriptionLabel = new JLabel();
        descriptionField = new JTextField();
        shelfLabel = new JLabel();
        quantityLabel = new JLabel();
        quantityField = new JTextField();
        rateLabel = new JLabel();
        rateField = new JTextField();
        amountLabel = new JLabel();
        amountField = new JTextField();
        tax1Box = new JComboBox<>();
        tax1AmountField = new JTextField();
        tax2Box = new JComboBox<>();
        tax2AmountField = new JTextField();
        addButton = new JButton();
        deleteButton = new JButton();
        grossTotalLabel = new JLabel();
        grossTotalField = new JTextField();
        tax1TotalLabel = new JLabel();
        tax2TotalLabel = new JLabel();
        discountLabel = new JLabel();
        discountField = new JTextField();
        invoiceAmountLabel = new JLabel();
        invoiceAmountField = new JTextField();
        agentLabel = new JLabel();
        agentField = new LookupField();
        typeLabel = new JLabel();
        typeField = new LookupField();
        styleLabel = new JLabel();
        styleField = new LookupField();
        invoiceRemarksLabel = new JLabel();
        // Both remark fields complete their text from appContext.getSelectedRows.
        remarksField = new AutoCompleteField(appContext.getSelectedRows());
        printButton = new JButton();
        submitButton = new JButton();
        cancelButton = new JButton();
        nonInventoryBox = new JCheckBox();
        taxableAmountField = new JTextField();
        batchLabel = new JLabel();
        batchField = new LookupField();
        adjustmentsAmountField = new JTextField();
        adjustmentsButton = new JButton();
        unitBox = new JComboBox<>();
        adjustmentValueLabel = new JLabel();
        remarksLabel = new JLabel();
        lineRemarksField = new AutoCompleteField(appContext.getSelectedRows());
        pcsLabel = new JLabel();
        pcsField = new JTextField();
        lineTable = new DataTablePanel();
        barcodeLabel = new JLabel();
        barcodeField = new JTextField();
        lastInvoiceButton = new JButton();
        rememberRemarksBox = new JCheckBox();
        checkOrderBox = new JCheckBox();
        otherDetailsButton = new JButton();
        notesScrollPane = new JScrollPane();
        screenNotesPane = new JTextPane();
        bNoLabel = new JLabel();
        bundleSpinner = new JSpinner();
        shelfField = new LookupField();
        manualEntryButton = new JButton();
        contactPersonLabel = new JLabel();
        contactPersonField = new LookupField();
        autoSaleLabel = new JLabel();
        autoSaleField = new JTextField();
        boyLabel = new JLabel();
        collectionBoyField = new LookupField();

        tempLabel.setText("jLabel17");
        invoicePanel.setBorder(BorderFactory.createTitledBorder(null, "Sale Invoice", 0, 0, new Font("Tahoma", 1, 14)));
        // The panel is its own focus cycle root and supplies its own policy, so Tab and Shift+Tab
        // stay inside it and follow the order built by setupFocusOrder.
        invoicePanel.setFocusCycleRoot(true);
        invoicePanel.setFocusTraversalPolicyProvider(true);
        // Showing the panel, or focusing the panel itself, sends focus to the date text field.
        invoicePanel.addComponentListener(new ComponentAdapter() {
            public void componentShown(ComponentEvent evt) {
                panelShown(evt);
            }
        });
        invoicePanel.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                panelFocusGained(evt);
            }
        });

        dateLabel.setText("Date");

        saleBookLabel.setDisplayedMnemonic('B');
        saleBookLabel.setHorizontalAlignment(SwingConstants.LEFT);
        saleBookLabel.setLabelFor(saleBookField);
        saleBookLabel.setText("Sale Book");

        // Each lookup's selection listener forwards to a handler, which fills dependent lists and
        // fields.
        saleBookField.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saleBookSelected(evt);
            }
        });

        ledgerLabel.setDisplayedMnemonic('L');
        ledgerLabel.setLabelFor(ledgerField);
        ledgerLabel.setText("Ledger A/c");

        ledgerField.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ledgerSelected(evt);
            }
        });

        itemLabel.setDisplayedMnemonic('I');
        itemLabel.setLabelFor(itemField);
        itemLabel.setText("Item Name");

        itemField.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                itemSelected(evt);
            }
        });

        // Cash and credit share one ButtonGroup, so a switch fires the item listeners of both
        // buttons, one for the deselected button and one for the selected one.
        paymentGroup.add(cashRadio);
        cashRadio.setMnemonic('C');
        cashRadio.setText("Cash");
        cashRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        cashRadio.setMargin(new Insets(0, 0, 0, 0));
        cashRadio.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                cashRadioItemStateChanged(evt);
            }
        });

        paymentGroup.add(creditRadio);
        // Credit is the default payment type; clearForm does not change the selection.
        creditRadio.setSelected(true);
        creditRadio.setText("Credit");
        creditRadio.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        creditRadio.setMargin(new Insets(0, 0, 0, 0));
        creditRadio.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                creditRadioItemStateChanged(evt);
            }
        });

        invoiceNumberLabel.setText("Invoice Number");

        invoiceNumberField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                invoiceNumberFieldFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                invoiceNumberFieldFocusLost(evt);
            }
        });

        orderLabel.setDisplayedMnemonic('O');
        orderLabel.setLabelFor(orderField);
        orderLabel.setText("Order No.");

        orderField.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                orderSelected(evt);
            }
        });
        orderField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                orderFieldFocusGained(evt);
            }
        });

        challanLabel.setDisplayedMnemonic('H');
        challanLabel.setLabelFor(challanField);
        challanLabel.setText("Challan Number");

        challanField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                challanFieldFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                challanFieldFocusLost(evt);
            }
        });

        creditDaysLabel.setText("Credit Days");

        creditDaysField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                creditDaysFieldFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                creditDaysFieldFocusLost(evt);
            }
        });

        descriptionLabel.setText("Description");

        // The description is read-only for credit sales and becomes editable after switching to
        // cash.
        descriptionField.setEditable(false);

        shelfLabel.setText("Shelf");

        quantityLabel.setDisplayedMnemonic('Q');
        quantityLabel.setLabelFor(quantityField);
        quantityLabel.setText("Quantity");

        quantityField.setHorizontalAlignment(SwingConstants.RIGHT);
        quantityField.setText("0.00");
        // Pressing Enter here looks for a trailing ';' to open the serial dialog; leaving the
        // field recomputes amount and taxes.
        quantityField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                quantityFieldActionPerformed(evt);
            }
        });
        quantityField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                quantityFieldFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                quantityFieldFocusLost(evt);
            }
        });
        quantityField.addKeyListener(new KeyAdapter() {
        });

        rateLabel.setLabelFor(rateField);
        rateLabel.setText("Rate");

        rateField.setHorizontalAlignment(SwingConstants.RIGHT);
        rateField.setText("0.00");
        rateField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                rateFieldFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                rateFieldFocusLost(evt);
            }
        });
        // Any key press in the rate field removes the contract tool tip built when the field
        // gained focus.
        rateField.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent evt) {
                rateFieldKeyPressed(evt);
            }
        });

        amountLabel.setDisplayedMnemonic('M');
        amountLabel.setLabelFor(amountField);
        amountLabel.setText("Amount");

        amountField.setHorizontalAlignment(SwingConstants.RIGHT);
        amountField.setText("0.00");
        amountField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                amountFieldFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                amountFieldFocusLost(evt);
            }
        });
        amountField.addKeyListener(new KeyAdapter() {
        });

        tax1Box.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tax1BoxActionPerformed(evt);
            }
        });

        // The tax amount fields start read-only. updateTax1Amount and updateTax2Amount make one
        // editable only for a manual tax, and the focus handlers only highlight and select the
        // text.
        tax1AmountField.setEditable(false);
        tax1AmountField.setHorizontalAlignment(SwingConstants.RIGHT);
        tax1AmountField.setText("0.00");
        tax1AmountField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                tax1AmountFieldFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                tax1AmountFieldFocusLost(evt);
            }
        });

        tax2Box.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tax2BoxActionPerformed(evt);
            }
        });

        tax2AmountField.setEditable(false);
        tax2AmountField.setHorizontalAlignment(SwingConstants.RIGHT);
        tax2AmountField.setText("0.00");
        tax2AmountField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                tax2AmountFieldFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                tax2AmountFieldFocusLost(evt);
            }
        });

        addButton.setMnemonic('A');
        addButton.setText("Add");
        addButton.setNextFocusableComponent(itemField);
        // Add and its Ctrl+F1 shortcut run addOrModifyLine; Tab from Add moves to the item field.
        addButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                addOrModifyLine(evt);
            }
        });

        deleteButton.setMnemonic('E');
        deleteButton.setText("Delete");
        deleteButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                deleteLine(evt);
            }
        });

        grossTotalLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        grossTotalLabel.setText("Gross Total");

        grossTotalField.setEditable(false);
        grossTotalField.setHorizontalAlignment(SwingConstants.RIGHT);
        grossTotalField.setText("0.00");
        grossTotalField.addMouseListener(new MouseAdapter() {
        });

        tax1TotalLabel.setDisplayedMnemonic('1');
        tax1TotalLabel.setLabelFor(tax1Box);
        tax1TotalLabel.setText("Total Tax-1");

        tax2TotalLabel.setDisplayedMnemonic('2');
        tax2TotalLabel.setLabelFor(tax2Box);
        tax2TotalLabel.setText("Total Tax-2");

        discountLabel.setDisplayedMnemonic('F');
        discountLabel.setLabelFor(discountField);
        discountLabel.setText("Disc./Rnd-Off");

        discountField.setHorizontalAlignment(SwingConstants.RIGHT);
        discountField.setText("0.00");
        // Leaving the discount field normalises its text and recomputes the invoice amount.
        discountField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                discountFieldFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                discountFieldFocusLost(evt);
            }
        });

        invoiceAmountLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        invoiceAmountLabel.setText("Invoice Amount");

        // The invoice amount is computed by updateTaxTotals or loaded by showInvoice, never typed.
        invoiceAmountField.setEditable(false);
        invoiceAmountField.setHorizontalAlignment(SwingConstants.RIGHT);
        invoiceAmountField.setText("0.00");

        agentLabel.setText("Agent Name");

        agentField.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                agentSelected(evt);
            }
        });

        typeLabel.setDisplayedMnemonic('T');
        typeLabel.setLabelFor(typeField);
        typeLabel.setText("Type");

        typeField.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                typeSelected(evt);
            }
        });

        styleLabel.setDisplayedMnemonic('Y');
        styleLabel.setLabelFor(styleField);
        styleLabel.setText("Style");

        styleField.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                styleSelected(evt);
            }
        });

        invoiceRemarksLabel.setDisplayedMnemonic('R');
        invoiceRemarksLabel.setLabelFor(remarksField);
        invoiceRemarksLabel.setText("Remarks");

        remarksField.addFocusListener(new FocusAdapter() {
        });

        printButton.setMnemonic('P');
        printButton.setText("Print");
        printButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                printInvoice();
            }
        });

        submitButton.setMnemonic('S');
        submitButton.setText("Submit");
        submitButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                submitInvoice();
            }
        });

        cancelButton.setMnemonic('C');
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                confirmClose();
            }
        });

        nonInventoryBox.setText("Non-Inventory");
        nonInventoryBox.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
        // The Non-Inventory box starts disabled.
        nonInventoryBox.setEnabled(false);
        nonInventoryBox.setMargin(new Insets(0, 0, 0, 0));
        nonInventoryBox.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
            }
        });

        taxableAmountField.setHorizontalAlignment(SwingConstants.RIGHT);
        taxableAmountField.setText("0.00");
        // Leaving the taxable amount field recomputes both taxes from it.
        taxableAmountField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                taxableAmountFieldFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                taxableAmountFieldFocusLost(evt);
            }
        });

        batchLabel.setLabelFor(batchField);
        batchLabel.setText("Batch for Sale");

        batchField.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                batchSelected(evt);
            }
        });

        // The adjustment total is filled from adjustment data in showInvoice and receiveData,
        // never typed.
        adjustmentsAmountField.setEditable(false);
        adjustmentsAmountField.setHorizontalAlignment(SwingConstants.RIGHT);
        adjustmentsAmountField.setText("0.00");

        adjustmentsButton.setMnemonic('J');
        adjustmentsButton.setText("Adjustments");
        adjustmentsButton.setOpaque(false);
        adjustmentsButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                adjustmentsButtonActionPerformed(evt);
            }
        });

        adjustmentValueLabel.setDisplayedMnemonic('A');
        adjustmentValueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        adjustmentValueLabel.setLabelFor(taxableAmountField);
        adjustmentValueLabel.setText("A. value");

        remarksLabel.setText("Remarks");

        lineRemarksField.addFocusListener(new FocusAdapter() {
        });

        pcsLabel.setLabelFor(rateField);
        pcsLabel.setText("Pcs");

        pcsField.setHorizontalAlignment(SwingConstants.RIGHT);
        pcsField.setText("0.00");
        pcsField.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent evt) {
                pcsFieldFocusGained(evt);
            }

            public void focusLost(FocusEvent evt) {
                pcsFieldFocusLost(evt);
            }
        });
        pcsField.addKeyListener(new KeyAdapter() {
        });

        barcodeLabel.setText("Barcode");

        barcodeField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                barcodeFieldActionPerformed(evt);
            }
        });

        lastInvoiceButton.setText("Last Invoice");
        lastInvoiceButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                lastInvoiceButtonActionPerformed(evt);
            }
        });

        rememberRemarksBox.setText("Rem");
        rememberRemarksBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                rememberRemarksBoxActionPerformed(evt);
            }
        });

        checkOrderBox.setText("Check Order");
        checkOrderBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                checkOrderBoxActionPerformed(evt);
            }
        });

        otherDetailsButton.setMnemonic('D');
        otherDetailsButton.setText("Other Details");
        otherDetailsButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                otherDetailsButtonActionPerformed(evt);
            }
        });

        screenNotesPane.setBorder(BorderFactory.createTitledBorder("Screen Notes"));
        screenNotesPane.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent evt) {
                screenNotesPaneFocusLost(evt);
            }
        });
        notesScrollPane.setViewportView(screenNotesPane);

        bNoLabel.setText("B.No.");
        // Bundle numbers range from 1 to 10000001 in steps of 1. The value is an Integer, which
        // the casts in addOrModifyLine and receiveData expect.
        bundleSpinner.setModel(new SpinnerNumberModel(1, 1, 10000001, 1));

        shelfField.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                shelfSelected(evt);
            }
        });

        manualEntryButton.setMnemonic('E');
        manualEntryButton.setText("Manual Table Entry");
        manualEntryButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                manualEntryButtonActionPerformed(evt);
            }
        });

        contactPersonLabel.setText("Contact Person");
        contactPersonField.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            }
        });

        autoSaleLabel.setText("Auto Sale");
        autoSaleField.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                autoSaleFieldActionPerformed(evt);
            }
        });

        boyLabel.setDisplayedMnemonic('M');
        boyLabel.setLabelFor(amountField);
        boyLabel.setText("Boy");

        collectionBoyField.addSelectionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
            }
        });

        // Sizes follow GroupLayout's constants: -1 is DEFAULT_SIZE, -2 is PREFERRED_SIZE, and
        // 32767 (Short.MAX_VALUE) lets a component stretch. Horizontally the table spans the full
        // width, below it the remarks and notes sit beside the totals column, and above it the
        // labels and fields of the header form several columns.
        GroupLayout invoicePanelLayout = new GroupLayout(invoicePanel);
        invoicePanel.setLayout(invoicePanelLayout);
        invoicePanelLayout.setHorizontalGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(lineTable, -1, -1, 32767)
                .addGroup(invoicePanelLayout.createSequentialGroup().addContainerGap()
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(invoicePanelLayout.createSequentialGroup()
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addGroup(GroupLayout.Alignment.LEADING,
                invoicePanelLayout.createSequentialGroup().addComponent(invoiceRemarksLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(remarksField))
                .addComponent(notesScrollPane, -2, 358, -2))
                .addGroup(invoicePanelLayout.createSequentialGroup().addComponent(contactPersonLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(contactPersonField, -2, 162, -2)
                .addGap(18, 18, 18).addComponent(otherDetailsButton, -2, 104, -2))).addGap(18, 18, 18))
                .addGroup(GroupLayout.Alignment.TRAILING,
                invoicePanelLayout.createSequentialGroup().addComponent(autoSaleLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(autoSaleField).addGap(62, 62, 62)
                .addComponent(lastInvoiceButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(printButton).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)))
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addGroup(invoicePanelLayout.createSequentialGroup()
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(adjustmentValueLabel).addComponent(tax1TotalLabel).addComponent(tax2TotalLabel))
                .addGap(28, 28, 28)
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(invoicePanelLayout.createSequentialGroup().addComponent(taxableAmountField, -2, 100, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(grossTotalLabel))
                .addGroup(GroupLayout.Alignment.LEADING,
                invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(adjustmentsButton, -2, 153, -2)
                .addGroup(GroupLayout.Alignment.LEADING,
                invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(tax2Box, -2, 153, -2)
                .addComponent(tax1Box, GroupLayout.Alignment.LEADING, -2, 153, -2)))))
                .addGroup(invoicePanelLayout.createSequentialGroup().addComponent(manualEntryButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(discountLabel))
                .addGroup(invoicePanelLayout.createSequentialGroup().addComponent(submitButton).addGap(18, 18, 18)
                .addComponent(cancelButton).addGap(18, 18, 18).addComponent(invoiceAmountLabel))).addGap(4, 4, 4)
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(invoiceAmountField, -2, -1, -2).addComponent(discountField, -2, -1, -2)
                .addComponent(adjustmentsAmountField, -2, -1, -2).addComponent(tax2AmountField, -2, -1, -2)
                .addComponent(tax1AmountField, -2, -1, -2).addComponent(grossTotalField, -2, 119, -2)))
                .addGroup(invoicePanelLayout.createSequentialGroup()
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(invoicePanelLayout.createSequentialGroup()
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(typeLabel).addComponent(itemLabel, -1, -1, 32767).addComponent(ledgerLabel, -1, -1, 32767)
                .addComponent(saleBookLabel, -1, -1, 32767)).addComponent(dateLabel).addComponent(quantityLabel))
                .addGap(12, 12, 12).addComponent(invoiceDatePicker, -2, -1, -2))
                .addGroup(invoicePanelLayout.createSequentialGroup().addComponent(remarksLabel, -2, 42, -2)
                .addGap(22, 22, 22)
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(lineRemarksField, -2, 160, -2)
                .addGroup(invoicePanelLayout.createSequentialGroup().addComponent(quantityField, -2, 92, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(unitBox, -2, 61, -2))
                .addComponent(typeField, GroupLayout.Alignment.TRAILING, 0, -1, 32767)
                .addComponent(saleBookField, 0, -1, 32767)
                .addComponent(ledgerField, GroupLayout.Alignment.TRAILING, 0, -1, 32767)
                .addComponent(itemField, GroupLayout.Alignment.TRAILING, 0, -1, 32767)).addGap(18, 18, 18)
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addGroup(invoicePanelLayout.createSequentialGroup()
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(bNoLabel)
                .addGroup(invoicePanelLayout.createSequentialGroup().addComponent(barcodeLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(barcodeField, -2, 195, -2)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(invoicePanelLayout.createSequentialGroup().addComponent(rememberRemarksBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(addButton, -2, 87, -2))
                .addComponent(boyLabel)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deleteButton))
                .addGroup(invoicePanelLayout.createSequentialGroup()
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(invoicePanelLayout.createSequentialGroup()
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(styleLabel)
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(cashRadio, -1, -1, 32767).addComponent(shelfLabel, -1, -1, 32767)
                .addComponent(descriptionLabel, -1, -1, 32767).addComponent(orderLabel)).addComponent(pcsLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(descriptionField, -2, 150, -2).addComponent(orderField, -2, 150, -2)
                .addGroup(invoicePanelLayout.createSequentialGroup().addGap(10, 10, 10).addComponent(creditRadio)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(nonInventoryBox))
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                .addComponent(shelfField, GroupLayout.Alignment.LEADING, -1, 150, 32767)
                .addComponent(styleField, GroupLayout.Alignment.LEADING, 0, -1, 32767))
                .addGroup(invoicePanelLayout.createSequentialGroup().addComponent(pcsField, -2, 54, -2)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(rateLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(rateField, -2, 63, -2))))
                .addGroup(invoicePanelLayout.createSequentialGroup().addComponent(bundleSpinner, -2, 62, -2)
                .addGap(9, 9, 9).addComponent(checkOrderBox))).addGap(33, 33, 33)
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(agentLabel, -2, 63, -2).addComponent(invoiceNumberLabel).addComponent(challanLabel)
                .addComponent(creditDaysLabel).addComponent(batchLabel).addComponent(amountLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(collectionBoyField, -1, 156, 32767).addComponent(agentField, 0, -1, 32767)
                .addComponent(invoiceNumberField).addComponent(challanField).addComponent(creditDaysField)
                .addComponent(amountField).addComponent(batchField, 0, -1, 32767))))))
                .addGap(34, 34, 34)));
        // Axis 0 is SwingConstants.HORIZONTAL, so the six total fields share one width.
        invoicePanelLayout.linkSize(0, new Component[]{adjustmentsAmountField, discountField, grossTotalField,
                invoiceAmountField, tax1AmountField, tax2AmountField});
        // Rows from the top: date and payment type; book, order and invoice number; ledger,
        // description and challan; item, shelf and credit days; type, style and batch; quantity,
        // pieces, rate and amount; bundle, check order, boy and line remarks; barcode and the Add
        // and Delete buttons; the table; then taxable amount and gross total, the taxes,
        // adjustments, discount and the action buttons.
        invoicePanelLayout.setVerticalGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(invoicePanelLayout.createSequentialGroup().addContainerGap()
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(dateLabel, -2, 16, -2).addComponent(invoiceDatePicker, -2, -1, -2)
                .addComponent(cashRadio).addComponent(creditRadio).addComponent(nonInventoryBox)
                .addComponent(agentLabel).addComponent(agentField, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(saleBookLabel, -2, 18, -2).addComponent(saleBookField, -2, -1, -2)
                .addComponent(orderLabel).addComponent(orderField, -2, -1, -2).addComponent(invoiceNumberLabel)
                .addComponent(invoiceNumberField, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(ledgerLabel, -2, 18, -2).addComponent(ledgerField, -2, -1, -2)
                .addComponent(descriptionLabel).addComponent(descriptionField, -2, -1, -2).addComponent(challanLabel)
                .addComponent(challanField, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(itemLabel)
                .addComponent(itemField, -2, -1, -2).addComponent(shelfLabel).addComponent(creditDaysLabel)
                .addComponent(creditDaysField, -2, -1, -2).addComponent(shelfField, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(typeLabel, -2, 18, -2).addComponent(typeField, -2, -1, -2).addComponent(styleLabel)
                .addComponent(styleField, -2, -1, -2).addComponent(batchLabel).addComponent(batchField, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(quantityLabel).addComponent(quantityField, -2, -1, -2).addComponent(unitBox, -2, -1, -2)
                .addComponent(pcsLabel).addComponent(pcsField, -2, -1, -2).addComponent(rateLabel)
                .addComponent(rateField, -2, -1, -2).addComponent(amountLabel).addComponent(amountField, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(bNoLabel)
                .addComponent(bundleSpinner, -2, -1, -2).addComponent(checkOrderBox).addComponent(boyLabel)
                .addComponent(collectionBoyField, -2, -1, -2)
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(lineRemarksField, -2, -1, -2).addComponent(remarksLabel)))
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(invoicePanelLayout.createSequentialGroup().addGap(9, 9, 9)
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(barcodeLabel, -2, 15, -2).addComponent(barcodeField, -2, 21, -2)))
                .addGroup(invoicePanelLayout.createSequentialGroup()
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(deleteButton).addComponent(addButton).addComponent(rememberRemarksBox, -2, 15, -2))))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(lineTable, -1, 82, 32767)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(adjustmentValueLabel).addComponent(taxableAmountField, -2, -1, -2)
                .addComponent(grossTotalLabel).addComponent(grossTotalField, -2, -1, -2)
                .addComponent(otherDetailsButton)
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(contactPersonField, -2, 23, -2).addComponent(contactPersonLabel)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(invoicePanelLayout.createSequentialGroup()
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(tax1Box, -2, -1, -2).addComponent(tax1AmountField, -2, -1, -2))
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(invoicePanelLayout.createSequentialGroup().addGap(5, 5, 5)
                .addComponent(tax2AmountField, -2, -1, -2))
                .addGroup(invoicePanelLayout.createSequentialGroup()
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(tax2Box, -2, -1, -2)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(adjustmentsButton).addComponent(adjustmentsAmountField, -2, -1, -2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(discountLabel).addComponent(discountField, -2, -1, -2)))
                .addGroup(invoicePanelLayout.createSequentialGroup()
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(invoiceRemarksLabel, GroupLayout.Alignment.TRAILING)
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(tax1TotalLabel).addComponent(remarksField, -2, -1, -2)))
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addGroup(invoicePanelLayout.createSequentialGroup().addGap(8, 8, 8).addComponent(tax2TotalLabel)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, -1, 32767).addComponent(manualEntryButton))
                .addGroup(invoicePanelLayout.createSequentialGroup()
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(notesScrollPane, -2, 81, -2)))))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                .addComponent(invoiceAmountLabel).addComponent(invoiceAmountField, -2, -1, -2))
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(autoSaleLabel).addComponent(autoSaleField, -2, -1, -2))
                .addGroup(invoicePanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(submitButton).addComponent(cancelButton).addComponent(printButton)
                .addComponent(lastInvoiceButton))).addContainerGap()));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The inner panel keeps its preferred width and fills the available height.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(invoicePanel, -2, -1, -2));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(invoicePanel, -1, -1, 32767));

        // The lookups depend on the selected book, so the book list is filled before the ledger,
        // item and default quantity lists.
        saleBookField.setItems(CompletionUiManager.getInstance().getBookSource(AppCache2.getInstance().getSaleAccounts()));
        // The Check Order box is restored from the setting that checkOrderBoxActionPerformed
        // writes under the same key.
        checkOrderBox.setSelected(SettingsStore.getInstance().isEnabled("Single_Tax_Unit_SaleUi_ChkOrder"));
        contactPersonField.setDropdownWidth(45);
        // The ledger list, the item list and the default quantity are all filled for the current
        // book text.
        topComponent.setLedgerList(saleBookField.getText(), ledgerField);
        topComponent.setItemList(saleBookField.getText(), itemField);
        // Types are filled first because the style list is filtered by the type text.
        BillCalculator.getInstance().fillTypes(typeField, null, null);
        BillCalculator.getInstance().fillStyles(styleField, typeField.getText(), null, null);
        // setupFocusOrder runs after every component it names has been created.
        setupFocusOrder();

        // The panel registers under two names; confirmClose removes the dialog name when the form
        // closes.
        appContext.registerDialog("TaxUnitSale dialog", this);
        appContext.registerSaleUiListener("SaleUi", this);

        adjustmentsButton.setEnabled(true);

        adjustmentsAmountField.setHorizontalAlignment(SwingConstants.RIGHT);

        KeyStroke subKey = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
        ActionListener subLsr = (ActionEvent e) -> {
            submitButton.requestFocusInWindow();
            submitInvoice();
        };
        // These shortcuts fire anywhere in the focused window. Ctrl+S moves focus to Submit first,
        // so any pending focus-lost recalculations run before submitting.
        submitButton.registerKeyboardAction(subLsr, subKey, WHEN_IN_FOCUSED_WINDOW);

        // The key binding delivers an event whose source is addButton, so the source check in
        // addOrModifyLine accepts it. Unlike Ctrl+S, focus is not moved first; addOrModifyLine
        // recalculates the entry row itself.
        KeyStroke addKey = KeyStroke.getKeyStroke(KeyEvent.VK_F1, InputEvent.CTRL_MASK);
        ActionListener addLsr = (ActionEvent ae) -> {
            addOrModifyLine(ae);
        };
        addButton.registerKeyboardAction(addLsr, addKey, WHEN_IN_FOCUSED_WINDOW);

        // Ctrl+Y moves focus to Delete and removes the selected line. The event's source is
        // deleteButton, as deleteLine requires.
        KeyStroke delKey = KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_MASK);
        ActionListener delLsr = (ActionEvent ae) -> {
            deleteButton.requestFocus();
            deleteLine(ae);
        };
        deleteButton.registerKeyboardAction(delLsr, delKey, WHEN_IN_FOCUSED_WINDOW);

        // Ctrl+W asks for confirmation before closing the form.
        KeyStroke ckey = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
        ActionListener clsr = (ActionEvent ae) -> {
            confirmClose();
        };
        cancelButton.registerKeyboardAction(clsr, ckey, WHEN_IN_FOCUSED_WINDOW);

        // Ctrl+P moves focus to Print and prints the stored invoice.
        KeyStroke prtKey = KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_MASK);
        ActionListener prtLsr = (ActionEvent e) -> {
            printButton.requestFocus();
            printInvoice();
        };
        printButton.registerKeyboardAction(prtLsr, prtKey, WHEN_IN_FOCUSED_WINDOW);

        // Ctrl+R and Ctrl+F10 only move focus, to the invoice remarks and to the barcode field.
        KeyStroke remKey = KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_MASK);
        ActionListener remLsr = (ActionEvent e) -> {
            remarksField.requestFocus();
        };
        remarksField.registerKeyboardAction(remLsr, remKey, WHEN_IN_FOCUSED_WINDOW);

        KeyStroke barKey = KeyStroke.getKeyStroke(KeyEvent.VK_F10, InputEvent.CTRL_MASK);
        ActionListener barLsr = (ActionEvent e) -> {
            barcodeField.requestFocus();
        };
        barcodeField.registerKeyboardAction(barLsr, barKey, WHEN_IN_FOCUSED_WINDOW);

        // Units are loaded once. The unit box stays disabled because itemSelected picks the item's
        // unit.
        loadUnits();
        unitBox.setEnabled(false);
        DropdownOptions.getInstance();
        // Collection boy names feed the Boy lookup; a line stores a boy id only when the typed
        // name is found.
        collectionBoyField.setItems(DropdownOptions.getCollectionBoyNames(false));
        // Auto-completion is turned on for the book, ledger and item lookups.
        BillCalculator.setAutoComplete(saleBookField, true);
        BillCalculator.setAutoComplete(ledgerField, true);
        BillCalculator.setAutoComplete(itemField, true);
        rateField.setForeground(Color.BLACK);
        // The boxes are filled with the flag true for tax 1 and false for tax 2. loadTaxBoxes
        // repeats this and also sets their enabled state.
        BillCalculator.getInstance().fillTaxBox(tax1Box, true);
        BillCalculator.getInstance().fillTaxBox(tax2Box, false);
        topComponent.setDefaultQty(saleBookField.getText(), quantityField);

        typeLabel.setText(Translator.getInstance().getLabel("Type"));
        styleLabel.setText(Translator.getInstance().getLabel("Style"));

        // All amount fields start at "0.00", matching what clearForm writes, except that clearForm
        // leaves the gross total empty.
        taxableAmountField.setText("0.00");
        rateField.setText("0.00");
        tax1AmountField.setText("0.00");
        tax2AmountField.setText("0.00");
        amountField.setText("0.00");
        adjustmentsAmountField.setText("0.00");
        discountField.setText("0.00");
        invoiceAmountField.setText("0.00");
        creditRadio.setSelected(true);

        // The invoice number is display only; setInvoiceNumber writes it in modify mode.
        invoiceNumberField.setEditable(false);
        BillCalculator.getInstance();
        // The shelf lookup is turned off first. The block below shows it, turns its lookup back on
        // and renames its label only when shelves are in use.
        BillCalculator.setShelfEnabled(shelfField, false);

        // show the shelf components only when shelves are in use
        BillCalculator.getInstance();
        if (BillCalculator.isShelfEnabled()) {
            shelfLabel.setVisible(true);
            shelfLabel.setEnabled(true);
            shelfField.setVisible(true);
            shelfField.setLookupEnabled(true);
            Translator.getInstance();
            shelfLabel.setText(Translator.getCustomLabel("Shelf"));
        }

        // Print starts disabled, and clearForm disables it again.
        printButton.setEnabled(false);
        tax1AmountField.setEditable(false);
        tax2AmountField.setEditable(false);
        // lineItems must exist before the table gets this panel as its data source, because
        // getValueAt reads it without a null check.
        lineItems = new Vector<>();
        lineTable.setDataSource(this);
        lineTable.setData(lineItems);
        invoicePanel.validate();
        // The date field gets the first focus.
        invoiceDatePicker.textField.requestFocus();
        // Ctrl+V on key release in the table maps to an action that does nothing, so paste into
        // the table has no effect.
        lineTable.getTable().getInputMap(JComponent.WHEN_FOCUSED)
                .put(KeyStroke.getKeyStroke(KeyEvent.VK_V, InputEvent.CTRL_MASK, true), "handleEvent");

        lineTable.getTable().getActionMap().put("handleEvent", new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
            }
        });

        if (lineTable.getTable().getParent() instanceof JViewport) {
            lineTable.getTable().getParent().addMouseListener(new MouseAdapter() {
            });
        }
    }

    @Override
    public final void loadShelfList() {
        // Fills the shelf lookup with the accessible register names, the same list clearForm
        // checks when restoring the saved shelf.
        shelfField.setItems(DropdownOptions.getInstance().getAccessibleRegisterNames());
    }

    @Override
    public final long getShelfId() {
        // An empty shelf returns -1. Otherwise the id comes from the cache by name.
        if (shelfField.getText().trim().isEmpty()) {
            return -1L;
        }
        ClientDataCache.getInstance();
        // A non-empty shelf name is resolved through the static ClientDataCache lookup.
        return ClientDataCache.getShelfId(shelfField.getText());
    }

    @Override
    public final boolean isSerialEntry() {
        // Serial entry is never reported as active here, and getSerials always returns a new empty
        // vector.
        return false;
    }

    @Override
    public final Vector getSerials() {
        return new Vector<>();
    }

    @Override
    public final void setManualDataEntry(Vector lines) {
        // Manually entered lines are passed straight to the top component.
        topComponent.setMannualDataEntry(lines);
    }

    @Override
    public final void serialsCancelled() {
    }

    @Override
    public final void setSerials(Vector vector, String serials) {
        pendingSerials = vector;
        // The serial entries are kept for the next added line, and the quantity field shows their
        // result.
        BillCalculator.applySerials(vector, quantityField);
    }

    /**
     * Fills unitBox with the names of the cached units. A null unit list leaves the box empty.
     * Items chosen later add their own unit name when it is missing, in itemSelected.
     */
    private void loadUnits() {
        unitList = new Vector<>();

        Vector vector = new Vector<>();

        // The list created above is replaced at once by appContext.getUnitsList.
        unitList = appContext.getUnitsList();

        if (unitList != null) {
            for (int i = 0; i < unitList.size(); i++) {
                Currency unit = (Currency) unitList.elementAt(i);

                // Unit id 21 is shown under the name "Service". The same id skips the stock check
                // in itemSelected.
                if (unit.getId() == 21L) {
                    unit.setName("Service");
                }

                vector.add(unit);
            }
        }

        // The box holds names only, in the order of the unit list.
        for (int i = 0; i < vector.size(); i++) {
            Currency unit = (Currency) vector.elementAt(i);
            unitBox.addItem(unit.getName());
        }
    }

    @Override
    public final void initForm() {
    }

    /**
     * Gives the panel its Tab order: a map from key strings to the entry components is handed to
     * FocusOrderPolicy, which builds the order, and the result becomes the panel's traversal
     * policy. resetFocus calls this method again.
     */
    private void setupFocusOrder() {
        // "CombItm" is put twice with the same editor. The second put only replaces the first.
        Hashtable comboNav = new Hashtable<>();

        comboNav.put("txtFDt", invoiceDatePicker.textField);
        comboNav.put("CombBook", saleBookField);
        comboNav.put("CombAc", ledgerField);
        comboNav.put("TxtDesc", descriptionField);
        comboNav.put("CombItm", itemField);
        comboNav.put("CombType", typeField);
        comboNav.put("CombStyle", styleField);
        comboNav.put("CombBatch", batchField);
        comboNav.put("CombcollectionBoy", collectionBoyField);
        comboNav.put("txtFQty", quantityField);
        comboNav.put("txtPcs", pcsField);
        comboNav.put("txtFRate", rateField);
        comboNav.put("txtFAmt", amountField);
        comboNav.put("txtChlNo", challanField);
        comboNav.put("txtRemarksTran", lineRemarksField);
        comboNav.put("btnAdd", addButton);
        comboNav.put("CombItm", itemField);
        comboNav.put("txtBarcode", barcodeField);
        comboNav.put("btnOtherDetail", otherDetailsButton);
        comboNav.put("txtMasterRemarks", remarksField);
        comboNav.put("TaxableAmount", taxableAmountField);
        comboNav.put("CombExcInputField", tax1Box);
        comboNav.put("CombVatInputField", tax2Box);
        comboNav.put("btnAdjustments", adjustmentsButton);
        comboNav.put("txtDiscounts", discountField);
        comboNav.put("btnSubmit", submitButton);

        // The policy is built from the map as it stands once every put has run.
        FocusOrderPolicy focusOrder = new FocusOrderPolicy(comboNav);
        focusOrder.buildOrder();

        invoicePanel.setFocusTraversalPolicy(focusOrder);
    }

    @Override
    public final void refreshLedgers() {
        // Cash mode loads the cash ledgers; credit mode loads the ledgers for the current book.
        // The book list and the agent list are refreshed either way, without checking the current
        // texts.
        if (cashRadio.isSelected()) {
            topComponent.setCashList(ledgerField);
        } else {
            topComponent.setLedgerList(saleBookField.getText(), ledgerField);
        }
        saleBookField.updateItems(AppCache2.getInstance().getSaleAccounts());
        // Agents come from the agent accounts, with the flag false.
        agentField.setItems(CompletionUiManager.getInstance().getFlaggedSource(AppCache2.getInstance().getAgentAccounts(), false));
    }

    @Override
    public final void refreshAndValidateLedgers() {
        // Same reload as refreshLedgers, but each non-empty ledger, book and agent text is also
        // checked against appContext.ledgerNames and cleared when no longer present.
        if (cashRadio.isSelected()) {
            topComponent.setCashList(ledgerField);
        } else {
            topComponent.setLedgerList(saleBookField.getText(), ledgerField);
        }
        // After a refresh, names no longer in the ledger map are cleared, and their ids reset to
        // 0. Lookup failures are ignored.
        if (ledgerField.getText().trim().length() != 0) {
            try {
                if (!appContext.ledgerNames.containsKey(ledgerField.getText())) {
                    ledgerField.setText("");
                    ledgerId = 0L;
                }
            } catch (Exception e) {
            }
        }
        // The sale book name is checked against the same ledger name map and cleared with its id
        // when missing.
        saleBookField.updateItems(AppCache2.getInstance().getSaleAccounts());
        if (saleBookField.getText().trim().length() != 0) {
            try {
                if (!appContext.ledgerNames.containsKey(saleBookField.getText())) {
                    saleBookField.setText("");
                    saleBookId = 0L;
                }
            } catch (Exception e) {
            }
        }
        // A missing agent name is cleared; no agent id is held on the panel to reset.
        agentField.setItems(CompletionUiManager.getInstance().getFlaggedSource(AppCache2.getInstance().getAgentAccounts(), false));
        if (agentField.getText().trim().length() != 0) {
            try {
                if (!appContext.ledgerNames.containsKey(agentField.getText())) {
                    agentField.setText("");
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void refreshItems() {
        // Reloads the item list for the current book without checking the current item text.
        topComponent.setItemList(saleBookField.getText(), itemField);
    }

    @Override
    public final void refreshAndValidateItem() {
        // After reloading, a name missing from the item map clears the item, the unit selection,
        // the rate and itemId.
        topComponent.setItemList(saleBookField.getText(), itemField);
        if (itemField.getText().trim().length() != 0) {
            try {
                if (!appContext.itemNames.containsKey(itemField.getText())) {
                    itemField.setText("");
                    unitBox.setSelectedIndex(-1);
                    rateField.setText("0.00");
                    itemId = 0L;
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void printInvoice() {
        // Only the first non-null printer is used.
        for (InvoicePrinter printer : (Vector<InvoicePrinter>) ClientDataCache.getInstance().getPrintHandlers()) {
            if (printer != null) {
                printer.print(saleInvoice, adjustmentsEnabled, false);
                return;
            }
        }
    }

    @Override
    public final void refreshTaxes() {
        // Refills the tax boxes and resets their enabled state through loadTaxBoxes.
        loadTaxBoxes();
    }

    final void confirmClose() {
        // Answer 0 is the confirming choice of the styled dialog; any other answer leaves the form
        // open.
        int confirmed = MessageDialogs.confirmWithStyle(topComponent, "Do you want to close this Form ", "Cancel");
        // Answer 0 confirms. The dialog is unregistered before the component closes.
        if (confirmed == 0) {
            appContext.removeDialog("TaxUnitSale dialog");
            topComponent.close();
            // After closing, Submit is re-enabled and modify mode cleared, leaving the panel in
            // add mode.
            setSubmitEnabled(true);
            setModifyMode(false);
        }
    }

    /**
     * Checks run in a fixed order, each one showing its own message, moving focus and returning:
     * tax conflict, customer selected, ledger field valid, credit limit, book selected, date in
     * range, agent known, no line under modification, book, ledger and items still cached, and a
     * non-zero gross total. Only then is the invoice built from a clone of the stored one, checked
     * again and saved or updated.
     */
    final void submitInvoice() {
        BillCalculator.getInstance();
        // A tax conflict ends submission without a message of its own here.
        if (BillCalculator.hasTaxConflict(tax1Box, tax2Box)) {
            return;
        }

        // The customer must be picked from the lookup; typed text with no selected object is
        // refused.
        if (ledgerField.getSelectedObject() == null) {
            MessageDialogs.showError(topComponent, "Reselect Customer Account.");
            ledgerField.requestFocus();
            return;
        }

        // ledgerId is refreshed from the selected lookup object before the tax recalculation and
        // the credit check, so both use the current customer.
        ledgerId = ((LedgerAccount) ledgerField.getSelectedObject()).getId();
        // Taxes and totals are refreshed here, before the credit check reads invoiceAmountField.
        updateTax1Amount();

        if (!FieldValidator.isValid(ledgerField, "Ledger")) {
            return;
        }
        // The credit limit is checked against the displayed invoice amount, and only for new
        // invoices. A modified invoice skips the check.
        if (!modifyMode && !BillCalculator.checkCreditLimit(ledgerId,
                ValueFormatter.parseDecimal(invoiceAmountField.getText()), false).isAllowed()) {
            return;
        }

        // A null selection stops here with the same message as the zero-id check further down.
        if (saleBookField.getSelectedObject() == null) {
            MessageDialogs.showError(appContext.getFrame(), "Please select any sale ledger");
            saleBookField.requestFocus();
            return;
        }
        // saleBookId is refreshed from the lookup object, replacing whatever saleBookSelected
        // stored.
        saleBookId = ((LedgerAccount) saleBookField.getSelectedObject()).getId();

        // This message is shown as it is whenever the picker date falls outside decimalUtils' date
        // range.
        String errorMessage = "Enter Date Between the Current Finanicial Year ";

        // the invoice date must lie in the current financial year
        if (!decimalUtils.isInDateRange(AppHelper.toSqlDate(invoiceDatePicker.getDate()))) {
            MessageDialogs.showError(this, errorMessage);
            return;
        }

        // An empty agent is allowed; a typed agent must be known to appContext under its trimmed
        // name.
        if (agentField.getText().length() != 0 && !appContext.agentExists(agentField.getText().trim())) {
            validationError = "Agent does not exist";
            MessageDialogs.showError(topComponent, validationError);
            agentField.requestFocus();
            agentField.selectAll();
            return;
        }

        // While a line is being modified the Add button reads "Modify". Submitting then is
        // refused, so a half-edited line cannot be lost.
        if (addButton.getText().trim().equals("Modify")) {
            MessageDialogs.showInfo(this, "Please enter the modified values");
            addButton.requestFocus();
            return;
        }

        // findMissingLedger returns the given name when the id is not in the ledger cache, and
        // null when it is found.
        String missingBook = findMissingLedger(saleBookId, saleBookName);

        if (missingBook != null) {
            MessageDialogs.showError(this, "Sale Book " + missingBook + " not exist.");
            return;
        }

        // The customer is checked by id against the same ledger cache; ledgerName supplies the
        // reported name.
        String missingLedger = findMissingLedger(ledgerId, ledgerName);

        if (missingLedger != null) {
            MessageDialogs.showError(this, "Ledger " + missingLedger + " not exist.");
            return;
        }

        // Every line's item id must still exist in the item cache. The first missing item's name
        // is reported.
        String missingItem = findMissingItem();

        if (missingItem != null) {
            MessageDialogs.showError(this,
                    "Item " + missingItem + " not exist. Please delete this entry from Voucher and Re-Enter it");
            return;
        }

        try {
            // A gross total that cannot be parsed falls through to the catch and does not stop
            // submission. Only an exact zero blocks it.
            BigDecimal amount = new BigDecimal(grossTotalField.getText());

            if (amount.compareTo(new BigDecimal("0.00")) == 0) {
                MessageDialogs.showError(this, "Total Amount cannot be Zero");
                new BigDecimal("0.00");
                return;
            }
        } catch (Exception w) {
            new BigDecimal("0.00");
        }

        // The three amounts are first made positive, and only type 5 taxes lose their sign again.
        // Example: tax 1 shown as 9.00 or -9.00 is sent as -9.00 for type 5 and as 9.00 for any
        // other type. The taxable amount is always sent positive.
        BigDecimal lvoTax1Amount = decimalUtils.parseDecimal(tax1AmountField.getText()).abs();
        BigDecimal lvoTax2Amount = decimalUtils.parseDecimal(tax2AmountField.getText()).abs();
        BigDecimal lvoAmountTaxable = decimalUtils.parseDecimal(taxableAmountField.getText()).abs();

        // tax type 5 is a negative tax
        if (tax1Type == 5L) {
            lvoTax1Amount = lvoTax1Amount.negate();
        }

        if (tax2Type == 5L) {
            lvoTax2Amount = lvoTax2Amount.negate();
        }

        // With no lines the whole build is skipped and the final "No transactional data" message
        // is shown.
        if (lineItems != null && lineItems.size() > 0) {
            Vector tempLines = new Vector<>();
            for (int i = 0; i < lineItems.size(); i++) {
                SaleItem rvoLine = (SaleItem) lineItems.elementAt(i);
                // Status code and transaction id are cleared on the live line objects, not on
                // copies, before they are sent.
                rvoLine.setStatusCode("");
                rvoLine.setTransactionId(0L);
                tempLines.add(rvoLine);
            }

            // submittedLines holds the same line objects as lineItems, collected into a new
            // Vector.
            submittedLines = tempLines;

            try {
                // The invoice is cloned from the stored one, so fields not set below, such as
                // screen notes, come from the last stored invoice.
                Invoice lvoInvoice = (Invoice) getSaleInvoice(false).clone();
                lvoInvoice.setLines(submittedLines);
                // Transaction type 4 is set on every invoice built here and in
                // getSaleInvoice(true).
                lvoInvoice.setTransactionType(4);
                lvoInvoice.setTax1Amount(lvoTax1Amount);
                lvoInvoice.setTaxableAmount(lvoAmountTaxable);
                lvoInvoice.setTax2Amount(lvoTax2Amount);

                // Both rates are found by the exact text shown in the boxes. A text with no entry
                // gives null, and the type check below then throws into the outer catch, which
                // reports "Error in data entry".
                TaxRate2 tax2Rate = appContext.getDetailsByName().get(tax2Box.getSelectedItem().toString());
                TaxRate2 tax1Rate = appContext.getDetailsByName().get(tax1Box.getSelectedItem().toString());

                // Types 2 and 7 are treated as the same kind. If both boxes hold one of them,
                // submission stops.
                if ((tax2Rate.getTaxType() == 7L || tax2Rate.getTaxType() == 2L)
                        && (tax1Rate.getTaxType() == 2L || tax1Rate.getTaxType() == 7L)) {
                    MessageDialogs.showError(topComponent, "Both taxes are of same type.");
                    tax1Box.requestFocus();
                    return;
                }

                // The "NA" entry means no tax: id and percent are sent as 0.
                if (!tax1Box.getSelectedItem().toString().trim().equals("NA")) {
                    lvoInvoice.setTax1Id(tax1Id);
                    lvoInvoice.setTax1Percent(tax1Percent);
                } else {
                    lvoInvoice.setTax1Id(0L);
                    lvoInvoice.setTax1Percent(0L);
                }

                if (!tax2Box.getSelectedItem().toString().trim().equals("NA")) {
                    lvoInvoice.setTax2Id(tax2Id);
                    lvoInvoice.setTax2Percent(tax2Percent);
                } else {
                    lvoInvoice.setTax2Id(0L);
                    lvoInvoice.setTax2Percent(0L);
                }

                // For a cash sale with an empty description, the description becomes the ledger
                // name followed by its address.
                if (cashRadio.isSelected()) {
                    // Sale type "Y" marks a cash sale; showInvoice reads the same code back to
                    // select Cash.
                    lvoInvoice.setSaleType("Y");
                    if (ledgerField.getText().length() > 0
                            && (descriptionField.getText() == null || descriptionField.getText().trim().length() == 0)) {
                        lvoInvoice.setDescription(ledgerField.getText() + " " + appContext.getLedgerAddress(
                                appContext.getLedgerAccountsByName().get(ledgerField.getText()).getId(), false));
                    } else {
                        lvoInvoice.setDescription(descriptionField.getText());
                    }
                    // In cash mode the ledger must be found by name. A name not in the map throws,
                    // and the outer catch reports "Error in data entry".
                    lvoInvoice.setLedgerId(appContext.getLedgerAccountsByName().get(ledgerField.getText()).getId());
                    // Cash posting follows the company setting here, and is set again from the
                    // same setting just before saving.
                    if (appContext.getCompanyInfo().getSettings().isCashPostingEnabled()) {
                        lvoInvoice.setCashPosting(true);
                    } else {
                        lvoInvoice.setCashPosting(false);
                    }

                    setPaymentType("Y");
                    // For a cash sale a typed agent is resolved by appContext.getAccountId; an
                    // empty agent sends 0.
                    if (agentField.getText().length() > 0) {
                        lvoInvoice.setAgentId(appContext.getAccountId(agentField.getText()));
                    } else {
                        lvoInvoice.setAgentId(0L);
                    }
                } else {
                    // For credit the sale type starts as null and becomes "A" only in the agent
                    // swap below.
                    lvoInvoice.setSaleType((String) null);
                    setPaymentType((String) null);
                    // The agent text is looked up among the ledger accounts by name. An empty or
                    // unknown agent gives null, which leads to the plain branch and an agent id of
                    // 0.
                    LedgerAccount accountVo = appContext.getLedgerAccountsByName().get(agentField.getText());

                    // a customer agent account bills in the agent's name
                    if (accountVo != null && accountVo.getAccountType().equals("A") && accountVo.getAgentFlag() != null
                            && accountVo.getAgentFlag().equalsIgnoreCase("Y")) {
                        // In the swap the invoice ledger is the agent account and the agent id is
                        // the customer. showInvoice reverses this for type "A", filling the agent
                        // field from the ledger id and the ledger field from the agent id.
                        lvoInvoice.setLedgerId(accountVo.getId());
                        lvoInvoice.setAgentId(appContext.getAccountId(ledgerField.getText()));
                        lvoInvoice.setSaleType("A");
                    } else {
                        lvoInvoice.setSaleType((String) null);
                        lvoInvoice.setLedgerId(appContext.getLedgerAccountsByName().get(ledgerField.getText()).getId());
                        lvoInvoice.setAgentId(accountVo == null ? 0L : accountVo.getId());
                    }

                    // The credit check is repeated against the ledger actually billed, which may
                    // be the agent account after the swap above.
                    if (!modifyMode && !BillCalculator.checkCreditLimit(lvoInvoice.getLedgerId(),
                            ValueFormatter.parseDecimal(invoiceAmountField.getText()), false).isAllowed()) {
                        return;
                    }

                    // Credit sales always send an empty description.
                    lvoInvoice.setDescription("");
                }
                lvoInvoice.setInvoiceDate(ValueFormatter.toSqlDate(invoiceDatePicker.getDate()));

                // An empty challan field sends null; setChallanNumber then leaves the held challan
                // number as it was.
                if (challanField.getText().length() == 0) {
                    lvoInvoice.setChallanNumber((String) null);
                    setChallanNumber(null);
                } else {
                    lvoInvoice.setChallanNumber(challanField.getText());
                    setChallanNumber(challanField.getText());
                }
                // setLedger reloads the ledger name and description into the form from the id.
                setLedger(ledgerId, ledgerCategoryId);

                // The book was already checked through its lookup above; this check stops when the
                // selected book's id is 0.
                if (saleBookId == 0L) {
                    MessageDialogs.showError(appContext.getFrame(), "Please select any sale ledger");
                    saleBookField.requestFocus();
                    return;
                }

                // The book id is also written back into the form through setSaleBookId, which
                // refreshes the book name shown.
                lvoInvoice.setBookId(saleBookId);
                setSaleBookId(saleBookId);

                if (orderField.getText().length() == 0) {
                    lvoInvoice.setOrderNumber(null);
                } else {
                    lvoInvoice.setOrderNumber(orderField.getText());
                }

                try {
                    // Empty credit days send 0. setCreditDays ignores 0, so the field stays empty.
                    if (creditDaysField.getText().length() == 0) {
                        lvoInvoice.setCreditDays(0L);
                        setCreditDays(Long.valueOf(0L));
                    } else {
                        // Credit days must parse as an integer. Text that is not a number stops
                        // submission with a message.
                        lvoInvoice.setCreditDays(Integer.parseInt(creditDaysField.getText()));
                        setCreditDays(Long.valueOf(Long.parseLong(creditDaysField.getText())));
                    }
                } catch (Exception w) {
                    MessageDialogs.showError(creditDaysField, "Enter no of days");
                    return;
                }

                // Totals are taken from the displayed fields, as last computed by recalcTotals and
                // updateTaxTotals.
                lvoInvoice.setGrossTotal(decimalUtils.parseDecimal(grossTotalField.getText()));
                lvoInvoice.setInvoiceAmount(decimalUtils.parseDecimal(invoiceAmountField.getText()));
                lvoInvoice.setDiscount(decimalUtils.parseDecimal(discountField.getText()));
                // Master remarks are sent as trimmed by FieldValidator.trimmedText.
                lvoInvoice.setMasterRemarks(FieldValidator.trimmedText(remarksField));
                lvoInvoice.setPosted(false);
                // Adjustments are read from saleInvoice, so a stored invoice must exist at this
                // point. getSaleInvoice(false) above ensures one.
                lvoInvoice.setAdjustments(saleInvoice.getAdjustments());

                BigDecimal adjustmentTotal = saleInvoice.getAdjustmentTotal();
                lvoInvoice.setAdjustmentTotal(AdcNumberFormatter.getDefault().setAmount(adjustmentTotal));

                // The contact person id comes from the lookup's selected object; typed text alone
                // sends 0.
                if (contactPersonField.getSelectedObject() != null) {
                    lvoInvoice.setContactPersonId(((ContactPerson) contactPersonField.getSelectedObject()).getId());
                } else {
                    lvoInvoice.setContactPersonId(0L);
                }

                // In modify mode the sale id, invoice number and reference id are sent with a
                // modify request, and the top component is told that sales were updated; otherwise
                // it is told that sales were entered. These flags are set before the order and
                // validation checks, so they are set even when submission stops at those checks.
                if (modifyMode) {
                    topComponent.setSalesUpdated(true);
                    lvoInvoice.setSaleId(saleId);
                    lvoInvoice.setModifyRequest(true);
                    lvoInvoice.setInvoiceNumber(invoiceNumber);
                    lvoInvoice.setReferenceId(referenceId);
                } else {
                    topComponent.setSalesEntered(true);
                }

                // The top component may still veto lines linked to orders that cannot be executed.
                if (!topComponent.checkExecutableOrders(lineItems)) {
                    return;
                }

                // ValidationHelper checks the finished invoice. A false result leaves Submit
                // enabled and saves nothing.
                if (ValidationHelper.validateSalesInvoice(lvoInvoice)) {
                    // Submit is disabled only after validation passes, to stop a second save while
                    // the first is in flight.
                    setSubmitEnabled(false);

                    // The cash posting flag is set again here, right before saving, from the radio
                    // button and settings.
                    if (cashRadio.isSelected() && appContext.getCompanyInfo().getSettings().isCashPostingEnabled()) {
                        lvoInvoice.setCashPosting(true);
                    } else {
                        lvoInvoice.setCashPosting(false);
                    }

                    if (!modifyMode) {
                        // New invoices are saved; edited ones are updated with the restricted flag
                        // that BillCalculator works out for this invoice.
                        appContext.saveInvoice(lvoInvoice);
                    } else {
                        appContext.updateInvoice(lvoInvoice, BillCalculator.getInstance().isRestricted(lvoInvoice));
                    }

                    // The submitted copy replaces the stored invoice, so a following print or
                    // setInvoiceNumber works on it.
                    saleInvoice = lvoInvoice;
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
                MessageDialogs.showError(this, "Error in data entry");
                return;
            }
        }
        // Reached only when there are no lines. Every other path returns earlier.
        MessageDialogs.showError(this, "No transactional data to submit.");
    }

    /**
     * Removes the selected line from lineItems and recomputes totals and taxes. Only an event
     * whose source is deleteButton acts, which includes the Ctrl+Y binding.
     */
    private void deleteLine(ActionEvent evt) {
        if (evt.getSource() == deleteButton) {
            try {
                // getSelectedRow returns -1 when nothing is selected. Nothing is removed then, but
                // the empty-list check below still runs.
                selectedRow = -1;
                selectedRow = lineTable.getSelectedRow();

                if (selectedRow != -1) {
                    if (lineItems != null && lineItems.size() > 0) {
                        lineItems.remove(selectedRow);
                        // setData hands the shortened list back to the table so it redraws.
                        lineTable.setData(lineItems);
                    }

                    recalcTotals();
                }

                // Once the last line is gone, the invoice is no longer tied to an order, and the
                // ledger may be changed again.
                if (lineItems.size() == 0) {
                    orderLinked = false;
                }
                return;
            } catch (Exception w) {
                w.printStackTrace();
                MessageDialogs.showError(this, "The Delete operation Cannot be performed");
                return;
            }
        }
    }

    /**
     * With Add showing, builds a new SaleItem from the entry fields, checks it and hands it to the
     * top component, which places it in lineItems. With Modify showing, rewrites the line selected
     * in the table. Each early return skips the reset steps at the end of the method. A completed
     * add or modify, or an event from any other source, reaches them.
     */
    private void addOrModifyLine(ActionEvent ae) {
        if (ae.getSource() == addButton) {
            // Amount and taxes are recalculated from the entry fields first, so the line uses
            // current values.
            refreshItemsAndPrice();
            // Focus moves to Add, so the field being edited loses focus and its focus-lost handler
            // runs.
            addButton.requestFocus();
            // Submit is enabled again before any check, whatever the outcome.
            setSubmitEnabled(true);

            // An empty item name stops both adding and modifying.
            if (itemField.getText().equals("") || itemField.getText().length() == 0) {
                MessageDialogs.showError(this, "Please select item first");
                return;
            }

            ItemBatch lvoBatch = null;

            if (batchField.getText().length() > 0) {
                try {
                    // A failed cast gives null, and the line is then built as if no batch had been
                    // chosen.
                    lvoBatch = (ItemBatch) batchField.getSelectedObject();
                } catch (Exception e) {
                    e.printStackTrace();
                    lvoBatch = null;
                }
            }

            // The spinner model's minimum is 1, so this check only fires if the model is replaced.
            if (bundleSpinner.getValue().equals(0)) {
                MessageDialogs.showError(topComponent, "Bundle No. Could Not Zero");
                return;
            }

            // An empty shelf blocks adding. clearForm fills in "Store" when shelves are not in
            // use.
            if (shelfField.getText().isEmpty()) {
                BillCalculator.getInstance();
                MessageDialogs.showError(topComponent, BillCalculator.getShelfRequiredMessage());
                shelfField.requestFocus();
                return;
            }

            // The button text picks the branch. "Add" builds a new line; any other text, set to
            // "Modify" by a table double-click, edits the selected one.
            if (addButton.getText().equals("Add")) {
                try {
                    String type = "";
                    SaleItem siLine = new SaleItem();
                    String lvoItem = itemField.getText().trim();
                    // The item is found by its trimmed name; an unknown name stops with "Reselect
                    // Item".
                    Item lvoItemInfo = appContext.getItemsByName().get(lvoItem);

                    if (lvoItemInfo == null) {
                        MessageDialogs.showError(this, "Reselect Item");
                        itemField.requestFocus();
                        return;
                    }

                    // The adjusted quantity goes into the line, but the zero and amount checks
                    // below parse the raw field text.
                    BigDecimal qty = topComponent.getAdjustedQty(quantityField, lvoItemInfo.getId());

                    // warn when this outflow reaches the re-order level
                    BillCalculator.getInstance();
                    // The warning fires when the re-order level is positive and the remaining
                    // stock is at or below it. Example: stock 10, quantity 4, level 6 gives 6,
                    // which is not above 6, so the warning shows.
                    if (BillCalculator.getReorderLevel(lvoItemInfo.getId(), 0L, 0L) != null) {
                        BillCalculator.getInstance();
                        if (BillCalculator.getReorderLevel(lvoItemInfo.getId(), 0L, 0L).compareTo(new BigDecimal(0)) == 1) {
                            BigDecimal stockAfterOutflow = lvoItemInfo.getStock().subtract(qty);
                            BillCalculator.getInstance();
                            if (stockAfterOutflow.compareTo(BillCalculator.getReorderLevel(lvoItemInfo.getId(), 0L, 0L)) != 1) {
                                MessageDialogs.showInfo(this, "Due to this outflow re-oder level has been attained.");
                            }
                        }
                    }

                    // new BigDecimal(String) throws on text such as "1,000" or an empty string,
                    // and the catch then reports "Error in data entry".
                    BigDecimal lvoQty = new BigDecimal(quantityField.getText());

                    if (lvoQty.compareTo(new BigDecimal("0.0")) == 0) {
                        MessageDialogs.showError(this, "Quantity cannot be zero");
                        quantityField.requestFocus();
                        return;
                    }

                    BigDecimal lvoRate = new BigDecimal(rateField.getText());

                    // The rate is converted with the exchange rate only when a non-zero rate is
                    // set. This converted rate is used only for the zero check. The stored rate
                    // and amount come from the raw field.
                    if (((JButton) ae.getSource()).getText().equals("Add")
                            && ValueFormatter.compare(topComponent.getExchangeRate(), BigDecimal.ZERO) != 0) {
                        // Example: a rate of 2.00 with an exchange rate of 80 gives 160.00, used
                        // only for the zero check below.
                        lvoRate = lvoRate.multiply(topComponent.getExchangeRate());
                    }

                    if (lvoRate.compareTo(new BigDecimal("0.0")) == 0) {
                        MessageDialogs.showError(this, "Rate cannot be zero");
                        rateField.requestFocus();
                        return;
                    }

                    // Example: quantity 2.5 at rate 40 gives an amount of 100.0 before formatting.
                    BigDecimal lvoAmount = new BigDecimal(quantityField.getText()).multiply(new BigDecimal(rateField.getText()));

                    // The item lookup text is validated only after quantity and rate have passed.
                    if (!FieldValidator.isValid(itemField, "Item Name")) {
                        itemField.requestFocus();
                        return;
                    }

                    if (lvoAmount.compareTo(new BigDecimal("0.0")) == 0) {
                        MessageDialogs.showError(this, "Amount cannot be zero");
                        amountField.requestFocus();
                        return;
                    }

                    // The item is looked up again by name. A later change to the cache between the
                    // two lookups still fails here with a message.
                    lvoItemInfo = appContext.getItemsByName().get(lvoItem);

                    if (lvoItemInfo == null || lvoItemInfo.getId() == 0L) {
                        MessageDialogs.showError(this, "Please select any item account");
                        itemField.requestFocus();
                        return;
                    }

                    if (!FieldValidator.isValid(typeField, "Type")) {
                        return;
                    }

                    // A typed type must exist among appContext's categories under its trimmed
                    // name; the style check below follows the same pattern.
                    if (typeField.getText().length() != 0 && !appContext.hasCategory(typeField.getText().trim())) {
                        validationError = "Type does not exist";
                        MessageDialogs.showError(topComponent, validationError);
                        typeField.requestFocus();
                        typeField.selectAll();
                        return;
                    }

                    if (!FieldValidator.isValid(styleField, "Style")) {
                        return;
                    }

                    if (styleField.getText().length() != 0 && !appContext.hasStyle(styleField.getText().trim())) {
                        validationError = "Style does not exist";
                        MessageDialogs.showError(topComponent, validationError);
                        styleField.requestFocus();
                        styleField.selectAll();
                        return;
                    }
                    // An unknown or empty boy name leaves the line's collection boy id unset.
                    ItemRate collectionBoy = (ItemRate) appContext.getCollectionBoysByName().get(collectionBoyField.getText());
                    if (collectionBoy != null) {
                        siLine.setCollectionBoyId(collectionBoy.getId());
                    }

                    // Throws if no unit is selected. The outer catch then shows "Error in data
                    // entry".
                    String lvoUom = unitBox.getSelectedItem().toString();
                    // The stored rate is the parsed rate made positive, so a typed -40 is stored
                    // as 40.
                    BigDecimal rate = decimalUtils.parseDecimal(rateField.getText()).abs();
                    // The spinner value is an Integer from its SpinnerNumberModel.
                    int bundleNo = (Integer) bundleSpinner.getValue();
                    siLine.setItemName(lvoItem);
                    siLine.setUnit(lvoUom);
                    siLine.setQuantity(qty);
                    // Pieces are scaled to 0 decimal places from the pieces text.
                    siLine.setPieces(decimalUtils.scaleText(0, pcsField.getText()));
                    siLine.setRate(rate);
                    // Line discount is zero and the net rate equals the rate. Taxes are held at
                    // invoice level, so the line's tax and taxable fields start at 0.
                    siLine.setDiscount(BigDecimal.ZERO);
                    siLine.setNetRate(rate);
                    siLine.setRemarks(lineRemarksField.getText());
                    // Amount and total amount are both the formatted product of the raw quantity
                    // and rate texts.
                    siLine.setAmount(AdcNumberFormatter.getDefault().setAmount(lvoAmount));
                    siLine.setBundleNo(bundleNo);
                    siLine.setTotalAmount(AdcNumberFormatter.getDefault().setAmount(lvoAmount));
                    siLine.setTax1Amount(new BigDecimal(0));
                    siLine.setTax2Amount(new BigDecimal(0));
                    siLine.setTaxableAmount(new BigDecimal(0));
                    // Every new line gets entry status "E", the same code applyVoucherRequest
                    // sets.
                    siLine.setEntryStatus("E");
                    itemId = lvoItemInfo.getId();

                    // itemId is set from the added item, so itemSelected's next comparison uses
                    // it.
                    siLine.setItemId(itemId);

                    itemGroupId = lvoItemInfo.getUnitId();

                    siLine.setUnitId(itemGroupId);

                    // The top component may rework quantity, rate and amount on the line after the
                    // defaults set above.
                    topComponent.setQtyRateAmount(siLine);

                    // "Store" is stored as shelf id 0. Any other name must exist in the shelf map.
                    if (shelfField.getText().equals("Store")) {
                        // getValueAt shows a shelf id of 0 as "Store" again.
                        siLine.setShelfId(0L);
                    } else {
                        // Any other shelf name must exist in the shelf map. An unknown name
                        // throws, and the catch reports "Error in data entry".
                        siLine.setShelfId(appContext.getShelvesByName().get(shelfField.getText()).getId());
                    }
                    if (lvoBatch != null) {
                        siLine.setBatchCode(lvoBatch.getBatchCode());
                        siLine.setBatchId(lvoBatch.getId());
                        // Under expiry modes 5 and 6 the line also takes the batch's expiry date,
                        // manufacturing date and batch name.
                        if (appContext.getCompanyInfo().getSettings().getExpiryMode() == 5 || appContext.getCompanyInfo().getSettings().getExpiryMode() == 6) {
                            siLine.setExpiryDate(ValueFormatter.toSqlDate(lvoBatch.getExpiryDate()));
                            siLine.setMfgDate(ValueFormatter.toSqlDate(lvoBatch.getMfgDate()));
                            siLine.setBatchName(lvoBatch.getBatchName());
                        }

                        // Batch code "R" links the line to an order reference instead of a stock
                        // batch, so the batch id is cleared.
                        if (lvoBatch.getBatchCode().equals("R")) {
                            siLine.setBatchId(0L);
                            siLine.setOrderReference(lvoBatch.getOrderReference());
                        }
                    } else {
                        siLine.setBatchId(0L);
                        siLine.setBatchCode((String) null);
                    }

                    // Records the item picked before this one, taken from itemSelected, rather
                    // than the current item.
                    siLine.setSourceItemId(lastItemId);
                    siLine.setTypeId(appContext.lookupIdByName(typeField.getText()));
                    siLine.setStyleId(appContext.lookupStyleIdByName(styleField.getText()));
                    if (lineItems == null) {
                        lineItems = new Vector<>();
                    }

                    if (pendingSerials != null && pendingSerials.size() != 0) {
                        // each ';' separated entry of the serial dialog becomes its own line
                        String serialsWithQty = (String) pendingSerials.elementAt(0);
                        // String.split drops trailing empty strings. Example: "2;3;" gives two
                        // entries, 2 and 3, so two lines are built. Commas are removed from each
                        // entry first, so "1,500" becomes 1500.
                        String[] singleEntries = serialsWithQty.split(";");

                        for (int i = 0; i < singleEntries.length; i++) {
                            String singleEntry = singleEntries[i];

                            if (singleEntry != null) {
                                String cleanedEntry = singleEntry.replace(",", "");
                                // SetAllQtysdata builds a line from siLine with the given quantity
                                // for the current ledger, and a null result adds nothing. This
                                // overload of setAutoAdjustOrderData also receives the bundle
                                // spinner.
                                SaleItem qtyLine = topComponent.SetAllQtysdata(siLine,
                                        ValueFormatter.parseDecimal(cleanedEntry.trim()), ledgerId);

                                if (qtyLine != null) {
                                    topComponent.setAutoAdjustOrderData(qtyLine, lineItems,
                                            appContext.getAccountId(agentField.getText()), bundleSpinner);
                                }
                            }
                        }
                    } else {
                        // The line is added to lineItems by the top component, which may merge or
                        // adjust it against open orders. The panel never adds it directly here.
                        topComponent.setAutoAdjustOrderData(siLine, lineItems, appContext.getAccountId(agentField.getText()));
                    }

                    // The table is given the list again so added or merged lines appear.
                    lineTable.setData(lineItems);
                    // The entry row is reset for the next line: default quantity for the book,
                    // amount 0.00, one piece and no batch.
                    topComponent.setDefaultQty(saleBookField.getText(), quantityField);
                    amountField.setText("0.00");
                    pcsField.setText("1");
                    batchId = 0L;
                    recalcTotals();
                } catch (Exception e) {
                    e.printStackTrace();
                    MessageDialogs.showError(this, "Error in data entry");
                    return;
                }
            } else {
                try {
                    // Modify mode edits the selected SaleItem in place. No new object is made, so
                    // the table shows the change after refresh.
                    SaleItem saleItem = (SaleItem) getLine(lineTable.getSelectedRow());
                    String lvoItem = itemField.getText();
                    // The unit text comes from unitBox; a null selection throws into the catch.
                    String lvoItemUom = unitBox.getSelectedItem().toString();
                    Item lvoItemInfo = appContext.getItemsByName().get(lvoItem);
                    // Throws if the item name no longer resolves. The catch then reports "Error in
                    // data entry".
                    decimalPlaces = appContext.entriesById().get(lvoItemInfo.getUnitId()).getDecimalPlaces();

                    if (!FieldValidator.isValid(typeField, "Type")) {
                        return;
                    }

                    if (typeField.getText().length() != 0 && !appContext.hasCategory(typeField.getText().trim())) {
                        validationError = "Type does not exist";
                        MessageDialogs.showError(topComponent, validationError);
                        typeField.requestFocus();
                        typeField.selectAll();
                        return;
                    }

                    if (!FieldValidator.isValid(styleField, "Style")) {
                        return;
                    }

                    if (styleField.getText().length() != 0 && !appContext.hasStyle(styleField.getText().trim())) {
                        validationError = "Style does not exist";
                        MessageDialogs.showError(topComponent, validationError);
                        styleField.requestFocus();
                        styleField.selectAll();
                        return;
                    }

                    BigDecimal qty;
                    try {
                        // The quantity is scaled to the unit's decimal places and made positive.
                        // Text that does not parse stops with "Enter  Valid Quantity", and zero
                        // stops with its own message.
                        qty = decimalUtils.scaleText(decimalPlaces, quantityField.getText()).abs();
                        if (qty.compareTo(new BigDecimal(0)) == 0) {
                            MessageDialogs.showError(this, "Quantity cannot be left Zero");
                            quantityField.requestFocus();
                            quantityField.selectAll();
                            return;
                        }
                    } catch (Exception w) {
                        MessageDialogs.showError(this, "Enter  Valid Quantity");
                        return;
                    }

                    BillCalculator.getInstance();
                    // The re-order warning follows the same rule as the add path, using the scaled
                    // quantity.
                    if (BillCalculator.getReorderLevel(lvoItemInfo.getId(), 0L, 0L) != null) {
                        BillCalculator.getInstance();
                        if (BillCalculator.getReorderLevel(lvoItemInfo.getId(), 0L, 0L).compareTo(new BigDecimal(0)) == 1) {
                            BigDecimal stockAfterOutflow = lvoItemInfo.getStock().subtract(qty);
                            BillCalculator.getInstance();
                            if (stockAfterOutflow.compareTo(BillCalculator.getReorderLevel(lvoItemInfo.getId(), 0L, 0L)) != 1) {
                                MessageDialogs.showInfo(this, "Due to this outflow re-oder level has been attained.");
                            }
                        }
                    }

                    ItemRate collectionBoy = (ItemRate) appContext.getCollectionBoysByName().get(collectionBoyField.getText());
                    if (collectionBoy != null) {
                        saleItem.setCollectionBoyId(collectionBoy.getId());
                    }

                    BigDecimal qtyRate;
                    try {
                        // The rate is parsed and made positive; zero and unparsable text each stop
                        // with their own message.
                        qtyRate = decimalUtils.parseDecimal(rateField.getText()).abs();
                        if (qtyRate.compareTo(new BigDecimal(0)) == 0) {
                            MessageDialogs.showError(this, "Rate cannot be left Zero");
                            rateField.requestFocus();
                            rateField.selectAll();
                            return;
                        }
                    } catch (Exception w) {
                        MessageDialogs.showError(this, "Enter  Valid Rate");
                        return;
                    }

                    // Unlike the add path, quantity and rate here are the scaled, positive values
                    // rather than the raw field text.
                    BigDecimal qtyXrate = qty.multiply(qtyRate);
                    BigDecimal lineAmount;
                    try {
                        // The amount is formatted and made positive. Example: quantity 3 at rate
                        // 12.50 gives 37.50.
                        lineAmount = AdcNumberFormatter.getDefault().setAmount(qtyXrate).abs();
                        if (lineAmount.compareTo(new BigDecimal(0)) == 0) {
                            MessageDialogs.showError(this, "Amount cannot be left Zero");
                            amountField.requestFocus();
                            amountField.selectAll();
                            return;
                        }
                    } catch (Exception w) {
                        MessageDialogs.showError(this, "Enter Valid Amount");
                        return;
                    }

                    saleItem.setItemName(lvoItem);
                    saleItem.setUnit(lvoItemUom);
                    saleItem.setQuantity(qty);
                    saleItem.setPieces(decimalUtils.scaleText(0, pcsField.getText()));
                    saleItem.setRate(qtyRate);
                    saleItem.setDiscount(BigDecimal.ZERO);
                    saleItem.setNetRate(qtyRate);
                    saleItem.setAmount(lineAmount);
                    saleItem.setTotalAmount(lineAmount);
                    saleItem.setTax1Amount(new BigDecimal(0));
                    saleItem.setTax2Amount(new BigDecimal(0));
                    saleItem.setItemId(lvoItemInfo.getId());
                    saleItem.setUnitId(lvoItemInfo.getUnitId());

                    // With no batch chosen, any earlier batch on the line is removed.
                    if (lvoBatch != null) {
                        saleItem.setBatchCode(lvoBatch.getBatchCode());
                        saleItem.setBatchId(lvoBatch.getId());
                        if (lvoBatch.getBatchCode().equals("R")) {
                            saleItem.setBatchId(0L);
                            saleItem.setOrderReference(lvoBatch.getOrderReference());
                        }
                    } else {
                        saleItem.setBatchId(0L);
                        saleItem.setBatchCode((String) null);
                    }

                    saleItem.setRemarks(lineRemarksField.getText());
                    saleItem.setTypeId(appContext.lookupIdByName(typeField.getText()));
                    saleItem.setStyleId(appContext.lookupStyleIdByName(styleField.getText()));
                    // A modified line's source item is its own item, whereas a new line takes
                    // lastItemId.
                    saleItem.setSourceItemId(lvoItemInfo.getId());
                    // These steps undo what a table double-click set up: table and Delete enabled
                    // again and the button back to "Add".
                    lineTable.setEnabled(true);
                    topComponent.setDefaultQty(saleBookField.getText(), quantityField);
                    amountField.setText("0.00");
                    pcsField.setText("1");
                    batchId = 0L;
                    addButton.setText("Add");
                    recalcTotals();
                    deleteButton.setEnabled(true);
                    // refresh redraws the edited line in place; the list itself is unchanged.
                    lineTable.refresh();
                } catch (Exception e) {
                    MessageDialogs.showError(this, "Error in data entry");
                    return;
                }
            }
        }

        // The type, style and line remarks reset to "General" and empty unless "Rem" is ticked.
        // The tax types reset whatever the outcome.
        if (!rememberRemarksBox.isSelected()) {
            lineRemarksField.setText("");
            typeField.setText("General");
            styleField.setText("General");
        }
        // Tax types are reset after every line. submitInvoice calls updateTax1Amount before
        // reading them, which restores both from the boxes.
        tax1Type = 0L;
        tax2Type = 0L;
        typeName = null;
        styleName = null;

        // Submit is enabled on every path that reaches this point.
        submitButton.setEnabled(true);

        // Serials are used for one line only. They are cleared even when adding failed.
        pendingSerials.clear();

        // Focus mode 8 or 14 returns to quantity and 9 or 13 to type. Every other mode returns to
        // the item.
        switch (appContext.getCompanyInfo().getSettings().getFocusMode()) {
            case 8:
            case 14:
                quantityField.requestFocus();
                return;
            case 9:
            case 13:
                typeField.requestFocus();
                return;
            default:
                itemField.requestFocus();
                return;
        }
    }

    /**
     * Returns null when the id is in the ledger cache and the given name otherwise. An id of 0 is
     * looked up like any other.
     */
    private String findMissingLedger(long id, String name) {
        try {
            // Any failure during the lookup counts as missing.
            LedgerAccount account = appContext.getLedgerAccountsById().get(id);

            if (account != null) {
                return null;
            }
            return name;
        } catch (Exception err) {
            err.printStackTrace();
            return name;
        }
    }

    /**
     * Returns null when there are no lines or when every line's item id is in the item cache.
     */
    private String findMissingItem() {
        if (lineItems != null && lineItems.size() > 0) {
            for (int i = 0; i < lineItems.size(); i++) {
                SaleItem rvoLine = (SaleItem) getLine(i);

                try {
                    Item lvoItem = appContext.getItemsById().get(rvoLine.getItemId());

                    if (lvoItem != null) {
                        continue;
                    }
                    // Returns at the first missing item, so later missing items are not reported.
                    return rvoLine.getItemName();
                } catch (Exception err) {
                    err.printStackTrace();
                    return rvoLine.getItemName();
                }
            }
        }

        return null;
    }

    // updates the round-off and the invoice total shown in the given field
    private void updateTaxTotals(JTextField target) {
        new BigDecimal("0.0");
        // The name tax1 holds tax1 + tax2 combined here.
        BigDecimal tax1 = decimalUtils.parseDecimal(tax2AmountField.getText()).add(decimalUtils.parseDecimal(tax1AmountField.getText()));
        // Totals are built from the sum of the line amounts, not from taxableAmountField, so a
        // typed taxable amount changes the invoice amount only through the taxes computed from it.
        BigDecimal totalTaxable = sumAmounts();
        BigDecimal otherDetailsTotal = tax1.add(AdcNumberFormatter.getDefault().setAmount(totalTaxable))
                .add(decimalUtils.parseDecimal(adjustmentsAmountField.getText()));
        otherDetailsTotal = AdcNumberFormatter.getDefault().setAmount(otherDetailsTotal);
        // The round-off is worked out from the total before discount and written into
        // discountField. The second sum below then adds it back in. Example: lines 100.00, tax1
        // 9.00, tax2 9.00, adjustments 0: pre-total 118.00, discount = roundOff(118.00), invoice =
        // 118.00 + discount.
        if (appContext.getCompanyInfo().getSettings().getRoundOffLimit() > 0.0) {
            // With a round-off limit of 0 or less, the discount field keeps whatever was typed or
            // loaded.
            discountField.setText(BillCalculator.getInstance().roundOff(otherDetailsTotal).toString());
        }

        // This sum is recomputed after discountField may have changed above. The invoice total
        // therefore includes the fresh round-off.
        BigDecimal tax2 = decimalUtils.parseDecimal(tax2AmountField.getText()).add(decimalUtils.parseDecimal(tax1AmountField.getText()));
        totalTaxable = sumAmounts();
        BigDecimal totalTaxes = tax2.add(AdcNumberFormatter.getDefault().setAmount(totalTaxable))
                .add(decimalUtils.parseDecimal(discountField.getText()))
                .add(decimalUtils.parseDecimal(adjustmentsAmountField.getText()));
        // Every caller passes invoiceAmountField as the target.
        target.setText(AdcNumberFormatter.getDefault().setAmount(totalTaxes).toString());
        // The amount fields are re-parsed and written back so they always show the formatter's
        // normalised text.
        tax1AmountField.setText(decimalUtils.parseDecimal(tax1AmountField.getText()).toString());
        tax2AmountField.setText(decimalUtils.parseDecimal(tax2AmountField.getText()).toString());
        adjustmentsAmountField.setText(decimalUtils.parseDecimal(adjustmentsAmountField.getText()).toString());
        discountField.setText(decimalUtils.parseDecimal(discountField.getText()).toString());
    }

    /*
     * Updates the gross total, the taxable amount and the total quantity from the lines.
     */
    final void recalcTotals() {
        // Pieces are summed into tempQty, but only the quantity and amount totals are shown. Lines
        // with a null quantity, piece count or amount count as zero.
        BigDecimal amt = BigDecimal.ZERO;
        BigDecimal tempQty = BigDecimal.ZERO;
        BigDecimal qty = BigDecimal.ZERO;
        // lineItems must not be null here, unlike sumAmounts and sumQuantities, which check for
        // it.
        for (int i = 0; i < lineItems.size(); i++) {
            SaleItem siLine = (SaleItem) getLine(i);
            tempQty = tempQty.add(ValueFormatter.zeroIfNull(siLine.getPieces()));
            qty = qty.add(ValueFormatter.zeroIfNull(siLine.getQuantity()));
            amt = amt.add(ValueFormatter.zeroIfNull(siLine.getAmount()));
        }
        // BigDecimal addition keeps the larger scale, so lines of 100.00 and 18.5 show "118.50".
        grossTotalField.setText(amt.toString());
        // The taxable amount is reset to the gross line total on every recalculation. Any value
        // typed into the taxable field is overwritten whenever a line changes.
        taxableAmountField.setText(amt.toString());
        // The tool tip shows the total quantity unformatted, for example "Total Qty: 5.5".
        grossTotalField.setToolTipText("Total Qty: " + qty);
        // Totals must be set before the taxes are recalculated, because tax 1 is computed from
        // taxableAmountField.
        updateTax1Amount();
    }

    /*
     * Sums the line amounts.
     */
    private BigDecimal sumAmounts() {
        // Used by updateTaxTotals. An empty or null list gives a formatted 0, and lines with a
        // null amount count as 0.
        BigDecimal amt = BigDecimal.ZERO;
        if (lineItems != null) {
            for (int i = 0; i < lineItems.size(); i++) {
                amt = amt.add(ValueFormatter.zeroIfNull(((SaleItem) getLine(i)).getAmount()));
            }
        }
        return AdcNumberFormatter.getDefault().setAmount(amt);
    }

    /*
     * Sums the line quantities.
     */
    private BigDecimal sumQuantities() {
        // Total quantity passed to calculateTax1 and calculateTax2, formatted with the amount
        // formatter like the amount sum.
        BigDecimal totalQty = BigDecimal.ZERO;
        if (lineItems != null) {
            for (int i = 0; i < lineItems.size(); i++) {
                totalQty = totalQty.add(ValueFormatter.zeroIfNull(((SaleItem) getLine(i)).getQuantity()));
            }
        }
        return AdcNumberFormatter.getDefault().setAmount(totalQty);
    }

    /*
     * Recalculates the amount of the tax selected in tax2Box.
     */
    final void updateTax2Amount() {
        // A null or "NA" selection clears tax 2's id, percent and type and locks the field at
        // 0.00; the invoice total is refreshed at the end in either case.
        if (tax2Box.getSelectedItem() != null && !tax2Box.getSelectedItem().toString().trim().equals("NA")) {
            TaxRate2 vo = appContext.getDetailsByName().get(tax2Box.getSelectedItem().toString().trim());

            // The conflict check is skipped for types 5 and 6. A conflict zeroes tax 2 and returns
            // before the totals are refreshed.
            if (vo.getTaxType() != 5L && vo.getTaxType() != 6L) {
                BillCalculator.getInstance();
                BillCalculator.getInstance();
                if (BillCalculator.hasTaxConflict(tax1Box, tax2Box)) {
                    tax2AmountField.setText("0.00");
                    return;
                }
            }
            tax2Id = vo.getId();
            BigDecimal taxAmt = vo.getFixedAmount();
            tax2Percent = ValueFormatter.nonNullAmount(vo.getPercent()).longValue();
            tax2Type = vo.getTaxType();

            // only a manual tax without a fixed amount is typed in by the user
            if (tax2Type != 5L && tax2Type != 6L || ValueFormatter.compareAmounts(taxAmt, null) != 0) {
                tax2AmountField.setEditable(false);
                try {
                    // Only a tax with a formula is computed. Without one the field keeps its
                    // current text, now read-only.
                    if (vo.getFormula() != null) {
                        BillCalculator billCalc = BillCalculator.getInstance();
                        BigDecimal lvoTaxableAmount = ValueFormatter.parseDecimal(taxableAmountField.getText());
                        BigDecimal taxAmount = ValueFormatter.parseDecimal(tax1AmountField.getText());
                        BigDecimal lvoQty = sumQuantities();
                        String vatMethod = tax2Box.getSelectedItem().toString();
                        TaxCalculator taxCalculator = TaxCalculator.getInstance();
                        // calculateTax2 receives the taxable amount, tax 1's amount, the total
                        // quantity, the tax name and the customer's tax parameter from
                        // TaxCalculator.
                        tax2AmountField.setText(billCalc.calculateTax2(lvoTaxableAmount, taxAmount, lvoQty, vatMethod,
                                taxCalculator.getTaxParams(ledgerId, false).getValue()).toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed calculation shows 0.00, and the total below is still refreshed.
                    tax2AmountField.setText("0.00");
                }
            } else {
                tax2AmountField.setEditable(true);
            }
        } else {
            tax2AmountField.setText("0.00");
            tax2Id = 0L;
            tax2Percent = 0L;
            tax2Type = 0L;
            tax2AmountField.setEditable(false);
        }

        updateTaxTotals(invoiceAmountField);
    }

    /*
     * Recalculates the amount of the tax selected in tax1Box.
     */
    final void updateTax1Amount() {
        // A null or "NA" selection resets tax 1's id, type and percent and shows 0.00; tax 2 and
        // the invoice total are still recomputed afterwards.
        if (tax1Box.getSelectedItem() != null && !tax1Box.getSelectedItem().toString().trim().equals("NA")) {
            TaxRate2 taxRateVo = appContext.getDetailsByName().get(tax1Box.getSelectedItem().toString().trim());
            if (taxRateVo.getTaxType() != 5L && taxRateVo.getTaxType() != 6L) {
                BillCalculator.getInstance();
                BillCalculator.getInstance();
                // A conflict zeroes both tax fields and returns early, so neither updateTax2Amount
                // nor the invoice total runs.
                if (BillCalculator.hasTaxConflict(tax1Box, tax2Box)) {
                    tax1AmountField.setText("0.00");
                    tax2AmountField.setText("0.00");
                    return;
                }
            }

            tax1Id = taxRateVo.getId();
            tax1Type = taxRateVo.getTaxType();
            tax1Percent = ValueFormatter.nonNullAmount(taxRateVo.getPercent()).longValue();
            new BigDecimal(0);

            // Same grouping as in updateTax2Amount: the amount is computed unless the tax is type
            // 5 or 6 with no fixed amount. In that case the user's typed value is kept.
            if (tax1Type != 5L && tax1Type != 6L || ValueFormatter.compare(taxRateVo.getFixedAmount(), null) != 0) {
                tax1AmountField.setEditable(false);
                try {
                    // calculateTax1 receives the taxable amount, the total quantity, the tax name,
                    // the flag false and the tax 1 amount now shown.
                    BigDecimal decimal = BillCalculator.getInstance().calculateTax1(
                            ValueFormatter.parseDecimal(taxableAmountField.getText()), sumQuantities(), taxRateVo.getName(),
                            false, ValueFormatter.parseDecimal(tax1AmountField.getText()));
                    tax1AmountField.setText(AdcNumberFormatter.getDefault().setAmount(decimal).toString());
                } catch (Exception w) {
                    tax1AmountField.setText("0.00");
                    // On failure tax 2 is recalculated here, and then again by the call at the end
                    // of this method.
                    updateTax2Amount();
                }
            } else {
                tax1AmountField.setEditable(true);
            }
        } else {
            tax1AmountField.setText("0.00");
            tax1Id = 0L;
            tax1Type = 0L;
            tax1Percent = 0L;
            tax1AmountField.setEditable(false);
        }
        // Tax 2 is recalculated after tax 1 because calculateTax2 reads the tax 1 amount field.
        // That call also refreshes the invoice total through updateTaxTotals.
        updateTax2Amount();
    }

    /**
     * Clears all the fields on the invoice panel.
     */
    @Override
    public final void clearForm() {
        // clearForm empties the live line list rather than replacing it. lineItems must not be
        // null here.
        lineItems.clear();
        // The table is given the emptied list so it shows no rows.
        lineTable.setData(lineItems);
        // No unit is selected until the next item is chosen.
        unitBox.setSelectedIndex(-1);
        ledgerCategoryId = 0L;
        batchNumber = null;
        challanNumber = null;
        ledgerId = 0L;
        itemId = 0L;
        rateField.setForeground(Color.BLACK);
        referenceId = 0L;
        saleBookName = "";
        // The quantity field takes the default quantity for the current book, which the form
        // keeps.
        topComponent.setDefaultQty(saleBookField.getText(), quantityField);
        rateField.setText("0.00");
        amountField.setText("0.00");
        tax2AmountField.setText("0.00");
        tax1AmountField.setText("0.00");
        taxableAmountField.setText("0.00");
        invoiceNumberField.setText("");
        // The gross total is left empty rather than 0.00.
        grossTotalField.setText("");
        challanField.setText("");
        descriptionField.setText("");
        creditDaysField.setText("");
        discountField.setText("0.00");
        invoiceAmountField.setText("0.00");
        adjustmentsAmountField.setText("0.00");
        invoiceAmountField.setText("0.00");
        ledgerField.setText("");
        itemField.setText("");
        batchField.setText("");
        // The batch lookup loses its list as well as its text.
        batchField.setItems(new ArrayList());
        agentField.setText("");
        collectionBoyField.setText("");
        // The contact person lookup is turned off and emptied.
        contactPersonField.setLookupEnabled(false);
        contactPersonField.setText("");
        // The picker is told again to use its default date.
        invoiceDatePicker.setDefaultDate(true);
        addButton.setText("Add");
        lineTable.setEnabled(true);
        printButton.setVisible(true);
        printButton.setEnabled(false);
        deleteButton.setEnabled(true);
        cashRadio.setEnabled(true);
        creditRadio.setEnabled(true);
        // Submit is enabled for the next invoice.
        setSubmitEnabled(true);

        // Only leaving modify mode resets the date to today. A fresh form keeps the last date
        // entered.
        if (modifyMode) {
            Date date = ValueFormatter.toSqlDate(new java.util.Date());
            invoiceDate = date;
            invoiceDatePicker.setDate(date);
        }
        // setModifyMode(false) comes after the date check because that check reads modifyMode.
        setModifyMode(false);
        // When "NA" is in the lists, setSelectedItem fires the boxes' action listeners, which
        // reset the tax ids, percents and types through updateTax1Amount and updateTax2Amount.
        tax2Box.setSelectedItem("NA");
        tax1Box.setSelectedItem("NA");
        typeField.setText("General");
        styleField.setText("General");
        agentField.setText("");
        remarksField.setText("");
        // The invoice is no longer tied to an order, so ledgerSelected accepts a new ledger.
        orderLinked = false;
        invoiceDatePicker.requestFocus();

        orderField.setText("");
        // The order lookup loses its list until setOrderList fills it again.
        orderField.setItems((ArrayList) null);
        barcodeField.setText("");
        // The barcode field is made editable again.
        barcodeField.setEditable(true);
        batchId = 0L;
        lineRemarksField.setText("");
        pcsField.setText("1");
        screenNotesPane.setText("");
        // The stored invoice is dropped; the next getSaleInvoice call creates an empty one.
        saleInvoice = null;
        otherDetailsButton.setToolTipText("");
        BillCalculator.getInstance();
        if (BillCalculator.isShelfEnabled()) {
            // With shelves in use, the saved "Sale_Shelf" is restored if still accessible. If it
            // is not, the field is left empty when any shelf is accessible, which forces a choice,
            // or set to "Store" when none is.
            shelfField.setText(DropdownOptions.getInstance().getAccessibleRegisterNames()
                    .contains(SettingsStore.getInstance().getStringSetting("Sale_Shelf"))
                    ? SettingsStore.getInstance().getStringSetting("Sale_Shelf")
                    : DropdownOptions.getInstance().getAccessibleRegisterNames().size() > 0 ? "" : "Store");
        } else {
            shelfField.setText("Store");
        }
    }

    @Override
    public final void setModifyMode(boolean enabled) {
        // Enabling hides Print; disabling leaves Print hidden until clearForm shows it again.
        modifyMode = enabled;
        if (modifyMode) {
            lineTable.setEnabled(true);
            printButton.setVisible(false);
        }
    }

    // sets the rate field from a rate notice
    @Override
    public final void applyRate(Notice2 msg) {
        // Only a rate above zero is applied. A null or zero rate leaves the field unchanged.
        if (ValueFormatter.compare(msg.getRate(), null) == 1) {
            // The rate is formatted with the amount formatter and shown in black.
            rateField.setText(AdcNumberFormatter.getDefault().setAmount(msg.getRate()).toString());
            rateField.setForeground(Color.BLACK);
        }
    }

    /**
     * Records the code and syncs the radio buttons. Selecting the button that is already selected
     * fires no change, so the ledger field is left alone in that case.
     */
    private void setPaymentType(String payType) {
        paymentType = payType;
        // Only "Y", ignoring surrounding spaces, selects cash. Null or any other code selects
        // credit.
        if (payType != null) {
            if (payType.trim().equals("Y")) {
                cashRadio.setSelected(true);
                return;
            }
            creditRadio.setSelected(true);
            return;
        }
        creditRadio.setSelected(true);
    }

    private void setChallanNumber(String challanNum) {
        // A null challan leaves the field and the stored value as they were.
        if (challanNum != null) {
            challanNumber = challanNum;
            challanField.setText(challanNum);
        }
    }

    private void setCreditDays(Long days) {
        // A zero credit-days value leaves the field unchanged.
        if (days.longValue() != 0L) {
            creditDays = days;
            creditDaysField.setText(days.toString());
        }
    }

    @Override
    public final void setInvoiceNumber(long invNo) {
        // Example: with prefix "S/" and number 42 the field shows "S/42". Outside modify mode the
        // number is stored but not shown.
        invoiceNumber = invNo;
        // saleInvoice must be set before the number arrives. The prefix is shown only in modify
        // mode and must not be null then.
        saleInvoice.setInvoiceNumber(invNo);
        if (modifyMode) {
            if (invoicePrefix.equals("")) {
                invoiceNumberField.setText(String.valueOf(invoiceNumber));
                return;
            }
            invoiceNumberField.setText(invoicePrefix + String.valueOf(invoiceNumber));
        }
    }

    /**
     * Overwrites the description field with the ledger's description. In submitInvoice this runs
     * after the description has been copied into the invoice, so the sent description is
     * unaffected.
     */
    private void setLedger(long id, long categoryId) {
        ledgerId = id;
        ledgerCategoryId = categoryId;
        // The ledger id must exist in the ledger map. Otherwise getName throws.
        LedgerAccount ledger = appContext.getLedgerAccountsById().get(id);
        ledgerField.setText(ledger.getName());
        ledgerName = ledger.getName();
        descriptionField.setText(ledger.getDescription());
    }

    /**
     * An id above 0 must be in the ledger map, or getName throws.
     */
    private void setSaleBookId(long salebookId) {
        // Ids of 0 or below are ignored, so the book field keeps its text.
        if (salebookId > 0L) {
            saleBookId = salebookId;
            LedgerAccount ledger = appContext.getLedgerAccountsById().get(salebookId);
            saleBookField.setText(ledger.getName());
            saleBookName = ledger.getName();
        }
    }

    // fills the form from the given sale invoice
    @Override
    public final void showInvoice(Invoice invoice) {
        // Response id 998 loads into the current form without clearing it first, so its lines are
        // added to the existing ones.
        if (invoice.getResponse_id() != 998) {
            clearForm();
        }
        // Header values are held in fields first; several of them are copied into the form further
        // down.
        actionCode = invoice.getActionCode();
        saleInvoice = invoice;
        paymentType = invoice.getSaleType();
        invoiceDate = invoice.getInvoiceDate();
        challanNumber = invoice.getChallanNumber();
        creditDays = invoice.getCreditDays();
        ledgerId = invoice.getLedgerId();
        description = invoice.getDescription();
        orderNumber = invoice.getOrderNumber();
        referenceId = invoice.getReferenceId();
        tax1Percent = invoice.getTax1Percent();
        tax2Percent = invoice.getTax2Percent();
        BigDecimal amount = invoice.getTaxableAmount();
        // The taxable amount is shown formatted, not recomputed from the lines.
        taxableAmountField.setText(AdcNumberFormatter.getDefault().setAmount(amount).toString());
        screenNotesPane.setText(invoice.getScreenNotes());
        // The contact person lookup is filled for the invoice's ledger, with the invoice's contact
        // person.
        topComponent.setContactDetails(contactPersonField, appContext.getLedgerAccountsById().get(invoice.getLedgerId()),
                invoice.getContactPerson(), false);
        // Taxes are selected by id; an unknown id leaves that box as it was.
        selectTaxByKey(tax1Box, invoice.getTax1Id());
        selectTaxByKey(tax2Box, invoice.getTax2Id());
        // A book id of 0 leaves the current book in place.
        if (invoice.getBookId() > 0L) {
            saleBookId = invoice.getBookId();
            setSaleBookId(saleBookId);
        }

        // On a challan-to-sale transfer, a different ledger needs confirmation and then drops the
        // current lines. An empty ledger field simply takes the invoice's ledger.
        if (actionCode != null && actionCode.equals("CHALLAN_ISSUE_TO_SALE")) {
            // A challan transfer needs a book, and stops before any other field is filled when
            // none is chosen.
            if (saleBookField.getText().trim().isEmpty()) {
                MessageDialogs.showError(topComponent, "Please Select a Book First");
                return;
            }
            if (!ledgerField.getText().trim().isEmpty()) {
                if (!ledgerField.getText().equals(appContext.getLedgerAccountsById().get(invoice.getLedgerId()).getName())) {
                    int option = MessageDialogs.confirmWithStyle(topComponent,
                            "Data Again" + ledgerField.getText() + "is Clear \n Do You Want To continue", ledgerField.getText());
                    if (option != 0) {
                        return;
                    }
                    // On confirmation the ledger lookup's selection is cleared, its text set to
                    // the invoice's ledger and the current lines dropped.
                    ledgerField.setSelectedText("");
                    ledgerField.setText(appContext.getLedgerAccountsById().get(Long.valueOf(invoice.getLedgerId())).getName());
                    lineItems.clear();
                }
            } else {
                ledgerField.setText(appContext.getLedgerAccountsById().get(Long.valueOf(invoice.getLedgerId())).getName());
            }
        }

        // Sale type "Y" is a cash sale: ledger, description and, when set, the agent come straight
        // from the invoice.
        if (invoice.getSaleType() != null && invoice.getSaleType().trim().equals("Y")) {
            ledgerField.setText(appContext.getLedgerAccountsById().get(Long.valueOf(invoice.getLedgerId())).getName());
            descriptionField.setText(invoice.getDescription());
            if (invoice.getAgentId() > 0L) {
                agentField.setText(appContext.getLedgerAccountsById().get(Long.valueOf(invoice.getAgentId())).getName().trim());
            }
        } else if (invoice.getSaleType() != null && invoice.getSaleType().trim().equals("A")) {
            creditRadio.setSelected(true);
            agentField.setText(appContext.getLedgerAccountsById().get(Long.valueOf(invoice.getLedgerId())).getName());
            ledgerField.setText(appContext.getLedgerAccountsById().get(Long.valueOf(invoice.getAgentId())).getName());
        } else {
            // Any other type fills ledger and agent only when the current book text names a known
            // book.
            creditRadio.setSelected(true);
            if (appContext.findBook(saleBookField.getText()) != null) {
                ledgerField.setText(appContext.getLedgerAccountsById().get(Long.valueOf(invoice.getLedgerId())).getName());
                if (invoice.getAgentId() > 0L) {
                    agentField.setText(appContext.getLedgerAccountsById().get(Long.valueOf(invoice.getAgentId())).getName().trim());
                }
            }
        }
        // Gross total, discount, invoice amount and both taxes are shown as stored, not
        // recomputed.
        amount = invoice.getGrossTotal();
        grossTotalField.setText(AdcNumberFormatter.getDefault().setAmount(amount).toString());

        amount = invoice.getDiscount();
        discountField.setText(AdcNumberFormatter.getDefault().setAmount(amount).toString());

        amount = invoice.getInvoiceAmount();
        invoiceAmountField.setText(AdcNumberFormatter.getDefault().setAmount(amount).toString());

        amount = invoice.getTax1Amount();
        tax1AmountField.setText(AdcNumberFormatter.getDefault().setAmount(amount).toString());

        amount = invoice.getTax2Amount();
        tax2AmountField.setText(AdcNumberFormatter.getDefault().setAmount(amount).toString());

        BigDecimal bigDecimal = BigDecimal.ZERO;

        // Adjustment total = sum of credits − sum of debits. Example: credit 50, debit 20 gives
        // 30.00.
        if (invoice.getAdjustments() != null && !invoice.getAdjustments().isEmpty()) {
            for (Adjustment adjustmentEntry : (Vector<Adjustment>) invoice.getAdjustments()) {
                bigDecimal = bigDecimal.add(ValueFormatter.zeroIfNull(adjustmentEntry.getCredit()))
                        .subtract(ValueFormatter.zeroIfNull(adjustmentEntry.getDebit()));
            }
        }

        adjustmentsAmountField.setText(AdcNumberFormatter.getDefault().setAmount(bigDecimal).toString());
        // The description is shown whenever a payment type is present; Cash is selected only for
        // "Y".
        if (paymentType != null) {
            if (paymentType.trim().equals("Y")) {
                cashRadio.setSelected(true);
            }
            descriptionField.setText(description);
        } else {
            creditRadio.setSelected(true);
        }

        invoiceDatePicker.setDate(invoiceDate);
        // A null credit-days value would show as the text "null".
        creditDaysField.setText(String.valueOf(creditDays));
        challanField.setText(challanNumber);
        remarksField.setText(saleInvoice.getMasterRemarks());
        orderField.setText(orderNumber);
        // Lines are loaded last, because loadLines reads actionCode set above.
        loadLines(invoice.getLines());
    }

    // loads the lines of a sale invoice into the table
    private void loadLines(Vector lineItemsVector) {
        // Existing lines are kept only for a challan-to-sale transfer. Any other load replaces
        // them.
        if (lineItems != null && (actionCode == null || !actionCode.equals("CHALLAN_ISSUE_TO_SALE")) && lineItems.size() != 0) {
            lineItems.clear();
        }

        // A null line list adds nothing.
        if (lineItemsVector != null) {
            for (SaleItem line : (Vector<SaleItem>) lineItemsVector) {
                // Each line's item id must exist in the item cache; its name and unit come from
                // there.
                Item itemInfo = appContext.getItemsById().get(line.getItemId());

                // Any line carrying an order transaction id marks the whole invoice as
                // order-linked.
                if (line.getOrderTranId() > 0L) {
                    orderLinked = true;
                }
                // Each incoming line is copied into a new SaleItem, so lineItems never holds the
                // invoice's own line objects.
                SaleItem dataItem = new SaleItem();
                dataItem.setItemName(itemInfo.getName());
                dataItem.setUnit(itemInfo.getUnitName());
                dataItem.setBundleNo(line.getBundleNo());
                decimalPlaces = appContext.entriesById().get(itemInfo.getUnitId()).getDecimalPlaces();

                // Quantity and net rate are rounded to the unit's decimal places; the money values
                // are formatted with the amount formatter.
                dataItem.setQuantity(decimalUtils.roundQuantity(decimalPlaces, line.getQuantity()));
                dataItem.setSaleId(line.getSaleId());
                dataItem.setOrderTranId(line.getOrderTranId());

                BigDecimal rate = line.getRate();
                dataItem.setRate(AdcNumberFormatter.getDefault().setAmount(rate));

                rate = line.getDiscount();
                dataItem.setDiscount(AdcNumberFormatter.getDefault().setAmount(rate));

                dataItem.setNetRate(decimalUtils.roundQuantity(decimalPlaces, line.getNetRate()));

                rate = line.getAmount();
                dataItem.setAmount(AdcNumberFormatter.getDefault().setAmount(rate));

                rate = line.getTax1Amount();
                dataItem.setTax1Amount(AdcNumberFormatter.getDefault().setAmount(rate));

                rate = line.getTaxableAmount();
                dataItem.setTaxableAmount(AdcNumberFormatter.getDefault().setAmount(rate));

                rate = line.getTax2Amount();
                dataItem.setTax2Amount(AdcNumberFormatter.getDefault().setAmount(rate));

                // Line total = amount + tax1 + tax2, each formatted first. Example: 100.00 + 9.00
                // + 9.00 = 118.00.
                rate = dataItem.getAmount();
                rate = rate.add(AdcNumberFormatter.getDefault().setAmount(dataItem.getTax1Amount()));
                rate = rate.add(AdcNumberFormatter.getDefault().setAmount(dataItem.getTax2Amount()));
                dataItem.setTotalAmount(AdcNumberFormatter.getDefault().setAmount(rate));

                dataItem.setEntryStatus(line.getEntryStatus());

                dataItem.setItemId(line.getItemId());
                dataItem.setUnitId(line.getUnitId());
                // The unit name is set again from the line's own unit id, replacing the item's
                // unit name set above.
                dataItem.setUnit(appContext.entriesById().get(Long.valueOf(line.getUnitId())).getName());
                dataItem.setPieces(line.getPieces());
                dataItem.setSourceItemId(line.getSourceItemId());
                dataItem.setBatchCode(line.getBatchCode());
                dataItem.setOrderReference(line.getOrderReference());
                dataItem.setBatchId(line.getBatchId());
                dataItem.setRemarks(line.getRemarks());
                dataItem.setTypeId(line.getTypeId());
                dataItem.setStyleId(line.getStyleId());
                dataItem.setShelfId(line.getShelfId());
                rate = line.getListRate();
                dataItem.setListRate(AdcNumberFormatter.getDefault().setAmount(rate));
                dataItem.setCollectionBoyId(line.getCollectionBoyId());
                dataItem.setBatchName(line.getBatchName());
                dataItem.setExpiryDate(line.getExpiryDate());
                dataItem.setMfgDate(line.getMfgDate());

                // Failures in the top component's recalculation are ignored. The line is added
                // with the loaded values.
                try {
                    topComponent.setQtyRateAmount(dataItem);
                } catch (Exception w) {
                }
                // addLine appends the copy, refreshes the table and scrolls to it.
                addLine(dataItem);
            }
        }

        // Order-linked invoices drop the order list, so another order cannot be attached.
        if (orderLinked) {
            orderField.setItems((ArrayList) null);
            // The top component sets agent and delivery details for the ledger with the check flag
            // true.
            topComponent.setAgentDeliveryModeForLedger(ledgerField, agentField,
                    ValueFormatter.formatDate(invoiceDatePicker.getDate()), true, contactPersonField, false);
        }
    }

    /**
     * Selects the tax whose id is given by its name; an id not in the cache leaves the box
     * unchanged.
     */
    private void selectTaxByKey(JComboBox taxBox, long taxId) {
        TaxRate2 taxRate = appContext.getDetailsById().get(taxId);

        if (taxRate != null) {
            taxBox.setSelectedItem(taxRate.getName());
        }
    }

    @Override
    public final void setInvoicePrefix(String pre) {
        invoicePrefix = pre;
    }

    @Override
    public final void setSubmitEnabled(boolean flag) {
        submitButton.setEnabled(flag);
    }

    @Override
    public final void setSaleId(long salId) {
        saleId = salId;
    }

    @Override
    public final void reloadLookups() {
        // The first failing reload stops the rest, and the failure is ignored.
        try {
            ledgerField.reload();
            saleBookField.reload();
            itemField.reload();
            agentField.reload();
            typeField.reload();
            styleField.reload();
            batchField.reload();
            return;
        } catch (Exception e) {
            return;
        }
    }

    @Override
    public final void applyBatchInfo(BatchEvent msg) {
        // Batch data is handed to BillCalculator with the modified line's batch reference and
        // code, the batch lookup and the current item id.
        BillCalculator.applyBatchInfo(msg, batchReference, batchNumber, batchField, itemId);
    }

    @Override
    public final void setAdjustmentsEnabled(boolean enabled) {
        adjustmentsEnabled = enabled;
    }

    @Override
    public final void setReferenceId(long refId) {
        referenceId = refId;
    }

    @Override
    public final JPanel getPanel() {
        // The panel itself is returned as the view.
        return this;
    }

    // adds the lines of a voucher request to the invoice
    @Override
    public final void applyVoucherRequest(VoucherRequest request) {
        // A request without lines skips straight to the ledger step below.
        if (request.getLines() != null && request.getLines().size() > 0) {
            // For "ODS_LED" the request's agent fills the agent field, and its lines do not mark
            // the invoice as order-linked.
            if (request.getRequestType() != null && request.getRequestType().equals("ODS_LED") && request.getAgentId() > 0L) {
                agentField.setText(appContext.getLedgerAccountsById().get(Long.valueOf(request.getAgentId())).getName());
            }
            // "ODS_LED_ID" lines go to the top component as order transactions instead of becoming
            // invoice lines.
            if (request.getRequestType() != null && request.getRequestType().equals("ODS_LED_ID")) {
                topComponent.setOrderTrans(request.getLines());
            } else {
                for (int i = 0; i < request.getLines().size(); i++) {
                    // Incoming line objects are used directly, not copied, and are filled in place
                    // before being added.
                    SaleItem saleItem = (SaleItem) request.getLines().elementAt(i);
                    if (saleItem.getOrderTranId() > 0L
                            && (request.getRequestType() == null || !request.getRequestType().equals("ODS_LED"))) {
                        orderLinked = true;
                    }
                    // The item id must exist in the item cache; name and unit come from there.
                    Item itemInfo = appContext.getItemsById().get(saleItem.getItemId());
                    saleItem.setItemName(itemInfo.getName());
                    saleItem.setUnitId(itemInfo.getUnitId());
                    // The unit name is found from the unit id just set from the item.
                    saleItem.setUnit(appContext.entriesById().get(Long.valueOf(saleItem.getUnitId())).getName());
                    saleItem.setDiscount(BigDecimal.ZERO);
                    saleItem.setEntryStatus("E");
                    BigDecimal rate = saleItem.getAmount();
                    saleItem.setAmount(AdcNumberFormatter.getDefault().setAmount(rate));
                    saleItem.setSourceItemId(saleItem.getItemId());
                    // Remarks are rebuilt by the top component from the line's remarks, order
                    // number and order date.
                    saleItem.setRemarks(topComponent.getRemarks(saleItem.getRemarks(), saleItem.getOrderNo(), saleItem.getOrderDate()));

                    try {
                        topComponent.setQtyRateAmount(saleItem);
                    } catch (Exception w) {
                    }

                    // Taxes are reapplied from the current ledger, item, type and style selections
                    // for each incoming line.
                    BillCalculator.getInstance().applyTaxes((LedgerAccount) ledgerField.getSelectedObject(),
                            (Item) itemField.getSelectedObject(), tax1Box, tax2Box, appContext.lookupIdByName(typeField.getText()),
                            appContext.lookupStyleIdByName(styleField.getText()), (LedgerAccount) saleBookField.getSelectedObject(),
                            saleItem.getRate(), 1);
                    // Each line is added and the totals recomputed before the next line is
                    // processed.
                    addLine(saleItem);
                    recalcTotals();

                    // For "Convert_Invoice" the order source, status and reference are cleared
                    // after the line is added. The line in the table changes too, since it is the
                    // same object.
                    if (request.getRequestType() != null && request.getRequestType().equals("Convert_Invoice")) {
                        new StringBuilder().append(saleItem.getOrderReference() == null ? "" : saleItem.getOrderReference())
                                .append(saleItem.getOrderNote() == null ? "" : " " + saleItem.getOrderNote());
                        saleItem.setOrderSource((String) null);
                        saleItem.setOrderStatus((String) null);
                        saleItem.setOrderReference((String) null);
                    }
                }
            }
        }

        // The ledger is set after the lines: ledgerId and the ledger text are written directly
        // from the request.
        if (request.getLedgerId() > 0L) {
            ledgerId = request.getLedgerId();
            ledgerField.setText(appContext.getLedgerAccountsById().get(Long.valueOf(request.getLedgerId())).getName());
            if (request.getRequestType() != null && request.getRequestType().equals("Convert_Invoice")
                    && request.getAgentLedgerId() > 0L) {
                // For "Convert_Invoice" the agent name comes from decimalUtils.getLedgerName for
                // the request's agent ledger.
                agentField.setText(decimalUtils.getLedgerName(request.getAgentLedgerId(), (String) null));
            }
        }
    }

    // fills the order list of the order field
    @Override
    public final void setOrderList(VoucherRequest request) {
        // The list named serials holds the order numbers shown in the order lookup.
        ArrayList serials = new ArrayList<>();
        odsItems = new Vector<>();

        // The order numbers and odsItems share indexes. orderSelected relies on this to map the
        // chosen index back to its order.
        for (int i = 0; i < request.getLines().size(); i++) {
            BatchEntry orderVo = (BatchEntry) request.getLines().elementAt(i);
            serials.add(orderVo.getOrderNumber());
            odsItems.add(orderVo);
        }
        orderField.setItems(serials);
    }

    @Override
    public final void resetFocus() {
        // The focus order is rebuilt and focus returns to the date field.
        setupFocusOrder();
        invoiceDatePicker.requestFocus();
    }

    @Override
    public final void resetLookups() {
        // Clears the selection and info text of the ledger, item and book lookups, and resets the
        // rate and its tool tip.
        ledgerField.setSelectedText("");
        itemField.setSelectedText("");
        ledgerField.setInfoText("");
        itemField.setInfoText("");
        saleBookField.setSelectedText("");
        rateField.setText("0.00");
        rateField.setToolTipText("");
    }

    @Override
    public final void onRefresh() {
    }

    @Override
    public final void loadTaxBoxes() {
        // The boxes are refilled and enabled according to AppHelper's modify-tax flags.
        BillCalculator.getInstance().fillTaxBox(tax1Box, true);
        BillCalculator.getInstance().fillTaxBox(tax2Box, false);
        tax1Box.setEnabled(AppHelper.isModifyTax1());
        tax2Box.setEnabled(AppHelper.isModifyTax2());
    }

    /**
     * Returns the sale invoice; when update is set the invoice is first rebuilt from the form.
     */
    @Override
    public final Invoice getSaleInvoice(boolean update) {
        // With update false, the stored invoice is returned, or created empty, and only the agent,
        // ledger and amount are filled in.
        if (update) {
            // Taxes and totals are refreshed before any value is read.
            updateTax1Amount();
            // These checks run only for their side effects. Their results are not used to stop the
            // rebuild.
            agentField.getText().length();
            findMissingLedger(saleBookId, saleBookName);
            findMissingLedger(ledgerId, ledgerName);
            findMissingItem();
            try {
                new BigDecimal(grossTotalField.getText()).compareTo(new BigDecimal("0.00"));
            } catch (Exception e) {
                new BigDecimal("0.00");
            }
            BigDecimal lvoTax1Amount = decimalUtils.parseDecimal(tax1AmountField.getText()).abs();
            BigDecimal lvoTax2Amount = decimalUtils.parseDecimal(tax2AmountField.getText()).abs();
            BigDecimal lvoAmountTaxable = decimalUtils.parseDecimal(taxableAmountField.getText()).abs();
            if (tax1Type == 5L) {
                lvoTax1Amount = lvoTax1Amount.negate();
            }
            if (tax2Type == 5L) {
                lvoTax2Amount = lvoTax2Amount.negate();
            }
            // submittedLines is reset first, so an invoice with no lines gets an empty list.
            submittedLines = new Vector<>();
            if (lineItems != null && lineItems.size() > 0) {
                Vector tempLines = new Vector<>();
                for (int i = 0; i < lineItems.size(); i++) {
                    SaleItem rvoLine = (SaleItem) lineItems.elementAt(i);
                    rvoLine.setStatusCode("");
                    rvoLine.setTransactionId(0L);
                    tempLines.add(rvoLine);
                }
                submittedLines = tempLines;
            }
            try {
                // A rebuild starts from a new Invoice, unlike submitInvoice's clone, so
                // adjustments and screen notes held on the previous stored invoice are not carried
                // into it.
                Invoice lvoInvoice = new Invoice();
                lvoInvoice.setLines(submittedLines);
                lvoInvoice.setTransactionType(4);
                lvoInvoice.setTax1Amount(lvoTax1Amount);
                lvoInvoice.setTaxableAmount(lvoAmountTaxable);
                lvoInvoice.setTax2Amount(lvoTax2Amount);
                TaxRate2 tax2Rate = appContext.getDetailsByName().get(tax2Box.getSelectedItem().toString());
                TaxRate2 tax1Rate = appContext.getDetailsByName().get(tax1Box.getSelectedItem().toString());
                // When both taxes are of type 2 or 7, focus moves to tax 1 but the rebuild goes
                // on.
                if ((tax2Rate.getTaxType() == 7L || tax2Rate.getTaxType() == 2L)
                        && (tax1Rate.getTaxType() == 2L || tax1Rate.getTaxType() == 7L)) {
                    tax1Box.requestFocus();
                }
                if (!tax1Box.getSelectedItem().toString().trim().equals("NA")) {
                    lvoInvoice.setTax1Id(tax1Id);
                    lvoInvoice.setTax1Percent(tax1Percent);
                } else {
                    lvoInvoice.setTax1Id(0L);
                    lvoInvoice.setTax1Percent(0L);
                }
                if (!tax2Box.getSelectedItem().toString().trim().equals("NA")) {
                    lvoInvoice.setTax2Id(tax2Id);
                    lvoInvoice.setTax2Percent(tax2Percent);
                } else {
                    lvoInvoice.setTax2Id(0L);
                    lvoInvoice.setTax2Percent(0L);
                }
                // For cash the description is taken as typed, with no ledger-address fallback and
                // no agent swap.
                if (cashRadio.isSelected()) {
                    lvoInvoice.setSaleType("Y");
                    lvoInvoice.setDescription(descriptionField.getText());
                    setPaymentType("Y");
                } else {
                    lvoInvoice.setSaleType((String) null);
                    setPaymentType((String) null);
                }
                lvoInvoice.setInvoiceDate(ValueFormatter.toSqlDate(invoiceDatePicker.getDate()));
                if (challanField.getText().length() == 0) {
                    lvoInvoice.setChallanNumber((String) null);
                    setChallanNumber(null);
                } else {
                    lvoInvoice.setChallanNumber(challanField.getText());
                    setChallanNumber(challanField.getText());
                }
                // The ledger id is ledgerId as held, not read from the lookup.
                lvoInvoice.setLedgerId(ledgerId);
                setLedger(ledgerId, ledgerCategoryId);
                // A book id of 0 leaves the invoice's book unset.
                if (saleBookId != 0L) {
                    lvoInvoice.setBookId(saleBookId);
                    setSaleBookId(saleBookId);
                }
                if (orderField.getText().length() == 0) {
                    lvoInvoice.setOrderNumber(null);
                } else {
                    lvoInvoice.setOrderNumber(orderField.getText());
                }
                try {
                    if (creditDaysField.getText().length() == 0) {
                        lvoInvoice.setCreditDays(0L);
                        setCreditDays(Long.valueOf(0L));
                    } else {
                        lvoInvoice.setCreditDays(Integer.parseInt(creditDaysField.getText()));
                        setCreditDays(Long.valueOf(Long.parseLong(creditDaysField.getText())));
                    }
                } catch (Exception e) {
                }
                lvoInvoice.setGrossTotal(decimalUtils.parseDecimal(grossTotalField.getText()));
                lvoInvoice.setInvoiceAmount(decimalUtils.parseDecimal(invoiceAmountField.getText()));
                lvoInvoice.setDiscount(decimalUtils.parseDecimal(discountField.getText()));
                lvoInvoice.setMasterRemarks(FieldValidator.trimmedText(remarksField));
                lvoInvoice.setPosted(false);
                if (modifyMode) {
                    topComponent.setSalesUpdated(true);
                    lvoInvoice.setSaleId(saleId);
                    lvoInvoice.setModifyRequest(true);
                    lvoInvoice.setInvoiceNumber(invoiceNumber);
                    lvoInvoice.setReferenceId(referenceId);
                } else {
                    topComponent.setSalesEntered(true);
                }
                // The agent id is resolved from the typed agent text.
                lvoInvoice.setAgentId(appContext.getAccountId(agentField.getText()));
                saleInvoice = lvoInvoice;
            } catch (Exception e) {
            }
        }
        if (saleInvoice == null) {
            saleInvoice = new Invoice();
        }
        // Agent and ledger ids are filled in from the fields only when they are still 0.
        if (saleInvoice.getAgentId() == 0L) {
            saleInvoice.setAgentId(appContext.getAccountId(agentField.getText()));
        }
        if (saleInvoice.getLedgerId() == 0L) {
            saleInvoice.setLedgerId(appContext.getAccountId(ledgerField.getText()));
        }
        // The invoice amount is always refreshed from the field, even when no rebuild was done.
        saleInvoice.setInvoiceAmount(decimalUtils.parseDecimal(invoiceAmountField.getText()));
        return saleInvoice;
    }

    /**
     * Receives data sent back from the top component or its dialogs; the destination tells what the data is.
     */
    @Override
    public final void receiveData(Vector source, Vector recievedVector, String destination) {
        // "ModifyBundleNo" recomputes totals and the invoice amount and redraws the table.
        if (destination != null && destination.equals("ModifyBundleNo")) {
            recalcTotals();
            updateTaxTotals(invoiceAmountField);
            lineTable.refresh();
            return;
        }

        // "SET_ORDER_TRAN_ID" uses the first chosen line; a null or empty source does nothing.
        if (destination != null && destination.equals("SET_ORDER_TRAN_ID")) {
            if (source != null && !source.isEmpty()) {
                SaleItem line = (SaleItem) source.firstElement();
                // A chosen line with an agent fills the agent field with that agent's trimmed
                // name.
                if (line.getAgentId() > 0L) {
                    agentField.setText(appContext.getLedgerAccountsById().get(Long.valueOf(line.getAgentId())).getName().trim());
                }

                // The chosen order transaction goes into the cell double-clicked last, through
                // setValueAt column 14.
                setValueAt(line, clickedRow, clickedColumn);
                return;
            }
        } else {
            // Scanned and manual lines go through the top component's order adjustment, which
            // places them in lineItems.
            if (destination != null && (destination.equals("BARCODE") || destination.equals("MannualDataEntry"))) {
                if (lineItems == null) {
                    lineItems = new Vector<>();
                }

                for (SaleItem scannedLine : (Vector<SaleItem>) source) {
                    // Scanned and manual lines all take the current bundle number.
                    scannedLine.setBundleNo(((Integer) bundleSpinner.getValue()).intValue());
                    // Only manual lines take the current shelf, whose name must exist in the shelf
                    // map.
                    if (destination.equals("MannualDataEntry") && shelfField.getText().length() > 0) {
                        scannedLine.setShelfId(appContext.getShelvesByName().get(shelfField.getText()).getId());
                    }
                    topComponent.setAutoAdjustOrderData(scannedLine, lineItems, appContext.getAccountId(agentField.getText()));
                }

                // Scanned lines reset the table data and scroll to the end; manual lines only
                // redraw.
                if (destination.equals("BARCODE")) {
                    lineTable.setData(lineItems);
                    lineTable.scrollToLast();
                } else {
                    lineTable.refresh();
                }

                recalcTotals();
                return;
            }

            if (destination != null && destination.equals("AdjustmentInfo")) {
                // saleInvoice must exist here. The adjustments replace any earlier list, and their
                // total feeds the invoice amount.
                saleInvoice.setAdjustments(source);
                BigDecimal totalAmount = BigDecimal.ZERO;

                if (source != null && !source.isEmpty()) {
                    for (Adjustment adjustmentEntry : (Vector<Adjustment>) source) {
                        totalAmount = totalAmount.add(ValueFormatter.zeroIfNull(adjustmentEntry.getCredit()))
                                .subtract(ValueFormatter.zeroIfNull(adjustmentEntry.getDebit()));
                    }
                }

                // The total is stored on the invoice and shown, then the invoice amount is
                // recomputed with it.
                saleInvoice.setAdjustmentTotal(AdcNumberFormatter.getDefault().setAmount(totalAmount));
                adjustmentsAmountField.setText(AdcNumberFormatter.getDefault().setAmount(totalAmount).toString());
                updateTaxTotals(invoiceAmountField);
                return;
            }

            // The type and style lists are refreshed together. Failures are ignored.
            if (destination != null && destination.equals("TypeList")
                    || destination != null && destination.equals("StyleList")) {
                try {
                    topComponent.setTypeList(typeField, ledgerField, itemField);
                    topComponent.setStyleList(styleField, typeField, ledgerField, itemField);
                    return;
                } catch (Exception w) {
                    return;
                }
            }

            if (destination != null && destination.equals("DISTRIBUTED")) {
                if (lineItems == null) {
                    lineItems = new Vector<>();
                }

                // Distributed lines are appended as they are, without order adjustment.
                for (SaleItem distributedLine : (Vector<SaleItem>) source) {
                    // Only the bundle number is overwritten on each distributed line.
                    distributedLine.setBundleNo(((Integer) bundleSpinner.getValue()).intValue());
                    lineItems.add(distributedLine);
                }

                lineTable.refresh();
                recalcTotals();
                return;
            }

            // Back-order lines are appended without recalculating totals.
            if (destination != null && destination.equals("ExeBackOrders")) {
                if (lineItems == null) {
                    lineItems = new Vector<>();
                }

                for (SaleItem backOrderLine : (Vector<SaleItem>) source) {
                    lineItems.add(backOrderLine);
                }

                // The table redraws; totals stay as they were.
                lineTable.refresh();
            }
        }
    }

    /**
     * calculateAmount fills the amount from quantity and rate for the item, then taxes and the
     * invoice amount follow. Runs before each add and when the quantity, rate or amount field
     * loses focus or a batch is chosen.
     */
    final void refreshItemsAndPrice() {
        BillCalculator.calculateAmount(quantityField, rateField, amountField, itemField.getText(), 1);
        updateTax1Amount();
    }

    @Override
    public final String getLedgerName() {
        return ledgerField.getText();
    }

    @Override
    public final void showOtherDetails(Invoice invoice) {
        // The tool tip shows the invoice's delivery terms as HTML, and its master remarks replace
        // the remarks field.
        BillCalculator.getInstance();
        otherDetailsButton.setToolTipText(BillCalculator.deliveryTermsHtml(invoice));
        remarksField.setText(invoice.getMasterRemarks());
    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        // Bundle, quantity, rate, amount, pieces and remarks are the editable columns. They match
        // the indexes handled in setValueAt, although amount (9) has no handler there.
        if (column != 1 && column != 6 && column != 8 && column != 9 && column != 10 && column != 11) {
            return false;
        }
        return true;
    }

    /**
     * Only rows at or past the end give null; a negative row reaches elementAt, which throws.
     */
    private Object getLine(int row) {
        if (lineItems != null && row < lineItems.size()) {
            return lineItems.elementAt(row);
        }
        return null;
    }

    /**
     * Appends the line, gives the table the list again and scrolls to the new row.
     */
    private void addLine(Object line) {
        if (lineItems == null) {
            lineItems = new Vector<>();
        }
        lineItems.add(line);
        lineTable.setData(lineItems);
        lineTable.scrollToLast();
    }

    @Override
    public final Object getValueAt(int row, int column) {
        // Rows outside the list show as empty text instead of throwing.
        if (row >= 0 && row < lineItems.size()) {
            // Each column reads from the line at this row, formatting money values with the amount
            // formatter.
            SaleItem line = (SaleItem) lineItems.elementAt(row);
            switch (column) {
                case 0:
                    // Row numbers start at 1, so row 0 shows 1.
                    return row + 1;
                case 1:
                    return line.getBundleNo();
                case 2:
                    // The type, style and item columns expect the ids to exist in their maps. A
                    // missing id throws while rendering.
                    return appContext.getItemsById().get(line.getItemId()).getName();
                case 3:
                    return appContext.getLinesById().get(line.getTypeId()).getName();
                case 4:
                    return appContext.getStylesById().get(line.getStyleId()).getName();
                case 5:
                    return line.getUnitName();
                case 6:
                    return line.getQuantity();
                case 7:
                    // Column 7 shows the current exchange rate on every row, not a value from the
                    // line.
                    return AdcNumberFormatter.getDefault().setAmount(topComponent.getExchangeRate());
                case 8:
                    return AdcNumberFormatter.getDefault().setAmount(line.getRate());
                case 9:
                    return AdcNumberFormatter.getDefault().setAmount(line.getAmount());
                case 10:
                    return line.getPieces();
                case 11:
                    return line.getRemarks();
                case 12:
                    return AdcNumberFormatter.getDefault().setAmount(line.getGrossAmount());
                case 13:
                    ItemGroupCache.getInstance();
                    // The item group name is found by the line's item id.
                    return ItemGroupCache.getGroupName(line.getItemId());
                case 14:
                    return line.getOrderTranId();
                case 15: {
                    BillCalculator.getInstance();
                    // MRP is looked up for the line's item, type and style.
                    BigDecimal mrp = BillCalculator.getMrp(line.getItemId(), line.getTypeId(), line.getStyleId(), true);
                    return AdcNumberFormatter.getDefault().setAmount(mrp);
                }
                case 16:
                    // A collection boy id of 0 shows an empty cell.
                    if (line.getCollectionBoyId() > 0L) {
                        return ((ItemRate) appContext.getCollectionBoysById().get(line.getCollectionBoyId())).getName();
                    }
                    return "";
                case 17:
                    return decimalUtils.formatDate(line.getExpiryDate());
                case 18:
                    return decimalUtils.formatDate(line.getMfgDate());
                case 19:
                    return line.getBatchName();
                case 20:
                    BillCalculator.getInstance();
                    return BillCalculator.getItemDescription(line.getItemId());
                case 21:
                    if (line.getShelfId() > 0L) {
                        return appContext.getShelvesById().get(line.getShelfId()).getName();
                    }
                    return "Store";
                default:
                    return "";
            }
        }
        return "";
    }

    @Override
    public final boolean showTotalForColumn(int column) {
        // Only row number, quantity, amount, pieces and total amount get a footer total.
        if (column != 0 && column != 6 && column != 9 && column != 10 && column != 12) {
            return false;
        }
        return true;
    }

    @Override
    public final String[] getColumnNames() {
        // The column order here must match getValueAt and getcolumnClass, index by index.
        String[] names = new String[22];
        names[0] = "S/no";
        names[1] = "B No.";
        names[2] = "Item Name";
        // Type and Style headers use the translated labels, and the shelf header uses the custom
        // label.
        names[3] = Translator.getInstance().getLabel("Type");
        names[4] = Translator.getInstance().getLabel("Style");
        names[5] = "Unit";
        names[6] = "Quantity";
        names[7] = "F/C";
        names[8] = "Rate";
        names[9] = "Amount";
        names[10] = "Pcs";
        names[11] = "Remarks";
        names[12] = "TotalAmount";
        names[13] = "Item Group Name";
        names[14] = "Order Tran Id.";
        names[15] = "MRP";
        names[16] = "Boy";
        names[17] = "Expiry Date";
        names[18] = "Mfg Date";
        names[19] = "Batch";
        names[20] = "Item Desc";
        Translator.getInstance();
        names[21] = Translator.getCustomLabel("Shelf");
        return names;
    }

    @Override
    public final int getVisibleColumnCount() {
        BillCalculator.getInstance();
        // Without shelves, the last column (index 21) is hidden.
        if (BillCalculator.isShelfEnabled()) {
            return 22;
        }
        return 21;
    }

    @Override
    public final Class getcolumnClass(int column) {
        // The array is built on each call and indexed by column. An index above 21 throws.
        return new Class[]{SerialNumberCellRenderer.class, Integer.class, String.class, String.class, String.class, String.class,
                BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, String.class,
                BigDecimal.class, String.class, Long.class, BigDecimal.class, String.class, String.class, String.class,
                String.class, String.class, String.class}[column];
    }

    @Override
    public final void tableMouseClickedAction(MouseEvent ml) {
        // This tip is kept unless a row after the first is selected.
        String toolTipString = " No Order specified.";
        // Only a left double-click acts. Column 14 opens the order dialog, and columns 3 and 4 or
        // 2 open dialogs when their feature flags are set.
        if (ml.getClickCount() == 2 && ml.getButton() == MouseEvent.BUTTON1) {
            // View indexes are converted to model indexes, so moved or sorted columns and rows
            // still match getValueAt's numbering.
            clickedColumn = lineTable.getTable().convertColumnIndexToModel(lineTable.getTable().columnAtPoint(ml.getPoint()));
            clickedRow = lineTable.getTable().convertRowIndexToModel(lineTable.getTable().rowAtPoint(ml.getPoint()));

            if (clickedColumn == 14) {
                // The "SET_ORDER_TRAN_ID" branch of receiveData writes the chosen order into
                // clickedRow and clickedColumn stored above.
                topComponent.showOrderTranDialog();
                return;
            }

            // Flags 3 and 10 decide whether double-clicks on the type and style columns or on the
            // item column open their dialogs.
            if ((clickedColumn == 3 || clickedColumn == 4) && FeatureFlags.isEnabled(3)) {
                topComponent.showTypeStyleDialog((SaleItem) getLine(lineTable.getSelectedRow()));
                return;
            }
            if (clickedColumn == 2 && FeatureFlags.isEnabled(10)) {
                SaleItem modVo = (SaleItem) getLine(lineTable.getSelectedRow());

                // A line sold from a specific batch cannot be switched to an alternate part.
                if (modVo.getBatchId() > 0L) {
                    MessageDialogs.showFailure(topComponent, "Specified stock cannot be sold against Alternate Part.");
                    return;
                }

                topComponent.showAlternatePartDialog(modVo);
                return;
            }

            // Any other column loads the selected line into the entry fields for modification.
            SaleItem obj = (SaleItem) lineItems.elementAt(lineTable.getSelectedRow());

            LedgerAccount accountVo = appContext.getLedgerAccountsByName().get(saleBookField.getText());

            // If the book is tied to the item, the line is not loaded for modification.
            if (topComponent.isBookForItem(accountVo.getId(), decimalUtils.itemKeyOf(obj.getItemName()))) {
                return;
            }

            // Type and style names are found from the line's ids and must exist.
            typeField.setText(appContext.getLinesById().get(Long.valueOf(obj.getTypeId())).getName());
            styleField.setText(appContext.getStylesById().get(Long.valueOf(obj.getStyleId())).getName());

            // The line's batch id and code are kept for batchRequest and applyBatchInfo.
            batchReference = obj.getBatchId();
            batchNumber = obj.getBatchCode();

            String itemName = appContext.getItemsById().get(obj.getItemId()).getName();

            unitBox.setSelectedItem(obj.getUnitName());
            itemField.setText(itemName);
            // The quantity is shown unformatted; rate, amount, taxes, taxable amount and pieces
            // are shown formatted.
            quantityField.setText(ValueFormatter.zeroIfNull(obj.getQuantity()).toString());
            rateField.setText(AdcNumberFormatter.getDefault().setAmount(obj.getRate()).toString());
            amountField.setText(AdcNumberFormatter.getDefault().setAmount(obj.getAmount()).toString());
            tax2AmountField.setText(AdcNumberFormatter.getDefault().setAmount(obj.getTax2Amount()).toString());
            tax1AmountField.setText(AdcNumberFormatter.getDefault().setAmount(obj.getTax1Amount()).toString());
            taxableAmountField.setText(AdcNumberFormatter.getDefault().setAmount(obj.getTaxableAmount()).toString());
            lineRemarksField.setText(obj.getRemarks());
            pcsField.setText(AdcNumberFormatter.getDefault().setAmount(obj.getPieces()).toString());
            collectionBoyField.setText(obj.getCollectionBoyId() > 0L
                    ? ((ItemRate) appContext.getCollectionBoysById().get(Long.valueOf(obj.getCollectionBoyId()))).getName() : "");

            // From here on, Add works as Modify and Delete and the table stay disabled until the
            // line is saved.
            addButton.setText("Modify");
            deleteButton.setEnabled(false);
            lineTable.setEnabled(false);

            // batchRequest gets "ModPurInfo_Sale" with the flag false, using the item, type and
            // style texts just set, each of which must resolve.
            topComponent.batchRequest(appContext.getItemsByName().get(itemField.getText()).getId(),
                    appContext.getLinesByCode().get(typeField.getText()).getId(),
                    appContext.getGroupsByCode().get(styleField.getText()).getId(),
                    "ModPurInfo_Sale", batchField, batchReference, batchNumber,
                    ClientUtils.toBatchDate(invoiceDatePicker.getDate()), false);
        }

        // Row 0 never gets the order tool tip, because the check is greater than 0.
        if (lineTable.getSelectedRow() > 0) {
            // The tip lists the selected line's order transaction id, sale id and batch id.
            SaleItem obj = (SaleItem) getLine(lineTable.getSelectedRow());
            toolTipString = "<html>Order Specified - " + obj.getOrderTranId();
            toolTipString += "<br> Sale id " + obj.getSaleId();
            toolTipString += "<br> ag batch " + obj.getBatchId() + "</html>";
        }

        lineTable.setToolTipText(toolTipString);
    }

    @Override
    public final void setTableAttributes() {
        // Column 0 gets 45 for both width values, and the quantity column is drawn by
        // AmountCellRenderer with this panel.
        lineTable.setColumnWidth(0, 45, 45);
        lineTable.setColumnRenderer(6, new AmountCellRenderer(this));
    }

    @Override
    public final void refreshTable() {
    }

    @Override
    public final String getReportTitle() {
        return "";
    }

    /**
     * Writes an edited quantity onto a line and lets the top component rework it. A null quantity
     * is ignored.
     */
    private void setLineQuantity(BigDecimal qty, int row) {
        if (qty != null) {
            // A zero quantity is refused and the line stays unchanged.
            if (ValueFormatter.compareAmounts(ValueFormatter.nonNullAmount(qty), null) == 0) {
                MessageDialogs.showError(appContext.getFrame(), "Quantity entered cannot be Entered as Zero");
                return;
            }

            SaleItem ciLine = (SaleItem) lineItems.elementAt(row);
            // The quantity is rounded to the item's quantity decimals from appContext.
            ciLine.setQuantity(decimalUtils.roundQuantity(appContext.getQuantityDecimals(ciLine.getItemId()), qty));
            // The taxable amount is copied from the old amount, before the recalculation below
            // updates the amount.
            ciLine.setTaxableAmount(ciLine.getAmount());

            try {
                topComponent.setQtyRateAmount(ciLine);
            } catch (Exception w) {
                w.printStackTrace();
                MessageDialogs.showError(topComponent, "Error in quantity entry");
            }

            recalcTotals();
        }
    }

    /**
     * Sets a line's rate from an edited rate cell or from a chosen order, formatted, then lets the
     * top component rework quantity, rate and amount. A null value is ignored, and totals are
     * recomputed after each change.
     */
    private void setLineAmount(BigDecimal amount, int row) {
        if (amount != null) {
            if (ValueFormatter.compareAmounts(ValueFormatter.nonNullAmount(amount), null) == 0) {
                // Column 8 is the rate. The zero check and message are shared with the quantity
                // path.
                MessageDialogs.showError(appContext.getFrame(), "Quantity entered cannot be Entered as Zero");
                return;
            }

            SaleItem ciLine = (SaleItem) lineItems.elementAt(row);
            ciLine.setRate(AdcNumberFormatter.getDefault().setAmount(amount));

            try {
                topComponent.setQtyRateAmount(ciLine);
            } catch (Exception w) {
                w.printStackTrace();
                MessageDialogs.showError(topComponent, "Error in quantity entry");
            }

            recalcTotals();
        }
    }

    @Override
    public final void setValueAt(Object value, int row, int column) {
        // Each editable column is handled by its own check; column 9 has none, so an edited amount
        // is dropped.
        if (column == 6) {
            setLineQuantity((BigDecimal) value, row);
        }

        if (column == 8) {
            setLineAmount((BigDecimal) value, row);
        }

        if (column == 10 && value != null) {
            // The item is fetched before the pieces change, for the quantity conversion below.
            SaleItem ciLine = (SaleItem) lineItems.elementAt(row);
            Item itemVo = appContext.getItemsById().get(ciLine.getItemId());
            ciLine.setPieces((BigDecimal) value);
            BillCalculator.getInstance();
            // Changing pieces derives a new quantity from the item's conversion, and that quantity
            // goes through the normal zero check.
            setLineQuantity(BillCalculator.quantityFromPieces(ciLine.getQuantity(), ciLine.getPieces(), itemVo, decimalUtils), row);
        }

        if (column == 11 && value != null) {
            SaleItem ciLine = (SaleItem) lineItems.elementAt(row);
            ciLine.setRemarks((String) value);
        }

        // Column 14's value is the SaleItem chosen in the order dialog, not a cell value.
        if (column == 14 && value != null) {
            SaleItem ordTran = (SaleItem) value;
            SaleItem ciLine = (SaleItem) lineItems.elementAt(row);
            ciLine.setOrderNo(ordTran.getOrderNo());
            ciLine.setOrderTranId(ordTran.getOrderTranId());
            ciLine.setOrderDate(ordTran.getOrderDate());
            // Choosing an order transaction also applies the order's rate to the line.
            setLineAmount(ordTran.getRate(), row);
        }

        if (column == 1 && value != null) {
            // A new bundle number is stored without recomputing totals.
            SaleItem ciLine = (SaleItem) lineItems.elementAt(row);
            ciLine.setBundleNo(((Integer) value).intValue());
        }
    }

    @Override
    public final String getParentName() {
        // A fixed class name string is returned as the parent name.
        return "com.as.client.asui.common.Single_Tax_Unit_SaleUi";
    }

    @Override
    public final void getAddBtnAction() {
    }

    @Override
    public final Vector getDiscountList() {
        // Null until ledgerSelected builds the list under business type 5.
        return discountList;
    }

    @Override
    public final void resetForm() {
        // Type and style go back to "General" and the Rem box follows the saved setting before the
        // form is cleared.
        typeField.setText("General");
        styleField.setText("General");
        if (SettingsStore.getInstance().isRememberRemarks("Remember_Remarks")) {
            rememberRemarksBox.setSelected(true);
        } else {
            rememberRemarksBox.setSelected(false);
        }
        clearForm();
    }

    public final void applyForm(Form form) {
    }

    public final void onFormClosed() {
    }

    @Override
    public final void onVoucherSelected(long id) {
    }

    /**
     * The line is read from the table's own data, and the top component decides its color.
     */
    public final Color getCellColor(int row, int column) {
        SaleItem line = (SaleItem) lineTable.getData().elementAt(row);
        return topComponent.getCellColor(line);
    }

    @Override
    public final Vector getToolTipForColor() {
        return topComponent.getToolTipForColor();
    }

    /**
     * Showing the panel sends focus to the date text field.
     */
    private void panelShown(ComponentEvent evt) {
        invoiceDatePicker.textField.requestFocus();
    }

    private void panelFocusGained(FocusEvent evt) {
        invoiceDatePicker.textField.requestFocus();
    }

    /**
     * Stores the book name, then either clears a blocked book or takes its id and reloads the
     * book-dependent data.
     */
    private void saleBookSelected(ActionEvent evt) {
        saleBookName = saleBookField.getText();
        // The book name must be in the ledger map, or getId throws.
        LedgerAccount book = appContext.getLedgerAccountsByName().get(saleBookName);
        // A blocked book clears the field and keeps the previous book id.
        if (BillCalculator.isLedgerBlocked(book.getId())) {
            saleBookField.setSelectedText("");
            return;
        }
        saleBookId = book.getId();
        // The top component fills the ledger lookup and the tax boxes for the book, and the ledger
        // list is reloaded.
        topComponent.setBookData(saleBookField.getText(), ledgerField, tax1Box, tax2Box);
        topComponent.setLedgerList(saleBookField.getText(), ledgerField);
        // The panel's title border shows the next invoice number from the book's invoice series.
        invoicePanel.setBorder(ClientDataCache.createTitleBorder(topComponent.getSalePanelInvoiceNumber(book.getInvoiceSeries(), book.getId())));
    }

    private void ledgerSelected(ActionEvent evt) {
        // Only events from ledgerField act.
        if (evt.getSource() == ledgerField) {
            ledgerName = ledgerField.getText();
            LedgerAccount ledger = appContext.getLedgerAccountsByName().get(ledgerName);
            // An unknown ledger is rejected, and an order-linked invoice rejects a new ledger.
            if (ledger == null || orderLinked) {
                MessageDialogs.showError(this, "Not a valid account.");
                return;
            }
            // A blocked ledger clears the field. With business type 5, the ledger's rate contracts
            // are collected into discountList.
            if (BillCalculator.isLedgerBlocked(ledger.getId())) {
                ledgerField.setSelectedText("");
                return;
            }
            ledgerId = ledger.getId();
            // Under business type 5 only the contracts whose primary ref equals this ledger's id
            // are kept.
            if (appContext.getCompanyInfo().getSettings().getBusinessType() == 5) {
                if (discountList == null) {
                    discountList = new Vector<>();
                } else {
                    discountList.clear();
                }
                if (appContext.getLedgerDiscounts() != null && appContext.getLedgerDiscounts().size() > 0) {
                    for (int i = 0; i < appContext.getLedgerDiscounts().size(); i++) {
                        RateContract contract = (RateContract) appContext.getLedgerDiscounts().elementAt(i);
                        if (ledger.getId() == contract.getPrimaryRef()) {
                            discountList.add(contract);
                        }
                    }
                }
            }
            // Credit sales take the ledger's description and credit days. Cash sales get 0 credit
            // days.
            if (creditRadio.isSelected()) {
                descriptionField.setText(ledger.getDescription());
                // Credit days come from the ledger, shown as text.
                creditDaysField.setText(Long.valueOf(ledger.getCreditDays()).toString());
            } else {
                creditDaysField.setText("0");
            }
            // The lookup shows info text for the chosen ledger.
            ledgerField.setInfoText(appContext.getLedgerInfo(ledgerField.getText()));
            // The item is cleared only while adding, not while a line is being modified.
            if (addButton.getText().trim().equals("Add")) {
                itemField.setSelectedText("");
            }
            // The item list is reloaded for the book after the ledger changes.
            topComponent.setItemList(saleBookField.getText(), itemField);
            // Taxes are reapplied from the new ledger, the current item, type, style, book and
            // rate.
            BillCalculator.getInstance().applyTaxes((LedgerAccount) ledgerField.getSelectedObject(),
                    (Item) itemField.getSelectedObject(), tax1Box, tax2Box, appContext.lookupIdByName(typeField.getText()),
                    appContext.lookupStyleIdByName(styleField.getText()), (LedgerAccount) saleBookField.getSelectedObject(),
                    ValueFormatter.parseDecimal(rateField.getText()), 1);
            topComponent.getRate_Tax(saleBookField.getText(), ledgerField.getText(), itemField.getText(), typeField.getText(),
                    styleField.getText(), rateField, null);
            // The order list is dropped for the new ledger.
            orderField.setItems((ArrayList) null);
            // Agent and delivery details follow the ledger, with the Check Order box deciding the
            // check flag.
            topComponent.setAgentDeliveryModeForLedger(ledgerField, agentField,
                    ValueFormatter.formatDate(invoiceDatePicker.getDate()), checkOrderBox.isSelected(), contactPersonField, false);
            // Existing lines are reworked for the new ledger's settings and the totals recomputed.
            topComponent.setDataVectorAsPerAccountSettings(lineItems, ledger.getId());
            // Lines are redrawn and totals recomputed only when there are lines.
            if (lineItems != null && lineItems.size() > 0) {
                lineTable.setData(lineItems);
                recalcTotals();
                updateTaxTotals(invoiceAmountField);
            }
        }
    }

    /**
     * Resets the batch and rate, rejects blocked, invalid or out-of-stock items, then loads the
     * unit, type and style lists, batches, rate and taxes for the item.
     */
    private void itemSelected(ActionEvent evt) {
        if (evt.getSource() == itemField) {
            // The batch selection and rate reset on every item change, before the checks below.
            batchId = 0L;
            batchField.setText("");
            batchField.setItems(new ArrayList());
            rateField.setText("0.00");
            Item blockedItem = appContext.getItemsByName().get(itemField.getText());
            // A blocked item clears the lookup and stops.
            if (blockedItem != null && BillCalculator.isItemBlocked(blockedItem.getId(), true)) {
                itemField.setSelectedText("");
                return;
            }
            // validateItem checks the item text with the top component's alternate key; a false
            // result stops quietly.
            if (!ClientDataCache.getInstance().validateItem(itemField.getText(), topComponent.getAlternateKey(), true)) {
                return;
            }
            Item item = appContext.getItemsByName().get(itemField.getText());
            // lastItemId records the new item only when it differs from the previous one.
            // addOrModifyLine stores it as the source item.
            if (itemId != item.getId()) {
                lastItemId = item.getId();
            }
            // Items with stock type "A", stock at or below zero, a unit other than 21 and no
            // exemption cannot be chosen.
            if (ValueFormatter.compare(item.getStock(), BigDecimal.ZERO) != 1 && item.getStockType().equals("A")
                    && item.getUnitId() != 21L && !ValidationHelper.isStockCheckExempt(item.getId())) {
                MessageDialogs.showInfo(topComponent, "This item has no stock.");
                itemField.setText("");
                return;
            }
            itemId = item.getId();
            itemGroupId = item.getUnitId();
            // Decimal places come from the item's unit.
            decimalPlaces = appContext.entriesById().get(item.getUnitId()).getDecimalPlaces();
            itemField.setInfoText(appContext.getItemInfo(itemField.getText()));
            // The quantity text is rescaled to the unit's decimal places.
            quantityField.setText(decimalUtils.scaleText(decimalPlaces, quantityField.getText().trim()).toString());
            // The item's unit is added to the unit box only when it is not listed yet.
            if (((DefaultComboBoxModel) unitBox.getModel()).getIndexOf(item.getUnitName()) < 0) {
                unitBox.addItem(item.getUnitName());
            }
            unitBox.setSelectedItem(item.getUnitName());
            // Business types 3, 19 and 16 reload the type and style lists for the item.
            if (appContext.getCompanyInfo().getSettings().getBusinessType() == 3 || appContext.getCompanyInfo().getSettings().getBusinessType() == 19
                    || appContext.getCompanyInfo().getSettings().getBusinessType() == 16) {
                topComponent.setTypeList(typeField, ledgerField, itemField);
                topComponent.setStyleList(styleField, typeField, ledgerField, itemField);
            }
            // Batches are requested for the item, type and style with the flag true.
            topComponent.batchRequest(appContext.getItemsByName().get(itemField.getText()).getId(),
                    appContext.getLinesByCode().get(typeField.getText()).getId(),
                    appContext.getGroupsByCode().get(styleField.getText()).getId(), "PurInfo_Sale",
                    batchField, batchReference, batchNumber, ClientUtils.toBatchDate(invoiceDatePicker.getDate()), true);
            // For each ledger contract matching the item's group or the ledger, item-level
            // contracts for this item and contract group preselect the taxes.
            if (discountList != null && discountList.size() > 0) {
                for (int i = 0; i < discountList.size(); i++) {
                    RateContract ledgerContract = (RateContract) discountList.elementAt(i);
                    // A contract matches on the item's group or on the ledger. Its refs, when
                    // above 0, are applied: the primary to tax1Box and the secondary to tax2Box.
                    if (item.getGroupId() == ledgerContract.getItemId() || ledgerId == ledgerContract.getPrimaryRef()) {
                        for (int j = 0; j < appContext.getItemDiscounts().size(); j++) {
                            RateContract itemContract = (RateContract) appContext.getItemDiscounts().elementAt(j);
                            if (item.getId() == itemContract.getItemId() && ledgerContract.getGroupId() == itemContract.getGroupId()) {
                                if (itemContract.getPrimaryRef() > 0L) {
                                    tax1Box.setSelectedItem(appContext.getDetailsById().get(itemContract.getPrimaryRef()).getName());
                                }
                                if (itemContract.getSecondaryRef() > 0L) {
                                    tax2Box.setSelectedItem(appContext.getDetailsById().get(itemContract.getSecondaryRef()).getName());
                                }
                            }
                        }
                    }
                }
            }
            // Business type 13 takes the rate from the ledger's contract, less the discount of the
            // first contract for the item's group. Example: rate 200, 5% gives 200 − 10.00 =
            // 190.00. A fixed discount of 15 gives 185.00.
            if (appContext.getCompanyInfo().getSettings().getBusinessType() == 13) {
                if (ledgerField.getText().trim().length() > 0 && item != null) {
                    BillCalculator.getInstance();
                    BigDecimal contractRate = BillCalculator.getContractRate(
                            appContext.getLedgerAccountsByName().get(ledgerField.getText()), item);
                    rateField.setText(AdcNumberFormatter.getDefault().setAmount(contractRate).toString());
                    ClientDataCache.getInstance();
                    Vector contracts = appContext.getRateContracts(appContext.getAccountId(ledgerField.getText()));
                    Iterator iterator = contracts.iterator();
                    RateContract groupContract = null;
                    // the first contract for the item's group gives the discount
                    while (iterator.hasNext()) {
                        RateContract contract = (RateContract) iterator.next();
                        if (contract.getGroupId() == item.getGroupId()) {
                            groupContract = contract;
                            break;
                        }
                    }
                    if (groupContract != null) {
                        if (ValueFormatter.compare(groupContract.getDiscountAmount(), null) != 0) {
                            BigDecimal discountedRate = contractRate.subtract(groupContract.getDiscountAmount());
                            rateField.setText(AdcNumberFormatter.getDefault().setAmount(discountedRate).toString());
                        } else if (ValueFormatter.compare(groupContract.getDiscountPercent(), null) != 0) {
                            BigDecimal discountedRate = contractRate.subtract(contractRate.multiply(groupContract
                                    .getDiscountPercent().divide(new BigDecimal(100), 6, RoundingMode.HALF_UP)));
                            rateField.setText(AdcNumberFormatter.getDefault().setAmount(discountedRate).toString());
                        }
                    }
                }
            } else {
                // Other business types get the rate from the top component.
                topComponent.getRate_Tax(saleBookField.getText(), ledgerField.getText(), itemField.getText(),
                        typeField.getText(), styleField.getText(), rateField, null);
            }
            // Taxes are reapplied using the rate just set.
            BillCalculator.getInstance().applyTaxes((LedgerAccount) ledgerField.getSelectedObject(),
                    (Item) itemField.getSelectedObject(), tax1Box, tax2Box, appContext.lookupIdByName(typeField.getText()),
                    appContext.lookupStyleIdByName(styleField.getText()), (LedgerAccount) saleBookField.getSelectedObject(),
                    ValueFormatter.parseDecimal(rateField.getText()), 1);
        }
        // Focus moves on even when the event came from elsewhere.
        if (typeField.isEnabled()) {
            typeField.requestFocus();
            return;
        }
        batchField.requestFocus();
    }

    /**
     * Both radios' handlers run on each switch, one for the deselected button and one for the
     * selected one. Both handlers end in the same state for a given switch, so the outcome does
     * not depend on which runs first.
     */
    private void cashRadioItemStateChanged(ItemEvent evt) {
        if (evt.getSource() == cashRadio) {
            // Switching to cash clears the ledger and loads the cash ledgers. Credit days are
            // locked, and the description becomes editable.
            if (cashRadio.isSelected()) {
                descriptionField.setText("");
                descriptionField.setEditable(true);
                creditDaysField.setText("");
                creditDaysField.setEditable(false);
                ledgerField.setText("");
                topComponent.setCashList(ledgerField);
                return;
            }
            ledgerField.setText("");
            creditDaysField.setEditable(true);
            topComponent.setLedgerList(saleBookField.getText(), ledgerField);
        }
    }

    /**
     * Mirror of the cash handler: credit locks the description and reloads the book's ledgers;
     * losing credit unlocks it and loads the cash ledgers.
     */
    private void creditRadioItemStateChanged(ItemEvent evt) {
        if (evt.getSource() == creditRadio) {
            if (creditRadio.isSelected()) {
                descriptionField.setEditable(false);
                ledgerField.setText("");
                creditDaysField.setEditable(true);
                topComponent.setLedgerList(saleBookField.getText(), ledgerField);
                return;
            }
            descriptionField.setText("");
            descriptionField.setEditable(true);
            creditDaysField.setText("");
            creditDaysField.setEditable(false);
            ledgerField.setText("");
            topComponent.setCashList(ledgerField);
        }
    }

    /**
     * Focus highlights the field and selects its text, so typing replaces it.
     */
    private void invoiceNumberFieldFocusGained(FocusEvent evt) {
        ColorPalette.highlight(invoiceNumberField, false);
        invoiceNumberField.selectAll();
    }

    private void invoiceNumberFieldFocusLost(FocusEvent evt) {
        ColorPalette.unhighlight(invoiceNumberField, false);
    }

    /**
     * Sends an "ODS" request for the chosen order through appContext.
     */
    private void orderSelected(ActionEvent evt) {
        // Relies on odsItems being filled by setOrderList in the same order as the list.
        BatchEntry order = (BatchEntry) odsItems.elementAt(orderField.getSelectedIndex());
        VoucherRequest request = new VoucherRequest();
        request.setOrderId(order.getOrderId());
        request.setRequestType("ODS");
        appContext.sendRequest(request);
    }

    private void orderFieldFocusGained(FocusEvent evt) {
        orderField.selectAll();
    }

    private void challanFieldFocusGained(FocusEvent evt) {
        ColorPalette.highlight(challanField, false);
        challanField.selectAll();
    }

    private void challanFieldFocusLost(FocusEvent evt) {
        ColorPalette.unhighlight(challanField, false);
    }

    private void creditDaysFieldFocusGained(FocusEvent evt) {
        ColorPalette.highlight(creditDaysField, false);
        creditDaysField.selectAll();
    }

    private void creditDaysFieldFocusLost(FocusEvent evt) {
        ColorPalette.unhighlight(creditDaysField, false);
    }

    // a quantity ending with ';' opens the serial entry dialog
    private void quantityFieldActionPerformed(ActionEvent evt) {
        // Typing a quantity that ends in ';' and pressing Enter strips the ';' and opens the
        // serial dialog with the text. The dialog's result comes back through setSerials.
        if (!quantityField.getText().isEmpty() && quantityField.getText().endsWith(";")) {
            // Example: "5;" leaves "5" in the field and opens the dialog with "5;".
            quantityField.setText(quantityField.getText().replace(";", ""));
            SerialEntryDialog serialDialog = new SerialEntryDialog(ClientDataCache.getInstance(), this);
            serialDialog.setSerialText(quantityField.getText() + ";");
            serialDialog.setVisible(true);
        }
    }

    private void quantityFieldFocusGained(FocusEvent evt) {
        ColorPalette.highlight(quantityField, false);
        quantityField.selectAll();
    }

    /**
     * Recomputes amount and taxes only when the event came from this field.
     */
    private void quantityFieldFocusLost(FocusEvent evt) {
        ColorPalette.unhighlight(quantityField, false);
        if (evt.getSource() == quantityField) {
            refreshItemsAndPrice();
        }
    }

    // shows the rate contracts of the selected item as a tool tip
    private void rateFieldFocusGained(FocusEvent evt) {
        // The text is selected so typing replaces it, and a tool tip lists the item's contracts.
        ColorPalette.highlight(rateField, false);
        rateField.selectAll();
        if (itemField.isEnabled() && !itemField.getText().isEmpty()) {
            if (itemField.isValidItem()) {
                long selectedItemId = appContext.getItemsByName().get(itemField.getText()).getId();
                // The grade id is always 0 here, so the grade part of the tool tip is never added.
                long gradeId = 0L;
                BigDecimal discount = BigDecimal.ZERO;
                new String();
                String toolTip;
                if (gradeId > 0L) {
                    toolTip = "<html><b>Grade:</b>" + appContext.getGradesById().get(Long.valueOf(gradeId)).getName();
                } else {
                    toolTip = "<html>";
                }
                BigDecimal tranRate = BigDecimal.ZERO;
                // With no contract list at all, one line with a zero transaction rate and a zero
                // discount is shown.
                if (appContext.getItemDiscounts() != null) {
                    for (int i = 0; i < appContext.getItemDiscounts().size(); i++) {
                        RateContract contract = (RateContract) appContext.getItemDiscounts().elementAt(i);
                        // Only item-level contracts, with group 0, for the selected item are
                        // listed.
                        if (0L == contract.getGroupId() && selectedItemId == contract.getItemId()) {
                            discount = ValueFormatter.nullToZero(contract.getDiscountPercent());
                            // A contract with a non-zero rate shows its rate and either its fixed
                            // discount or its percent. A zero rate shows the item's transaction
                            // rate instead.
                            if (contract.getRate().compareTo(BigDecimal.ZERO) != 0) {
                                contract.getRate();
                                if (discount.compareTo(BigDecimal.ZERO) == 0) {
                                    toolTip = toolTip + "<br><b> Rate:</b>" + contract.getRate() + "<br><b> Disc(Amt):</b>"
                                            + AdcNumberFormatter.getDefault().setAmount(contract.getDiscountAmount());
                                } else {
                                    toolTip = toolTip + "<br><b>Rate:</b>" + contract.getRate() + "<br><b> Disc(%):</b>"
                                            + AdcNumberFormatter.getDefault().setAmount(discount);
                                }
                            } else {
                                // The item here is looked up by itemId, not by selectedItemId.
                                Item item = appContext.getItemsById().get(itemId);
                                item.getTransactionRate();
                                if (discount.compareTo(BigDecimal.ZERO) == 0) {
                                    toolTip = toolTip + "<br><b> Tran rate:</b>" + item.getTransactionRate() + "<br><b>Disc(Amt):</b>"
                                            + AdcNumberFormatter.getDefault().setAmount(contract.getDiscountAmount());
                                } else {
                                    toolTip = toolTip + "<br><b> Tran rate:</b>" + item.getTransactionRate()
                                            + "<br><b> Disc(%):</b>" + discount;
                                }
                            }
                        }
                    }
                } else {
                    toolTip = toolTip + "<br><b> Tran rate:</b>" + tranRate + "<br><b>Disc(Amt):</b>"
                            + AdcNumberFormatter.getDefault().setAmount(discount);
                }
                rateField.setToolTipText(toolTip + "</html>");
                return;
            }
            // A non-empty item name that is not valid gets this tool tip.
            rateField.setToolTipText("Item Name is not valid.");
        }
    }

    /**
     * Leaving the rate recomputes amount and taxes, then the top component may re-choose the tax
     * boxes for the new rate.
     */
    private void rateFieldFocusLost(FocusEvent evt) {
        ColorPalette.unhighlight(rateField, false);
        if (evt.getSource() == rateField) {
            refreshItemsAndPrice();
        }
        // Taxes may change with the rate, so the tax boxes are re-chosen before the amounts are
        // recomputed.
        topComponent.setTaxAsperRate(tax1Box, tax2Box, ValueFormatter.parseDecimal(rateField.getText()), itemField.getText(),
                ledgerField.getText(), appContext.lookupIdByName(typeField.getText()), appContext.lookupStyleIdByName(styleField.getText()));
        updateTax1Amount();
    }

    /**
     * Any key press clears the contract tool tip.
     */
    private void rateFieldKeyPressed(KeyEvent evt) {
        rateField.setToolTipText(null);
    }

    private void amountFieldFocusGained(FocusEvent evt) {
        ColorPalette.highlight(amountField, false);
        amountField.selectAll();
    }

    /**
     * Leaving the amount field recomputes amount and taxes from quantity and rate.
     */
    private void amountFieldFocusLost(FocusEvent evt) {
        ColorPalette.unhighlight(amountField, false);
        refreshItemsAndPrice();
        // Focus mode 12 jumps to Add after the amount.
        if (appContext.getCompanyInfo().getSettings().getFocusMode() == 12) {
            addButton.requestFocus();
        }
    }

    /**
     * A blocked tax clears tax 1. Otherwise BillCalculator may suggest a tax 2 from the ledger,
     * item, type, style, rate and both current boxes, and taxes are recomputed.
     */
    private void tax1BoxActionPerformed(ActionEvent evt) {
        if (evt.getSource() == tax1Box) {
            if (tax1Box.getSelectedItem() != null) {
                BillCalculator.getInstance();
                // A blocked tax clears the box and keeps focus there.
                if (BillCalculator.isTaxBlocked(tax1Box.getSelectedItem().toString())) {
                    // The selection becomes the empty string, which is not "NA".
                    tax1Box.setSelectedItem("");
                    tax1Box.requestFocus();
                    return;
                }
            }
            // A suggested id of 0 or more replaces the tax 2 selection. A negative id leaves it as
            // it is.
            long suggestedTaxId = BillCalculator.getInstance().suggestTax2Id(ledgerField.getText(), itemField.getText(),
                    typeField.getText(), styleField.getText(), decimalUtils.parseDecimal(rateField.getText()),
                    tax1Box.getSelectedItem() == null ? null : tax1Box.getSelectedItem().toString(),
                    tax2Box.getSelectedItem() == null ? null : tax2Box.getSelectedItem().toString());
            if (suggestedTaxId >= 0L) {
                tax2Box.setSelectedItem(appContext.getDetailsById().get(suggestedTaxId).getName());
            }
            updateTax1Amount();
        }
    }

    private void tax1AmountFieldFocusGained(FocusEvent evt) {
        ColorPalette.highlight(tax1AmountField, false);
        tax1AmountField.selectAll();
    }

    private void tax1AmountFieldFocusLost(FocusEvent evt) {
        ColorPalette.unhighlight(tax1AmountField, false);
    }

    /**
     * A blocked tax clears tax 2; otherwise only tax 2 and the invoice total are recomputed, with
     * tax 1 as it stands.
     */
    private void tax2BoxActionPerformed(ActionEvent evt) {
        if (evt.getSource() == tax2Box) {
            if (tax2Box.getSelectedItem() != null) {
                BillCalculator.getInstance();
                if (BillCalculator.isTaxBlocked(tax2Box.getSelectedItem().toString())) {
                    tax2Box.setSelectedItem("");
                    tax2Box.requestFocus();
                    return;
                }
            }
            updateTax2Amount();
        }
    }

    private void tax2AmountFieldFocusGained(FocusEvent evt) {
        ColorPalette.highlight(tax2AmountField, false);
        tax2AmountField.selectAll();
    }

    private void tax2AmountFieldFocusLost(FocusEvent evt) {
        ColorPalette.unhighlight(tax2AmountField, false);
    }

    private void discountFieldFocusGained(FocusEvent evt) {
        ColorPalette.highlight(discountField, false);
        discountField.selectAll();
    }

    /**
     * Normalises the typed discount and recomputes the invoice amount.
     */
    private void discountFieldFocusLost(FocusEvent evt) {
        ColorPalette.unhighlight(discountField, false);
        decimalUtils.parseDecimal("0.0");
        try {
            if (discountField.getText().trim().length() == 0) {
                decimalUtils.parseDecimal("0.0");
            } else {
                // A typed discount is normalised and then included in the invoice total. Text that
                // cannot be parsed resets it to 0.00.
                BigDecimal discount = decimalUtils.parseDecimal(discountField.getText());
                discountField.setText(discount.toString());
            }
        } catch (Exception w) {
            discountField.setText("0.00");
        }
        // With a positive round-off limit, updateTaxTotals overwrites the typed discount with the
        // computed round-off.
        updateTaxTotals(invoiceAmountField);
    }

    /**
     * A blocked agent is cleared; an unknown name is left as typed.
     */
    private void agentSelected(ActionEvent evt) {
        LedgerAccount agent = appContext.getLedgerAccountsByName().get(agentField.getText());
        if (agent != null && BillCalculator.isAgentBlocked(agent.getId())) {
            agentField.setSelectedText("");
        }
    }

    private void typeSelected(ActionEvent evt) {
        // When a batch is chosen, a type change needs confirmation. Answer 1 cancels it, and any
        // other answer continues.
        if (batchId <= 0L || MessageDialogs.confirmWithStyle(topComponent,
                " Type is associated to ajustment batch .\nChanging this type can result in wrong adjustments. Continue ?  ",
                "Continue") != 1) {
            // The type is found by the lookup text and must exist.
            ItemCategory type = appContext.getLinesByCode().get(typeField.getText());
            if (BillCalculator.isTypeBlocked(type.getId())) {
                typeField.setSelectedText("");
                return;
            }
            // Business types 3, 19 and 16 reload the style list for the new type.
            if (appContext.getCompanyInfo().getSettings().getBusinessType() == 3 || appContext.getCompanyInfo().getSettings().getBusinessType() == 19
                    || appContext.getCompanyInfo().getSettings().getBusinessType() == 16) {
                topComponent.setStyleList(styleField, typeField, ledgerField, itemField);
            }
            // Batches are requested again for the new type, with the flag true.
            topComponent.batchRequest(appContext.getItemsByName().get(itemField.getText()).getId(),
                    appContext.getLinesByCode().get(typeField.getText()).getId(),
                    appContext.getGroupsByCode().get(styleField.getText()).getId(), "PurInfo_Sale",
                    batchField, batchReference, batchNumber, ClientUtils.toBatchDate(invoiceDatePicker.getDate()), true);
            appContext.getCompanyInfo().getSettings().getRateSetting();
            // The rate is fetched only when the item text resolves through findItemByCode.
            if (ValueFormatter.findItemByCode(itemField.getText()) != null) {
                topComponent.getRate_Tax(saleBookField.getText(), ledgerField.getText(), itemField.getText(),
                        typeField.getText(), styleField.getText(), rateField, null);
            }
            // Focus modes 10 and 14 move to the quantity; other modes move to the style.
            if (appContext.getCompanyInfo().getSettings().getFocusMode() == 10 || appContext.getCompanyInfo().getSettings().getFocusMode() == 14) {
                quantityField.requestFocus();
                return;
            }
            styleField.requestFocus();
        }
    }

    /**
     * A blocked style is cleared before anything else, whatever the event source.
     */
    private void styleSelected(ActionEvent evt) {
        ItemStyle style = appContext.getGroupsByCode().get(styleField.getText());
        if (BillCalculator.isStyleBlocked(style.getId())) {
            styleField.setSelectedText("");
            return;
        }
        if (evt.getSource() == styleField) {
            String type = typeField.getText().trim();
            String styleName = styleField.getText().trim();
            // A style needs a type. With type "General", only style "General" is allowed.
            if (type.equals("") || styleName.equals("")) {
                styleField.setText("General");
                validationError = "Select Type first against Style";
                MessageDialogs.showInfo(this, validationError);
                typeField.requestFocus();
                return;
            }
            if (type.equals("General") && !styleName.equals("General")) {
                styleField.setText("General");
                validationError = "Select Type first against Style";
                MessageDialogs.showInfo(this, validationError);
                typeField.requestFocus();
                return;
            }
        }
        // The rate and the batch list are refreshed for the new style.
        topComponent.getRate_Tax(saleBookField.getText(), ledgerField.getText(), itemField.getText(), typeField.getText(),
                styleField.getText(), rateField, null);
        topComponent.batchRequest(appContext.getItemsByName().get(itemField.getText()).getId(),
                appContext.getLinesByCode().get(typeField.getText()).getId(),
                appContext.getGroupsByCode().get(styleField.getText()).getId(), "PurInfo_Sale",
                batchField, batchReference, batchNumber, ClientUtils.toBatchDate(invoiceDatePicker.getDate()), true);
    }

    private void taxableAmountFieldFocusGained(FocusEvent evt) {
        ColorPalette.highlight(taxableAmountField, false);
        taxableAmountField.selectAll();
    }

    /**
     * Leaving the taxable amount makes it positive and recomputes both taxes.
     */
    private void taxableAmountFieldFocusLost(FocusEvent evt) {
        ColorPalette.unhighlight(taxableAmountField, false);
        try {
            // The taxable amount is made positive, then taxes are recalculated. Invalid text
            // resets it to 0.00 without recalculating.
            BigDecimal taxable = decimalUtils.parseDecimal(taxableAmountField.getText().trim()).abs();
            taxableAmountField.setText(taxable.toString());
        } catch (Exception e) {
            MessageDialogs.showError(this, "Enter valid amount.");
            taxableAmountField.setText("0.00");
            return;
        }
        updateTax1Amount();
    }

    // copies type, style, quantity and rate of the chosen batch into the entry fields
    private void batchSelected(ActionEvent evt) {
        // Pieces reset to 1 and the batch id to 0 before the new batch, if any, is read.
        batchId = 0L;
        // An empty batch text still runs the recalculation below.
        pcsField.setText("1");
        if (!batchField.getText().equals("")) {
            ItemBatch batch;
            try {
                batch = (ItemBatch) batchField.getSelectedObject();
            } catch (Exception e) {
                e.printStackTrace();
                batch = null;
            }
            if (batch != null) {
                batchId = batch.getId();
                // Type and style names come from the batch's ids and must exist.
                typeName = appContext.getLinesById().get(batch.getTypeId()).getName();
                styleName = appContext.getStylesById().get(batch.getStyleId()).getName();
                typeField.setText(typeName);
                styleField.setText(styleName);
                // Quantity and pieces come from the batch as plain text.
                quantityField.setText(String.valueOf(batch.getQuantity()));
                pcsField.setText(String.valueOf(batch.getPieces()));
                lineRemarksField.setText(batch.getRemarks() != null ? batch.getRemarks().trim() : "");
                // The top component sets rate and taxes from the batch.
                topComponent.getBatch_Rate_Tax(rateField, batch);
            }
        }
        refreshItemsAndPrice();
        // After the recalculation, the taxable amount follows the line amount.
        taxableAmountField.setText(amountField.getText().trim());
        quantityField.requestFocus();
    }

    /**
     * Opens the adjustment dialog in "SaleAdjust" mode for the current book and modify state,
     * centred on the screen.
     */
    private void adjustmentsButtonActionPerformed(ActionEvent evt) {
        AdjustmentDialog adjustmentDialog = new AdjustmentDialog(topComponent);
        adjustmentDialog.setMode("SaleAdjust");
        adjustmentDialog.setModifyMode(modifyMode);
        adjustmentDialog.setBookId(saleBookId);
        adjustmentDialog.setLocation(ClientUtils.centerOnScreen(adjustmentDialog.getSize()));
        adjustmentDialog.setVisible(true);
    }

    private void pcsFieldFocusGained(FocusEvent evt) {
        ColorPalette.highlight(pcsField, false);
        pcsField.selectAll();
    }

    /**
     * Leaving the pieces field lets BillCalculator update the quantity from the pieces for the
     * item.
     */
    private void pcsFieldFocusLost(FocusEvent evt) {
        ColorPalette.unhighlight(pcsField, false);
        BillCalculator.getInstance().updateQuantityFromPieces(quantityField, pcsField, itemField.getText());
    }

    /**
     * Enter in the barcode field hands the code to the top component with the ledger, the tax
     * boxes and the contact lookup.
     */
    private void barcodeFieldActionPerformed(ActionEvent evt) {
        topComponent.getBarCodeAction(barcodeField, ledgerField.getText(), tax1Box, tax2Box, contactPersonField);
    }

    /**
     * The top component loads the last invoice.
     */
    private void lastInvoiceButtonActionPerformed(ActionEvent evt) {
        topComponent.getLastInvoice();
    }

    /**
     * The remember-remarks choice is saved immediately on each click.
     */
    private void rememberRemarksBoxActionPerformed(ActionEvent evt) {
        if (rememberRemarksBox.isSelected()) {
            // The remember-remarks choice is saved as "Check" or "UnCheck". resetForm reads it
            // back.
            SettingsStore.getInstance().storeSaleSetting("Remember_Remarks", "Check");
            return;
        }
        SettingsStore.getInstance().storeSaleSetting("Remember_Remarks", "UnCheck");
    }

    /**
     * The choice is saved, passed to the table, and the data set again so the table redraws.
     */
    private void checkOrderBoxActionPerformed(ActionEvent evt) {
        SettingsStore.getInstance().storeBooleanProperty(SettingsStore.getInstance().loadTableBundle(), checkOrderBox.isSelected(),
                "Single_Tax_Unit_SaleUi_ChkOrder");
        lineTable.setCheckOrder(checkOrderBox.isSelected());
        lineTable.setData(lineItems);
    }

    /**
     * getSaleInvoice(false) creates the stored invoice if there is none, before the dialog opens.
     */
    private void otherDetailsButtonActionPerformed(ActionEvent evt) {
        topComponent.openOtherDetailsDialog(otherDetailsButton, remarksField, ledgerField, getSaleInvoice(false));
    }

    /**
     * Leaving the notes pane writes the text onto the stored invoice, creating it when none
     * exists.
     */
    private void screenNotesPaneFocusLost(FocusEvent evt) {
        // Screen notes go to the stored invoice, which submitInvoice clones.
        getSaleInvoice(false).setScreenNotes(screenNotesPane.getText());
    }

    /**
     * Saves the shelf as the default, then reloads batches when shelves are in use and the item is
     * known.
     */
    private void shelfSelected(ActionEvent evt) {
        // The chosen shelf is saved as "Sale_Shelf" for clearForm to restore.
        SettingsStore.getInstance().storeTableBundleValue(SettingsStore.getInstance().loadTableBundle(), shelfField.getText(), "Sale_Shelf");
        BillCalculator.getInstance();
        // Batches are requested with the flag false for the current item, type and style.
        if (BillCalculator.isShelfEnabled() && appContext.getItemsByName().get(itemField.getText()) != null) {
            topComponent.batchRequest(appContext.getItemsByName().get(itemField.getText()).getId(),
                    appContext.getLinesByCode().get(typeField.getText()).getId(),
                    appContext.getGroupsByCode().get(styleField.getText()).getId(), "PurInfo_Sale",
                    batchField, batchReference, batchNumber, ClientUtils.toBatchDate(invoiceDatePicker.getDate()), false);
        }
    }

    /**
     * The manual entry dialog opens for this panel.
     */
    private void manualEntryButtonActionPerformed(ActionEvent evt) {
        ManualTableEntry.open(this);
    }

    /**
     * Enter in the auto-sale field hands its text to the top component.
     */
    private void autoSaleFieldActionPerformed(ActionEvent evt) {
        topComponent.getAutoSaleAction(autoSaleField);
    }

    /**
     * The alternate parts of the chosen item (the finance context's 817 "Alternate_Part" reply,
     * SalesTopComponent.setBatchInfo): with an item chosen, the first part becomes the line's item
     * at its rate, as the first commit's SalesEntryPanel.applyAlternatePart does.
     */
    public final void applyAlternatePart(com.as.common.messages.BatchInfo info) {
        // Nothing happens unless an item is selected and the reply lists at least one part.
        if (itemField.getSelectedObject() == null || info.getItems() == null || info.getItems().isEmpty()) {
            return;
        }
        Item item = (Item) info.getItems().elementAt(0);
        if (item != null) {
            itemField.setSelectedText(item.getName());
            // itemSelected runs as if the part had been picked, which resets the rate, so the
            // part's rate is written afterwards.
            itemSelected(new ActionEvent(itemField, ActionEvent.ACTION_PERFORMED, ""));
            rateField.setText(item.getRate() + "");
        }
    }
}
