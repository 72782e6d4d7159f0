/*
 * Swing form for entering and editing one sale invoice. It has header lookups (book, ledger,
 * invoice type, agent, shelf and two taxes), an entry row (item, type, style, batch, quantity,
 * rate, amount), a table of SaleItem lines and footer totals. Lines are built or edited in
 * handleEntryAction, taxed by applyTaxes and calculateTax, and kept in the shared entries vector.
 * itemTable reads that vector back through this class's table-model methods, and each change is
 * followed by refreshTotals. submitEntries validates the header, copies the lines into
 * cachedBatchList, fills an Invoice cloned from buildSaleMessage and hands it to the
 * ClientDataCache. The tax ids and signs in batchId, duration, clientId, currentItemId,
 * excSignType and secondTaxType are shared by these methods and are only current after the tax
 * methods run.
 */
package com.as.client.asui.common;
import com.as.common.messages.Invoice;
import java.math.BigDecimal;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Hashtable;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JComponent;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import org.openide.util.NbBundle;
import com.as.common.utils.SettingsStore;
import adcnumberformatter.AdcNumberFormatter;
import com.as.common.Currency;
import com.as.common.SaleItem;
import com.as.common.messages.ContactPerson;
import com.as.common.messages.Item;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.RestInvoiceMessage;
import com.as.interfaces.AdjustableVoucher;
import com.as.interfaces.ByListener;
import com.as.interfaces.Closeable;
import com.as.interfaces.Editable;
import com.as.interfaces.EntryFormListener;
import com.as.interfaces.Printable;
import java.awt.event.ActionEvent;
import com.as.common.ItemBatch;
import com.as.common.TaxLine;
import com.as.common.TaxRate2;
import com.as.common.messages.ItemRate;
import com.as.common.messages.JournalVoucher;
import com.as.common.messages.Shelf;
import com.as.common.Adjustment;
import com.as.common.BatchEntry;
import com.as.common.messages.BatchEvent;
import com.as.common.messages.ChargeRecord;
import com.as.common.messages.Notice2;
import com.as.common.messages.VoucherRequest;
import com.as.common.utils.AppHelper;
import java.util.ArrayList;
import java.util.Date;
import com.as.common.ItemStyle;
import com.as.common.ItemType;
import com.as.common.messages.SalesBoy;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.AmountCellRenderer;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import java.awt.event.MouseEvent;
import com.as.common.QuantityUnit;
import com.as.common.messages.Grade;
import com.as.common.messages.RateContract;
import com.as.interfaces.utilities.ColorPalette;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.math.RoundingMode;
import java.util.Iterator;
import com.as.client.asui.commonUI.ManualTableEntry;
import com.as.common.messages.BatchInfo;
import com.as.common.BillRow;
import com.as.common.TaxEntry;
import com.app.common.Ledger;
import com.as.common.messages.ReportRequest;
import com.as.common.utils.AppSettings;
import java.util.Properties;

// Sales entry panel: its state, its sale and invoice data, and its buttons, combo boxes, labels and text inputs.
public class SalesEntryPanel
extends JPanel
implements com.as.interfaces.UiFiles.ReportTableModel, com.as.interfaces.AdjustableVoucher,
com.as.interfaces.ByListener, com.as.interfaces.Closeable, com.as.interfaces.Editable,
com.as.interfaces.EntryFormListener, com.as.interfaces.PrintHandler
{
    
    /**
     * Decimal scale used for quantities. loadOrderItems sets it from each line's currency entry
     * and selectItem from the item's quantity decimals. updateQuantity uses it when it caps a
     * quantity at the balance ordered quantity. It holds 3 until one of those methods runs.
     */
    private int columnCount = 3;
    /**
     * Id of the first tax, the lookup behind amountField, written by calculateTax and by
     * loadOrderItems. applyTaxes copies it to each line as the tax-1 id, submitEntries sends it as
     * the excise ledger id and buildSaleMessage as the first ledger id. calculateTax resets it to
     * 0 when the first tax is blank or NA.
     */
    private long batchId;
    /**
     * Id of the second tax chosen in locationField, set in applyTaxes and loadOrderItems.
     * applyTaxes stores it as each line's tax-2 id and submitEntries sends it as the VAT ledger
     * id. It becomes 0 when the second tax is blank or NA.
     */
    private long clientId;
    /**
     * Ledger id of the first tax, set together with batchId in calculateTax. applyTaxes writes it
     * into the line's own ledger id and submitEntries sends it as the excise rate id, so
     * calculateTax has to run before either of them reads it.
     */
    private long duration;
    /**
     * Ledger id of the second tax, paired with clientId. applyTaxes writes it as the line's tax-2
     * ledger id and submitEntries sends it as the VAT rate id.
     */
    private long currentItemId;
    /**
     * Ledger name read from ledgerCombo when the ledger action fires; ledgerActionPerformed looks
     * the account up by this text.
     */
    String pendingMessage;
    /**
     * Set when a loaded or order-selected line carries an order id, in loadOrderItems and
     * applyOrderSelection. While it is true, ledgerActionPerformed refuses a ledger change with
     * 'Not a valid account.' It is cleared when deleting empties the table and by clearForm.
     */
    boolean accountInvalid = false;
    final ClientDataCache context;
    /**
     * Formatter and validator taken from the cache's menu state. It parses amount text, scales and
     * formats quantities, formats dates and checks that a date lies in the allowed transaction
     * period.
     */
    final ValueFormatter amountFormatter;
    SalesTopComponent topComponent = null;
    /**
     * True while an existing invoice is being modified; set only through setEditMode. In this mode
     * submitEntries skips the credit-limit check and sends a modify request carrying fromDate,
     * modifyRevision and modifyRefId instead of creating a new invoice.
     */
    boolean modifyMode = false;
    /**
     * Reference id of the invoice being modified. It is set by setOriginalId or loadInvoice,
     * cleared by clearForm, and sent as the reference id of a modify request.
     */
    private long modifyRefId;
    /**
     * Invoice number received through setInvoiceNumber. It is sent as the revision of a modify
     * request and, in modify mode, shown in invNoField after the lastBarcode prefix.
     */
    private long modifyRevision;
    /**
     * Status text of the loaded invoice, written into the order lookup billTableField at the end
     * of loadInvoice.
     */
    private String status;
    private String cachedText;
    /**
     * Batch id of the batch last chosen in batchCombo, or 0. typeActionPerformed asks for
     * confirmation before a type change when it is positive. The item, batch, add and modify
     * actions reset it to 0.
     */
    long count;
    private long lastSaleId;
    /**
     * Credit days of the loaded invoice, or the last non-zero value given to setReference;
     * loadInvoice writes it back into creditDaysField.
     */
    private long lastReceiptId;
    /**
     * Working Invoice for the form. buildSaleMessage(true) replaces it with a freshly filled
     * clone. submitEntries stores the built message in it, clearForm resets it to an empty Invoice
     * and loadInvoice to the loaded one. Adjustments from the Adjustments dialog are kept on it
     * until submit reads them.
     */
    private Invoice adjustment;
    /**
     * These four values are kept in step with footer fields by setTotalAmount, setGrandAmount,
     * setNetAmount and setWeightAmount. baseAmount mirrors bundleNoField, excAmount mirrors
     * grandTotalField, discount2 mirrors line12Field and discountAmount mirrors amountField2.
     * loadInvoice fills all four from the invoice and then writes them back into those fields.
     */
    private BigDecimal baseAmount;
    private BigDecimal excAmount;
    private BigDecimal discount2;
    private BigDecimal discountAmount;
    /**
     * Invoice number prefix set by setPrefix. In modify mode setInvoiceNumber puts it before the
     * number, so prefix 'S-' and number 42 show as 'S-42'.
     */
    private String lastBarcode;
    /**
     * Long value received through setTotalTax and sent as the from-date of a modify request.
     */
    private long fromDate;
    /**
     * Tax type of the second tax, set by applyTaxes. With type 5 the line's second-tax amount is
     * negated and submitEntries and buildSaleMessage send the second-tax total negated.
     * handleEntryAction resets it to 0 after each add or modify.
     */
    private long secondTaxType;
    /**
     * Tax type of the first tax, set by calculateTax. Type 5 negates each line's first-tax amount
     * in applyTaxes and the first-tax total in submitEntries and buildSaleMessage.
     */
    private long excSignType;
    /**
     * Lines that go out with the invoice. submitEntries and buildSaleMessage(true) rebuild it from
     * entries just before they set it on the message, after clearing per-line voucher or sale ids.
     */
    private Vector cachedBatchList;
    /**
     * Flag set by setFlagged and passed to topComponent.printVoucher when the current voucher is
     * printed.
     */
    private boolean autoAdjust;
    /**
     * Unit list taken from the cache; loadVoucherTypes reads it to fill unitCombo.
     */
    private Vector qtyList;
    /**
     * BatchEntry rows behind billTableField, added in the same order as the names shown in it. A
     * selected row index of that lookup is therefore also an index into this vector, which
     * billTableActionPerformed depends on.
     */
    Vector billRows;
    /**
     * Invoice lines as SaleItem objects. itemTable gets this vector through setRows, and the
     * table-model methods read and edit it by row index. Table rows and this vector must stay
     * aligned, or edits land on the wrong line.
     */
    Vector entries;
    /**
     * Split-quantity rows handed in through setItemLines. When it is not empty, handleEntryAction
     * takes its first element as a ';'-separated string of quantities and builds one line per
     * part. It is cleared after every add or modify.
     */
    private Vector cachedTaxRows;
    /**
     * TaxLine rows that buildTaxEntries turns into one balancing journal voucher; clearForm
     * empties it.
     */
    private Vector backOrderLines;
    private final FieldValidator formState;
    /**
     * Holds the text of the last validation message shown, such as 'Agent does not exist' or
     * 'Select Type first against Style'.
     */
    String currency;
    /**
     * RateContract rules of the selected ledger, collected by ledgerActionPerformed when the sale
     * mode is 5. selectItem scans them to pick taxes from matching item discounts, and
     * getSaleLines returns the vector. It stays null until the first such ledger selection.
     */
    Vector lines;
    /**
     * Sum of line amounts, rebuilt from zero whenever submitEntries or buildSaleMessage(true)
     * copies the lines.
     */
    private BigDecimal grandTotal;
    /**
     * Price group id from applyPriceSummary, stamped as the sequence number of newly added lines.
     * Rate lookups set it to 0 before asking for a new rate, and clearForm clears it.
     */
    long invoiceSeq;
    /**
     * Source type of the loaded invoice. The value 'CHALLAN_ISSUE_TO_SALE' makes loadInvoice check
     * the book and ledger, and makes loadOrderItems append to the existing lines instead of
     * clearing them.
     */
    private String customerName;
    /**
     * Model column and row of the last double-clicked table cell. handleMessage uses them to write
     * an order pick back into that cell for 'SET_ORDER_TRAN_ID'.
     */
    private int selectedColumn;
    private int selectedRow;
    private BigDecimal discount;
    /**
     * Result of the last calculateTax call: the first-tax amount of one line, or zero.
     */
    private BigDecimal taxAmount;
    JButton addButton;
    /**
     * Party ledger lookup. For a 'Credit Invoice' it names the customer and becomes the party. For
     * other invoice types the ledger named in invoiceTypeCombo is the party, and this lookup's
     * account is sent as a separate ledger id.
     */
    LookupField ledgerCombo;
    LookupField agentField;
    LookupField batchCombo;
    LookupField bookCodeField;
    LookupField contactField;
    /**
     * First-tax lookup. amountComboBox is the same object, so a selection made through either name
     * is the same. The text 'NA' means no first tax.
     */
    LookupField amountField;
    LookupField itemCombo;
    LookupField shelfCombo;
    LookupField styleCombo;
    LookupField typeCombo;
    /**
     * Second-tax lookup, the same object as locationCombo; 'NA' means no second tax.
     */
    LookupField locationField;
    /**
     * The same LookupField object as boyField and priceListField, as assigned in the constructor.
     * The collection-boy choice is therefore also the name handleEntryAction looks up as a price
     * list.
     */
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
    /**
     * Invoice type lookup holding either 'Credit Invoice' or a ledger account name. Any value
     * other than 'Credit Invoice' makes that ledger the party and lets the description field be
     * edited.
     */
    LookupField invoiceTypeCombo;
    /**
     * Unit combo filled once by loadVoucherTypes. It stays disabled; selectItem selects the item's
     * unit and adds it first when it is missing.
     */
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
    /**
     * Table panel that shows entries. It gets its columns, values and edits from the
     * ReportTableModel methods of this panel.
     */
    DataTablePanel itemTable;
    private JTextField adjustmentField;
    JTextField autoSaleField;
    JTextField barcodeField;
    JTextField chequeNoField;
    /**
     * Free text sent as the invoice description for non-credit types. When it is empty in that
     * case, submitEntries builds an HTML party block instead. For credit ledgers it shows the
     * ledger's credit date, and updateCurrencyLabel reuses it to show the export currency.
     */
    JTextField creditDateField;
    /**
     * Round-off amount under the 'Rnd-Off' label. submitEntries sends it as the discount amount,
     * and setWeightAmount keeps discountAmount in step with it.
     */
    JTextField amountField2;
    JTextField amountField3;
    JTextField creditDaysField;
    DateField dateField;
    JTextField invNoField;
    LookupField billTableField;
    /**
     * Quantity text of the entry row. Pressing Enter on a value ending in ';' opens the
     * split-quantity dialog through onQuantityAction.
     */
    JTextField quantityField;
    JTextField rateField;
    /**
     * Assessable value. refreshTotals writes the sum of line amounts here, and submitEntries sends
     * its absolute value as the taxable amount.
     */
    JTextField amountField4;
    JTextField line12Field;
    /**
     * Packs count, the same field as pcsField. Its focus-lost handler recomputes the quantity from
     * packs, and each add or modify resets it to '1'.
     */
    JTextField discountField;
    JTextField remarksField;
    JTextField remarksField2;
    JTextPane detailPane;
    /**
     * B.No. spinner. Its value is stored on barcode, manual and distributed lines as their
     * quantity factor, and submitEntries sets it back to 1.
     */
    private JSpinner quantitySpinner;
    /**
     * Read-only footer field beside the 'Total Tax-1' label. submitEntries reads its absolute
     * value as the first-tax total and negates it for tax type 5.
     */
    JTextField bundleNoField;
    /**
     * Read-only footer field beside the 'Total Tax-2' label. submitEntries reads its absolute
     * value as the second-tax total and negates it for second-tax type 5.
     */
    JTextField grandTotalField;

    

	/**
	 * Other names for amountField, locationField and barcodeField2, assigned in the constructor to
	 * the same objects. The layout and the tax search listeners use these names.
	 */
	LookupField amountComboBox;
	LookupField locationCombo;
	LookupField boyField;

	/**
	 * Builds the whole form: creates each widget, attaches listeners that receive this panel, lays
	 * out the widgets, then fills the lookups through topComponent and the caches. Order matters
	 * here. The topComponent list calls read bookCodeField's text, so the book items are set
	 * before them. itemTable gets this panel as its model only after entries exists.
	 */
	public SalesEntryPanel(ClientDataCache appContext, SalesTopComponent topComp) {
		new Hashtable<>();
		count = 0L;
		lastSaleId = 0L;
		adjustment = null;
		autoAdjust = false;
		// entries has to exist before itemTable.setRows(entries) near the end of the constructor,
		// and before any table-model call.
		entries = new Vector<>();
		cachedTaxRows = new Vector<>();
		backOrderLines = new Vector<>();
		formState = new FieldValidator();
		currency = "";
		lines = null;
		invoiceSeq = 0L;
		customerName = "";
		cachedBatchList = new Vector<>();
		this.context = appContext;
		this.topComponent = topComp;
		// amountFormatter is read from the cache, so context must be assigned just before it.
		amountFormatter = context.getMenuState();

		contentPanel = new JPanel();
		dateLabel = new JLabel();
		totalLabel = new JLabel();
		grossLabel = new JLabel();
		itemNameLabel = new JLabel();
		codeLabel = new JLabel();
		invNoField = new JTextField();
		orderNoLabel = new JLabel();
		chequeNoLabel = new JLabel();
		chequeNoField = new JTextField();
		creditDaysLabel = new JLabel();
		creditDaysField = new JTextField();
		descriptionLabel = new JLabel();
		creditDateField = new JTextField();
		footerLabel = new JLabel();
		priceLabel = new JLabel();
		quantityField = new JTextField();
		amountLabel = new JLabel();
		rateField = new JTextField();
		amountLabel2 = new JLabel();
		amountField3 = new JTextField();
		bundleNoField = new JTextField();
		grandTotalField = new JTextField();
		addButton2 = new JButton();
		btnDelete = new JButton();
		statusLabel = new JLabel();
		remarksLabel = new JLabel();
		currencyLabel = new JLabel();
		amountField2 = new JTextField();
		netLabel = new JLabel();
		line12Field = new JTextField();
		agentNameLabel = new JLabel();
		toLabel = new JLabel();
		idLabel = new JLabel();
		countLabel = new JLabel();
		// Both remark fields complete from the cache's selected-rows list.
		remarksField = new com.as.interfaces.UiFiles.AutoCompleteField(context.getSelectedRows());
		addButton = new JButton();
		addButton4 = new JButton();
		cancelButton = new JButton();
		amountField4 = new JTextField();
		batchLabel = new JLabel();
		adjustmentField = new JTextField();
		addButton3 = new JButton();
		unitCombo = new JComboBox<>();
		assessableLabel = new JLabel();
		discountLabel = new JLabel();
		remarksField2 = new com.as.interfaces.UiFiles.AutoCompleteField(context.getSelectedRows());
		itemTable = new DataTablePanel();
		dateField = new DateField();
		bookCodeField = new LookupField();
		ledgerCombo = new LookupField();
		itemCombo = new LookupField();
		typeCombo = new LookupField();
		styleCombo = new LookupField();
		agentField = new LookupField();
		batchCombo = new LookupField();
		billTableField = new LookupField();
		// Chained assignment makes two names point at one lookup. Tax search listeners are
		// attached through amountComboBox and locationCombo, while the tax code reads amountField
		// and locationField.
		amountComboBox = amountField = new LookupField();
		locationCombo = locationField = new LookupField();
		barcodeLabel = new JLabel();
		barcodeField = new JTextField();
		scrollPane = new JScrollPane();
		detailPane = new JTextPane();
		invoiceTypeCombo = new LookupField();
		balanceLabel = new JLabel();
		lastInvoiceButton = new JButton();
		allowDuplicateCheck = new JCheckBox();
		keepDataCheck = new JCheckBox();
		activeCheckBox = new JCheckBox();
		bNoLabel = new JLabel();
		quantitySpinner = new JSpinner();
		shelfCombo = new LookupField();
		btnClear = new JButton();
		autoAdjustCheck = new JCheckBox();
		contactField = new LookupField();
		contactLabel = new JLabel();
		packsLabel = new JLabel();
		// discountField and pcsField are one text field.
		discountField = pcsField = new JTextField();
		contactCheckBox = new JCheckBox();
		jewelLabel = new JLabel();
		autoSaleField = new JTextField();
		bowLabel = new JLabel();
		// A single lookup serves as boyField, barcodeField2 and priceListField.
		boyField = barcodeField2 = priceListField = new LookupField();
		agentCheckBox = new JCheckBox();

		contentPanel.setBorder(BorderFactory.createTitledBorder(null, "Sale Invoice",
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 14)));
		// As a focus cycle root, contentPanel keeps Tab inside the form. The policy built by
		// setupFocusOrder is installed on it.
		contentPanel.setFocusCycleRoot(true);
		contentPanel.setFocusTraversalPolicyProvider(true);
		contentPanel.addComponentListener(new SalePanelComponentListener(this));
		contentPanel.addFocusListener(new SalePanelFocusListener(this));

		dateLabel.setText("Date");

		totalLabel.setDisplayedMnemonic('B');
		totalLabel.setHorizontalAlignment(SwingConstants.LEFT);
		// Mnemonic labels point at their fields, so Alt plus the letter moves focus there.
		totalLabel.setLabelFor(bookCodeField);
		totalLabel.setText("Sale Book");

		grossLabel.setDisplayedMnemonic('L');
		grossLabel.setLabelFor(ledgerCombo);
		grossLabel.setText("Ledger A/c");

		itemNameLabel.setDisplayedMnemonic('I');
		itemNameLabel.setLabelFor(itemCombo);
		itemNameLabel.setText("Item Name");

		codeLabel.setText("Inv/No.");

		invNoField.addFocusListener(new InvoiceNoFocusListener(this));

		orderNoLabel.setDisplayedMnemonic('O');
		orderNoLabel.setLabelFor(billTableField);
		orderNoLabel.setText("Order No.");

		chequeNoLabel.setDisplayedMnemonic('H');
		chequeNoLabel.setLabelFor(chequeNoField);
		chequeNoLabel.setText("Ch. No.");

		chequeNoField.addFocusListener(new ChallanNoFocusListener(this));

		creditDaysLabel.setText(" Credit Days");

		creditDaysField.addFocusListener(new CreditDaysFocusListener(this));

		descriptionLabel.setText("Description");

		creditDateField.setEditable(false);

		footerLabel.setHorizontalAlignment(SwingConstants.LEFT);
		footerLabel.setText("Shelf");

		priceLabel.setDisplayedMnemonic('Q');
		priceLabel.setLabelFor(quantityField);
		priceLabel.setText("Quantity");

		quantityField.setHorizontalAlignment(JTextField.RIGHT);
		quantityField.setText("0.00");
		quantityField.addActionListener(new QuantityActionListener(this));
		quantityField.addFocusListener(new QuantityFocusListener(this));
		quantityField.addKeyListener(new QuantityKeyListener(this));

		amountLabel.setLabelFor(rateField);
		amountLabel.setText("Rate");

		rateField.setHorizontalAlignment(JTextField.RIGHT);
		rateField.setText("0.00");
		rateField.addFocusListener(new RateFocusListener(this));
		rateField.addKeyListener(new RateKeyListener(this));

		amountLabel2.setDisplayedMnemonic('M');
		amountLabel2.setLabelFor(amountField3);
		amountLabel2.setText("Amount");

		amountField3.setHorizontalAlignment(JTextField.RIGHT);
		amountField3.setText("0.00");
		amountField3.addFocusListener(new AmountFocusListener(this));
		amountField3.addKeyListener(new AmountKeyListener(this));

		bundleNoField.setEditable(false);
		bundleNoField.setHorizontalAlignment(JTextField.RIGHT);
		bundleNoField.setText("0.00");
		bundleNoField.addFocusListener(new TotalTax1FocusListener(this));

		grandTotalField.setEditable(false);
		grandTotalField.setHorizontalAlignment(JTextField.RIGHT);
		grandTotalField.setText("0.00");
		grandTotalField.addFocusListener(new TotalTax2FocusListener(this));

		addButton2.setMnemonic('A');
		addButton2.setText("Add");
		// After Add the next focus target is the item lookup, so the next line can be typed
		// straight away.
		addButton2.setNextFocusableComponent(itemCombo);
		addButton2.addActionListener(new AddButtonListener(this));

		btnDelete.setMnemonic('E');
		btnDelete.setText("Delete");
		btnDelete.addActionListener(new DeleteButtonListener(this));

		statusLabel.setDisplayedMnemonic('1');
		// Alt+1 and Alt+2 reach the two tax lookups through these labels.
		statusLabel.setLabelFor(amountComboBox);
		statusLabel.setText("Total Tax-1");

		remarksLabel.setDisplayedMnemonic('2');
		remarksLabel.setLabelFor(locationCombo);
		remarksLabel.setText("Total Tax-2");

		currencyLabel.setDisplayedMnemonic('F');
		currencyLabel.setLabelFor(amountField2);
		currencyLabel.setText("Rnd-Off");

		amountField2.setHorizontalAlignment(JTextField.RIGHT);
		amountField2.setText("0.00");
		amountField2.addFocusListener(new RoundOffFocusListener(this));

		netLabel.setFont(new Font("Tahoma", Font.BOLD, 11));
		netLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		netLabel.setText("Total");

		line12Field.setEditable(false);
		line12Field.setHorizontalAlignment(JTextField.RIGHT);
		line12Field.setText("0.00");
		line12Field.addActionListener(new TotalActionListener(this));

		agentNameLabel.setText("Agent Name");

		toLabel.setDisplayedMnemonic('T');
		toLabel.setLabelFor(typeCombo);
		toLabel.setText("Type");

		idLabel.setDisplayedMnemonic('Y');
		idLabel.setLabelFor(styleCombo);
		idLabel.setText("Style");

		countLabel.setDisplayedMnemonic('R');
		countLabel.setLabelFor(remarksField);
		countLabel.setText("Remarks");

		remarksField.addFocusListener(new RemarksFocusListener(this));

		addButton.setMnemonic('D');
		addButton.setText("Other Details");
		addButton.addActionListener(new OtherDetailsButtonListener(this));

		addButton4.setMnemonic('S');
		addButton4.setText("Submit");
		addButton4.addActionListener(new SaleSubmitButtonListener(this));

		cancelButton.setMnemonic('C');
		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new SaleCancelButtonListener(this));

		amountField4.setHorizontalAlignment(JTextField.RIGHT);
		amountField4.setText("0.00");
		amountField4.addFocusListener(new AssessableValueFocusListener(this));

		batchLabel.setLabelFor(batchCombo);
		batchLabel.setText("Batch for Sale");

		adjustmentField.setEditable(false);
		adjustmentField.setHorizontalAlignment(JTextField.RIGHT);
		adjustmentField.setText("0.00");

		addButton3.setMnemonic('J');
		addButton3.setText("Adjustments");
		addButton3.setOpaque(false);
		addButton3.addActionListener(new AdjustmentsButtonListener(this));

		assessableLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		assessableLabel.setLabelFor(amountField4);
		assessableLabel.setText("Assesable value");

		discountLabel.setText("Remarks");

		remarksField2.addActionListener(new ItemRemarksActionListener(this));
		remarksField2.addFocusListener(new ItemRemarksFocusListener(this));

		bookCodeField.addSearchListener(new SaleBookSearchListener(this));
		ledgerCombo.addSearchListener(new LedgerSearchListener(this));
		itemCombo.addSearchListener(new ItemSearchListener(this));
		typeCombo.addSearchListener(new TypeSearchListener(this));
		styleCombo.addSearchListener(new StyleSearchListener(this));
		agentField.addSearchListener(new AgentSearchListener(this));
		batchCombo.addSearchListener(new BatchSearchListener(this));
		billTableField.addSearchListener(new OrderSearchListener(this));
		amountComboBox.addSearchListener(new Tax1SearchListener(this));
		locationCombo.addSearchListener(new Tax2SearchListener(this));

		barcodeLabel.setFont(new Font("Tahoma", Font.BOLD, 11));
		barcodeLabel.setHorizontalAlignment(SwingConstants.CENTER);
		barcodeLabel.setText("Barcode");

		barcodeField.addActionListener(new BarcodeActionListener(this));

		detailPane.setBorder(BorderFactory.createTitledBorder("Screen Notes"));
		detailPane.addFocusListener(new ScreenNotesFocusListener(this));
		scrollPane.setViewportView(detailPane);

		invoiceTypeCombo.addSearchListener(new InvoiceTypeSearchListener(this));

		balanceLabel.setDisplayedMnemonic('O');
		balanceLabel.setLabelFor(billTableField);
		balanceLabel.setText("Inv Type");

		lastInvoiceButton.setText("Last Invoice");
		lastInvoiceButton.addActionListener(new LastInvoiceButtonListener(this));

		allowDuplicateCheck.setText("Allow Duplicate");
		allowDuplicateCheck.addActionListener(new AllowDuplicateCheckListener(this));

		keepDataCheck.setText("Remember");
		keepDataCheck.addActionListener(new RememberCheckListener(this));

		activeCheckBox.setText("Check Order");
		activeCheckBox.addActionListener(new CheckOrderCheckListener(this));

		bNoLabel.setText("B.No.");

		// Spinner starts at 1, steps by 1 and does not go below 0.
		quantitySpinner.setModel(new SpinnerNumberModel(1, 0, 100000034, 1));

		shelfCombo.addSearchListener(new ShelfSearchListener(this));

		btnClear.setMnemonic('E');
		btnClear.setText("Manual Table Entry");
		btnClear.addActionListener(new ManualEntryButtonListener(this));

		autoAdjustCheck.addActionListener(new BarcodeValueCheckListener(this));

		contactField.addSearchListener(new ContactSearchListener(this));

		contactLabel.setText("Contact Person");

		packsLabel.setText("Packs");

		discountField.addFocusListener(new PacksFocusListener(this));

		contactCheckBox.addActionListener(new ContactCheckListener(this));

		// This label's text comes from the class's resource bundle by key instead of being fixed
		// here.
		jewelLabel.setText(NbBundle.getMessage(SalesEntryPanel.class, "SaleUi_Jewel.jLabel32.text"));

		autoSaleField.addActionListener(new AutoSaleActionListener(this));

		bowLabel.setDisplayedMnemonic('H');
		bowLabel.setLabelFor(chequeNoField);
		bowLabel.setText("Boy");

		agentCheckBox.setToolTipText("Agent Fixed ");
		agentCheckBox.addActionListener(new AgentFixedCheckListener(this));

		// Horizontal layout: header lookups on top, then the entry row, the full-width table, and
		// the footer. The footer's total fields share a fixed 142-pixel width.
		GroupLayout contentPanelLayout = new GroupLayout(contentPanel);
		contentPanel.setLayout(contentPanelLayout);
		contentPanelLayout.setHorizontalGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(contentPanelLayout.createSequentialGroup()
						.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(contentPanelLayout.createSequentialGroup().addContainerGap()
										.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addGroup(contentPanelLayout.createSequentialGroup()
														.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
																.addGroup(contentPanelLayout.createSequentialGroup()
																		.addComponent(countLabel, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(remarksField)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
																		.addComponent(addButton, GroupLayout.PREFERRED_SIZE, 104, GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(assessableLabel))
																.addGroup(contentPanelLayout.createSequentialGroup()
																		.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
																				.addGroup(contentPanelLayout.createSequentialGroup()
																						.addComponent(allowDuplicateCheck)
																						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
																						.addComponent(jewelLabel)
																						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																						.addComponent(autoSaleField)
																						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
																						.addComponent(lastInvoiceButton, GroupLayout.PREFERRED_SIZE, 91, GroupLayout.PREFERRED_SIZE))
																				.addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 358, GroupLayout.PREFERRED_SIZE))
																		.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
																				.addGroup(GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
																						.addGap(89, 89, 89)
																						.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
																								.addComponent(remarksLabel)
																								.addComponent(statusLabel))
																						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																						.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
																								.addComponent(locationCombo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																								.addComponent(amountComboBox, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
																				.addGroup(contentPanelLayout.createSequentialGroup()
																						.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
																								.addGroup(contentPanelLayout.createSequentialGroup()
																										.addGap(12, 12, 12)
																										.addComponent(btnClear)
																										.addGap(0, 0, Short.MAX_VALUE))
																								.addGroup(GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
																										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																										.addComponent(addButton4)
																										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																										.addComponent(cancelButton)))
																						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																						.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
																								.addGroup(GroupLayout.Alignment.TRAILING, contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
																										.addComponent(amountField2, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
																										.addComponent(addButton3))
																								.addGroup(GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
																										.addComponent(currencyLabel)
																										.addGap(74, 74, 74)
																										.addComponent(netLabel)))))))
														.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
														.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
																.addComponent(line12Field, GroupLayout.PREFERRED_SIZE, 142, GroupLayout.PREFERRED_SIZE)
																.addComponent(bundleNoField, GroupLayout.PREFERRED_SIZE, 142, GroupLayout.PREFERRED_SIZE)
																.addComponent(grandTotalField, GroupLayout.PREFERRED_SIZE, 142, GroupLayout.PREFERRED_SIZE)
																.addComponent(adjustmentField, GroupLayout.PREFERRED_SIZE, 142, GroupLayout.PREFERRED_SIZE)
																.addComponent(amountField4, GroupLayout.PREFERRED_SIZE, 142, GroupLayout.PREFERRED_SIZE))
														.addGap(0, 0, Short.MAX_VALUE))
												.addGroup(GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
														.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
																.addComponent(toLabel)
																.addComponent(totalLabel)
																.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
																		.addComponent(grossLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																		.addComponent(itemNameLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
																.addComponent(dateLabel)
																.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
																		.addComponent(discountLabel)
																		.addComponent(priceLabel)))
														.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
														.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
																.addGroup(contentPanelLayout.createSequentialGroup()
																		.addComponent(remarksField2, GroupLayout.PREFERRED_SIZE, 373, GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
																		.addComponent(bNoLabel)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(quantitySpinner, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																		.addComponent(keepDataCheck))
																.addGroup(contentPanelLayout.createSequentialGroup()
																		.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
																				.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
																						.addComponent(ledgerCombo, GroupLayout.DEFAULT_SIZE, 164, Short.MAX_VALUE)
																						.addComponent(bookCodeField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																						.addComponent(itemCombo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																						.addComponent(typeCombo, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																						.addComponent(dateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
																				.addGroup(contentPanelLayout.createSequentialGroup()
																						.addComponent(quantityField, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE)
																						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																						.addComponent(unitCombo, GroupLayout.PREFERRED_SIZE, 64, GroupLayout.PREFERRED_SIZE)
																						.addGap(12, 12, 12)))
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
																				.addGroup(contentPanelLayout.createSequentialGroup()
																						.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
																								.addComponent(orderNoLabel)
																								.addComponent(balanceLabel)
																								.addComponent(footerLabel, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE)
																								.addComponent(descriptionLabel, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE))
																						.addGap(28, 28, 28)
																						.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
																								.addComponent(billTableField, GroupLayout.PREFERRED_SIZE, 139, GroupLayout.PREFERRED_SIZE)
																								.addComponent(invoiceTypeCombo, GroupLayout.PREFERRED_SIZE, 139, GroupLayout.PREFERRED_SIZE)
																								.addComponent(creditDateField, GroupLayout.PREFERRED_SIZE, 135, GroupLayout.PREFERRED_SIZE)
																								.addComponent(shelfCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
																						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
																						.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
																								.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
																										.addComponent(creditDaysLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
																										.addComponent(agentNameLabel))
																								.addGroup(contentPanelLayout.createSequentialGroup()
																										.addComponent(codeLabel)
																										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																										.addComponent(invNoField, GroupLayout.PREFERRED_SIZE, 59, GroupLayout.PREFERRED_SIZE))
																								.addComponent(contactLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
																				.addGroup(GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
																						.addComponent(packsLabel)
																						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																						.addComponent(discountField)
																						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																						.addComponent(amountLabel)
																						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																						.addComponent(rateField, GroupLayout.PREFERRED_SIZE, 60, GroupLayout.PREFERRED_SIZE)
																						.addGap(8, 8, 8)
																						.addComponent(amountLabel2)
																						.addGap(6, 6, 6)
																						.addComponent(amountField3, GroupLayout.PREFERRED_SIZE, 71, GroupLayout.PREFERRED_SIZE)
																						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																						.addComponent(barcodeLabel)
																						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																						.addComponent(autoAdjustCheck))
																				.addGroup(contentPanelLayout.createSequentialGroup()
																						.addComponent(idLabel)
																						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																						.addComponent(styleCombo, GroupLayout.PREFERRED_SIZE, 139, GroupLayout.PREFERRED_SIZE)
																						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																						.addComponent(batchLabel, GroupLayout.PREFERRED_SIZE, 59, GroupLayout.PREFERRED_SIZE)
																						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																						.addComponent(batchCombo, GroupLayout.PREFERRED_SIZE, 152, GroupLayout.PREFERRED_SIZE)
																						.addGap(0, 0, Short.MAX_VALUE)))))
														.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
														.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
																.addGroup(contentPanelLayout.createSequentialGroup()
																		.addComponent(bowLabel)
																		.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(boyField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
																.addGroup(contentPanelLayout.createSequentialGroup()
																		.addGap(8, 8, 8)
																		.addComponent(addButton2, GroupLayout.PREFERRED_SIZE, 68, GroupLayout.PREFERRED_SIZE)
																		.addGap(18, 18, 18)
																		.addComponent(btnDelete, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
																.addComponent(creditDaysField)
																.addGroup(contentPanelLayout.createSequentialGroup()
																		.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
																				.addGroup(contentPanelLayout.createSequentialGroup()
																						.addComponent(barcodeField)
																						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																						.addComponent(activeCheckBox))
																				.addGroup(GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
																						.addGap(0, 0, Short.MAX_VALUE)
																						.addComponent(chequeNoLabel)
																						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																						.addComponent(chequeNoField, GroupLayout.PREFERRED_SIZE, 95, GroupLayout.PREFERRED_SIZE)))
																		.addGap(12, 12, 12))
																.addGroup(contentPanelLayout.createSequentialGroup()
																		.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
																				.addGroup(contentPanelLayout.createSequentialGroup()
																						.addComponent(contactField, GroupLayout.PREFERRED_SIZE, 134, GroupLayout.PREFERRED_SIZE)
																						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																						.addComponent(contactCheckBox))
																				.addGroup(contentPanelLayout.createSequentialGroup()
																						.addComponent(agentField, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)
																						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
																						.addComponent(agentCheckBox)))
																		.addGap(0, 0, Short.MAX_VALUE))))))
								.addComponent(itemTable, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
						.addContainerGap()));
		// Vertical layout centres each header and entry row so labels line up with their fields.
		// The table gets 132 pixels as its preferred height and grows with the panel.
		contentPanelLayout.setVerticalGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(contentPanelLayout.createSequentialGroup().addContainerGap()
						.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
								.addComponent(dateLabel, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
								.addComponent(dateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(agentField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(agentNameLabel)
								.addComponent(invoiceTypeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(balanceLabel)
								.addComponent(agentCheckBox))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
								.addComponent(totalLabel, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE)
								.addComponent(bookCodeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(orderNoLabel)
								.addComponent(billTableField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(codeLabel)
								.addComponent(invNoField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(chequeNoLabel)
								.addComponent(chequeNoField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
								.addComponent(grossLabel)
								.addComponent(ledgerCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(descriptionLabel)
								.addComponent(creditDateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(contactField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(contactLabel)
								.addComponent(contactCheckBox))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
								.addComponent(itemNameLabel)
								.addComponent(itemCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(footerLabel)
								.addComponent(creditDaysLabel)
								.addComponent(creditDaysField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(shelfCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
								.addComponent(toLabel, GroupLayout.PREFERRED_SIZE, 18, GroupLayout.PREFERRED_SIZE)
								.addComponent(typeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(idLabel)
								.addComponent(styleCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(batchCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(batchLabel)
								.addComponent(bowLabel)
								.addComponent(boyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
								.addComponent(priceLabel)
								.addComponent(quantityField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(amountLabel)
								.addComponent(rateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(amountLabel2)
								.addComponent(amountField3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(unitCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(barcodeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(barcodeLabel)
								.addComponent(activeCheckBox, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
								.addComponent(autoAdjustCheck)
								.addComponent(packsLabel)
								.addComponent(discountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
								.addComponent(discountLabel)
								.addComponent(addButton2)
								.addComponent(btnDelete, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
								.addComponent(remarksField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(keepDataCheck, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
								.addComponent(bNoLabel)
								.addComponent(quantitySpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(itemTable, GroupLayout.DEFAULT_SIZE, 132, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
								.addComponent(amountField4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(assessableLabel)
								.addComponent(addButton)
								.addComponent(remarksField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
								.addComponent(countLabel))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(contentPanelLayout.createSequentialGroup()
										.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
												.addComponent(amountComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.addComponent(bundleNoField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.addComponent(statusLabel))
										.addGap(7, 7, 7)
										.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
												.addComponent(remarksLabel)
												.addComponent(grandTotalField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.addComponent(locationCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
												.addComponent(addButton3)
												.addComponent(adjustmentField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
												.addComponent(btnClear))
										.addGap(8, 8, 8)
										.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
												.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
														.addComponent(jewelLabel)
														.addComponent(autoSaleField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
												.addGroup(contentPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
														.addComponent(currencyLabel)
														.addComponent(amountField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
														.addComponent(netLabel)
														.addComponent(line12Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
														.addComponent(cancelButton)
														.addComponent(lastInvoiceButton)
														.addComponent(allowDuplicateCheck)
														.addComponent(addButton4))))
								.addComponent(scrollPane, GroupLayout.PREFERRED_SIZE, 81, GroupLayout.PREFERRED_SIZE))));
		// linkSize gives each listed group of components the same height.
		contentPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {unitCombo, amountField3, quantityField, rateField});
		contentPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {agentField, billTableField});
		contentPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {creditDaysField, remarksField2});

		line12Field.getAccessibleContext().setAccessibleParent(netLabel);
		addButton3.getAccessibleContext().setAccessibleName("");

		// The panel itself only holds contentPanel, stretched to its height.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		contentPanel.getAccessibleContext().setAccessibleDescription("");

		// Type and Style labels are replaced with translated captions once layout is done.
		toLabel.setText(Translator.getInstance().getLabel("Type"));
		idLabel.setText(Translator.getInstance().getLabel("Style"));
		bookCodeField.setItems(CompletionUiManager.getInstance().getBookSource(AppCache2.getInstance().getAgentAccounts()));

		contactField.setSearchMode(45);
		activeCheckBox.setSelected(SettingsStore.getInstance().isEnabled("Single_Tax_Gst_SaleUi_ChkOrder"));

		// These list fills depend on the book text selected at this point. reloadLedgers and
		// bookCodeActionPerformed repeat them when the book changes.
		topComponent.setLedgerList(bookCodeField.getSelectedText(), ledgerCombo);
		topComponent.setItemList(bookCodeField.getSelectedText(), itemCombo);
		topComponent.setInvoiceTypeList(invoiceTypeCombo, "");
		topComponent.setTypeList(typeCombo, ledgerCombo, itemCombo);
		topComponent.setStyleList(styleCombo, typeCombo, ledgerCombo, itemCombo);
		DropdownOptions.getInstance();
		boyField.setItems(DropdownOptions.getCashNames(false));
		agentField.setItems(CompletionUiManager.getInstance().getAgentNames(AppCache2.getInstance().getAgentAccounts(), false));
		// Units are loaded into unitCombo before it is disabled below.
		loadVoucherTypes();
		adjustmentField.setHorizontalAlignment(JTextField.RIGHT);

		// Ctrl shortcuts for the main actions, active anywhere in the window
		KeyStroke submitKey = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
		ActionListener submitListener = event -> onSubmitRequested(event);
		addButton4.registerKeyboardAction(submitListener, submitKey, JComponent.WHEN_IN_FOCUSED_WINDOW);
		KeyStroke addKey = KeyStroke.getKeyStroke(KeyEvent.VK_F1, InputEvent.CTRL_MASK);
		ActionListener addListener = event -> onEntryRequested(event);
		addButton2.registerKeyboardAction(addListener, addKey, JComponent.WHEN_IN_FOCUSED_WINDOW);
		KeyStroke deleteKey = KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_MASK);
		ActionListener deleteListener = event -> onDeleteRequested(event);
		btnDelete.registerKeyboardAction(deleteListener, deleteKey, JComponent.WHEN_IN_FOCUSED_WINDOW);
		KeyStroke cancelKey = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
		ActionListener cancelListener = event -> onCloseRequested(event);
		cancelButton.registerKeyboardAction(cancelListener, cancelKey, JComponent.WHEN_IN_FOCUSED_WINDOW);
		KeyStroke remarksKey = KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_MASK);
		ActionListener remarksListener = event -> focusRemarksField(event);
		remarksField.registerKeyboardAction(remarksListener, remarksKey, JComponent.WHEN_IN_FOCUSED_WINDOW);
		KeyStroke barcodeKey = KeyStroke.getKeyStroke(KeyEvent.VK_F10, InputEvent.CTRL_MASK);
		ActionListener barcodeListener = event -> focusBarcodeField(event);
		barcodeField.registerKeyboardAction(barcodeListener, barcodeKey, JComponent.WHEN_IN_FOCUSED_WINDOW);
		// Focus order is built once every field exists; activate rebuilds it each time the panel
		// is activated.
		setupFocusOrder();
		unitCombo.setEnabled(false);

		rateField.setForeground(Color.BLACK);
		BillCalculator.populateCombo(invoiceTypeCombo, true);
		BillCalculator.populateCombo(bookCodeField, true);
		BillCalculator.populateCombo(ledgerCombo, true);
		BillCalculator.populateCombo(itemCombo, true);
		// Quantity starts at the default quantity for the selected book.
		topComponent.setDefaultQty(bookCodeField.getSelectedText(), quantityField);
		amountField4.setText("0.00");
		rateField.setText("0.00");
		bundleNoField.setText("0.00");
		grandTotalField.setText("0.00");
		amountField3.setText("0.00");
		adjustmentField.setText("0.00");
		amountField2.setText("0.00");
		quantitySpinner.setValue(1);
		// applyShelfInfo fills both tax lookups and sets their default taxes.
		applyShelfInfo();
		// New forms start as credit invoices, which keeps creditDateField read-only.
		invoiceTypeCombo.setSelectedText("Credit Invoice");
		invNoField.setEditable(false);
		bundleNoField.setEditable(false);
		grandTotalField.setEditable(false);

		shelfCombo.setItems(DropdownOptions.getInstance().getAccessibleRegisterNames());

		// Default shelf: the saved one if still accessible, else blank, or "Store" when no shelves exist
		BillCalculator.getInstance();
		// Example: a saved 'Sale_Shelf' of 'Main' that is in the list is selected. A saved shelf
		// missing from a non-empty list leaves the field blank, and Add then asks for a shelf.
		// With no shelves at all, 'Store' is used.
		if (BillCalculator.hasShelfOrBranchSelected()) {
			shelfCombo.setSelectedText(DropdownOptions.getInstance().getAccessibleRegisterNames()
					.contains(SettingsStore.getInstance().getStringSetting("Sale_Shelf"))
							? SettingsStore.getInstance().getStringSetting("Sale_Shelf")
							: DropdownOptions.getInstance().getAccessibleRegisterNames().size() > 0 ? "" : "Store");
		} else {
			shelfCombo.setSelectedText("Store");
		}

		// Shelf controls start disabled and are shown, enabled and relabelled only when shelves or
		// branches are in use.
		footerLabel.setEnabled(false);
		shelfCombo.setEnabled(false);

		BillCalculator.getInstance();
		if (BillCalculator.hasShelfOrBranchSelected()) {
			footerLabel.setVisible(true);
			footerLabel.setEnabled(true);
			shelfCombo.setVisible(true);
			shelfCombo.setEnabled(true);
			Translator.getInstance();
			footerLabel.setText(Translator.getCustomLabel("Shelf"));
		}
		// Registering under 'sale dialog' pairs with unregisterByListener in closeForm.
		context.registerDialog("sale dialog", this);
		agentCheckBox.setSelected(SettingsStore.getInstance().isEnabled("Agent_Chk"));
		// From here the table reads columns and values from this panel and shows entries.
		itemTable.setDataSource((com.as.interfaces.UiFiles.ReportTableModel) this);
		itemTable.setAdjustableVoucher((com.as.interfaces.AdjustableVoucher) this);
		itemTable.setRows(entries);
		topComponent.initilizePopUpMenu(itemTable);

		contentPanel.validate();
		// The empty viewport area under the rows gets its own mouse listener, but only when the
		// table sits inside a viewport.
		if (itemTable.getTable().getParent() instanceof JViewport) {
			itemTable.getTable().getParent().addMouseListener(new TableViewportMouseListener(this));
		}

		// Allow Duplicate and the barcode value check box start from their saved settings; their
		// handlers write the same keys back.
		if (SettingsStore.getInstance().isEnabled("Barcode")) {
			allowDuplicateCheck.setSelected(true);
		} else {
			allowDuplicateCheck.setSelected(false);
		}
		if (SettingsStore.getInstance().isEnabled("Chk_BArcode_Vale")) {
			autoAdjustCheck.setSelected(true);
		} else {
			autoAdjustCheck.setSelected(false);
		}

		// When contact persons are enabled, their list is loaded and the constructor ends here;
		// otherwise the check box is cleared.
		if (SettingsStore.getInstance().isEnabled("contact_personn")) {
			contactCheckBox.setSelected(true);
			contactField.setItems(CompletionUiManager.getInstance().getContactPersons());
			return;
		}
		contactCheckBox.setSelected(false);
	}



	LookupField collectionBoyCombo;







	/**
	 * Appends rows that topComponent imports from a spreadsheet copy. Only the last imported row's
	 * item, type, style and rate are used, to preselect the tax lookups through showAmounts. All
	 * rows are then appended unchanged. The table and totals refresh even when nothing was
	 * imported.
	 */
	@Override
	public final void loadExcelRows() {
		Vector items = topComponent.SaleDetailFromExcelDataCopy();

		if (items != null && !items.isEmpty()) {
			// the last imported row drives the amount fields
			SaleItem sr = (SaleItem) items.lastElement();
			BillCalculator.getInstance().showAmounts(
					(LedgerAccount) ledgerCombo.getSelectedObject(),
					context.getItemsById().get(
							Long.valueOf(sr.getItemId())), amountField,
					locationField, sr.getTypeId(),
					sr.getStyleId(),
					(LedgerAccount) bookCodeField
							.getSelectedObject(), sr.getRate(), 1);
			entries.addAll(items);
		}

		itemTable.setRows(entries);

		refreshTotals();
	}

	/**
	 * Fills unitCombo with the names of the units from the cache. Units of type 21 are renamed
	 * 'Service' on their Currency object before they are listed. A null unit list leaves the combo
	 * empty.
	 */
	private void loadVoucherTypes() {

		qtyList = new Vector();
		Vector rows = new Vector();

		this.qtyList = this.context.getUnitsList();

		if (this.qtyList != null) {

			for (int j = 0; j < this.qtyList.size(); ++j) {
				Currency rp = (Currency) this.qtyList.elementAt(j);

				// type 21 is listed as "Service"
				if (rp.getTypeId() == 21L) {
					rp.setName("Service");
				}
				rows.add(rp);
			}
		}

		for (int i = 0; i < rows.size(); ++i) {
			Currency rp = (Currency) rows.elementAt(i);
			this.unitCombo.addItem(rp.getName());
		}
	}

	@Override
	public final void onUpdate() {
	}

	/**
	 * Maps the names FocusOrderPolicy works from to this form's components, then installs the
	 * policy on contentPanel. Hashtable keeps one value per key, so putting a field under a key
	 * already used replaces the earlier component.
	 */
	private void setupFocusOrder() {
		Hashtable list = new Hashtable();

		list.put("txtFDt", this.dateField.editor);
		list.put("CombBook", this.bookCodeField);
		list.put("CombAc", this.ledgerCombo);
		list.put("CombInvType", this.invoiceTypeCombo);
		list.put("TxtDesc", this.creditDateField);
		list.put("CombAgent", this.agentField);
		list.put("CombItm", this.itemCombo);
		list.put("CombShelf", this.shelfCombo);
		list.put("CombType", this.typeCombo);
		list.put("CombStyle", this.styleCombo);
		list.put("CombBatch", this.batchCombo);
		list.put("CombcollectionBoy", this.boyField);
		list.put("txtFQty", this.quantityField);
		list.put("txtFRate", this.rateField);
		list.put("txtPcs", this.discountField);
		list.put("txtFAmt", this.amountField3);
		list.put("txtRemarksTran", this.remarksField2);

		list.put("btnAdd", this.addButton2);
		list.put("txtChlNo", this.chequeNoField);
		list.put("CombItm", this.itemCombo);
		list.put("txtMasterRemarks", this.remarksField);

		list.put("txtBarcode", this.barcodeField);
		list.put("btnOtherDetail", this.addButton);

		list.put("TaxableAmount", this.amountField4);
		list.put("CombExcInputField", this.amountField);
		list.put("CombVatInputField", this.locationField);
		list.put("btnAdjustments", this.addButton3);
		list.put("txtDiscounts", this.amountField2);

		list.put("btnSubmit", this.addButton4);

		FocusOrderPolicy policy = new FocusOrderPolicy(list);

		policy.buildOrder();
		this.contentPanel.setFocusTraversalPolicy(policy);
	}

	@Override
	public final void reloadLedgers() {

			this.topComponent.setInvoiceTypeList(
					this.invoiceTypeCombo, this.bookCodeField
							.getSelectedText());

			this.topComponent.setLedgerList(
					this.bookCodeField.getSelectedText(),
					this.ledgerCombo);

			this.bookCodeField.setItems(AppCache2.getInstance().getSaleAccounts());

			this.agentField.setItems(AppCache2.getInstance().getAgentAccounts());
			this.agentField.setCompletionSource(
					CompletionUiManager
							.getInstance()
							.getFlaggedSource(AppCache2.getInstance()
									.getAgentAccounts(),
									false));

	}

	@Override
	public final void onLedgersChanged() {
            reloadLedgers();
	}

	@Override
	public final void reloadItems() {
		this.topComponent.setItemList(
				this.bookCodeField.getSelectedText(),
				this.itemCombo);
	}

	@Override
	public final void onItemsChanged() {
            reloadItems();
	}

	@Override
	public final void printCurrentVoucher() {
            this.topComponent.printVoucher(
				this.adjustment,
				this.autoAdjust, true);

	}

	@Override
	public final void refreshShelfInfo() {
		applyShelfInfo();
	}

	/**
	 * Re-taxes every line with the currently selected tax lookups through applyTaxes, then
	 * recomputes the footer. With no lines nothing runs and the footer is left as it was.
	 */
	final void refreshEntries() {
		if (entries != null) {
			if (entries.size() > 0) {
				for (int i = 0; i < entries.size(); ++i) {
					SaleItem ei = (SaleItem) entries
							.elementAt(i);
					applyTaxes(ei);
				}
				updateGrandTotal(line12Field);
			}
		}
	}

	/**
	 * Closes only when the confirmation returns 0, the first option. It then removes the 'sale
	 * dialog' registration made in the constructor, closes the top component, re-enables Submit
	 * and leaves edit mode.
	 */
	final void closeForm() {
		int opt = MessageDialogs.confirmWithStyle(
				topComponent, "Do you want to close this Form ", "Cancel");
		if (opt == 0) {
			this.context.unregisterByListener("sale dialog");
			this.topComponent.close();
			setAddEnabled(true);
			setEditMode(false);
		}
	}

	/**
	 * Validates the form and sends the invoice. Checks run in order: duplicate taxes, invoice
	 * type, party ledger, date, agent, a pending Modify, book, missing items, zero total. Each
	 * failure shows a message and returns before anything is sent. It then copies the lines, fills
	 * a clone of the working Invoice with party, taxes, totals and modify data, and sends it in
	 * one of three ways.
	 */
	final void submitEntries() {
            // A duplicate tax pair reported by clearDuplicateTax stops the submit first.
            // recalcTaxes then refreshes the tax ids and signs read further down.
            if (BillCalculator.clearDuplicateTax(amountField, locationField)) {
                            return;
                    }
            recalcTaxes();

		if (this.invoiceTypeCombo.getSelectedText().isEmpty()) {
			MessageDialogs.showError(this.topComponent,
					"Select valid Invoice Type.");
			this.invoiceTypeCombo.requestFocus();
			return;
		}
            // For a non-credit type the invoice type lookup itself must hold a valid ledger; for a
            // credit invoice the ledger lookup must.
            if (!this.invoiceTypeCombo.getSelectedText()
					.equals("Credit Invoice")) {
                if (!FieldValidator.validateLookup(
                					this.invoiceTypeCombo, "Ledger")) {
                                        return;
                }
            } else {
                if (!FieldValidator.validateLookup(this.ledgerCombo, "Ledger")) {
                                            return;
                                   }
                }

		if (!amountFormatter.isValidTransactionDate(ClientUtils.asSqlDate(this.dateField.getDate()))) {
			this.dateField.editor.requestFocus();
			return;
		}

		// An empty agent is allowed, but typed agent text must name an existing ledger account.
		if (this.agentField.getSelectedText().length() != 0) {
			if (!this.context.hasLedgerAccount(this.agentField.getSelectedText().trim())) {
				currency = "Agent does not exist";
				MessageDialogs.showError(this.topComponent, currency);
				this.agentField.requestFocus();
				this.agentField.selectAll();
				return;
			}

		}

            // While the Add button reads 'Modify', a table row is loaded for editing and its
            // changes are not yet in entries, so submission waits.
            if ((this.addButton2.getText().trim()).equals("Modify")) {
			MessageDialogs.showInfo(this,
					"Please enter the modified values");
			this.addButton2.requestFocus();
			return;
            }
            
		// The sale book text must name a known ledger account.
		if (this.context.getLedgerAccountsByName().get(
				this.bookCodeField.getSelectedText()) != null) {

		} else {

			MessageDialogs.showError(this, "Sale Book "
					+ this.bookCodeField.getSelectedText() + " not exist.");
			this.bookCodeField.requestFocus();
			this.bookCodeField.selectAll();
			return;
		}

		Vector vc = itemTable.getRows();

		SaleItem err = new SaleItem();
		// Lines whose item is no longer in the cache block submission; the user has to delete and
		// re-enter them.
		String s = findMissingItemCode(vc);
		if (s != null) {
			MessageDialogs.showError(
					this,
					"Item " + s
							+ " not exist. Please delete this entry from Voucher and Re-Enter it");
			return;
		}

		// A zero line total stops submission. If summing throws, the total is taken as 0.00 and
		// submission carries on past this check.
		BigDecimal tempAmount;
		try {
			tempAmount = sumLineAmounts();
			if (tempAmount.compareTo(new BigDecimal("0.00")) == 0) {
				MessageDialogs.showError(this,
						"Total Amount cannot be Zero");
				tempAmount = new BigDecimal("0.00");
				return;
			}
		} catch (Exception e) {
			tempAmount = new BigDecimal("0.00");
		}

		// Footer totals are read as absolute values and then given the sign of their tax type. For
		// first-tax type 5, a field showing 12.50 is sent as -12.50.
		BigDecimal tempTaxable = amountFormatter.formatAmountText(this.amountField4
				.getText()).abs();

		BigDecimal tempTotal = amountFormatter.formatAmountText(this.grandTotalField
				.getText()).abs();

		BigDecimal tempBundled = amountFormatter.formatAmountText(
				this.bundleNoField.getText()).abs();

		if (excSignType == 5) {
			tempBundled = tempBundled.negate();
		}

		if (secondTaxType == 5) {
			tempTotal = tempTotal.negate();
		}

		final int totalRows;

		// Each line goes into the send list with its voucher number and id cleared, and grandTotal
		// is rebuilt from the line amounts. With no lines the user is told and nothing is sent.
		if ((entries != null) && ((totalRows = entries.size()) > 0)) {

			Vector t = new Vector();
			this.grandTotal = BigDecimal.ZERO;

			for (int i = 0; i < totalRows; ++i) {
				SaleItem sd;
				(sd = (SaleItem) entries.elementAt(i)).setVoucherNo("");
				sd.setVoucherId(0L);
				t.add(sd);
				this.grandTotal = this.grandTotal.add(sd.getAmount());
			}
			cachedBatchList = t;

		} else {

			MessageDialogs.showInfo(this, "No transactional data to submit.");
			return;

		}

		try {

			// The message starts as a clone of the working Invoice from buildSaleMessage(false).
			// It is filled in below and stored back into adjustment at the end.
			Invoice msg = (Invoice) this.buildSaleMessage(false).clone();

			// Non-credit type: invoice mode 'Y'. The party is the ledger named in the invoice type
			// lookup, the agent comes from the agent field, and price-inclusive follows the
			// company setting. The chosen ledger is sent as the ledger id when there is one.
			if (!this.invoiceTypeCombo.getSelectedText()
					.equals("Credit Invoice")) {

				msg.setInvoiceMode("Y");

				if ((this.ledgerCombo.getSelectedText().length() > 0) && ((this.creditDateField.getText() == null || this.creditDateField.getText()
                		                     .trim().length() == 0))) {

					// The HTML description shows the ledger name in bold, followed by ledger
					// details from the cache. The second argument to getLedgerDetailHtml is true
					// when the book's order kind is 6.
					msg.setDescription("<html><b><font size=4>"
                		                            + this.ledgerCombo
                		                                    .getSelectedText()
                		                            + "</font></b><br> "
                		                            + this.context
                		                                    .getLedgerDetailHtml(
                		                                            this.context
                		                                                    .getLedgerAccountsByName()
                		                                                    .get(ledgerCombo
                		                                                            .getSelectedText())
                		                                                    .getId(),
                		                                            this.context.findOrder(
                                                                        this.bookCodeField.getSelectedText())
                                            .getKind() == 6) + "</html>");
                		} else {
                        msg.setDescription(this.creditDateField.getText());
                	}
                	msg.setPartyId(context.getLedgerAccountsByName().get(this.invoiceTypeCombo.getSelectedText()).getId());
                	msg.setAgentId(this.context.getAccountId(this.agentField.getSelectedText()));

				if (context.getCompanyInfo().getSettings().isPriceInclusive()) {
                    msg.setPriceInclusive(true);
                } else {
                    msg.setPriceInclusive(false);
                }

				if (this.ledgerCombo.getSelectedText().length() > 0) {
                    msg.setLedgerId(this.context.getAccountId(this.ledgerCombo.getSelectedText()));
                }
            } else {
                // Credit invoice. If the agent text names an account of type 'A' whose agent flag
                // is 'Y', that account becomes the party, the ledger becomes the agent and the
                // mode is 'A'. Otherwise the ledger is the party, the agent account (or 0) is the
                // agent, and the mode is null.
                LedgerAccount creditAccount = context.getLedgerAccountsByName()
                        .get(this.agentField.getSelectedText());

                if ((creditAccount != null) && (creditAccount.getAccountType().equals("A"))
                        && (creditAccount.getAgentFlag() != null)
                        && (creditAccount.getAgentFlag()
                        .equalsIgnoreCase("Y"))) {

                    msg.setPartyId(creditAccount.getId());
                    msg.setAgentId(this.context.getAccountId(this.ledgerCombo.getSelectedText()));
                    msg.setInvoiceMode("A");
                } else {
                    msg.setInvoiceMode((String) null);
                    msg.setPartyId(context.getLedgerAccountsByName().get(this.ledgerCombo.getSelectedText())
                            .getId());
                    msg.setAgentId(creditAccount == null ? 0L : creditAccount.getId());

                }
            }

			// The credit limit is checked for the party ledger against the net total in
			// line12Field, for new invoices only. A refusal ends the submit.
			LedgerAccount invoiceLedger = context.getLedgerAccountsById().get(msg.getPartyId());

			if (!this.modifyMode && !BillCalculator.checkCreditLimit(
					invoiceLedger.getId(),
					ValueFormatter.parseDecimal(this.line12Field
							.getText()), false).isAllowed()) {
				return;
			}
			// Adjustments come from the working Invoice. The adjusted amount is passed through the
			// default number formatter before it is set.
			msg.setAdjustments(this.adjustment.getAdjustments());

			BigDecimal adjust = this.adjustment.getAdjustedAmount();

			BigDecimal netAmount = AdcNumberFormatter.getDefault().setAmount(
					adjust);

			msg.setAdjustedAmount(netAmount);

			// The same voucher type 15 is used by buildSaleMessage and by line validation in
			// handleEntryAction.
			msg.setLines(cachedBatchList);
			msg.setVoucherType(15);
			msg.setExciseAmount(tempBundled);
			msg.setTaxableAmount(tempTaxable);
			msg.setVatAmount(tempTotal);
			if (this.contactField.getSelectedObject() != null) {
				msg.setContactId(((ContactPerson) this.contactField
            .getSelectedObject()).getId());
        } else {
            msg.setContactId(0L);
        }
			// Tax ledger and rate ids are sent only for a tax other than 'NA'. setTotalAmount and
			// setGrandAmount then rewrite the footer fields with the signed totals.
			if (!this.amountField.getSelectedText().toString().trim().equals("NA")) {
				msg.setExciseLedgerId(this.batchId);

				msg.setExciseRateId(this.duration);
				setTotalAmount(tempBundled);

			} else {
				msg.setExciseLedgerId(0L);

				msg.setExciseRateId(0L);
			}
			if (!this.locationField.getSelectedText().toString().trim().equals("NA")) {
				msg.setVatLedgerId(this.clientId);
				msg.setVatRateId(this.currentItemId);
				setGrandAmount(tempTotal);

			} else {

				msg.setVatLedgerId(0L);
				msg.setVatRateId(0L);
			}
			msg.setDate(ClientUtils.asSqlDate(this.dateField.getDate()));
			msg.setChallanNo(this.chequeNoField.getText());

			// The book id goes on the message, and selectBook rewrites the book text with the
			// account's stored name.
			if (this.context.getLedgerAccountsByName().get(
					this.bookCodeField.getSelectedText()) == null) {
				MessageDialogs.showError(this.context.getFrame(),
						"Please select any sale book");
				this.bookCodeField.requestFocus();
				return;
			} else {
				msg.setSaleBookId(context.getLedgerAccountsByName().get(
						this.bookCodeField.getSelectedText()).getId());
				selectBook(context
						.getLedgerAccountsByName().get(
								this.bookCodeField.getSelectedText())
						.getId());

			}
			// An empty order field is sent as null rather than as an empty string.
			if (this.billTableField.getSelectedText().length() == 0) {
				msg.setBillTable(null);
			} else {
				msg.setBillTable(this.billTableField.getSelectedText());
			}
			// Credit days must be an integer. '30' sends 30 and rewrites creditDaysField, an empty
			// field sends 0, and text such as 'abc' shows 'Enter no of days' and stops the submit.
			try {
				if (this.creditDaysField.getText().length() == 0) {
					msg.setCreditDays(0);
					this.setReference(Long.valueOf(0));
				} else {
					msg.setCreditDays(Integer.parseInt(this.creditDaysField
							.getText()));
					this.setReference(Long.valueOf(Long
							.parseLong(this.creditDaysField.getText())));
				}
			} catch (Exception e) {
				MessageDialogs.showError(this.creditDaysField,
						"Enter no of days");
				return;
			}

			// The lines total is recomputed and rounded. Net total and discount are parsed from
			// their fields, and the setters write both fields back in formatted form.
			BigDecimal d1 = sumLineAmounts();

			d1 = AdcNumberFormatter.getDefault().setAmount(d1);

			msg.setLinesTotal(d1);

			msg.setNetTotal(amountFormatter.formatAmountText(this.line12Field
					.getText()));

			setNetAmount(amountFormatter.formatAmountText(this.line12Field
					.getText()));

			msg.setDiscountAmount(amountFormatter.formatAmountText(this.amountField2
					.getText()));

			msg.setRemarks(FieldValidator.readText(this.remarksField));

			msg.setCancelled(false);
			setWeightAmount(amountFormatter.formatAmountText(this.amountField2
					.getText().trim()));

			// Price-inclusive is set again here: true only for a non-credit type with the
			// company's price-inclusive setting. This overrides the value set in the type branch
			// above.
			if ((!this.invoiceTypeCombo.getSelectedText().equals(
					"Credit Invoice"))
					&& context.getCompanyInfo().getSettings().isPriceInclusive()) {
				msg.setPriceInclusive(true);
			} else {
				msg.setPriceInclusive(false);
			}

			// Tax entries hold at most one journal voucher, built from backOrderLines.
			Vector taxEntries = buildTaxEntries();

			msg.setTaxEntries(taxEntries);

			msg.setNotes(detailPane.getText());

			if (!this.modifyMode) {

				msg.setModifyRequest(false);
				msg.setModifyNote((String) null);

			} else {
				msg.setModifyRequest(true);
			}

			// The top component can veto the submit because of the lines' orders; a false result
			// stops here without a message from this method.
			boolean result = topComponent
					.checkExecutableOrders(this.entries);

			if (result == false) {
				return;
			}

			// Only a message that passes validation is sent, and Submit is disabled before
			// sending. Modify requests go through sendRequest with modify details. Online or sync
			// companies wrap the invoice in a REST message, keyed 'CREATE_INVOICE' when the user
			// has invoice keys enabled. Other companies submit the Invoice directly.
			if (ValidationHelper.validateSalesInvoice(msg)) {
				this.setAddEnabled(false);
				if (this.modifyMode) {
					this.topComponent.setSalesUpdated(true);
					msg.setFromDate(this.fromDate);
					msg.setModifyRequest(true);
					msg.setRevision(
							this.modifyRevision);
					msg.setReferenceId(
							this.modifyRefId);

					this.context.sendRequest(msg,
							BillCalculator.getInstance()
									.buildModifyDetails(msg));
				} else if ((this.context.getCompanyInfo().isOnlineMode())
						|| (this.context.getCompanyInfo().isSyncMode())) {

					RestInvoiceMessage ibm = new RestInvoiceMessage();
					ibm.setInvoice(msg);
					ibm.setMsg_key(this.context.getUser().isInvoiceKeyEnabled()
							? "CREATE_INVOICE"
							: null);
					ibm.setModuleName("REST");
					this.context.submitRequest(ibm);
				} else {
					this.topComponent.setSalesEntered(true);
					this.context.submitRequest(msg);
				}
			}

			// The built message becomes the working Invoice whether or not it passed validation.
			// buildSaleMessage(false) then stamps book, agent and net amount on it and hands it to
			// the top component.
			this.adjustment = msg;
			buildSaleMessage(false);

			quantitySpinner.setValue(1);

		} catch (Exception e) {
			// Any failure while building or sending is printed and reported as 'Error in data
			// entry'.
			e.printStackTrace();
			MessageDialogs.showError(this.itemTable,
					"Error in data entry");
		}
	}

	/**
	 * Removes the selected table row from entries, and acts only when the event source is
	 * btnDelete. Without a selection it shows an error. When the list becomes empty,
	 * accountInvalid is cleared, so the ledger can be changed again.
	 */
	private void deleteSelectedEntry(ActionEvent ae) {
            if (ae.getSource() == this.btnDelete) {
			try {
				if (itemTable.getSelectedRow() != -1) {
					if ((this.entries != null)
							&& (this.entries.size() > 0)) {
						this.entries.remove(itemTable.getSelectedRow());
					}
					itemTable.setRows(this.entries);

					refreshTotals();
				} else {
					MessageDialogs.showError(this,
							"The Delete operation cannot be performed");
				}
				if (this.entries.isEmpty()) {
                    this.accountInvalid = false;
                }
			} catch (Exception e) {
				e.printStackTrace();
                MessageDialogs.showError(this,
                        "The Delete operation Cannot be performed");
			}
		}
    }


    /**
     * Set in handleEntryAction from the selected item's code through lookupIdByName.
     */
    private long itemTypeId = 3;
    private BigDecimal taxAmount2;

    /**
     * Second-tax amount of the line being taxed, computed in applyTaxes. calculateTax zeroes it
     * when it finds a duplicate tax pair outside types 5 and 6.
     */
    private BigDecimal secondTaxAmount;
    /**
     * Same object as boyField and barcodeField2.
     */
    LookupField priceListField;

    // Action methods
    private void handleEntryAction(ActionEvent event) {
        // Runs only for the Add/Modify button. Header checks come first: item, invoice type,
        // ledger, date, shelf, agent and book. The button's text then decides the path: 'Add'
        // builds a new SaleItem, 'Modify' rewrites the selected one. Both paths end by resetting
        // the entry row and moving focus.
        if(event.getSource()== addButton2){
            if(itemCombo.getSelectedText().isEmpty()){
                MessageDialogs.showError(this, "Please select item first");
                itemCombo.requestFocus();
                return;
            }
            // updateItemPrice recomputes the quantity, rate and amount fields before they are read
            // below.
            updateItemPrice();
            addButton2.requestFocus();
            // Submit is re-enabled whenever a line entry is attempted.
            setAddEnabled(true);
            ItemBatch batchItem = null;
                                        if(invoiceTypeCombo.getSelectedText().isEmpty()){
                                            MessageDialogs.showError(topComponent, "Select valid Invoice Type.");
                                            invoiceTypeCombo.requestFocus();
                                            return;
                                        }
                                        if(invoiceTypeCombo.getSelectedText().equals("Credit Invoice")){
                                            if(!FieldValidator.checkFilled(ledgerCombo, "Ledger"))
                                                return;
                                        }else{
                                            if(!FieldValidator.checkFilled(invoiceTypeCombo, "Ledger"))
                                                return;
                                        }
                                        String currentYear = "Enter Date Between the Current Financial Year ";
                                        if(!amountFormatter.isValidTransactionDate(ClientUtils.asSqlDate(dateField.getDate()))){
                                            dateField.dateEditor.requestFocus();
                                            return;
                                        }
                                                 if(shelfCombo.getSelectedText().isEmpty()) {
                                                         MessageDialogs.showError(topComponent, BillCalculator.getInstance().getShelfOrBranchPrompt());
                                                         shelfCombo.requestFocus();
                                                         return;
                                                 }
                                                 if(this.agentField.getSelectedText().length() != 0) {
                                                         if(!this.context.agentExists(this.agentField.getSelectedText().trim())) {
                                                                 MessageDialogs.showError(topComponent, "Agent does not exist");
                                                                 agentField.requestFocus();
                                                                 this.agentField.selectAll();
                                                                 return;
                                                         }
                                                 }
                                                 if(this.context.getLedgerAccountsByName().get(bookCodeField.getSelectedText()) == null) {
                                                         MessageDialogs.showError(this, "Sale Book "+bookCodeField.getSelectedText()+" not exist.");
                                                         bookCodeField.requestFocus();
                                                         this.bookCodeField.selectAll();
                                                         return;
                                                 }

                                                 // A batch is taken only when the batch lookup has
                                                 // text. Otherwise batchItem stays null and the line
                                                 // is saved without a batch.
                                                 if(!batchCombo.getSelectedText().isEmpty()) {
                                                         if(batchCombo.getSelectedText() != null){
                                                                 batchItem = (ItemBatch)batchCombo.getSelectedObject();
                                                         }
                                                 }

                                                 Item itemObj = (Item)itemCombo.getSelectedObject();
                                                 if(itemObj == null){
                                                     MessageDialogs.showError(this, "Reselect Item");
                                                     itemCombo.requestFocus();
                                                     return;
                                                 }
                                                 itemTypeId = context.lookupIdByName(itemObj.getCode());
                                                 // The quantity used for the line and for the reorder
                                                 // check comes from topComponent.getAdjustedQty, not
                                                 // straight from the field text.
                                                 BigDecimal bigDecimal = topComponent.getAdjustedQty(quantityField, itemObj.getId());
                                                 // Warn when this sale brings the stock down to the reorder level.
                                                 if(BillCalculator.getInstance().lookupItemAmount(itemObj.getId(), 0L, 0L) != null && BillCalculator.getInstance().lookupItemAmount(itemObj.getId(), 0L, 0L).compareTo(new BigDecimal(0)) == 1 && itemObj.getStockQty().subtract(bigDecimal).compareTo(BillCalculator.getInstance().lookupItemAmount(itemObj.getId(), 0L, 0L)) != 1){
                                                        // Example: with a reorder level of 10 and 15 in
                                                        // stock, selling 5 leaves 10, which is not above the
                                                        // level, so the notice appears.
                                                        MessageDialogs.showInfo(this, "Due to this outflow re-oder level has been attained.");
                                                        }
                                                 if(addButton2.getText().equals("Add")) {
                            try {
                                                         SaleItem saleLine = new SaleItem();
                                                         // The amount is quantity text times rate text, so
                                                         // '2' and '150.00' give 300.00. Non-numeric text
                                                         // throws, and the catch below reports it as 'Error
                                                         // in data entry'.
                                                         BigDecimal amount1 = new BigDecimal(quantityField.getText()).multiply(new BigDecimal(rateField.getText()));
                                                         if(!FieldValidator.checkFilled(itemCombo, "Item Name")){
                                                             itemCombo.requestFocus();
                                                            return;
                                                         }
                                                         if(amount1.compareTo(new BigDecimal("0.0")) == 0) {
                                                                 MessageDialogs.showError(this, "Amount cannot be zero");
                                                                 amountField3.requestFocus();
                                                                 return;
                                                         }
                                                         if(!FieldValidator.checkFilled(typeCombo, "Type"))
                                                             return;
                                                         if(typeCombo.getSelectedText().length() != 0) {
                                                                 if(!this.context.hasCategory(typeCombo.getSelectedText().trim())) {
                                                                         MessageDialogs.showError(topComponent, "Type does not exist");
                                                                         typeCombo.requestFocus();
                                                                         this.typeCombo.selectAll();
                                                                         return;
                                                                 }
                                                         }

                                                         if(!FieldValidator.checkFilled(styleCombo, "Style"))
                                                             return;
                                                         if(styleCombo.getSelectedText().length() != 0) {
                                                                 if(!this.context.hasStyle(styleCombo.getSelectedText().trim())) {
                                                                         MessageDialogs.showError(topComponent, "Style does not exist");
                                                                         styleCombo.requestFocus();
                                                                         this.styleCombo.selectAll();
                                                                         return;
                                                                 }
                                                         }

                                                         String unit = unitCombo.getSelectedItem().toString();

                                                         // The line's rate is the absolute rate, multiplied
                                                         // by the top component's exchange rate when that
                                                         // rate is not zero. A rate of 10 at an exchange rate
                                                         // of 80 is stored as 800.
                                                         BigDecimal amount2 = amountFormatter.formatAmountText(rateField.getText()).abs();
                                                         if(((JButton)event.getSource()).getText().equals("Add")) {
                                                                 if(ValueFormatter.compareAmounts(this.topComponent.getExchangeRate(), BigDecimal.ZERO) != 0) {
                                                                         amount2 = amount2.multiply(this.topComponent.getExchangeRate());
                                                                 }
                                                         }
                                                         int spinnerValue = (Integer)quantitySpinner.getValue();
         
                        saleLine.setLedgerId(itemObj.getLedgerId());
                        saleLine.setUnit(unit);
                        saleLine.setQuantity(bigDecimal);
                        saleLine.setDiscount(amountFormatter.scaleText(0, discountField.getText()));
                        saleLine.setRate(amount2);
                        saleLine.setRateAdjustment(BigDecimal.ZERO);
                        saleLine.setNetRate(amount2);
                        saleLine.setTypeId(spinnerValue);
                        saleLine.setShelfId(getPriceLevelId());
                        saleLine.setRemarks(remarksField2.getText());
                        saleLine.setAmount(AdcNumberFormatter.getDefault().setAmount(amount1));
                        saleLine.setNetAmount(AdcNumberFormatter.getDefault().setAmount(amount1));
                        saleLine.setTax1Amount(new BigDecimal("0"));
                        saleLine.setTax2Amount(new BigDecimal("0"));
                        saleLine.setGrossAmount(AdcNumberFormatter.getDefault().setAmount(amount1));
                        topComponent.setQtyRateAmount(saleLine);
                        // A price list named by the shared boy/price-list lookup sets the line's
                        // rate list id; no match leaves it unset.
                        final ItemRate itemRate = this.context.getRatesByName().get(priceListField.getSelectedText());
                        if(itemRate != null) {
                                saleLine.setRateListId(itemRate.getRateListId());
                        }
                        saleLine.setEntryStatus("E");
                        saleLine.setProductId(itemObj.getId());
                        saleLine.setTax2Name(itemObj.getCode());
                         // With a batch, its type and id are copied. For rate modes 5 and 6 the
                         // batch's own tax and amount replace the computed ones. A batch of type
                         // 'R' is saved with batch id 0 and the batch's amount.
                         if(batchItem != null){
                            saleLine.setBatchType(batchItem.getBatchType());
                            saleLine.setBatchId(batchItem.getBatchId());
                             saleLine.setBatchQty(bigDecimal);
                            if(context.getCompanyInfo().getSettings().getRateMode()==5 ||
                            context.getCompanyInfo().getSettings().getRateMode()==6 ){
                            saleLine.setTax1Amount(ValueFormatter.parseDecimal(batchItem.getBatchTax()));
                            saleLine.setAmount(ValueFormatter.parseDecimal(batchItem.getBatchAmount()));
                            saleLine.setSequenceNo(batchItem.getSequenceNo());
                            }
                            if(batchItem.getBatchType().equals("R")){
                                saleLine.setBatchId(0);
                                saleLine.setAmount(batchItem.getAmount());
                            }
                        }
                        else{
                            saleLine.setBatchId(0);
                            saleLine.setBatchType((String)null);
                        }
                        saleLine.setItemId(itemObj.getId());
                        saleLine.setTypeId(context.lookupIdByName(typeCombo.getSelectedText()));
                        saleLine.setStyleId(context.lookupStyleIdByName(styleCombo.getSelectedText()));
                        // applyTaxes fills tax amounts, ids and the net amount from the current
                        // tax lookups before the line is validated.
                        applyTaxes(saleLine);
                        saleLine.setSequenceNo(this.invoiceSeq);
                        if(this.entries == null)
                                this.entries = new Vector();
                        // validateInvoiceLine gets voucher type 15 and the ledger id. A rejected
                        // line is not added, and the entry row keeps its values for correction.
                        if(!ValidationHelper.validateInvoiceLine(saleLine, 15, this.findLedgerCode()))
                            return;

                        if(this.addButton2.getText().equals("Add")) {
                                // Without split-quantity rows, the line goes to
                                // setAutoAdjustOrderData with entries and the agent id. With them,
                                // the first row is split on ';', commas and spaces are removed
                                // from each part, and each quantity makes a line through
                                // SetAllQtysdata. For example, '2; 3,000' gives quantities 2 and
                                // 3000.
                                if((this.cachedTaxRows == null) || (this.cachedTaxRows.size() == 0)) {
                                        this.topComponent.setAutoAdjustOrderData(saleLine, this.entries, this.context.getAccountId(this.agentField.getSelectedText()));
                                }else{
                                  String[] SalesAdjustItems = null;
                                  String testSpanArry = (String)(cachedTaxRows.elementAt(0));

                                  // Splitting the string of Quantity adjested Items, and store into an array
                                  SalesAdjustItems = testSpanArry.split(";");

                                  SaleItem saleItem1 = null;
                                  for (int count = 0; count < SalesAdjustItems.length; count++) {

                                          // Considering each value into the string
                                          String sale = SalesAdjustItems[count];

                                          if (sale == null) {
                                                  continue;
                                          } else {
                                              sale = sale.replace(",", "");
                                              sale = sale.trim();
                                              BigDecimal amount = ValueFormatter.parseDecimal(sale);
                                              // Calculate all qtys and amount
                                              saleItem1 = this.topComponent.SetAllQtysdata(saleLine,
                                              amount, findLedgerCode());
                                              if(saleItem1!=null){
                                                  this.topComponent.setAutoAdjustOrderData(saleItem1, this.entries, this.context.getAccountId(this.agentField.getSelectedText()),quantitySpinner);
                                              }
                                          }
                                      }
                                }
                        }
                        // The entry row is reset for the next line: default quantity for the book,
                        // zero amount, packs 1 and no batch link.
                        topComponent.setDefaultQty(bookCodeField.getSelectedText(), quantityField);
                        amountField3.setText("0.00");
                        this.count = 0L;
                        this.itemTable.setRows(this.entries);
                        refreshTotals();
                        discountField.setText("1");
                            }catch(Exception e){
                                e.printStackTrace();
                                    MessageDialogs.showError(this, "Error in data entry");
                                return;
                            }
                                this.itemTable.updateView();
                } else if(addButton2.getText().equals("Modify")) {
                    
                                        try{
                        // Modify edits, in place, the SaleItem at the table's selected entry
                        // index; no line is added.
                        final SaleItem saleLine = (SaleItem) this.entries.elementAt(this.itemTable.getSelectedEntryIndex());
                        if(!FieldValidator.checkFilled(typeCombo, "Type"))
                            return;
                        if(typeCombo.getSelectedText().length() != 0) {
                                if(!this.context.hasCategory(typeCombo.getSelectedText().trim())) {
                                        currency = "Type does not exist";
                                        MessageDialogs.showError(topComponent, currency);
                                        typeCombo.requestFocus();
                                        this.typeCombo.selectAll();
                                        return;
                                }
                        }
                        if(!FieldValidator.checkFilled(styleCombo, "Style"))
                            return;
                        if(styleCombo.getSelectedText().length() != 0) {
                                if(!this.context.hasStyle(styleCombo.getSelectedText().trim())) {
                                        currency = "Style does not exist";
                                        MessageDialogs.showError(topComponent, currency);
                                        styleCombo.requestFocus();
                                        this.styleCombo.selectAll();
                                        return;
                                }
                        }
                        // The rate must parse and be non-zero. The line amount is the adjusted
                        // quantity times the rate, rounded and made positive, and must also be
                        // non-zero: 3 at 12.50 gives 37.50.
                        BigDecimal rate;
                        try{
                        rate = amountFormatter.formatAmountText(rateField.getText()).abs();
                                if(rate.compareTo(new BigDecimal(0)) == 0){
                                    MessageDialogs.showError(this, "Rate cannot be left Zero");
                                    rateField.requestFocus();
                                    rateField.selectAll();
                                    return;
                                }
                        }catch(Exception e){
                                MessageDialogs.showError(this, "Enter Valid Rate");
                                return;
                        }
                        BigDecimal lineAmount = bigDecimal.multiply(rate);
                        try{
                            lineAmount = AdcNumberFormatter.getDefault().setAmount(lineAmount).abs();
                            if(lineAmount.compareTo(new BigDecimal(0)) == 0){
                                    MessageDialogs.showError(this, "Amount cannot be left Zero");
                                    amountField3.requestFocus();
                                    amountField3.selectAll();
                                    return;
                            }
                        }catch(Exception e){
                                MessageDialogs.showError(this, "Enter Valid Amount");
                                return;
                        }
                        // Unlike Add, the unit comes from the item rather than unitCombo, and no
                        // exchange-rate conversion is applied to the rate.
                        saleLine.setLedgerId(itemObj.getLedgerId());
                        saleLine.setUnit(itemObj.getUnit());
                        saleLine.setQuantity(bigDecimal);
                        saleLine.setDiscount(amountFormatter.scaleText(0, discountField.getText()));
                        saleLine.setRate(rate);
                        saleLine.setRateAdjustment(BigDecimal.ZERO);
                        saleLine.setNetRate(rate);
                        saleLine.setAmount(lineAmount);
                        saleLine.setNetAmount(lineAmount);
                        saleLine.setTax1Amount(new BigDecimal("0"));
                        saleLine.setTax2Amount(new BigDecimal("0"));
                        saleLine.setProductId(itemObj.getId());
                        saleLine.setItemId(itemObj.getId());
                        saleLine.setTax2Name(itemObj.getCode());
                        final ItemRate itemRate = this.context.getRatesByName().get(priceListField.getSelectedText());
                        if(itemRate != null) {
                                saleLine.setRateListId(itemRate.getRateListId());
                        }
                        // The shelf id is set only when shelves or branches are used, and the
                        // shelf name must exist in the cache.
                        if(BillCalculator.getInstance().hasShelfOrBranchSelected()){
                            saleLine.setShelfId(context.getShelvesByName().get(shelfCombo.getSelectedText()).getId());
                        }
                         if(batchItem != null){
                            saleLine.setBatchType(batchItem.getBatchType());
                            saleLine.setBatchId(batchItem.getBatchId());
                            if(batchItem.getBatchType().equals("R")){
                                saleLine.setBatchId(0);
                                saleLine.setAmount(batchItem.getAmount());
                            }
                        }
                        else{
                            saleLine.setBatchId(0);
                            saleLine.setBatchType((String)null);
                        }
                       saleLine.setRemarks(remarksField2.getText());
                        // Taxes are recomputed for the edited line. Then the item lookup and table
                        // are unlocked, the button goes back to 'Add' and Delete is re-enabled.
                        applyTaxes(saleLine);
                        saleLine.setTypeId(context.lookupIdByName(typeCombo.getSelectedText()));
                        saleLine.setStyleId(context.lookupStyleIdByName(styleCombo.getSelectedText()));
                        itemCombo.setSelectable(true);
                        itemTable.resetSelection();
                        itemTable.setEnabled(true);
                        topComponent.setDefaultQty(bookCodeField.getSelectedText(), quantityField);
                        amountField3.setText("0.00");
                        discountField.setText("1");
                        this.count = 0L;
                        addButton2.setText("Add");
                        refreshTotals();
                        btnDelete.setEnabled(true);

                }catch(Exception e){
                    MessageDialogs.showError(this, "Error in data entry");
                    return;
                }
               }
                 }
                // Tax-type signs go back to 0 after each add or modify; calculateTax and
                // applyTaxes set them again the next time taxes are computed.
                excSignType=0L;
                secondTaxType=0L;
                // Unless Remember is ticked, line remarks are cleared and type and style return to
                // 'General'.
                if(keepDataCheck.isSelected() == false){
                    this.remarksField2.setText("");
                    this.typeCombo.setSelectedText("General");
                    this.styleCombo.setSelectedText("General");
                }
                addButton4.setEnabled(true);
                cachedTaxRows.clear();
                quantityField.setToolTipText(null);
                // Where focus lands after an entry depends on the company's focus mode: some modes
                // return to quantity, some to type, and any other value to the item lookup.
                switch(context.getCompanyInfo().getSettings().getFocusMode()){
                    case 20:
                        quantityField.requestFocus();break;
                    case 13:
                        typeCombo.requestFocus();break;
                    case 14:
                        quantityField.requestFocus();break;
                    case 23:
                    case 9:
                        typeCombo.requestFocus();break;
                    case 8:
                        quantityField.requestFocus();break;
                    default:
                        itemCombo.requestFocus();
                        break;
                }
    }

    // Helper methods
    private void applyTaxes(SaleItem saleLine) {
        // Computes both taxes for one line from the current tax lookups and stores them on it. The
        // first tax comes from calculateTax; it is rounded, made positive, and negated for tax
        // type 5. The second tax is computed on line amount plus first tax, and only when it has a
        // formula. The net amount is the line amount plus both taxes: 1000 with first tax 50 and
        // second tax 52.50 gives 1102.50.
        calculateTax(saleLine.getAmount(), saleLine.getExciseAmount(), saleLine.getQuantity());
        BigDecimal taxAmount = this.taxAmount;
        taxAmount = AdcNumberFormatter.getDefault().setAmount(taxAmount).abs();
        BigDecimal lineAmount = saleLine.getAmount();
        lineAmount = AdcNumberFormatter.getDefault().setAmount(lineAmount).abs();
        if(excSignType == 5L)
            taxAmount = taxAmount.negate();
        BigDecimal tax2NetTotal = taxAmount.add(saleLine.getAmount());
        BigDecimal excAmount = saleLine.getExciseAmount();
        BigDecimal baseTax2 = BigDecimal.ZERO;
        // A blank or 'NA' second tax clears the second-tax amount, ids and type.
        if((this.locationField.getSelectedText() != null) && (!this.locationField.getSelectedText().trim().isEmpty()) && (!this.locationField.getSelectedText().trim().equals("NA"))) {
            final TaxRate2 tax2 = this.context.getDetailsByName().get(this.locationField.getSelectedText());
            // Types 5 and 6 are applied even when clearDuplicateTax flags the pair; any other type
            // is applied only when it does not.
            if((tax2.getTaxType() == 5L || tax2.getTaxType() == 6L) || !BillCalculator.clearDuplicateTax(this.amountField, this.locationField)) {
                this.clientId = tax2.getId();
                this.currentItemId = tax2.getLedgerId();
                this.secondTaxType = tax2.getTaxType();
                if((this.secondTaxType != 5L && this.secondTaxType != 6L) || ValueFormatter.compareAmounts(tax2.getRateValue(), null) != 0) {
                    try {
                        if(tax2.getFormula() != null) {
                                this.secondTaxAmount = BillCalculator.getInstance().calculateTax2(AdcNumberFormatter.getDefault().setAmount(tax2NetTotal), AdcNumberFormatter.getDefault().setAmount(baseTax2), excAmount, this.locationField.getSelectedText(), TaxCalculator.getInstance().getTaxSummary(this.findLedgerCode(), false).getTaxCode());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        this.secondTaxAmount = BigDecimal.ZERO;
                    }
                }
            } else {
                this.secondTaxAmount = BigDecimal.ZERO;
            }
        } else {
            this.secondTaxAmount = BigDecimal.ZERO;
            this.clientId = 0L;
            this.currentItemId = 0;
            this.secondTaxType = 0L;
        }
        tax2NetTotal = this.secondTaxAmount;
        tax2NetTotal = AdcNumberFormatter.getDefault().setAmount(tax2NetTotal).abs();
        if(this.secondTaxType == 5L)
            tax2NetTotal = tax2NetTotal.negate();
        BigDecimal lineTotal = BigDecimal.ZERO;
        lineTotal = taxAmount.add(tax2NetTotal).add(saleLine.getAmount());
        TaxRate2 t1 = context.getDetailsByName().get(locationField.getSelectedText().toString());
        TaxRate2 t2 = context.getDetailsByName().get(amountField.getSelectedText().toString());
        // Two taxes that are both of type 2 or 7 are refused. Focus returns to the first-tax
        // lookup and this line's tax fields are not written.
        if(((t1.getTaxType()==7L || t1.getTaxType()==2L) && (t2.getTaxType()==2L || t2.getTaxType()==7L))){
            MessageDialogs.showError(topComponent, "Both taxes are of same type.");
            amountField.requestFocus();
            return;
        }

        String taxOne = amountField.getSelectedText().toString();
        String taxTwo = locationField.getSelectedText().toString();
        saleLine.setNetAmount(AdcNumberFormatter.getDefault().setAmount(lineTotal));
        saleLine.setTax2Amount(tax2NetTotal);
        saleLine.setTax1Amount(taxAmount);
        // Tax id, ledger and name are set only for a real tax; 'NA' writes zeros and 'NA'. The
        // first tax's ledger goes into the line's own ledger id.
        if(!locationField.getSelectedText().toString().trim().equals("NA")) {
                saleLine.setTax2Id(clientId);
                saleLine.setTax2LedgerId(currentItemId);
                saleLine.setTax2Name(taxTwo);
        } else {
                saleLine.setTax2Id(0);
                saleLine.setTax2LedgerId(0);
                saleLine.setTax2Name("NA");
        }
        if(!amountField.getSelectedText().toString().trim().equals("NA")) {
                saleLine.setTax1Id(batchId);
                saleLine.setLedgerId(duration);
                saleLine.setTax1Name(taxOne);
        } else {
                saleLine.setTax1Id(0);
                saleLine.setLedgerId(0);
                saleLine.setTax1Name("NA");
        }
        // The gross amount keeps the rounded, positive line amount without taxes.
        saleLine.setGrossAmount(lineAmount);
    }

    /**
     * Returns an empty list, or a list with one journal voucher when there are back-order tax
     * lines.
     */
    private Vector buildTaxEntries() {
        Vector taxEntries = new Vector();
        if(this.backOrderLines != null) {
                if(this.backOrderLines.size() > 0) {
                        taxEntries.add(buildTaxVoucher());
                }
        }
        return taxEntries;
    }

    /**
     * Builds a journal voucher dated with the form date. It holds one TaxLine per back-order line,
     * each amount made positive, plus one balancing line on the selected ledger for their sum. The
     * balancing side is 'D' when the last copied line is on side 'C', and 'C' otherwise. Lines of
     * 100 and 40 on 'D' therefore get a balancing 140 on 'C'.
     */
    private JournalVoucher buildTaxVoucher() {
        LedgerAccount sectionDefn = this.context.getLedgerAccountsByName().get(this.ledgerCombo.getSelectedText());
        JournalVoucher journalVoucher = new JournalVoucher();
        Vector taxLines = new Vector();
        boolean invertDrCr = false;
        BigDecimal totalAmount = BigDecimal.ZERO;
        for(int index = 0; index < this.backOrderLines.size(); ++index) {
                TaxLine taxLine = (TaxLine)this.backOrderLines.elementAt(index);
                invertDrCr = taxLine.getSide().equals("C");
                totalAmount = totalAmount.add(taxLine.getAmount().abs());
                final TaxLine line1 = new TaxLine();
                line1.setSide(taxLine.getSide());
                line1.setAmount(taxLine.getAmount().abs());
                line1.setNarration(taxLine.getNarration());
                line1.setAccountId(taxLine.getAccountId());
                // Account type follows the account's group codes: group 11 gives 'D', group 7 or
                // 82 gives 'C', and any other account gets none.
                if(ValueFormatter.hasMatchingCode(this.context.getLedgerAccountsById().get(Long.valueOf(taxLine.getAccountId())).getGroupCodes(), 11L)) {
                        line1.setAccountType("D");
                } else if(!ValueFormatter.hasMatchingCode(this.context.getLedgerAccountsById().get(Long.valueOf(taxLine.getAccountId())).getGroupCodes(), 7L) && !ValueFormatter.hasMatchingCode(this.context.getLedgerAccountsById().get(Long.valueOf(taxLine.getAccountId())).getGroupCodes(), 82L)) {
                        line1.setAccountType((String)null);
                } else {
                        line1.setAccountType("C");
                }
                taxLines.add(line1);
        }
        // Balancing line against the selected ledger
        final TaxLine line2 = new TaxLine();
        if(invertDrCr) {
                line2.setSide("D");
        } else {
                line2.setSide("C");
        }
        line2.setAmount(totalAmount.abs());
        line2.setNarration("");
        line2.setAccountId(sectionDefn.getId());
        // The balancing account is typed 'D' when it belongs to group 11 and 'C' otherwise.
        if(ValueFormatter.hasMatchingCode(sectionDefn.getGroupCodes(), 11L)) {
                line2.setAccountType("D");
        } else {
                line2.setAccountType("C");
        }
        taxLines.add(line2);
        journalVoucher.setDate(ClientUtils.asSqlDate(dateField.getDate()));
        journalVoucher.setLines(taxLines);
        journalVoucher.setVoucherType("J");
        return journalVoucher;
    }

    /**
     * Returns the item name of the first line whose item key is not in the cache. It returns null
     * when every item exists or the list is null or empty. A lookup that throws counts as missing.
     */
    private String findMissingItemCode(Vector vector) {
        if((vector != null) && (vector.size() > 0)) {
                for(int index = 0; index < vector.size(); ++index) {
                        SaleItem saleLine = (SaleItem)vector.elementAt(index);
                        try {
                                Item item = this.context.getItemsById().get(saleLine.getItemKey());
                                if(item == null) {
                                        return saleLine.getItemName();
                                }
                        } catch (Exception e) {
                                e.printStackTrace();
                                return saleLine.getItemName();
                        }
                }
        }
        return null;
    }

    /**
     * Adds each line's total and tax total, both rounded, and separately the rounded quantities.
     * The quantity sum goes into bundleNoField and the amount sum into grandTotalField. The top
     * component then computes the final total into the given field, using those fields, the
     * adjustment and round-off fields, and the working invoice's round-off. Lines of 100 + 5 and
     * 200 + 10 with quantities 2 and 3 give 315 and 5.
     */
    private void updateGrandTotal(JTextField txtField) {
        BigDecimal itemRateBD = BigDecimal.ZERO;
        BigDecimal qtyBD = BigDecimal.ZERO;
        if(entries != null && entries.size() > 0){
            for(int i = 0; i < entries.size(); i++){
                SaleItem item = ((SaleItem)entries.elementAt(i));
                BigDecimal amt = item.getLineTotal();
                amt = AdcNumberFormatter.getDefault().setAmount(amt);
                BigDecimal taxes = item.getTaxTotal();
                itemRateBD = itemRateBD.add(amt.add(AdcNumberFormatter.getDefault().setAmount(taxes)));
                BigDecimal qty = item.getQuantity();
                qty = AdcNumberFormatter.getDefault().setAmount(qty);
                qtyBD = qty.add(qtyBD);
            }
        }
        bundleNoField.setText(qtyBD.toString());
        grandTotalField.setText(itemRateBD.toString());
        topComponent.GrandTotal(txtField, null, null, bundleNoField, grandTotalField, null, null, adjustmentField, amountField2, null, this.entries, ((this.adjustment!=null)?this.adjustment.getRoundOff():null));
    }

    /**
     * Standard refresh after any line change: assessable value from line amounts, then footer
     * totals, then the first-tax state from each line's base amount.
     */
    private void refreshTotals() {
        amountField4.setText(sumLineAmounts().toString());
        updateGrandTotal(line12Field);
        recalcTaxes();
    }

    /**
     * Adds the rounded amounts of entries, taking the row count from itemTable, so entries must
     * have at least as many rows as the table. 120.50 and 79.50 give 200.00, which is rounded
     * again before it is returned.
     */
    private BigDecimal sumLineAmounts() {
        BigDecimal totalAmount = new BigDecimal("0.0");
        for(int index = 0; index < this.itemTable.getRows().size(); ++index) {
                BigDecimal lineAmount = ((SaleItem)this.entries.elementAt(index)).getAmount();
                lineAmount = AdcNumberFormatter.getDefault().setAmount(lineAmount);
                totalAmount = totalAmount.add(lineAmount);
        }
        totalAmount = AdcNumberFormatter.getDefault().setAmount(totalAmount);
        return totalAmount;
    }

    /**
     * Runs calculateTax over each line's base amount. Nothing is written back to the lines. What
     * remains is the tax state from the last line (taxAmount, batchId, excSignType, duration),
     * which submitEntries and buildSaleMessage then read.
     */
    final void recalcTaxes() {
        if((this.entries != null) && (this.entries.size() > 0)) {
                for(int index = 0; index < this.entries.size(); ++index) {
                        SaleItem saleLine = (SaleItem)this.entries.elementAt(index);
                        calculateTax(saleLine.getBaseAmount(), saleLine.getExciseAmount(), saleLine.getQuantity());
                }
        }
    }

    // Computes the first tax of a line into taxAmount.
    private void calculateTax(BigDecimal beforeTax, BigDecimal excAmount, BigDecimal quantity) {
        // A blank or 'NA' first tax gives zero and clears batchId, excSignType and duration. A tax
        // outside types 5 and 6 that clearDuplicateTax flags gives zero for both taxes. Otherwise
        // the tax's id, type and ledger are stored, and calculateTaxByCode computes the amount
        // from the rounded base amount and quantity; a failure there gives zero.
        if((amountField.getSelectedText() != null) && (!amountField.getSelectedText().trim().isEmpty()) && (!amountField.getSelectedText().trim().equals("NA"))) {
            final TaxRate2 tax = context.getDetailsByName().get(amountField.getSelectedText());
                if((tax.getTaxType() != 5L && tax.getTaxType() != 6L) && BillCalculator.clearDuplicateTax(amountField, locationField)) {
                        taxAmount = BigDecimal.ZERO ;
                        this.secondTaxAmount = BigDecimal.ZERO;
                        return;
                }
                batchId = tax.getId();
                excSignType = tax.getTaxType();
                duration = tax.getLedgerId();
                boolean nothingTaxFlag = excSignType == 5L || excSignType == 6L;
                if(!nothingTaxFlag || ValueFormatter.compareAmounts(tax.getRateValue(), null) != 0) {
                    try {
                        excAmount =  BillCalculator.getInstance().calculateTaxByCode(AdcNumberFormatter.getDefault().setAmount(beforeTax),(excAmount), tax.getRateCode(), false, AdcNumberFormatter.getDefault().setAmount(quantity));
                        taxAmount = excAmount;
                    } catch (Exception ee) {
                        taxAmount = BigDecimal.ZERO;
                    }
                }
        } else {
            taxAmount = BigDecimal.ZERO;
            this.batchId = 0;
            this.excSignType = 0L;
            this.duration = 0;
        }
    }

    



    @Override
    public final void clearForm() {
        adjustment = new Invoice();
        entries.clear();
        backOrderLines.clear();
        itemTable.setRows(entries);
        unitCombo.setSelectedIndex(-1);
        Long.valueOf(0L);
        cachedText = null;
        discountAmount = null;
        invoiceSeq = 0L;
        rateField.setForeground(Color.BLACK);
        modifyRefId = 0L;

        topComponent.setDefaultQty(bookCodeField.getSelectedText(), quantityField);
        rateField.setText("0.00");
        amountField3.setText("0.00");
        grandTotalField.setText("0.00");
        descriptionLabel.setText("Description");
        bundleNoField.setText("0.00");
        amountField4.setText("0.00");
        invNoField.setText("");
        chequeNoField.setText("");
        creditDateField.setText("");
        creditDaysField.setText("");
        adjustmentField.setText("");
        line12Field.setText("");
        barcodeField2.setSelectedText("");
        amountField2.setText("0.00");
        if (context.getCompanyInfo().getSettings().getAppMode() != 15) {
            ledgerCombo.setSelectedText("");
            locationField.setSelectedText("NA");
            amountField.setSelectedText("NA");
        }
        itemCombo.setSelectedText("");

        batchCombo.setSelectedText("");
        batchCombo.setItems(new ArrayList());
        agentField.setSelectedText("");
        dateField.setEditable(true);

        addButton2.setText("Add");
        itemTable.setEnabled(true);
        btnDelete.setEnabled(true);
        contactField.setLocked(false);
        contactField.setSelectedText("");
        discountField.setText("1");
        setAddEnabled(true);
        // The date resets to today only when leaving modify mode, because modifyMode is read
        // before setEditMode(false) clears it.
        if (modifyMode) {
            dateField.setDate(new Date());
        }
        setEditMode(false);
        typeCombo.setSelectedText("General");
        styleCombo.setSelectedText("General");
        agentField.setSelectedText("");
        remarksField.setText("");
        barcodeField.setText("");
        barcodeField.setEditable(true);
        accountInvalid = false;
        billTableField.setSelectedText("");
        billTableField.setItems((ArrayList) null);
        count = 0L;
        detailPane.setText("");
        remarksField2.setText("");
        addButton3.setEnabled(true);
        topComponent.setItemList(bookCodeField.getSelectedText(), itemCombo);
        creditDateField.setEditable(false);
        if (context.getCompanyInfo().getSettings().getAppMode() != 15) {
            invoiceTypeCombo.setSelectedText("Credit Invoice");
            topComponent.setLedgerList(bookCodeField.getSelectedText(), ledgerCombo);
        }
        // The panel title shows the last invoice amount from the top component.
        contentPanel.setBorder(ClientDataCache.createTitledBorder(topComponent.getLastInvoiceAmount()));
        if (context.getCompanyInfo().getSettings().getAppMode() == 15) {
            itemCombo.requestFocus();
        } else {
            dateField.editor.requestFocus();
        }
        // Same shelf default as in the constructor: the saved shelf if still listed, blank for a
        // non-empty list, 'Store' when there are no shelves.
        if (BillCalculator.getInstance().hasShelfOrBranchSelected()) {
            shelfCombo.setSelectedText(DropdownOptions.getInstance().getAccessibleRegisterNames().contains(SettingsStore.getInstance().getStringSetting("Sale_Shelf"))
                    ? SettingsStore.getInstance().getStringSetting("Sale_Shelf")
                    : DropdownOptions.getInstance().getAccessibleRegisterNames().size() > 0 ? "" : "Store");
        } else {
            shelfCombo.setSelectedText("Store");

        }
    }

    @Override
    public final void setEditMode(boolean editMode) {
        modifyMode = editMode;
        if (modifyMode) {
            itemTable.setEnabled(true);
        }
    }

    @Override
    public final void applyPriceSummary(Notice2 notice) {

        if (notice.getPriceGroupId() > 0L) {
            invoiceSeq = notice.getPriceGroupId();
            Vector priceConditions = context.getChargesByGroup().get(notice.getPriceGroupId());
            BigDecimal baseAmount = ValueFormatter.parseDecimal(rateField.getText());
            BigDecimal additionalTotal = BigDecimal.ZERO;
            // Charge type 1 is a fixed amount, any other type a percentage of the rate.
            for (ChargeRecord chargeRecord : (Vector<ChargeRecord>) priceConditions) {
                if (chargeRecord.isExcluded()) {
                    continue;
                }
                if (ValueFormatter.compareAmounts(chargeRecord.getFirstCharge(), BigDecimal.ZERO) != 0) {
                    if (chargeRecord.getFirstChargeType() == 1L) {
                        additionalTotal = additionalTotal.add(chargeRecord.getFirstCharge());
                    } else {
                        additionalTotal = additionalTotal.add((baseAmount.multiply(chargeRecord.getFirstCharge())).divide(new BigDecimal(100)));
                    }
                }
                if (ValueFormatter.compareAmounts(chargeRecord.getSecondCharge(), BigDecimal.ZERO) != 0) {
                    if (chargeRecord.getSecondChargeType() == 1L) {
                        additionalTotal = additionalTotal.add(chargeRecord.getSecondCharge());
                    } else {
                        additionalTotal = additionalTotal.add((baseAmount.multiply(chargeRecord.getSecondCharge())).divide(new BigDecimal(100)));
                    }
                }
            }
            BigDecimal total = baseAmount.add(additionalTotal);
            rateField.setText(AdcNumberFormatter.getDefault().setAmount(total).toString());
        } else if (ValueFormatter.compareAmounts(notice.getRate(), null) == 1) {
            rateField.setText(AdcNumberFormatter.getDefault().setAmount(notice.getRate()).toString());
            rateField.setForeground(Color.BLACK);
        }
        amountField.setSelectedText(notice.getFirstTaxId() > 0L ? context.getDetailById(notice.getFirstTaxId()).getName() : "NA");
        locationField.setSelectedText(notice.getSecondTaxId() > 0L ? context.getDetailById(notice.getSecondTaxId()).getName() : "NA");

    }

    /**
     * Zero leaves creditDaysField and lastReceiptId untouched, so an empty credit-days field is
     * not turned into '0'.
     */
    private void setReference(Long reference) {
        if (reference != 0L) {
            lastReceiptId = reference;
            creditDaysField.setText(reference.toString());
        }
    }

    @Override
    public final void setInvoiceNumber(long invoiceNumber) {
        modifyRevision = invoiceNumber;
        adjustment.setInvoiceNumber(invoiceNumber);
        if (modifyMode) {
            if (lastBarcode.equals("")) {
                invNoField.setText(String.valueOf(modifyRevision));
            } else {
                invNoField.setText(lastBarcode + String.valueOf(modifyRevision));
            }
        }
    }

    /**
     * Id of the ledger named in ledgerCombo, or 0 when the text is not a known account.
     */
    private long findLedgerCode() {
        LedgerAccount ledgerAccount = context.getLedgerAccountsByName().get(ledgerCombo.getSelectedText());
        if (ledgerAccount == null) {
            return 0L;
        }
        return ledgerAccount.getId();
    }

    /**
     * Writes the stored name of the book with this id into bookCodeField; ids of 0 or below are
     * ignored.
     */
    private void selectBook(long ledgerId) {
        if (ledgerId > 0L) {
            LedgerAccount ledgerAccount = context.getLedgerAccountsById().get(ledgerId);
            bookCodeField.setSelectedText(ledgerAccount.getName());
        }
    }

    @Override
    public final void loadInvoice(Invoice invoice) {
        if (invoice.getResponse_id() != 998) {
            clearForm();
        }
        adjustment = invoice;
        customerName = invoice.getSourceType();
        if (invoice.getPaymentMode() != null && invoice.getPaymentMode().trim().equals("Y")) {
            creditDateField.setEditable(true);
        } else {
            creditDateField.setEditable(false);
            invoiceTypeCombo.setSelectedText("Credit Invoice");
        }
        dateField.setDate(invoice.getInvoiceDate());
        chequeNoField.setText(invoice.getChequeNo());
        detailPane.setText(invoice.getScreenNotes());
        lastReceiptId = invoice.getCreditDays();
        discountAmount = invoice.getDiscountAmount();
        discount2 = invoice.getSecondDiscount();
        baseAmount = invoice.getBaseAmount();
        excAmount = invoice.getExcAmount();
        status = invoice.getStatus();
        // modifyRefId is taken from the invoice when the source type is null, or when the source
        // is not a challan transfer and a reference id is already set.
        if (invoice.getSourceType() == null || invoice.getSourceType() != null && !invoice.getSourceType().equals("CHALLAN_ISSUE_TO_SALE") && modifyRefId != 0L) {
            modifyRefId = invoice.getModifyRefId();
        }
        duration = invoice.getDuration();
        currentItemId = invoice.getCurrentItemId();
        amountField4.setText(AdcNumberFormatter.getDefault().setAmount(invoice.getNetAmount()).toString());
        if (contactCheckBox.isSelected()) {
            contactField.setItems(CompletionUiManager.getInstance().getDesignationList());
            if (invoice.getContactId() > 0L) {
                ContactPerson contactPerson = AppCache2.getInstance().getContactPersonCollection().findById(invoice.getContactId());
                contactField.setContact(contactPerson);
            }
        } else {
            topComponent.setContactDetails(contactField, context.getLedgerAccountsById().get(invoice.getLedgerId()), invoice.getContactId(), contactCheckBox.isSelected());
        }
        BigDecimal taxAdjustment = BigDecimal.ZERO;
        if (invoice.getAdjustments() != null && !invoice.getAdjustments().isEmpty()) {
            for (Adjustment adj : (Vector<Adjustment>) invoice.getAdjustments()) {
                taxAdjustment = taxAdjustment.add(ValueFormatter.nonNullAmount(adj.getAddAmount()))
                        .subtract(ValueFormatter.nonNullAmount(adj.getLessAmount()));
            }
        }
        adjustmentField.setText(AdcNumberFormatter.getDefault().setAmount(taxAdjustment).toString());
        amountField.setSelectedText(BillCalculator.getInstance().getTaxName(invoice.getFirstTaxId()));
        locationField.setSelectedText(BillCalculator.getInstance().getTaxName(invoice.getSecondTaxId()));
        addButton3.setEnabled(true);
        if (invoice.getBookId() > 0L) {
            bookCodeField.setSelectedText(context.getLedgerAccountsById().get(invoice.getBookId()).getName());
        }
        // A challan transfer needs a book. If a different ledger is already chosen, the user must
        // confirm; the ledger is then switched and the existing lines are dropped.
        if (customerName != null && customerName.equals("CHALLAN_ISSUE_TO_SALE")) {
            if (bookCodeField.getSelectedText().trim().isEmpty()) {
                MessageDialogs.showError(topComponent, "Please Select a Book First");
                return;
            }
            if (!ledgerCombo.getSelectedText().trim().isEmpty()) {
                if (!ledgerCombo.getSelectedText().equals(context.getLedgerAccountsById().get(invoice.getLedgerId()).getName())) {
                    int ans = MessageDialogs.confirmWithStyle((Component) topComponent, "Data Again " + ledgerCombo.getSelectedText() + " is Clear \n Do You Want To continue", ledgerCombo.getSelectedText());
                    if (ans != 0) {
                        return;
                    }
                    ledgerCombo.setSelectedText("");
                    ledgerCombo.setSelectedText(context.getLedgerAccountsById().get(invoice.getLedgerId()).getName());
                    entries.clear();
                }
            } else {
                ledgerCombo.setSelectedText(context.getLedgerAccountsById().get(invoice.getLedgerId()).getName());
            }
        }
        topComponent.setLedgerList(bookCodeField.getSelectedText(), ledgerCombo);
        if (invoice.getPaymentMode() != null && invoice.getPaymentMode().trim().equals("Y")) {
            invoiceTypeCombo.setSelectedText(context.getLedgerAccountsById().get(invoice.getLedgerId()).getName());
            ledgerCombo.setSelectedText(invoice.getPartyLedgerId() > 0L ? context.getLedgerAccountsById().get(invoice.getPartyLedgerId()).getName() : "");
            creditDateField.setText(invoice.getCreditDate());
            if (invoice.getAgentId() > 0L) {
                agentField.setSelectedText(context.getLedgerAccountsById().get(invoice.getAgentId()).getName().trim());
            }
        } else if (invoice.getPaymentMode() != null && invoice.getPaymentMode().trim().equals("A")) {
            invoiceTypeCombo.setSelectedText("Credit Invoice");
            agentField.setSelectedText(context.getLedgerAccountsById().get(invoice.getLedgerId()).getName());
            ledgerCombo.setSelectedText(context.getLedgerAccountsById().get(invoice.getAgentId()).getName());
        } else {
            invoiceTypeCombo.setSelectedText("Credit Invoice");
            if (context.findBook(bookCodeField.getSelectedText()) != null) {
                ledgerCombo.setSelectedText(context.getLedgerAccountsById().get(invoice.getLedgerId()).getName());
                if (invoice.getAgentId() > 0L) {
                    agentField.setSelectedText(context.getLedgerAccountsById().get(invoice.getAgentId()).getName().trim());
                }
            }
        }
        // Except for payment mode 'Y', the top component checks the book against the ledger.
        if (invoice.getPaymentMode() == null || !invoice.getPaymentMode().trim().equals("Y")) {
            topComponent.isBookForLedger(invoice.getBookId(), findLedgerCode());
        }
        grandTotalField.setText(AdcNumberFormatter.getDefault().setAmount(excAmount).toString());
        bundleNoField.setText(AdcNumberFormatter.getDefault().setAmount(baseAmount).toString());
        line12Field.setText(AdcNumberFormatter.getDefault().setAmount(discount2).toString());
        amountField2.setText(AdcNumberFormatter.getDefault().setAmount(discountAmount).toString());
        creditDaysField.setText(String.valueOf(lastReceiptId));
        remarksField.setText(adjustment.getRemarks());
        billTableField.setSelectedText(status);
        loadOrderItems(invoice.getItems());
    }

    /**
     * Rebuilds SaleItem lines from the invoice's transactions, keeping existing lines only for a
     * challan transfer. Quantities use the currency entry's scale and amounts the default
     * formatter. The net amount includes round-off, so 1000.00 with 0.40 becomes 1000.40. batchId
     * and clientId end up holding the last line's tax ids. Each line goes through
     * setAutoAdjustOrderData, then the table, totals and line taxes are refreshed.
     */
    private void loadOrderItems(Vector transactions) {
        if (entries != null) {
            if ((customerName == null || !customerName.equals("CHALLAN_ISSUE_TO_SALE"))
                    && !entries.isEmpty()) {
                entries.clear();
            }
        }
        if (transactions != null) {
            for (SaleItem transaction : (Vector<SaleItem>) transactions) {
                Item item = context.getItemsById().get(transaction.getItemId());
                SaleItem entry = new SaleItem();
                if (transaction.getOrderId() > 0L) {
                    accountInvalid = true;
                }
                entry.setItemName(item.getName());
                entry.setBatchNo(transaction.getBatchNo());
                entry.setHsnCode(item.getHsnCode());
                columnCount = context.entriesById().get(item.getCurrencyId()).getScale();
                entry.setQuantity(amountFormatter.scaleHalfUp(columnCount, transaction.getQuantity()));
                entry.setSerialNo(transaction.getSerialNo());
                entry.setOrderId(transaction.getOrderId());
                entry.setRate(AdcNumberFormatter.getDefault().setAmount(transaction.getRate()));
                entry.setFreeQuantity(amountFormatter.scaleHalfUp(columnCount, transaction.getFreeQuantity()));
                entry.setDiscountPercent(AdcNumberFormatter.getDefault().setAmount(transaction.getDiscountPercent()));
                entry.setDiscountAmount(AdcNumberFormatter.getDefault().setAmount(transaction.getDiscountAmount()));
                entry.setTaxableAmount(AdcNumberFormatter.getDefault().setAmount(transaction.getTaxableAmount()));
                entry.setFirstTaxAmount(AdcNumberFormatter.getDefault().setAmount(transaction.getFirstTaxAmount()));
                entry.setSecondTaxAmount(AdcNumberFormatter.getDefault().setAmount(transaction.getSecondTaxAmount()));
                entry.setNetAmount(AdcNumberFormatter.getDefault().setAmount(transaction.getNetAmount()).add(AdcNumberFormatter.getDefault().setAmount(transaction.getRoundOff())));
                entry.setEntryStatus(transaction.getEntryStatus());
                entry.setItemId(transaction.getItemId());
                entry.setCurrencyId(transaction.getCurrencyId());
                entry.setCurrencyName(context.entriesById().get(transaction.getCurrencyId()).getName());
                entry.setMrp(AdcNumberFormatter.getDefault().setAmount(transaction.getMrp()));
                entry.setOriginalItemId(transaction.getOriginalItemId());
                entry.setExpiryDate(transaction.getExpiryDate());
                entry.setNarration(transaction.getNarration());
                entry.setPackingType(transaction.getPackingType());
                entry.setLineRemarks(transaction.getLineRemarks());
                entry.setLotNo(transaction.getLotNo());
                entry.setBarcode(transaction.getBarcode());
                entry.setPriceLevelId(transaction.getPriceLevelId());
                TaxRate2 taxRate1 = ClientDataCache.getInstance().getDetailById(transaction.getFirstTaxId());
                entry.setFirstTaxId(transaction.getFirstTaxId());
                entry.setFirstTaxName(taxRate1.getName());
                entry.setSecondTaxId(transaction.getSecondTaxId());
                clientId = transaction.getSecondTaxId();
                batchId = transaction.getFirstTaxId();
                TaxRate2 taxRate2 = ClientDataCache.getInstance().getDetailsById().get(transaction.getSecondTaxId());
                entry.setSecondTaxName(taxRate2.getName());
                entry.setFirstTaxMode(taxRate1.getMode());
                entry.setSecondTaxMode(taxRate2.getMode());
                entry.setCessAmount(AdcNumberFormatter.getDefault().setAmount(transaction.getCessAmount()));
                entry.setOfferCode(transaction.getOfferCode());
                entry.setOfferText(transaction.getOfferText());
                entry.setStockType(transaction.getStockType());
                entry.setPriceType(transaction.getPriceType());
                topComponent.setAutoAdjustOrderData(entry, entries,
                        context.getAccountId(agentField.getSelectedText()), quantitySpinner);
            }
            itemTable.setRows(entries);
            refreshTotals();
            updateGrandTotal(this.line12Field);
            refreshEntries();
        }
        // A loaded line with an order id empties the order list and resets agent, delivery mode
        // and contact for the ledger.
        if (accountInvalid) {
            billTableField.setItems((ArrayList) null);
            topComponent.setAgentDeliveryModeForLedger(ledgerCombo, agentField,
                    ValueFormatter.copyAsSqlDate(dateField.getDate()), activeCheckBox.isSelected(),
                    contactField, contactCheckBox.isSelected(), agentCheckBox.isSelected());
        }
    }

    /**
     * setWeightAmount, setNetAmount, setTotalAmount and setGrandAmount each set a mirror value
     * (discountAmount, discount2, baseAmount, excAmount) and write the same value, formatted, into
     * its footer field.
     */
    private void setWeightAmount(BigDecimal weightAmount) {
        discountAmount = weightAmount;
        amountField2.setText(AdcNumberFormatter.getDefault().setAmount(weightAmount).toString());
    }

    private void setNetAmount(BigDecimal netAmount) {
        discount2 = netAmount;
        line12Field.setText(AdcNumberFormatter.getDefault().setAmount(netAmount).toString());
    }

    private void setTotalAmount(BigDecimal totalAmount) {
        baseAmount = totalAmount;
        bundleNoField.setText(AdcNumberFormatter.getDefault().setAmount(totalAmount).toString());
    }

    private void setGrandAmount(BigDecimal grandAmount) {
        excAmount = grandAmount;
        grandTotalField.setText(AdcNumberFormatter.getDefault().setAmount(grandAmount).toString());
    }

    @Override
    public final void setPrefix(String prefix) {
        lastBarcode = prefix;
    }

    @Override
    public final void setAddEnabled(boolean enabled) {
        addButton4.setEnabled(enabled);
    }

    @Override
    public final void setTotalTax(long total) {
        fromDate = total;
    }

    @Override
    public final void flushPendingEdits() {
        try {
            ledgerCombo.commitEdit();
            bookCodeField.commitEdit();
            itemCombo.commitEdit();
            agentField.commitEdit();
            typeCombo.commitEdit();
            styleCombo.commitEdit();
            batchCombo.commitEdit();
        } catch (Exception e) {
            // failures while committing are ignored
        }
    }

    @Override
    public final void applyAlternatePart(BatchEvent batchEvent) {
        if (itemCombo.getSelectedObject() != null) {
            if (batchEvent.getType() != null && batchEvent.getType().equals("Alternate_Part")) {
                Item item = (Item) batchEvent.getItems().elementAt(0);
                if (item != null) {
                    itemCombo.setSelectedText(item.getName());
                    rateField.setText(item.getRate() + "");
                    selectItem();
                }
            } else {
                BillCalculator.buildStockEntries(batchEvent, 0L, null, batchCombo, ((Item) itemCombo.getSelectedObject()).getItemId());
            }
        }
    }

    @Override
    public final void setFlagged(boolean on) {
        autoAdjust = on;
    }

    @Override
    public final void setOriginalId(long id) {
        modifyRefId = id;
    }

    @Override
    public final JPanel getPanel() {
        return this;
    }

    @Override
    public final void applyOrderSelection(VoucherRequest orderSearch) {
        if (orderSearch.getLedgerId() > 0) {
            LedgerAccount ledgerAccount = context.getLedgerAccountsById().get(orderSearch.getLedgerId());
            ledgerCombo.setSelectedText(ledgerAccount.getName());
            creditDaysField.setText(new Long(ledgerAccount.getCreditDays()).toString());
            creditDateField.setText(ledgerAccount.getCreditDate());
            if (orderSearch.getType() != null && orderSearch.getType().equals("Convert_Invoice") && orderSearch.getAgentId() > 0) {
                agentField.setSelectedText(amountFormatter.partyLabelWithText(orderSearch.getAgentId(), null));
            }
        }
        if (orderSearch.getEntries().size() > 0) {
            if (orderSearch.getType() != null && orderSearch.getType().equals("ODS_LED_ID")) {
                topComponent.setOrderTrans(orderSearch.getEntries());
            } else {
                // A negative price level id stops the load with a shelf prompt, before any line is
                // added.
                if (getPriceLevelId() < 0) {
                    MessageDialogs.showError(topComponent, "Please select Shelf First");
                    return;
                }
                for (int i = 0; i < orderSearch.getEntries().size(); i++) {
                    SaleItem er = (SaleItem) orderSearch.getEntries().elementAt(i);
                    // Order-linked lines set accountInvalid, except in 'ODS_LED' and
                    // 'Convert_Invoice' searches.
                    if (er.getOrderId() > 0 && (orderSearch.getType() == null || (!orderSearch.getType().equals("ODS_LED") && !orderSearch.getType().equals("Convert_Invoice")))) {
                        accountInvalid = true;
                    }
                    Item item = context.getItemsById().get(er.getItemId());
                    er.setItemName(item.getName());
                    er.setCurrencyId(item.getCurrencyId());
                    er.setPriceLevelId(getPriceLevelId());
                    er.setCurrencyName(context.entriesById().get(er.getCurrencyId()).getName());
                    er.setFreeQuantity(BigDecimal.ZERO);
                    er.setEntryStatus("E");
                    er.setDiscountAmount(AdcNumberFormatter.getDefault().setAmount(er.getDiscountAmount()));
                    er.setOriginalItemId(er.getItemId());
                    er.setLineRemarks(topComponent.getRemarks(er.getLineRemarks(), er.getOrderNo(), er.getOrderDate()));
                    // Lines without their own taxes get taxes from ledger, item, type and style
                    // through showAmounts; the others select their stored taxes.
                    if (er.getFirstTaxId() <= 0 && er.getSecondTaxId() <= 0) {
                        BillCalculator.getInstance().showAmounts((LedgerAccount) ledgerCombo.getSelectedObject(), item, amountField,
                                locationField, context.findSaleType(typeCombo.getSelectedText()), context.findSaleStyle(styleCombo.getSelectedText()),
                                (LedgerAccount) bookCodeField.getSelectedObject(), er.getRate(), 1);
                    } else {
                        amountField.setSelectedText(BillCalculator.getInstance().getTaxName(er.getFirstTaxId()));
                        locationField.setSelectedText(BillCalculator.getInstance().getTaxName(er.getSecondTaxId()));
                    }
                    entries.add(er);
                    // For 'Convert_Invoice', narration and additional narration are joined with a
                    // space ('Deliver' and 'Fragile' give 'Deliver Fragile'). The joined text and
                    // the delivery note are stored on the working Invoice's additional info, and
                    // the line's tax names and narration are then cleared.
                    if (orderSearch.getType() != null && orderSearch.getType().equals("Convert_Invoice")) {
                        if (er.getNarration() != null || er.getAdditionalNarration() != null) {
                            String tempRemarks = (er.getNarration() == null ? "" : er.getNarration())
                                    + (er.getAdditionalNarration() == null ? "" : " " + er.getAdditionalNarration());
                            if (!tempRemarks.isEmpty()) {
                                buildSaleMessage(false).getAdditionalInfo().setNarration(tempRemarks);
                            }
                        }
                        if (er.getDeliveryNote() != null) {
                            buildSaleMessage(false).getAdditionalInfo().setDeliveryNote(er.getDeliveryNote());
                        }
                        er.setFirstTaxName(null);
                        er.setSecondTaxName(null);
                        er.setNarration(null);
                    }

                }
                topComponent.setOrderData(orderSearch.getEntries(), buildSaleMessage(false), remarksField);
                refreshTotals();
                itemTable.setRows(entries);
            }
        }
        // This final refresh runs on every path, including 'ODS_LED_ID' and an empty entry list.
        itemTable.setRows(entries);
        recalcTaxes();
        updateGrandTotal(this.line12Field);
        refreshEntries();
    }

    @Override
    public final void loadAccountList(VoucherRequest voucherRequest) {
        ArrayList bookEntries = new ArrayList();
        billRows = new Vector();
        for (int i = 0; i < voucherRequest.getEntries().size(); i++) {
            BatchEntry be = (BatchEntry) voucherRequest.getEntries().elementAt(i);
            bookEntries.add(be.getName());
            billRows.add(be);
        }
        billTableField.setItems(bookEntries);
    }

    @Override
    public final void activate() {
        setupFocusOrder();
        topComponent.requestActive();
        dateField.requestFocus();
    }

    @Override
    public final void clearSelections() {
        ledgerCombo.setSelectedText("");
        itemCombo.setSelectedText("");
        ledgerCombo.setSelectedText("");
        itemCombo.setSelectedText("");
        bookCodeField.setSelectedText("");
        rateField.setText("0.00");
        rateField.setToolTipText("");
    }

    @Override
    public final void onNoop() {
    }

    @Override
    public final void applyShelfInfo() {
        BillCalculator.getInstance().populateLedgerListFiltered(amountField, true, false);
        BillCalculator.getInstance().populateLedgerListFiltered(locationField, false, false);
        topComponent.setShelfInfo(shelfCombo);
        amountField.setDefaultValue(AppHelper.getDefaultTax1());
        locationField.setDefaultValue(AppHelper.getDefaultTax2());
    }

    // ---- members from SalesEntryPanel.6.java


    @Override
    public boolean showTotalForColumn(int columnIndex) {
        if (columnIndex == 0 || columnIndex == 6 || columnIndex == 9|| columnIndex == 15|| columnIndex == 16|| columnIndex == 18) {
            return true;
        }
        return false;
    }


    @Override
    public String[] getColumnNames() {
        String cols[] =  new String[]{"Sr.", "B No.", "Item Name",Translator.getInstance().getLabel("Type"),Translator.getInstance().getLabel("Style"), "Unit", "Quantity", "F/C", "Rate", "Amount", "MRP", "Remarks", "Track Id", "Item Group Name", "Order Tran Id.", Translator.getInstance().getLabel("Tax-1"), Translator.getInstance().getLabel("Tax-2"), "T/Amount", "Pcs", "HSN","MRP", "Boy","Expiry Date","Mfg Date","Batch","Item Desc",Translator.getInstance().lookupLabel("Shelf")};
        return cols;

    }


    @Override
    public boolean isCellEditable(int row, int col) {
        if (col == 8 && (ClientDataCache.getInstance().getUser().isAdmin() || ClientDataCache.getInstance().getAccessLevel().trim().equals("A"))) {
            return true;
        }else if (col == 1 || col == 6 || col == 11 || col==18) {
            return true;
        }
        return false;
    }


    @Override
    public int getVisibleColumnCount() {
        if (BillCalculator.getInstance().hasShelfOrBranchSelected()) {
            return 27;
        }
        return 26;
    }


    @Override
    public Class getcolumnClass(int columnIndex) {
        // Column classes by index, 27 entries matching the headers; an index of 27 or more throws.
        Class  c[]=new Class[]{SerialNumberCellRenderer.class, Integer.class, String.class, String.class, String.class, String.class,BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class,
             BigDecimal.class, String.class,Long.class,String.class,Long.class,BigDecimal.class,BigDecimal.class,BigDecimal.class,BigDecimal.class,String.class,BigDecimal.class,String.class,String.class,String.class,String.class,String.class,String.class};
        return c[columnIndex];
    }


    @Override
    public Object getValueAt(int row, int col) {
        // Values per model column for the row in entries; rows out of range and unknown columns
        // give an empty string. Column 7 shows the exchange rate, the same for every row. Columns
        // 10 and 20 both show the unit amount from BillCalculator, and Shelf shows 'Store' for
        // shelf id 0.
        if (row >= 0 && row < entries.size()) {
            SaleItem obj = (SaleItem) entries.elementAt(row);
            switch (col) {
                case 0:
                    return row + 1;
                case 1:
                    return obj.getBundleNo();
                case 2:
                    return AddressFormatter.getInstance().getItemName(obj.getItemId(), null);
                case 3:
                    return ValueFormatter.typeLabel(obj.getTypeId(), true);
                case 4:
                    return ValueFormatter.styleLabel(obj.getStyleId(), true);
                case 5:
                    return obj.getUnit();
                case 6:
                    return amountFormatter.formatQuantity(obj.getItemId(), obj.getQuantity());
                case 7:
                    return AdcNumberFormatter.getDefault().setAmount(topComponent.getExchangeRate());
                case 8:
                    return AdcNumberFormatter.getDefault().setAmount(obj.getRate());
                case 9:
                    return AdcNumberFormatter.getDefault().setAmount(obj.getAmount());
                case 10:
                    return AdcNumberFormatter.getDefault().setAmount(BillCalculator.getInstance().computeUnitAmount(obj.getItemId(), obj.getTypeId(), obj.getStyleId(), true));
                case 11:
                    return obj.getRemarks();
                case 12:
                    return obj.getTrackId();
                case 13:
                    return ItemGroupCache.getInstance().getGroupName(obj.getItemId());
                case 14:
                    return obj.getOrderTranId();
                case 15:
                    return AdcNumberFormatter.getDefault().setAmount(obj.getTax1());
                case 16:
                    return AdcNumberFormatter.getDefault().setAmount(obj.getTax2());
                case 17:
                    return AdcNumberFormatter.getDefault().setAmount(obj.getTotalAmount());
                case 18:
                    return obj.getPcs();
                case 19:
                    return AddressFormatter.getInstance().getHsnCode(obj.getHsnId(), null);
                case 20:
                    return AdcNumberFormatter.getDefault().setAmount(BillCalculator.getInstance().computeUnitAmount(obj.getItemId(), obj.getTypeId(), obj.getStyleId(), true));
                case 21:
                    if( obj.getBoyId() > 0L){
                        return ((SalesBoy) context.getCollectionBoysById().get(obj.getBoyId())).getName();
                    }else{
                        return "";
                    }
                case 22:
                    return amountFormatter.formatDate(obj.getExpiryDate());
                case 23:
                    return amountFormatter.formatDate(obj.getMfgDate());
                case 24:
                       return obj.getBatch();
                case 25:
                    return  BillCalculator.getInstance().getItemDescription(obj.getItemId());
                    case 26:
                    if( obj.getShelfId() > 0L){
                        return context.getShelvesById().get(obj.getShelfId()).getName();
                    }else{
                        return "Store";
                    }
                default:
                    return "";
            }

        } else {
            return "";
        }

    }


    @Override
    public void tableMouseClickedAction(MouseEvent event) {
        // A left double-click on a selected row can open a dialog: the order-transaction dialog
        // for column 13, or the alternate-part dialog for column 2 when FeatureFlags reports flag
        // 10. Otherwise it loads the row into the entry fields and switches Add to Modify, locking
        // the table and Delete until the modify finishes. Other clicks on a selected row set the
        // table tooltip to its order, sale and track ids.
        String tooltip = " No Order specified.";
        if (itemTable.getSelectedRowIndex() >= 0 && event.getClickCount() == 2 && event.getButton() == 1) {
            SaleItem obj = (SaleItem) entries.elementAt(itemTable.getSelectedRowIndex());
            selectedColumn = itemTable.getTable().convertColumnIndexToModel(itemTable.getTable().columnAtPoint(event.getPoint()));
            selectedRow = itemTable.getTable().convertRowIndexToModel(itemTable.getTable().rowAtPoint(event.getPoint()));
            if (selectedColumn == 13) {
                topComponent.showOrderTranDialog();
                return;
            }
            if (selectedColumn == 2 && FeatureFlags.isEnabled(10)) {
                // Lines tied to a specific stock (track id above 0) cannot switch to an alternate
                // part.
                if (obj.getTrackId() > 0L) {
                    MessageDialogs.showWarning(topComponent, "Specified stock cannot be sold against Alternate Part.");
                    return;
                }
                topComponent.showAlternatePartDialog(obj);
                return;
            }
            // load the clicked row into the entry fields for editing
            itemCombo.setSelectedText(context.getItemsById().get(Long.valueOf(obj.getItemId())).getName());
            typeCombo.setSelectedText(((ItemType) context.getTypesById().get(Long.valueOf(obj.getTypeId()))).getName());
            styleCombo.setSelectedText(context.getStylesById().get(Long.valueOf(obj.getStyleId())).getName());
            unitCombo.setSelectedItem(obj.getUnit());
            quantityField.setText(amountFormatter.formatQuantity(obj.getItemId(), obj.getQuantity()).toString());
            rateField.setText(AdcNumberFormatter.getDefault().setAmount(obj.getRate()).toString());
            amountField3.setText(AdcNumberFormatter.getDefault().setAmount(obj.getAmount()).toString());
            remarksField2.setText(obj.getRemarks());
            pcsField.setText(AdcNumberFormatter.getDefault().setAmount(obj.getPcs()).toString());
            if (BillCalculator.getInstance().hasShelfOrBranchSelected()) {
                shelfCombo.setSelectedText(context.getShelvesById().get(Long.valueOf(obj.getShelfId())).getName());
            }
            boyField.setSelectedText(obj.getBoyId() > 0L ? ((SalesBoy) context.getCollectionBoysById().get(Long.valueOf(obj.getBoyId()))).getName() : "");
            addButton2.setText("Modify");
            btnDelete.setEnabled(false);
            itemTable.setEnabled(false);
        } else if (itemTable.getSelectedRowIndex() != -1) {
            SaleItem obj = (SaleItem) itemTable.getRows().elementAt(itemTable.getSelectedRowIndex());
            tooltip = "<html>Order Specified - " + obj.getOrderTranId()
                    + "<br> Sale id " + obj.getSaleId()
                    + "<br> ag batch " + obj.getTrackId()
                    + "</html>";
        }
        itemTable.setToolTipText(tooltip);
    }


    @Override
    public void setTableAttributes() {

         // Quantity and Rate columns render through AmountCellRenderer, which is given this panel.
         itemTable.setColumnRenderer(6, new AmountCellRenderer(this));
         itemTable.setColumnRenderer(8, new AmountCellRenderer(this));
        activeCheckBox.isSelected();
      }

    LookupField boyCombo;

    JCheckBox accountCheckBox;

    private JLabel grandTotalLabel;

    LookupField referenceField;

    /**
     * The same field as discountField, assigned together in the constructor.
     */
    JTextField pcsField;



    /**
     * Applies an edited quantity to a row; zero is refused. If the line has a balance ordered
     * quantity and excess is not allowed, a larger entry is replaced by the balance. For example,
     * balance 10 with 12 entered stores 10 and amount 10 times rate, then reports the error.
     * Otherwise the quantity is scaled by the item's decimals, the amount becomes quantity times
     * rate, and totals refresh.
     */
    private void updateQuantity(BigDecimal quantity, int row) {
            if (quantity != null) {

                if (ValueFormatter.compareAmounts(ValueFormatter.nonNullAmount(quantity), null) == 0) {
                    MessageDialogs.showError(context.getFrame(), "Quantity entered cannot be Entered as Zero");
                    return;
                }
                final SaleItem objjj = (SaleItem) entries.elementAt(row);
                
                if (ValueFormatter.compareAmounts(objjj.getBalanceOrderQty(), null) != 0){
                        if(ValueFormatter.compareAmounts(ValueFormatter.nonNullAmount(quantity),ValueFormatter.nonNullAmount(objjj.getBalanceOrderQty())) > 0 && !context.getSettings().allowExcessOrderQty()){
                                objjj.setQuantity(amountFormatter.scaleHalfUp(columnCount, objjj.getBalanceOrderQty()));
                                objjj.setAmount(objjj.getQuantity().multiply(objjj.getRate()));
                                objjj.setBaseAmount(objjj.getAmount());
                                MessageDialogs.showError(context.getFrame(), "Entered Quantity Greater than Balance Ordered Quantity.");
                                return;
                        }
                }
                
                objjj.setQuantity(amountFormatter.scaleHalfUp(context.getItemStatus(objjj.getItemId()), quantity));
                   objjj.setAmount(AdcNumberFormatter.getDefault().setAmount(objjj.getQuantity()).multiply(AdcNumberFormatter.getDefault().setAmount(objjj.getRate())));
                   refreshTotals();

            }
        }


    /**
     * Applies an edited rate to a row; zero is refused. Otherwise rate, amount and base amount are
     * updated (quantity 4 at rate 25 gives 100) and totals refresh.
     */
    private void updateAmount(BigDecimal qntity, int row) {
            if(qntity!=null){

                if (ValueFormatter.compareAmounts(ValueFormatter.nonNullAmount(qntity), null) == 0) {
                    MessageDialogs.showError(context.getFrame(), "Entered value cannot be Zero");
                    return;
                }
                final SaleItem objjj = (SaleItem) entries.elementAt(row);
                objjj.setRate(AdcNumberFormatter.getDefault().setAmount(qntity));
                objjj.setAmount(AdcNumberFormatter.getDefault().setAmount(objjj.getQuantity()).multiply(AdcNumberFormatter.getDefault().setAmount(objjj.getRate())));
                objjj.setBaseAmount(objjj.getAmount());
                refreshTotals();
            }
    }


    @Override
    public void setValueAt(Object value, int row, int col) {
        try {
            if (col ==1 ) {

                Integer charge = (Integer) value;
                if (charge != null) {
                    if (charge.equals(0)) {
                        MessageDialogs.showError(context.getFrame(), "Entered value cannot be Zero");
                    } else {
                        final SaleItem objjj = (SaleItem) entries.elementAt(row);
                        objjj.setBundleNo(charge);
                        // Changing B No. also recomputes the amount as rounded quantity times
                        // rounded rate.
                        objjj.setAmount(AdcNumberFormatter.getDefault().setAmount(objjj.getQuantity()).multiply(AdcNumberFormatter.getDefault().setAmount(objjj.getRate())));
                        refreshTotals();
                    }
                }
                }
            

            if (col == 6) {
                final BigDecimal quantity = (BigDecimal) value;
                updateQuantity(quantity, row);
            }
            if (col == 8) {
                final BigDecimal qntity = (BigDecimal) value;
                updateAmount( qntity,  row);
            }
            if (col == 11) {
                if (value != null) {
                final String rems = (String) value;
                final SaleItem objjj = (SaleItem) entries.elementAt(row);
                objjj.setRemarks(rems);
                }

            }

            if (col == 18) {
                if (value != null) {
                    final SaleItem objjj = (SaleItem) entries.elementAt(row);
                    final Item item = context.getItemsById().get(objjj.getItemId());
                    objjj.setPcs((BigDecimal) value);
                    // Pcs is converted to a quantity through calculateTaxAmount and applied like a
                    // quantity edit, with its checks.
                    updateQuantity(BillCalculator.getInstance().calculateTaxAmount(objjj.getQuantity(), objjj.getPcs(), item, amountFormatter),row);
                }
            }
            // Order reference arrives in column 13 whether or not shelves are shown; the value
            // must be a SaleItem, and its rate is copied onto the row.
            if (BillCalculator.getInstance().hasShelfOrBranchSelected()) {
                if (col == 13) {
                    if (value != null) {
                        final SaleItem objPurchase = (SaleItem) value;
                        final SaleItem obj_Main = (SaleItem) entries.elementAt(row);
                        obj_Main.setOrderRef(objPurchase.getOrderRef());
                        obj_Main.setOrderTranId(objPurchase.getOrderTranId());
                        obj_Main.setOrderDetail(objPurchase.getOrderDetail());
                        updateAmount(objPurchase.getRate(), row);
                   }
                }
            } else {
                if (col == 13) {
                    if (value != null) {
                        final SaleItem objPurchase = (SaleItem) value;
                        final SaleItem obj_Main = (SaleItem) entries.elementAt(row);
                        obj_Main.setOrderRef(objPurchase.getOrderRef());
                        obj_Main.setOrderTranId(objPurchase.getOrderTranId());
                        obj_Main.setOrderDetail(objPurchase.getOrderDetail());
                        updateAmount(objPurchase.getRate(), row);
                    }
                }
            }
            refreshEntries();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    @Override
    public String getParentName() {
        return "com.as.client.asui.common.Single_Tax_GST_SaleUi";
    }


    @Override
    public final Invoice buildSaleMessage(boolean fetchItemDoNotModify) {
        build:
        if (fetchItemDoNotModify) {
            recalcTaxes();
            Boolean isWithBill = false;
            if (!ledgerCombo.getSelectedText().isEmpty()) {
                isWithBill = (ledgerCombo.getSelectedText().equals("Credit Invoice")) ? true : false;
            }
            boolean sameState = true;
            sameState = (agentField.getSelectedText().length() > 0);
            boolean modify = addButton2.getText().trim().equals("Modify");
            final LedgerAccount batch = context.getLedgerAccountsByName().get(bookCodeField.getSelectedText());
            final Vector preExisting=itemTable.getRows();
            new SaleItem();
            findMissingItemCode(preExisting);
            BigDecimal total = null;
            try {
                total = sumLineAmounts();
            } catch (Exception ex) {
                total = new BigDecimal("0.00");
                
            }

            BigDecimal sumAmount = amountFormatter.formatAmountText(bundleNoField.getText());
            sumAmount = sumAmount.abs();
            BigDecimal grandTotl = amountFormatter.formatAmountText(grandTotalField.getText());
            grandTotl = grandTotl.abs();
            BigDecimal totalQty = amountFormatter.formatAmountText(amountField4.getText());
            totalQty = totalQty.abs();
            // Signs follow the tax types as in submitEntries: type 5 negates the first-tax total
            // here and second-tax type 5 the second-tax total.
            if (this.excSignType == 5L) {
                sumAmount = sumAmount.negate();
               
            }
            if (this.secondTaxType == 5L) {
                grandTotl = grandTotl.negate();
            }
            cachedBatchList = new Vector<Object>();
            if (this.entries != null && this.entries.size() > 0) {
                final Vector rows = new Vector();
                grandTotal = BigDecimal.ZERO;
                for (int i = 0; i < this.entries.size(); i++) {
                    SaleItem obj = (SaleItem) this.entries.elementAt(i);
                    obj.setEntryFlag("");
                    obj.setSaleId(0L);
                    rows.add(obj);
                    grandTotal = grandTotal.add(obj.getAmount());
                }
                cachedBatchList = rows;

            }
            try  {
                BigDecimal amount2;
                Invoice adjustmentMessage = (Invoice) this.buildSaleMessage(false).clone();
                // When the ledger text is 'Credit Invoice', the agent decides the party, using its
                // credit flag, with the order field as counter account. Otherwise the bill flag is
                // 'Y', the ledger is the account and the agent the counter account.
                if (ledgerCombo.getSelectedText().equals("Credit Invoice")) {
                    LedgerAccount acc1 = null;
                    if ((acc1 = context.getLedgerAccountsByName().get(agentField.getSelectedText())) != null && acc1.getAccountType().equals("A") && acc1.getCreditFlag() != null && acc1.getCreditFlag().equalsIgnoreCase("Y")) {
                        adjustmentMessage.setAccountId(acc1.getId());
                        adjustmentMessage.setCounterAccountId(context.getAccountId(billTableField.getSelectedText()));
                        adjustmentMessage.setBillFlag("A");
                    } else {
                        adjustmentMessage.setBillFlag((String) null);
                        adjustmentMessage.setAccountId(context.getLedgerAccountsByName().get(billTableField.getSelectedText()).getId());
                        adjustmentMessage.setCounterAccountId(acc1 == null ? 0L : acc1.getId());
                    }

                    // The credit limit applies only to new invoices and uses the account and the
                    // net total text.
                    if (!modifyMode && !BillCalculator.checkCreditLimit(adjustmentMessage.getAccountId(), ValueFormatter.parseDecimal(line12Field.getText()), false).isAllowed()) {
                        // credit limit refused: keep the previously built message
                        break build;
                    }
                } else {
                    
                    adjustmentMessage.setBillFlag("Y");
                    if (billTableField.getSelectedText().length() > 0 && (creditDateField.getText() == null || creditDateField.getText().trim().length() == 0)) {

                        // The party details are an HTML block for the order field's ledger when
                        // the description field is empty, and that text otherwise.
                        adjustmentMessage.setPartyDetails(new StringBuilder("<html><b><font size=4>").append(billTableField.getSelectedText())
                                .append("</font></b><br> ")
                                .append(context.getLedgerDetailHtml(
                                        context.getLedgerAccountsByName().get(billTableField.getSelectedText()).getId(),
                                        context.findOrder(bookCodeField.getSelectedText()).getBillType() == 6)).append("</html>").toString());
                    } else {
                        adjustmentMessage.setPartyDetails(creditDateField.getText());
                    }
                    adjustmentMessage.setAccountId(context.getLedgerAccountsByName().get(ledgerCombo.getSelectedText()).getId());
                    adjustmentMessage.setCounterAccountId(context.getAccountId(agentField.getSelectedText()));
                    if (context.getSettings().isPriceInclusive()) {
                        adjustmentMessage.setPriceInclusive(true);
                    } else {
                        adjustmentMessage.setPriceInclusive(false);
                    }
                    if (billTableField.getSelectedText().length() > 0) {
                        adjustmentMessage.setBillPartyId(context.getLedgerAccountsByName().get(billTableField.getSelectedText()).getId());
                    } else {
                        adjustmentMessage.setBillPartyId(0L);
                    }
                }
                context.getLedgerAccountsById().get(adjustmentMessage.getAccountId());
                // Entry time and advance amount are carried over from the previous working
                // Invoice.
                adjustmentMessage.setEntryTime(this.adjustment.getEntryTime());
                amount2 = this.adjustment.getAdvanceAmount();
                adjustmentMessage.setAdvanceAmount(AdcNumberFormatter.getDefault().setAmount(amount2));
                adjustmentMessage.setItems(cachedBatchList);
                adjustmentMessage.setVoucherType(15);
                adjustmentMessage.setFirstTaxAmount(sumAmount);
                adjustmentMessage.setTotalQuantity(totalQty);
                adjustmentMessage.setSecondTaxAmount(grandTotl);
                if (!locationField.getSelectedText().toString().trim().equals("NA")) {
                    adjustmentMessage.setFirstLedgerId(batchId);
                    adjustmentMessage.setFirstLedgerRefId(duration);
                    setTotalAmount(sumAmount);
                } else {
                    adjustmentMessage.setFirstLedgerId(0L);
                    adjustmentMessage.setFirstLedgerRefId(0L);
                }
                

                if (!barcodeField2.getSelectedText().toString().trim().equals("NA")) {
                    adjustmentMessage.setSecondLedgerId(this.clientId);
                    adjustmentMessage.setSecondLedgerRefId(this.currentItemId);
                    setGrandAmount(grandTotl);
                } else {
                    adjustmentMessage.setSecondLedgerId(0L);
                    adjustmentMessage.setSecondLedgerRefId(0L);
                }

                adjustmentMessage.setDate(ClientUtils.asSqlDate(dateField.getDate()));
                adjustmentMessage.setChequeNo(chequeNoField.getText()); 
                if(context.getLedgerAccountsByName().get(bookCodeField.getSelectedText()) != null){
                    adjustmentMessage.setBookAccountId(context.getLedgerAccountsByName().get(bookCodeField.getSelectedText()).getId());
                    selectBook(context.getLedgerAccountsByName().get(bookCodeField.getSelectedText()).getId());
                }

                if (referenceField.getSelectedText().length() == 0) {
                    adjustmentMessage.setReference(null);
                } else {
                    adjustmentMessage.setReference(referenceField.getSelectedText());
                }
                // Credit days that do not parse are ignored here, without a message; this call
                // leaves the credit days unset.
                try {
                    if (creditDaysField.getText().length() == 0) {
                        adjustmentMessage.setCreditDays(0L);
                        setReference(Long.valueOf(0L));
                    } else {
                        adjustmentMessage.setCreditDays(Integer.parseInt(creditDaysField.getText()));
                        setReference(Long.valueOf(Long.parseLong(creditDaysField.getText())));
                    }
                } catch (Exception ex) {
                }
                BigDecimal grand = sumLineAmounts();
                adjustmentMessage.setGrandTotal(AdcNumberFormatter.getDefault().setAmount(grand));
                final BigDecimal amount3 = amountFormatter.formatAmountText(line12Field.getText());
                adjustmentMessage.setNetAmount(amount3);
                setNetAmount(amount3);
                adjustmentMessage.setReceivedAmount(amountFormatter.formatAmountText(amountField2.getText()));
                final String text = FieldValidator.readText(remarksField);
                adjustmentMessage.setRemarks(text);
                adjustmentMessage.setDraft(false);
                setWeightAmount(amountFormatter.formatAmountText(amountField2.getText().trim()));
                // In modify mode the message carries fromDate, revision and reference id, and the
                // top component is told a sale was updated; otherwise it is told a sale was
                // entered.
                if (modifyMode) {
                    topComponent.setSalesUpdated(true);
                    adjustmentMessage.setFromDate(fromDate);
                    adjustmentMessage.setModifyRequest(true);
                    adjustmentMessage.setModifyRevision(modifyRevision);
                    adjustmentMessage.setModifyRefId(this.modifyRefId);
                } else {
                    topComponent.setSalesEntered(true);
                }
                adjustmentMessage.setTaxEntries(buildTaxEntries());
                // Only a fully filled message replaces adjustment. An exception anywhere above is
                // caught by the empty catch, and the earlier working Invoice stays in place.
                adjustment = adjustmentMessage;

            } catch (Exception updateMaster) {
            }

        }
        // Common tail for both modes. Non-empty book text must name a known account.
        if (this.adjustment == null) {
            adjustment = new Invoice();
        }
        if (!bookCodeField.getSelectedText().isEmpty()) {
            adjustment.setBookAccountId(context.getLedgerAccountsByName().get(bookCodeField.getSelectedText()).getId());
        }
        if (adjustment.getCounterAccountId() == 0L) {
            adjustment.setCounterAccountId(context.getAccountId(agentField.getSelectedText()));
        }
        adjustment.setNetAmount(amountFormatter.formatAmountText(line12Field.getText()));
        topComponent.setLocalCreateSale(adjustment);
        return adjustment;
    }


    @Override
    public void refreshTable() {
    }


    @Override
    public String getReportTitle() {
        return "";
    }

    // ---- members from SalesEntryPanel.7.java

    private long customerId;


    @Override
    public final void handleMessage(Vector items, Vector extra, String action) {
        if (entries == null) {
            entries = new Vector();
        }

        if (action != null && action.equals("ModifyBundleNo")) {
            itemTable.refresh();
            refreshTotals();
            updateGrandTotal(line12Field);
            return;
        }
        if (action != null && action.equals("SET_ORDER_TRAN_ID")) {
            SaleItem item;
            if (items != null && !items.isEmpty()) {
                item = (SaleItem) items.firstElement();
                if (item.getAgentId() > 0) {
                    agentField.setSelectedText(
                            context.getLedgerAccountsById().get(item.getAgentId()).getName()
                                    .trim());
                }
                // The first item's agent, if it has one, is selected before its order data is
                // written through setValueAt.
                setValueAt(item, selectedRow, selectedColumn);
            }
            return;
        }

        if (action != null
                && (action.equals("BARCODE") || action.equals("MannualDataEntry"))) {

            // Each line gets the spinner's factor, and manual lines also the selected shelf,
            // before it goes to setAutoAdjustOrderData. When a ledger is chosen and Auto-adjust is
            // not ticked, all lines are recalculated against ledger and book, then this line
            // alone. Barcode additions then select the last row.
            Iterator it = items.iterator();
            SaleItem sc;
            while (it.hasNext()) {
                sc = (SaleItem) it.next();
                sc.setQuantityFactor(((Integer) quantitySpinner.getValue()).intValue());
                if (action.equals("MannualDataEntry") && shelfCombo.getSelectedText().length() > 0) {
                    sc.setShelfId(
                            context.getShelvesByName().get(
                                    shelfCombo.getSelectedText()).getId());
                }

                topComponent.setAutoAdjustOrderData(sc, entries,
                        context.getAccountId(agentField.getSelectedText()));

                if (ledgerCombo.getSelectedText() != null && !ledgerCombo.getSelectedText().isEmpty() && !autoAdjustCheck.isSelected()) {
                    BillCalculator.getInstance().calculateLineItemsWithBase(entries,
                            context.getLedgersByName().get(ledgerCombo.getSelectedText()).getId(), 1,
                            context.getLedgersByName().get(bookCodeField.getSelectedText()).getId());
                }
                // A failure in recalculateLine is ignored and the loop goes on with the next line.
                try {
                    BillCalculator.getInstance().recalculateLine(sc,
                            context.getLedgersByName().get(ledgerCombo.getSelectedText()).getId());
                } catch (Exception ex) {
                }
                refreshTotals();
                if (action.equals("BARCODE")) {
                    itemTable.setRows(entries);
                    itemTable.selectLastRow();
                } else {
                    itemTable.refresh();
                }
            }
            return;
        }
        // Adjustments total credit minus debit, a null amount counting as 0: 100 credit and 30
        // debit give 70.00. The total is shown in adjustmentField, which updateGrandTotal passes
        // on to the grand total.
        if (action != null && action.trim().equals("AdjustmentInfo")) {
            adjustment.setAdjustments(items);
            BigDecimal total = BigDecimal.ZERO;
            if (items != null && !items.isEmpty()) {
                Iterator it = items.iterator();
                while (it.hasNext()) {
                    Adjustment entry = (Adjustment) it.next();
                    total = total.add(ValueFormatter.nonNullAmount(entry.getCreditAmount()))
                            .subtract(ValueFormatter.nonNullAmount(entry.getDebitAmount()));
                }
            }
            adjustment.setAdjustmentAmount(AdcNumberFormatter.getDefault().setAmount(total));
            adjustmentField.setText(AdcNumberFormatter.getDefault().setAmount(total)
                    .toString());
            updateGrandTotal(line12Field);
        } else if (action != null && action.equals("DISTRIBUTED")) {
            if (entries == null) {
                entries = new Vector();
            }
            SaleItem item;
            Iterator it = items.iterator();
            while (it.hasNext()) {
                item = (SaleItem) it.next();
                item.setQuantityFactor(((Integer) quantitySpinner.getValue()).intValue());
                entries.add(item);
            }
            refreshTotals();

            itemTable.refresh();
        } else if (action != null && action.equals("ExeBackOrders")) {
            if (entries == null) {
                entries = new Vector();
            }
            SaleItem item;
            Iterator it = items.iterator();
            while (it.hasNext()) {
                item = (SaleItem) it.next();
                entries.add(item);
            }
            itemTable.refresh();
        }
    }


    /**
     * Recomputes the entry row's quantity, rate and amount for the selected item's group through
     * BillCalculator; with no item text nothing happens.
     */
    final void updateItemPrice() {
        if (itemCombo.getSelectedText() != null && !itemCombo.getSelectedText().isEmpty()) {
            context.getSettings().getRateMode();
            BillCalculator.recalculateRowWithMode(quantityField, rateField, amountField3,
                    ValueFormatter.findItemByCode(itemCombo.getSelectedText()).getGroupId(),
                    1);
        }
    }


    @Override
    public final String getItemCode() {
        return ledgerCombo.getSelectedText();
    }


    @Override
    public void getAddBtnAction() {

    }


    @Override
    public final void setItemInfo(Invoice invoice) {
        addButton.setToolTipText(BillCalculator.getInstance().deliveryTermsHtml(invoice));
        remarksField.setText(invoice.getRemarks());
    }


    @Override
    public final Vector getSaleLines() {
        return lines;
    }


    @Override
    public final void loadPreferences() {
        typeCombo.setSelectedText("General");
        styleCombo.setSelectedText("General");

        if (SettingsStore.getInstance().isRememberRemarks("Remember_Remarks")) {
            keepDataCheck.setSelected(true);
        } else {
            keepDataCheck.setSelected(false);
        }
        clearForm();
    }


    /**
     * Colours come from the top component, with the Quantity column (model 6) using its own rule.
     * The row index is used directly on itemTable's rows.
     */
    public Color getCellColor(int row, int col) {
        int modelColumn = itemTable.getTable().convertColumnIndexToModel(col);
        SaleItem entry = (SaleItem) itemTable.getRows().elementAt(row);
        if (modelColumn == 6) {
            return topComponent.getCellColor(entry, 6);
        }
        return topComponent
                .getCellColor(entry);
    }


    @Override
    public Vector getToolTipForColor() {
        return null;
    }


    @Override
    public final void onSelectionChanged(long selectionId
    ) {

    }


    /**
     * Prepares the entry row for the item just chosen. An active item with stock not above 0,
     * outside category 21 and without opening stock is refused and cleared. Otherwise it sets the
     * quantity scale and unit and requests batches. It applies tax rules from the ledger's
     * contracts, then sets the rate: with a ledger discount for company type 13, through
     * getRate_Tax otherwise. Finally it selects taxes with showAmounts.
     */
    final void selectItem() {
        com.as.common.messages.Item item = (com.as.common.messages.Item) itemCombo.getSelectedObject();
        if (ValueFormatter.compareAmounts(item.getStockQuantity(), BigDecimal.ZERO) != 1 && item.getStatus().equals("A")
                && item.getCategoryId() != 21L && !ValidationHelper.hasOpeningStock(item.getId())) {
            MessageDialogs.showInfo(topComponent, "This item has no stock.");
            itemCombo.setSelectedText("");
            return;
        }

        Vector adjustments;

        columnCount = context.getQuantityDecimals(item.getId());
        itemCombo.setFilter(context.getVouchersForGroup(item.getGroupId()));

        quantityField.setText(amountFormatter.scaleText(columnCount,
                quantityField.getText().trim()).toString());

        // The item's unit is added to unitCombo only when missing, so selecting items again does
        // not duplicate it.
        if (((DefaultComboBoxModel) unitCombo.getModel()).getIndexOf(item.getUnitName()) < 0) {
            unitCombo.addItem(item.getUnitName());
        }
        unitCombo.setSelectedItem(item.getUnitName());

        if (context.getSettings().getCompanyType() == 3
                || context.getSettings().getCompanyType() == 19 || (context.getSettings().getCompanyType() == 16)) {

            topComponent.setTypeList(typeCombo, ledgerCombo, itemCombo);

        }

        topComponent.batchRequest(
                context.getItemsByCode().get(itemCombo.getSelectedText()).getId(),
                ((ItemType) context.getLinesByCode().get(typeCombo.getSelectedText())).getId(),
                context.getGroupsByCode().get(styleCombo.getSelectedText()).getId(),
                "PurInfo_Sale", batchCombo, 0L, null,
                ClientUtils.asSqlDate(dateField.getDate()),
                true);

        RateContract saleRule, groupRule;
        // For each ledger rule matching the item's master or the ledger, an item discount with the
        // same item and group selects its tax reference in amountField. A secondary reference,
        // when present, is applied after the primary one and replaces it.
        if (lines != null && lines.size() > 0) {
            for (int i = 0; i < lines.size(); i++) {
                saleRule = (RateContract) lines.elementAt(i);
                if (item.getMasterId() == saleRule.getItemId()
                        || ((LedgerAccount) ledgerCombo.getSelectedObject()).getId() == saleRule.getPrimaryRef()) {
                    for (int j = 0; j < context.getItemDiscounts().size(); j++) {
                        groupRule = (RateContract) context.getItemDiscounts().elementAt(j);
                        if (item.getId() == groupRule.getItemId()
                                && saleRule.getGroupId() == groupRule.getGroupId()) {
                            if (groupRule.getPrimaryRef() > 0) {
                                amountField.setSelectedText(context.getDetailsById().get(groupRule.getPrimaryRef()).getName());
                            }
                            if (groupRule.getSecondaryRef() > 0) {
                                amountField.setSelectedText(context.getDetailsById().get(groupRule.getSecondaryRef()).getName());
                            }
                        }
                    }
                }
            }
        }

        // Company type 13 takes the tax-inclusive amount and applies the first ledger rule for the
        // item's master. A fixed discount is subtracted directly; otherwise a percent is applied,
        // divided by 100 at 6 decimals. Amount 500 with 10% gives 450.
        if (context.getSettings().getCompanyType() == 13) {
            if (ledgerCombo.getSelectedText().trim().length() > 0 && item != null) {
                BigDecimal amount = BillCalculator.getInstance().getAmountWithTax(
                        context.getLedgersByName().get(
                                ledgerCombo.getSelectedText()),
                        item);
                rateField.setText(AdcNumberFormatter.getDefault().setAmount(amount)
                        .toString());
                adjustments = context
                        .getRateContracts(context.getAccountId(ledgerCombo.getSelectedText()));
                Iterator it = adjustments.iterator();
                while (it.hasNext()) {
                    RateContract rule = (RateContract) it.next();
                    if (rule.getGroupId() == item.getMasterId()) {
                        if (ValueFormatter.compareAmounts(rule.getDiscountAmount(),
                                null) != 0) {
                            rateField
                                    .setText(AdcNumberFormatter.getDefault().setAmount(
                                            amount.subtract(rule.getDiscountAmount()))
                                            .toString());
                        } else {
                            if (ValueFormatter.compareAmounts(rule.getDiscountPercent(),
                                    null) != 0) {

                                rateField
                                        .setText(AdcNumberFormatter.getDefault().setAmount(
                                                amount.subtract(
                                                        amount.multiply(
                                                                rule.getDiscountPercent().divide(new BigDecimal(100), 6,
                                                                        RoundingMode.HALF_UP)))).toString());

                            }

                        }
                        break;

                    }
                }
            }

        } else {
            // Other company types clear the price group and ask the top component for rate and
            // tax.
            invoiceSeq = 0;
            topComponent
                    .getRate_Tax(bookCodeField.getSelectedText(), ledgerCombo.getSelectedText(), itemCombo.getSelectedText(),
                            typeCombo.getSelectedText(), styleCombo.getSelectedText(), rateField, null);
        }
        BillCalculator.getInstance().showAmounts(
                (LedgerAccount) ledgerCombo.getSelectedObject(),
                item, amountField, locationField,
                context.lookupIdByName(typeCombo.getSelectedText()), context
                .lookupStyleIdByName(styleCombo.getSelectedText()),
                (LedgerAccount) bookCodeField.getSelectedObject(),
                ValueFormatter.parseDecimal(rateField.getText()), 1);

    }


    @Override
    public final void setPriceLevelFromDefault() {
        shelfCombo
                .setItems(DropdownOptions.getInstance().getAccessibleRegisterNames());
    }


    @Override
    public final long getPriceLevelId() {
        // Shelf id for the selected shelf name, from ClientDataCache.
        ClientDataCache.getInstance();
        return ClientDataCache.getShelfId(shelfCombo.getSelectedText());
    }


    @Override
    public final boolean isAutoAdjust() {
        return autoAdjustCheck.isSelected();
    }


    @Override
    public final Vector createEmptyList() {
        Vector vector = new Vector();
        return vector;
    }


    @Override
    public final void setManualEntries(Vector rows) {
        topComponent.setMannualDataEntry(rows);
    }


    @Override
    public void setItemLines(Vector rows, String source) {
        // Keeps the split rows for the next Add and shows their sum in the quantity field.
        cachedTaxRows = rows;
        BillCalculator.showSumInField(rows, quantityField);
    }


    @Override
    public final String getTooltipHtml() {
        // HTML tooltip describing the entry order: Item, Type, Style, then Qty, Amount, Shelf,
        // then Remarks.
        return "<html> <table border=1><tr><td>Item</td><td>-->"
                + "</td><td>Type</td><td>-->"
                + "</td><td>Style</td><td>-->"
                + "</td></tr><tr><td>Qty</td><td>-->"
                + "</td><td>Amount</td><td>-->"
                + "</td><td>Shelf</td><td>-->"
                + "</td></tr><tr><td>Remarks</td></tr></table></html>";
    }


    @Override
    public final void updateCurrencyLabel() {
        // With an export currency, the description field shows the currency and exchange rate,
        // such as 'EUR @ 90.5'. Without one it goes back to 'Description' and is emptied.
        if (topComponent.getExportCurrency() != null) {
            descriptionLabel.setText("Currency");
            creditDateField.setText(topComponent.getExportCurrency() + " @ "
                    + topComponent.getExchangeRate());
        } else {
            descriptionLabel.setText("Description");
            creditDateField.setText("");
        }
    }


    private void focusBarcodeField(ActionEvent event) {
        barcodeField.requestFocus();
    }


    private void focusRemarksField(ActionEvent event) {
        remarksField.requestFocus();
    }


    private void onCloseRequested(ActionEvent event) {
        closeForm();
    }


    private void onDeleteRequested(ActionEvent event) {
        // Delete gets focus first; deleteSelectedEntry then checks the event source.
        btnDelete.requestFocus();
        deleteSelectedEntry(event);
    }


    private void onEntryRequested(ActionEvent event) {
        handleEntryAction(event);
    }


    private void onSubmitRequested(ActionEvent event) {
        addButton4.requestFocusInWindow();
        submitEntries();
    }


    static void onDateFieldShown(SalesEntryPanel panel, ComponentEvent event) {
        // These two handlers move focus into the date editor whenever the date field is shown or
        // gains focus.
        panel.dateField.editor.requestFocus();
    }


    static void onDateFieldFocusGained(SalesEntryPanel panel, FocusEvent event) {
        panel.dateField.editor.requestFocus();
    }


    static void onInvNoFocusGained(SalesEntryPanel panel, FocusEvent event) {
        // The text-field focus handlers below share one pattern: highlight and select all on gain,
        // so typing replaces the value, and remove the highlight on loss.
        ColorPalette.focusGained(panel.invNoField, false);
        panel.invNoField.selectAll();
    }


    static void onInvNoFocusLost(SalesEntryPanel panel, FocusEvent event) {
        ColorPalette.focusLost(panel.invNoField, false);
    }


    static void onChequeNoFocusGained(SalesEntryPanel panel, FocusEvent event) {
        ColorPalette.focusGained(panel.chequeNoField, false);
        panel.chequeNoField.selectAll();
    }


    static void onChequeNoFocusLost(SalesEntryPanel panel, FocusEvent event) {
        ColorPalette.focusLost(panel.chequeNoField, false);
    }


    static void onCreditDaysFocusGained(SalesEntryPanel panel, FocusEvent event) {
        ColorPalette.focusGained(panel.creditDaysField, false);
        panel.creditDaysField.selectAll();
    }


    static void onCreditDaysFocusLost(SalesEntryPanel panel, FocusEvent event) {
        ColorPalette.focusLost(panel.creditDaysField, false);
    }


    // A quantity ending in ';' opens the quantity dialog with the entered text.
    static void onQuantityAction(SalesEntryPanel panel, ActionEvent event) {
        // Example: '5;' becomes '5' in the field and the dialog opens with '5;'.
        if (!panel.quantityField.getText().isEmpty() && panel.quantityField.getText().endsWith(";")) {
            panel.quantityField.setText(panel.quantityField.getText().replace(";", ""));
            QuantitySplitDialog dialog = new QuantitySplitDialog(ClientDataCache.getInstance(), panel::setQuantityEntries);
            dialog.setEntries(panel.quantityField.getText() + ";");
            dialog.setVisible(true);
        }
    }

    /** The quantities of the split-quantity dialog: their sum becomes the quantity and the amount follows. */
    public final void setQuantityEntries(Vector entries, String text) {
        BillCalculator.applyQuantityEntries(entries, quantityField);
        updateItemPrice();
    }


    static void onQuantityFocusGained(SalesEntryPanel panel, FocusEvent event) {
        ColorPalette.focusGained(panel.quantityField, false);
        panel.quantityField.selectAll();
    }


    static void onQuantityFocusLost(SalesEntryPanel panel, FocusEvent event) {
        ColorPalette.focusLost(panel.quantityField, false);
        // Only a focus-lost from the quantity field itself recomputes the row.
        if (event.getSource() == panel.quantityField) {
            panel.updateItemPrice();
        }
    }


    // Shows the applicable rates and discounts of the selected item as the rate field's tooltip.
    static void onRateFocusGained(SalesEntryPanel panel, FocusEvent event) {
        ColorPalette.focusGained(panel.rateField, false);
        panel.rateField.selectAll();
        if (panel.itemCombo.isEnabled() && !panel.itemCombo.getValue().isEmpty()) {
            if (panel.itemCombo.isValidSelection()) {
                panel.context.getSettings().getRateMode();
                long itemId = ValueFormatter.findItemByCode(panel.itemCombo.getValue()).getId();
                long gradeId = 0L;
                BigDecimal discount = BigDecimal.ZERO;
                String tooltip;
                if (gradeId > 0L) {
                    tooltip = "<html><b>Grade:</b>"
                            + panel.context.getGradesById().get(Long.valueOf(gradeId)).getName();
                } else {
                    tooltip = "<html>";
                }
                BigDecimal transactionRate = BigDecimal.ZERO;
                // Rules match grade 0 and the item id. A rule with a non-zero rate shows that
                // rate, otherwise the item's transaction rate. The discount shows as a percent
                // when non-zero, else as an amount. Without a discount list the tooltip shows zero
                // rate and discount.
                if (panel.context.getItemDiscounts() != null) {
                    for (int i = 0; i < panel.context.getItemDiscounts().size(); i++) {
                        RateContract rule = (RateContract) panel.context.getItemDiscounts().elementAt(i);
                        if (gradeId == rule.getGroupId() && itemId == rule.getItemId()) {
                            discount = ValueFormatter.nullToZero(rule.getDiscountPercent());
                            if (rule.getRate().compareTo(BigDecimal.ZERO) != 0) {
                                if (discount.compareTo(BigDecimal.ZERO) == 0) {
                                    tooltip = tooltip + "<br><b> Rate:</b>" + rule.getRate() + "<br><b> Disc(Amt):</b>"
                                            + AdcNumberFormatter.getDefault().setAmount(rule.getDiscountAmount());
                                } else {
                                    tooltip = tooltip + "<br><b>Rate:</b>" + rule.getRate() + "<br><b> Disc(%):</b>"
                                            + AdcNumberFormatter.getDefault().setAmount(discount);
                                }
                            } else {
                                com.as.common.messages.Item item = (com.as.common.messages.Item) panel.itemCombo.getSelectedValue();
                                if (discount.compareTo(BigDecimal.ZERO) == 0) {
                                    tooltip = tooltip + "<br><b> Tran rate:</b>" + item.getTransactionRate() + "<br><b>Disc(Amt):</b>"
                                            + AdcNumberFormatter.getDefault().setAmount(rule.getDiscountAmount());
                                } else {
                                    tooltip = tooltip + "<br><b> Tran rate:</b>" + item.getTransactionRate()
                                            + "<br><b> Disc(%):</b>" + discount;
                                }
                            }
                        }
                    }
                } else {
                    tooltip = tooltip + "<br><b> Tran rate:</b>" + transactionRate + "<br><b>Disc(Amt):</b>"
                            + AdcNumberFormatter.getDefault().setAmount(discount);
                }
                panel.rateField.setToolTipText(tooltip + "</html>");
                return;
            }
            // Text that is not a valid selection gets a warning tooltip instead.
            panel.rateField.setToolTipText("Item Name is not valid.");
        }
    }


    static void onRateFocusLost(SalesEntryPanel panel, FocusEvent event) {
        ColorPalette.focusLost(panel.rateField, false);
        if (event.getSource() == panel.rateField) {
            panel.updateItemPrice();
        }
        // Taxes are derived again from the new rate, item, ledger, type and style, then the row is
        // recomputed.
        panel.topComponent.setTaxAsperRate(panel.amountField, panel.locationField,
                ValueFormatter.parseDecimal(panel.rateField.getText()), panel.itemCombo.getValue(),
                panel.ledgerCombo.getValue(), panel.context.lookupIdByName(panel.typeCombo.getValue()),
                panel.context.lookupStyleIdByName(panel.styleCombo.getValue()));
        panel.updateItemPrice();
    }


    static void onRateKeyEvent(SalesEntryPanel panel, KeyEvent event) {
        // Typing clears the rules tooltip set on focus.
        panel.rateField.setToolTipText(null);
    }


    static void onAmountField3FocusGained(SalesEntryPanel panel, FocusEvent event) {
        ColorPalette.focusGained(panel.amountField3, false);
        panel.amountField3.selectAll();
    }


    static void onAmountField3FocusLost(SalesEntryPanel panel, FocusEvent event) {
        ColorPalette.focusLost(panel.amountField3, false);
        panel.updateItemPrice();
        // In entry modes 12 and 13 focus jumps straight to Add.
        if (panel.context.getSettings().getEntryMode() == 12 || panel.context.getSettings().getEntryMode() == 13) {
            panel.addButton2.requestFocus();
        }
    }


    static void onBundleNoFocusGained(SalesEntryPanel panel, FocusEvent event) {
        ColorPalette.focusGained(panel.bundleNoField, false);
        panel.bundleNoField.selectAll();
    }


    static void onBundleNoFocusLost(SalesEntryPanel panel, FocusEvent event) {
        ColorPalette.focusLost(panel.bundleNoField, false);
        // Leaving the bundle or grand total fields recomputes the footer.
        panel.updateGrandTotal(panel.line12Field);
    }


    static void onGrandTotalFocusGained(SalesEntryPanel panel, FocusEvent event) {
        ColorPalette.focusGained(panel.grandTotalField, false);
        panel.grandTotalField.selectAll();
    }


    static void onGrandTotalFocusLost(SalesEntryPanel panel, FocusEvent event) {
        ColorPalette.focusLost(panel.grandTotalField, false);
        panel.updateGrandTotal(panel.line12Field);
    }


    static void onEntryAction(SalesEntryPanel panel, ActionEvent event) {
        panel.handleEntryAction(event);
    }


    static void onDeleteAction(SalesEntryPanel panel, ActionEvent event) {
        panel.deleteSelectedEntry(event);
    }


    static void onAmountField2FocusGained(SalesEntryPanel panel, FocusEvent event) {
        ColorPalette.focusGained(panel.amountField2, false);
        panel.amountField2.selectAll();
    }


    static void onAmountField2FocusLost(SalesEntryPanel panel, FocusEvent event) {
        ColorPalette.focusLost(panel.amountField2, false);
        // The round-off text is normalised through formatAmount, and the totals are redone with
        // it.
        panel.amountField2.setText(panel.amountFormatter.formatAmount(panel.amountField2.getText()).toString());
        panel.updateGrandTotal(panel.line12Field);
    }


    static void onOtherDetailsAction(SalesEntryPanel panel, ActionEvent event) {
        // The other-details dialog gets the current working Invoice from buildSaleMessage(false).
        panel.topComponent.openOtherDetailsDialog(panel.addButton, panel.remarksField, panel.ledgerCombo,
                panel.buildSaleMessage(false));
    }


    static void onSubmitAction(SalesEntryPanel panel, ActionEvent event) {
        panel.submitEntries();
    }


    static void onCloseAction(SalesEntryPanel panel, ActionEvent event) {
        panel.closeForm();
    }


    static void onAmountField4FocusGained(SalesEntryPanel panel, FocusEvent event) {
        ColorPalette.focusGained(panel.amountField4, false);
        panel.amountField4.selectAll();
    }

    // ---- members from SalesEntryPanel.8.java


	// Normalises the entered amount to its absolute value, or resets it when it cannot be parsed.
	static void amountFieldFocusLost(SalesEntryPanel panel, FocusEvent event) {
		ColorPalette.unhighlight(panel.amountField4, false);
		try {
			// Example: '-45.50' becomes '45.50'. Text that does not parse resets to '0.00' and the
			// row is not recomputed.
			BigDecimal amount = panel.amountFormatter.parseAmount(panel.amountField4.getText().trim()).abs();
			panel.amountField4.setText(amount.toString());
		} catch (Exception e) {
			MessageDialogs.showError(panel, "Enter valid amount.");
			panel.amountField4.setText("0.00");
			return;
		}
		panel.updateItemPrice();
	}


	static void adjustActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		// Opens the adjustments dialog centred on screen, in 'SaleAdjust' mode for this book and
		// the current modify state.
		AdjustmentDialog dialog = new AdjustmentDialog(panel.topComponent);
		dialog.setVoucherType("SaleAdjust");
		dialog.setBook(panel.context.getAccountId(panel.bookCodeField.getValue()));
		dialog.setModifyMode(panel.modifyMode);
		dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
		dialog.setVisible(true);
	}


	static void bookCodeActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		// A blocked book resets the selection. Otherwise ledger, taxes, default quantity, items
		// and invoice types are reloaded for the new book, and focus moves to the ledger. The
		// title shows the invoice number the top component gives for this book.
		LedgerAccount book = panel.context.getLedgerAccountsByName().get(panel.bookCodeField.getValue());
		if (BillCalculator.isLedgerBlocked(book.getId())) {
			panel.bookCodeField.resetSelection();
			return;
		}
		panel.topComponent.setBookData(panel.bookCodeField.getValue(), panel.ledgerCombo, panel.amountField,
				panel.locationField);
		panel.topComponent.setDefaultQty(panel.bookCodeField.getValue(), panel.quantityField);
		panel.topComponent.setItemList(panel.bookCodeField.getValue(), panel.itemCombo);
		panel.topComponent.setInvoiceTypeList(panel.invoiceTypeCombo, panel.bookCodeField.getValue());
		panel.ledgerCombo.requestFocus();
		panel.contentPanel.setBorder(ClientDataCache.createTitledBorder(
				panel.topComponent.getSalePanelInvoiceNumber(book.getCode(), book.getId())));
		panel.refreshTotals();
	}


	static void ledgerActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		// Handles a ledger change. An unknown or blocked ledger stops here. Otherwise its default
		// taxes are preselected and discounts or credit terms are loaded. The item is reset, and
		// rate, taxes, order list and agent delivery settings are refreshed. Totals are refreshed
		// on every path that reaches the end.
		if (event.getSource() == panel.ledgerCombo) {
			panel.pendingMessage = panel.ledgerCombo.getValue();
			LedgerAccount ledger = panel.context.getLedgerAccountsByName().get(panel.pendingMessage);
			if (ledger == null) {
				MessageDialogs.showError(panel, "Not a valid account.");
				return;
			}
			if (BillCalculator.isLedgerBlocked(ledger.getId())) {
				panel.ledgerCombo.resetSelection();
				return;
			}
			// The ledger's default taxes preselect the two tax lookups.
			if (ledger.getDefaults().getTaxId() > 0L) {
				panel.amountField.setValue(((TaxEntry) panel.context.getTaxesById()
						.get(Long.valueOf(ledger.getDefaults().getTaxId()))).getName());
			}
			if (ledger.getDefaults().getSecondTaxId() > 0L) {
				panel.locationField.setValue(((TaxEntry) panel.context.getTaxesById()
						.get(Long.valueOf(ledger.getDefaults().getSecondTaxId()))).getName());
			}
			// Sale mode 5 gathers this ledger's discount rules into lines, which selectItem uses.
			if (panel.context.getSettings().getSaleMode() == 5) {
				if (panel.lines == null) {
					panel.lines = new Vector<>();
				} else {
					panel.lines.clear();
				}
				if (panel.context.getLedgerDiscounts() != null && panel.context.getLedgerDiscounts().size() > 0) {
					for (int index = 0; index < panel.context.getLedgerDiscounts().size(); index++) {
						RateContract discount = (RateContract) panel.context.getLedgerDiscounts().elementAt(index);
						if (ledger.getId() == discount.getPrimaryRef()) {
							panel.lines.add(discount);
						}
					}
				}
			} else if ((panel.context.getSettings().getSaleMode() == 4
					|| panel.context.getSettings().getSaleMode() == 19
					|| panel.context.getSettings().getSaleMode() == 16) && panel.entries != null
					&& !panel.entries.isEmpty()) {
				MessageDialogs.confirmWithStyle(panel.topComponent,
						"Ledger Account Changed. \n  Do you want to give effect of Group Discounts to the existing data.",
						"Cancel");
			}
			// A credit invoice takes the ledger's credit date and days; other types set credit
			// days to 0.
			if (panel.invoiceTypeCombo.getValue().equals("Credit Invoice")) {
				panel.creditDateField.setText(ledger.getCreditDate());
				panel.creditDaysField.setText(new Long(ledger.getCreditDays()).toString());
			} else {
				panel.creditDaysField.setText("0");
			}
			// While accountInvalid is set, loaded order lines block the rest of the ledger change.
			if (ledger == null || panel.accountInvalid) {
				MessageDialogs.showError(panel, "Not a valid account.");
				return;
			}
			panel.ledgerCombo.setDetailInfo(panel.context.getLedgerInfo(panel.ledgerCombo.getValue()));
			// In Add state the item is reset; during a Modify it stays.
			if (panel.addButton2.getText().trim().equals("Add")) {
				panel.itemCombo.resetSelection();
			}
			panel.topComponent.setItemList(panel.bookCodeField.getValue(), panel.itemCombo);
			BillCalculator.getInstance().applyTaxes((LedgerAccount) panel.ledgerCombo.getSelectedObject(),
					(Item) panel.itemCombo.getSelectedObject(), panel.amountField, panel.locationField,
					panel.context.findType(panel.typeCombo.getValue()),
					panel.context.findStyle(panel.styleCombo.getValue()),
					(LedgerAccount) panel.bookCodeField.getSelectedObject(),
					ValueFormatter.parseDecimal(panel.rateField.getText()), 1);
			// The price group is cleared before the rate lookup so the new rate is not stamped
			// with an old group.
			panel.invoiceSeq = 0L;
			panel.topComponent.getRate_Tax(panel.bookCodeField.getValue(), panel.ledgerCombo.getValue(),
					panel.itemCombo.getValue(), panel.typeCombo.getValue(), panel.styleCombo.getValue(),
					panel.rateField, null);
			// The order list is emptied and agent, delivery mode and contact are reset for this
			// ledger.
			panel.billTableField.setOptions((ArrayList) null);
			panel.topComponent.setAgentDeliveryModeForLedger(panel.ledgerCombo, panel.agentField,
					ValueFormatter.dateToLong(panel.dateField.getDate()), panel.activeCheckBox.isSelected(),
					panel.contactField, panel.contactCheckBox.isSelected(), panel.agentCheckBox.isSelected());
		}
		panel.refreshTotals();
	}


	static void itemActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		// A blocked item resets the lookup. Otherwise batch and rate are cleared, and a valid item
		// runs selectItem and refreshes totals.
		if (event.getSource() == panel.itemCombo) {
			Item item = panel.context.getItemsByCode().get(panel.itemCombo.getValue());
			if (BillCalculator.isItemBlocked(item.getId(), true)) {
				panel.itemCombo.resetSelection();
				return;
			}
			panel.count = 0L;
			panel.batchCombo.setValue("");
			panel.batchCombo.setOptions(new ArrayList());
			panel.rateField.setText("0.00");
			if (ClientDataCache.getInstance().validateItem(panel.itemCombo.getValue(),
					panel.topComponent.getAlternateKey(), true)) {
				panel.selectItem();
				panel.refreshTotals();
			}
		}
	}


	static void typeActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		// An empty or 'General' type forces the style back to 'General'.
		if (panel.typeCombo.getValue().trim().equals("") || panel.typeCombo.getValue().trim().equals("General")) {
			panel.styleCombo.setValue("General");
		}
		// A type change on a row tied to an adjustment batch needs confirmation.
		if (panel.count <= 0L || MessageDialogs.confirmWithStyle(panel.topComponent,
				" Type is associated to adjustment batch .\nChanging this type can result in wrong adjustments. Continue ?  ",
				"Continue") != 1) {
			ItemType type = (ItemType) panel.context.getTypeMap().get(panel.typeCombo.getValue());
			if (BillCalculator.isTypeBlocked(type.getId())) {
				panel.typeCombo.resetSelection();
				return;
			}
			// Sale modes 3, 19 and 16 rebuild the style list for the new type before batches, rate
			// and taxes are refreshed.
			if (ClientDataCache.getInstance().getCompanyInfo().getSettings().getSaleMode() == 3
					|| panel.context.getSettings().getSaleMode() == 19
					|| panel.context.getSettings().getSaleMode() == 16) {
				BillCalculator.getInstance();
				BillCalculator.fillStyleList(panel.styleCombo, panel.typeCombo.getValue(),
						(LedgerAccount) panel.ledgerCombo.getSelectedObject(), (Item) panel.itemCombo.getSelectedObject(), true);
			}
			panel.topComponent.batchRequest(panel.context.getItemsByCode().get(panel.itemCombo.getValue()).getId(),
					((ItemType) panel.context.getTypeMap().get(panel.typeCombo.getValue())).getId(),
					panel.context.getStyleMap().get(panel.styleCombo.getValue()).getId(), "PurInfo_Sale",
					panel.batchCombo, 0L, null, ClientUtils.toBatchDate(panel.dateField.getDate()), true);
			panel.context.getSettings().refresh();
			if (ValueFormatter.findItemByCode(panel.itemCombo.getValue()) != null) {
				panel.invoiceSeq = 0L;
				panel.topComponent.getRate_Tax(panel.bookCodeField.getValue(), panel.ledgerCombo.getValue(),
						panel.itemCombo.getValue(), panel.typeCombo.getValue(), panel.styleCombo.getValue(),
						panel.rateField, null);
				BillCalculator.getInstance().applyTaxes((LedgerAccount) panel.ledgerCombo.getSelectedObject(),
						(Item) panel.itemCombo.getSelectedObject(), panel.amountField, panel.locationField,
						panel.context.findType(panel.typeCombo.getValue()),
						panel.context.findStyle(panel.styleCombo.getValue()),
						(LedgerAccount) panel.bookCodeField.getSelectedObject(),
						ValueFormatter.parseDecimal(panel.rateField.getText()), 1);
			}
		}
	}


	static void styleActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		// A blocked style is reset. A style needs a real type: with an empty type or style, or a
		// specific style under 'General', the style returns to 'General' and focus goes to type.
		// Rate, batches and taxes are refreshed afterwards.
		ItemStyle style = panel.context.getStyleMap().get(panel.styleCombo.getValue());
		if (BillCalculator.isStyleBlocked(style.getId())) {
			panel.styleCombo.resetSelection();
			return;
		}
		if (event.getSource() == panel.styleCombo) {
			String typeName = panel.typeCombo.getValue().trim();
			String styleName = panel.styleCombo.getValue().trim();
			if (typeName.equals("") || styleName.equals("")) {
				panel.styleCombo.setValue("General");
				panel.currency = "Select Type first against Style";
				MessageDialogs.showWarning(panel, panel.currency);
				panel.typeCombo.requestFocus();
				return;
			}
			if (typeName.equals("General") && !styleName.equals("General")) {
				panel.styleCombo.setValue("General");
				panel.currency = "Select Type first against Style";
				MessageDialogs.showWarning(panel, panel.currency);
				panel.typeCombo.requestFocus();
				return;
			}
		}
		panel.invoiceSeq = 0L;
		panel.topComponent.getRate_Tax(panel.bookCodeField.getValue(), panel.ledgerCombo.getValue(),
				panel.itemCombo.getValue(), panel.typeCombo.getValue(), panel.styleCombo.getValue(), panel.rateField,
				null);
		panel.topComponent.batchRequest(panel.context.getItemsByCode().get(panel.itemCombo.getValue()).getId(),
				((ItemType) panel.context.getTypeMap().get(panel.typeCombo.getValue())).getId(),
				panel.context.getStyleMap().get(panel.styleCombo.getValue()).getId(), "PurInfo_Sale",
				panel.batchCombo, 0L, null, ClientUtils.toBatchDate(panel.dateField.getDate()), true);
		BillCalculator.getInstance().applyTaxes((LedgerAccount) panel.ledgerCombo.getSelectedObject(),
				(Item) panel.itemCombo.getSelectedObject(), panel.amountField, panel.locationField,
				panel.context.findType(panel.typeCombo.getValue()),
				panel.context.findStyle(panel.styleCombo.getValue()),
				(LedgerAccount) panel.bookCodeField.getSelectedObject(),
				ValueFormatter.parseDecimal(panel.rateField.getText()), 1);
	}


	static void agentActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		// A blocked agent is reset; an unknown name is left as typed and checked at submit.
		LedgerAccount agent = panel.context.getLedgerAccountsByName().get(panel.agentField.getValue());
		if (agent != null && BillCalculator.isAgentBlocked(agent.getId())) {
			panel.agentField.resetSelection();
		}
	}


	// Fills type, style, quantity, packing and remarks from the selected batch.
	static void batchActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		panel.count = 0L;
		panel.discountField.setText("1");
		if (!panel.batchCombo.getValue().isEmpty()) {
			BatchInfo batch;
			try {
				batch = (BatchInfo) panel.batchCombo.getSelectedObject();
			} catch (Exception e) {
				e.printStackTrace();
				batch = null;
			}
			if (panel.context.getSettings().getSaleMode() == 19 || panel.context.getSettings().getSaleMode() == 16) {
				panel.topComponent.setStyleList(panel.styleCombo, panel.typeCombo, panel.ledgerCombo,
						panel.itemCombo);
				if (batch != null) {
					BillCalculator.getInstance();
					BillCalculator.fillStyleList(panel.styleCombo, ValueFormatter.getTypeName(batch.getTypeId(), false),
							(LedgerAccount) panel.ledgerCombo.getSelectedObject(), (Item) panel.itemCombo.getSelectedObject(),
							true);
				}
			}
			// The batch's id goes into count, so a later type change asks for confirmation. Its
			// type, style, quantity, packing, remarks and rate fill the entry row.
			if (batch != null) {
				panel.count = batch.getBatchId();
				panel.typeCombo.setValue(
						((ItemType) panel.context.getTypesById().get(Long.valueOf(batch.getTypeId()))).getName());
				panel.styleCombo.setValue(
						panel.context.getStylesById().get(Long.valueOf(batch.getStyleId())).getName());
				panel.quantityField.setText(String.valueOf(batch.getQuantity()));
				panel.discountField.setText(String.valueOf(batch.getPacking()));
				panel.remarksField2.setText(batch.getRemarks() != null ? batch.getRemarks().trim() : "");
				panel.topComponent.getBatch_Rate_Tax(panel.rateField, batch);
			}
		}
		panel.updateItemPrice();
		// After the row is recomputed, the assessable value is set to the line amount.
		panel.amountField4.setText(panel.amountField3.getText().trim());
		panel.quantityField.requestFocus();
	}


	static void billTableActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		// Requests the selected order row's data through the cache with type 'ODS'; billRows must
		// match the lookup's items index for index.
		BatchEntry row = (BatchEntry) panel.billRows.elementAt(panel.billTableField.getSelectedRow());
		ReportRequest request = new ReportRequest();
		request.setId(row.getOrderId());
		request.setType("ODS");
		panel.context.sendRequest(request);
	}


	static void amountFieldActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		// A blocked first tax is reset. Otherwise a second tax is suggested from ledger, item,
		// type, style, rate and both taxes. An id of 0 or more selects it, and a negative id
		// leaves the second tax as it is.
		if (event.getSource() == panel.amountField) {
			if (panel.amountField.getValue() != null) {
				BillCalculator.getInstance();
				if (BillCalculator.isTaxBlocked(panel.amountField.getValue())) {
					panel.amountField.resetSelection();
					panel.amountField.requestFocus();
					return;
				}
			}
			long taxId = BillCalculator.getInstance().suggestTax2Id(panel.ledgerCombo.getValue(), panel.itemCombo.getValue(),
					panel.typeCombo.getValue(), panel.styleCombo.getValue(),
					panel.amountFormatter.parseAmount(panel.rateField.getText()), panel.amountField.getValue(),
					panel.locationField.getValue());
			if (taxId >= 0L) {
				panel.locationField.setValue(
						((TaxEntry) panel.context.getTaxesById().get(Long.valueOf(taxId))).getName());
			}
			panel.refreshTotals();
		}
	}


	static void locationActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		// A blocked second tax is reset; otherwise totals are refreshed.
		if (event.getSource() == panel.locationField) {
			if (panel.locationField.getValue() != null) {
				BillCalculator.getInstance();
				if (BillCalculator.isTaxBlocked(panel.locationField.getValue())) {
					panel.locationField.resetSelection();
					panel.locationField.requestFocus();
					return;
				}
			}
			panel.refreshTotals();
		}
	}


	static void barcodeActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		// Scanning needs a shelf. The top component handles the scan using ledger, tax lookups,
		// the shared price-list lookup and book.
		if (panel.shelfCombo.getValue().isEmpty()) {
			MessageDialogs.showError(panel.topComponent, "Please Select Shelf First");
			panel.shelfCombo.requestFocus();
			return;
		}
		panel.topComponent.getBarCodeAction(panel.barcodeField, panel.ledgerCombo.getValue(), panel.amountField,
				panel.locationField, panel.barcodeField2, panel.bookCodeField.getValue());
	}


	static void detailPaneFocusLost(SalesEntryPanel panel, FocusEvent event) {
		// Notes text is stored as remarks on the working Invoice when focus leaves.
		panel.buildSaleMessage(false).setRemarks(panel.detailPane.getText());
	}


	static void invoiceTypeActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		// Only non-credit types may edit the description field.
		if (!panel.invoiceTypeCombo.getValue().equals("Credit Invoice")) {
			panel.creditDateField.setEditable(true);
			return;
		}
		panel.creditDateField.setEditable(false);
	}


	static void lastInvoiceActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		panel.topComponent.getLastInvoice();
	}


	static void allowDuplicateActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		// Saved in the table bundle as 'Barcode', the key the constructor reads to restore this
		// check box.
		if (panel.allowDuplicateCheck.isSelected()) {
			Properties properties = SettingsStore.getInstance().loadTableBundle();
			SettingsStore.getInstance().storeTableBundleValue(properties, "true", "Barcode");
			return;
		}
		Properties properties = SettingsStore.getInstance().loadTableBundle();
		SettingsStore.getInstance().storeTableBundleValue(properties, "false", "Barcode");
	}


	static void keepDataActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		// Saved as 'Check' or 'UnCheck' under Remember_Remarks; loadPreferences reads it back.
		if (panel.keepDataCheck.isSelected()) {
			SettingsStore.getInstance().storeSaleSetting("Remember_Remarks", "Check");
			return;
		}
		SettingsStore.getInstance().storeSaleSetting("Remember_Remarks", "UnCheck");
	}


	static void activeCheckActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		// The Check Order choice is saved, applied to the table, and the rows are set again so it
		// takes effect.
		SettingsStore.getInstance().storeBooleanProperty(SettingsStore.getInstance().loadTableBundle(),
				panel.activeCheckBox.isSelected(), "Single_Tax_Gst_SaleUi_ChkOrder");
		panel.itemTable.setCheckOrder(panel.activeCheckBox.isSelected());
		panel.itemTable.setRows(panel.entries);
	}


	static void shelfActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		// The chosen shelf is saved as 'Sale_Shelf', the default for later forms. Batches are
		// re-requested when shelves are enabled.
		SettingsStore.getInstance().storeTableBundleValue(SettingsStore.getInstance().loadTableBundle(), panel.shelfCombo.getValue(),
				"Sale_Shelf");
		BillCalculator.getInstance();
		if (BillCalculator.isShelfEnabled()) {
			panel.topComponent.batchRequest(panel.context.getItemsByCode().get(panel.itemCombo.getValue()).getId(),
					((ItemType) panel.context.getTypeMap().get(panel.typeCombo.getValue())).getId(),
					panel.context.getStyleMap().get(panel.styleCombo.getValue()).getId(), "PurInfo_Sale",
					panel.batchCombo, 0L, null, ClientUtils.toBatchDate(panel.dateField.getDate()), false);
		}
	}


	static void openCommonDialog(SalesEntryPanel panel, ActionEvent event) {
		ManualTableEntry.open(panel);
	}


	static void autoAdjustActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		// Saved under 'Chk_BArcode_Vale', which the constructor reads back.
		if (panel.autoAdjustCheck.isSelected()) {
			Properties properties = SettingsStore.getInstance().loadTableBundle();
			SettingsStore.getInstance().storeTableBundleValue(properties, "true", "Chk_BArcode_Vale");
			return;
		}
		Properties properties = SettingsStore.getInstance().loadTableBundle();
		SettingsStore.getInstance().storeTableBundleValue(properties, "false", "Chk_BArcode_Vale");
	}


	static void contactActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		LookupField contact = panel.contactField;
		// Passes the chosen contact's id, or 0 with none, to the top component.
		panel.topComponent.getContactPersonAction(
				contact.getSelectedObject() != null ? ((ContactPerson) contact.getSelectedObject()).getId() : 0L);
	}


	static void discountFieldFocusGained(SalesEntryPanel panel, FocusEvent event) {
		ColorPalette.highlight(panel.discountField, false);
		panel.discountField.selectAll();
	}


	static void discountFieldFocusLost(SalesEntryPanel panel, FocusEvent event) {
		ColorPalette.unhighlight(panel.discountField, false);
		// The quantity is recomputed from the packs count for the selected item.
		BillCalculator.getInstance().recalculateQuantity(panel.quantityField, panel.discountField,
				panel.itemCombo.getValue());
	}


	static void contactCheckActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		// Saved as 'contact_personn', then the contact list is reloaded for the current ledger.
		SettingsStore.getInstance().storeBooleanProperty(SettingsStore.getInstance().loadTableBundle(),
				panel.contactCheckBox.isSelected(), "contact_personn");
		LedgerAccount ledger = panel.context.getLedgerAccountsByName().get(panel.ledgerCombo.getValue());
		panel.topComponent.setContactDetails(panel.contactField, ledger, 0L, panel.contactCheckBox.isSelected());
	}


	static void autoSaleActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		panel.topComponent.getAutoSaleAction(panel.autoSaleField);
	}


	static void agentCheckActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		// Saved as 'Agent_Chk', which the constructor restores.
		SettingsStore.getInstance().storeBooleanProperty(SettingsStore.getInstance().loadTableBundle(),
				panel.agentCheckBox.isSelected(), "Agent_Chk");
	}
}
