package com.as.client.asui.common;
import com.as.common.messages.Invoice;
import java.math.BigDecimal;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.JTextPane;

// Sales entry panel: its state, its sale and invoice data, and its buttons, combo boxes, labels and text inputs.
public class SalesEntryPanel
extends JPanel
implements com.as.interfaces.UiFiles.EntryScreen, com.as.interfaces.ItemSelectionHandler,
com.as.interfaces.LedgerSelectionHandler, com.as.interfaces.BatchSelectionHandler, com.as.interfaces.TableRowHandler,
com.as.interfaces.DocumentSaveHandler, com.as.interfaces.PrintHandler
{
    
    /**
     * Starts at 3 and is not final, so later code may change it.
     */
    private int columnCount = 3;
    /**
     * Unassigned long fields start at 0, so 0 cannot be told apart from "not yet set" by the value
     * alone.
     */
    private long batchId;
    private long clientId;
    private long duration;
    private long currentItemId;
    String pendingMessage;
    boolean accountInvalid = false;
    /**
     * Declared final, so every constructor must assign it exactly once and it can never be
     * replaced afterwards.
     */
    final ClientDataCache context;
    /**
     * Final like the context, so all amount formatting in this panel goes through the one
     * formatter set at construction.
     */
    final ValueFormatter amountFormatter;
    /**
     * Starts null, so any use before assignment must allow for a missing top component.
     */
    SalesTopComponent topComponent = null;
    /**
     * Starts false, and modifyRefId and modifyRevision start at 0, so a fresh panel begins outside
     * modify mode.
     */
    boolean modifyMode = false;
    private long modifyRefId;
    private long modifyRevision;
    private String status;
    private String cachedText;
    long count;
    private long lastSaleId;
    private long lastReceiptId;
    private Invoice adjustment;
    /**
     * BigDecimal fields start as null, not zero, until assigned, so arithmetic on them before
     * assignment throws a NullPointerException.
     */
    private BigDecimal baseAmount;
    private BigDecimal excAmount;
    private BigDecimal discount2;
    private BigDecimal discountAmount;
    private String lastBarcode;
    private long fromDate;
    private long secondTaxType;
    private long excSignType;
    /**
     * Vector methods are synchronized, but a check followed by a separate call on the same Vector
     * is still not atomic.
     */
    private Vector cachedBatchList;
    private boolean autoAdjust;
    private Vector qtyList;
    Vector billRows;
    Vector entries;
    private Vector cachedTaxRows;
    private Vector backOrderLines;
    /**
     * Final, so the panel keeps one validator object for its whole life; only the state held
     * inside it can change.
     */
    private final FieldValidator formState;
    String currency;
    Vector lines;
    private BigDecimal grandTotal;
    long invoiceSeq;
    private String customerName;
    private int selectedColumn;
    private int selectedRow;
    private BigDecimal discount;
    private BigDecimal taxAmount;
    JButton addButton;
    LookupField ledgerCombo;
    LookupField agentField;
    LookupField batchCombo;
    LookupField bookCodeField;
    LookupField contactField;
    LookupField amountField;
    LookupField itemCombo;
    LookupField shelfCombo;
    LookupField styleCombo;
    LookupField typeCombo;
    LookupField locationField;
    LookupField barcodeField2;
    JButton addButton2;
    private JButton addButton3;
    private JButton cancelButton;
    private JButton btnDelete;
    private JButton addButton4;
    private JButton btnClear;
    JCheckBox agentCheckBox;
    JCheckBox allowDuplicateCheck;
    JCheckBox autoAdjustCheck;
    JCheckBox activeCheckBox;
    JCheckBox keepDataCheck;
    JCheckBox contactCheckBox;
    LookupField invoiceTypeCombo;
    private JComboBox unitCombo;
    private JButton lastInvoiceButton;
    private JLabel totalLabel;
    private JLabel codeLabel;
    private JLabel dateLabel;
    private JLabel contactLabel;
    private JLabel priceLabel;
    private JLabel amountLabel;
    private JLabel amountLabel2;
    private JLabel discountLabel;
    private JLabel barcodeLabel;
    private JLabel balanceLabel;
    private JLabel packsLabel;
    private JLabel bowLabel;
    private JLabel assessableLabel;
    private JLabel statusLabel;
    private JLabel remarksLabel;
    private JLabel currencyLabel;
    private JLabel grossLabel;
    private JLabel netLabel;
    private JLabel agentNameLabel;
    private JLabel toLabel;
    private JLabel idLabel;
    private JLabel jewelLabel;
    private JLabel countLabel;
    private JLabel itemNameLabel;
    private JLabel batchLabel;
    private JLabel orderNoLabel;
    private JLabel chequeNoLabel;
    private JLabel creditDaysLabel;
    private JLabel descriptionLabel;
    JPanel contentPanel;
    private JScrollPane scrollPane;
    private JLabel bNoLabel;
    private JLabel footerLabel;
    ItemTable itemTable;
    private JTextField adjustmentField;
    JTextField autoSaleField;
    JTextField barcodeField;
    JTextField chequeNoField;
    JTextField creditDateField;
    JTextField amountField2;
    JTextField amountField3;
    JTextField creditDaysField;
    DateField dateField;
    JTextField invNoField;
    LookupField billTableField;
    JTextField quantityField;
    JTextField rateField;
    JTextField amountField4;
    JTextField line12Field;
    JTextField discountField;
    JTextField remarksField;
    JTextField remarksField2;
    JTextPane detailPane;
    private JSpinner quantitySpinner;
    JTextField bundleNoField;
    JTextField grandTotalField;

    
}
