/*
 * Swing panel for entering, editing, loading and submitting one sale invoice. The constructor
 * builds and lays out the form and fills its lookups from ClientDataCache, AppCache2 and the
 * SalesTopComponent. It installs one listener object per control, and each listener calls back
 * into this panel. onAddButton builds lines from the item, quantity, rate, MRP and A.V% fields and
 * keeps them in itemList, which the DataTablePanel reads through this class's table-model methods.
 * Line and tax changes run through sumItemAmounts, onTaxOneChanged, onTaxTwoChanged and
 * updateTotals, which rewrite the total, tax, round-off and invoice-amount fields; submitSale then
 * copies the form into an Invoice and has the cache save it, or update it when setAddMode has set
 * the dirty flag. Many controls are reached under two or three field names that point to the same
 * object.
 */
package com.as.client.asui.common;
import com.as.common.messages.Invoice;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import java.awt.Color;
import java.awt.Font;
import java.util.Hashtable;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import org.openide.util.NbBundle;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import javax.swing.JComponent;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import adcnumberformatter.AdcNumberFormatter;
import com.as.common.ItemBatch;
import com.as.common.SaleItem;
import com.as.common.TaxRate2;
import com.as.common.messages.Item;
import com.as.common.messages.ItemRate;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.Notice2;
import com.as.common.messages.Shelf;
import com.as.common.utils.SettingsStore;
import com.as.interfaces.AdjustableVoucher;
import com.as.interfaces.ByListener;
import com.as.interfaces.Closeable;
import com.as.interfaces.Printable;
import com.as.interfaces.UiFiles.ReportTableModel;
import java.util.ArrayList;
import com.as.common.Adjustment;
import com.as.common.messages.BatchEvent;
import com.as.common.messages.VoucherRequest;
import com.as.common.BatchEntry;
import com.as.common.PriceEntry;
import com.as.common.RateLine;
import com.as.common.Currency;
import com.as.common.utils.AppHelper;

import com.as.interfaces.EntryListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import javax.swing.JOptionPane;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import org.openide.util.Exceptions;
import com.as.common.TaxSlab;
import com.as.common.messages.Breakdown;
import com.as.common.messages.Fee;
import com.as.common.messages.Grade;
import com.as.common.messages.GradeRate;
import com.as.interfaces.utilities.ColorPalette;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import com.as.client.asui.commonUI.ManualTableEntry;
import com.as.common.Batch;
import com.as.common.Document;
import com.as.common.TaxInfo;
import com.as.common.Unit;
import com.as.common.messages.DocumentRequest;
import com.app.common.Ledger;
import com.as.common.messages.PartyItemRate;
import com.as.common.messages.ServerRequest;
import com.as.common.utils.Settings;
import com.as.interfaces.utilities.ColorPalette;

/**
 * The panel is its own table model, adjustable voucher, listener, closeable and printable, so the
 * DataTablePanel, the SalesTopComponent and the cache all call this one object. The constructor
 * registers it with the cache under the name "sale dialog", and confirmClose unregisters that same
 * name.
 */
public class SalesEntryPanel2 extends JPanel implements com.as.interfaces.UiFiles.ReportTableModel,com.as.interfaces.AdjustableVoucher,com.as.interfaces.ByListener,com.as.interfaces.Closeable,com.as.interfaces.Printable{

	/**
	 * Id of the item being entered or modified. itemFieldActionPerformed, a double-click on a
	 * table row and onAddButton set it. updateDiscount's fallback branches and printDocument read
	 * it.
	 */
	long itemId;
	/**
	 * Balance of the last item added; onAddButton copies it onto the new SaleItem.
	 */
	BigDecimal balance;
	private long amountDue;
	private long discountAmount2;
	private long discountId;
	private long batchId2;
	private int pendingIndex;
	private String lastReference;
	/**
	 * Ledger id of the sale book, taken from a loaded voucher's getOrderId. submitSale refuses to
	 * save while it is 0, checks it through resolveLabel and passes it to applyLot.
	 */
	long orderId;
	long accountId;
	String account;
	/**
	 * Becomes true once a line linked to an order line is on the invoice (populateLines,
	 * applyOrder). clearForm clears it, and so does deleting the last line. When populateLines
	 * ends with it set, the order-number list is emptied.
	 */
	boolean editable2=false;
	/**
	 * Cache that every ledger, item, tax, shelf and setting lookup in this panel reads; invoices
	 * and server requests are also sent through it.
	 */
	final ClientDataCache saleContext;
	/**
	 * ValueFormatter taken from the cache's menu state. It parses and scales the numeric text
	 * fields and checks that the invoice date lies in the allowed range.
	 */
	final ValueFormatter amountFormatter;
	/**
	 * Top component hosting this panel. It fills the item, ledger and invoice-type lists, prints
	 * and closes, and receives the entered/updated flags from submitSale.
	 */
	SalesTopComponent salesComponent=null;
	/**
	 * Modify mode, set only through setAddMode. When true, submitSale sends an update carrying
	 * masterId, productId and customerId2, and clearForm resets the date to today.
	 */
	private boolean dirty=false;
	/**
	 * Sale mode of the loaded voucher. Any non-null value makes loadInvoice put the voucher's
	 * ledger in the invoice-type lookup and the delivery address in the description.
	 */
	private String customerName;
	/**
	 * Voucher id of the invoice being modified, from setVoucherId or loadInvoice. It is sent as
	 * the voucher id of a modify request and reset to 0 by clearForm.
	 */
	private long customerId2;
	private Date orderDate;
	/**
	 * Value of the loaded voucher's getInvoiceType, which loadInvoice shows in the challan number
	 * field.
	 */
	private String invoiceType;
	/**
	 * Reference number from setReferenceNo, sent as the product id of a modify request.
	 */
	private long productId;
	private String challanNumber;
	/**
	 * Barcode of the row opened for modification, passed to the batch request and to
	 * printDocument.
	 */
	String barcode;
	/**
	 * Id of the batch picked in the batch lookup (batchFieldActionPerformed) or of the row opened
	 * for modification. onAddButton uses it as the line's batch id for batches not of type R, then
	 * resets it to 0 so the next line does not inherit it.
	 */
	long adjustmentBatchId;
	/**
	 * Agent ledger id of the loaded voucher, which loadInvoice shows in the agent lookup. A
	 * double-click on a row also writes the row's ag batch here.
	 */
	long agentCode;
	/**
	 * Credit days from the last submit; setLotSize stores only values other than 0.
	 */
	private long lotSize;
	/**
	 * Payment terms text, written by submitSale through setBatchNote and put back into
	 * batchNoteField by loadInvoice. Each member from here down to deliveryTerms mirrors one
	 * dispatch field, under a name that differs from the field it holds.
	 */
	private String batchNote;
	/**
	 * Delivery mode text (addressField), written by setAddress.
	 */
	private String address;
	/**
	 * Destination text (batchField2), written by setReference.
	 */
	private String description;
	/**
	 * Delivery terms text (deliveryTermsField), written by setPhone.
	 */
	private String customerTag;
	/**
	 * Invoice last loaded, or last submitted after passing validation. printSale prints it and
	 * setReferenceNo writes its reference number; clearForm replaces it with an empty Invoice.
	 */
	private Invoice currentSale;
	/**
	 * Gr/vehicle number text (docNoField), written by setDocNo.
	 */
	private String billNo;
	/**
	 * Number-of-cases text (boyField), written by setDescription and shown again by loadInvoice.
	 */
	private String deliveryTerms;
	/**
	 * Gross weight of the loaded voucher, shown in cgstField scaled half-up to three decimals.
	 */
	private BigDecimal cgstAmount;
	/**
	 * Net weight of the loaded voucher, shown in closingStockField scaled half-up to three
	 * decimals.
	 */
	private BigDecimal pendingTotal;
	/**
	 * Tax-1 amount, written by setGrossTotal and shown in grossField.
	 */
	private BigDecimal grandTotal;
	/**
	 * Tax-2 amount, written by setTotalAmount and shown in keyField.
	 */
	private BigDecimal discountTotal;
	/**
	 * Invoice amount, written by setNetTotal and shown in barcodeInput.
	 */
	private BigDecimal discountTotal2;
	/**
	 * Discount or round-off amount shown in the Disc./Rnd-Off field. setRoundOff writes it, and
	 * loadInvoice reads it from the voucher's getExciseAmount.
	 */
	private BigDecimal exciseAmount;
	/**
	 * Description text of a loaded voucher, shown in narrationField when the voucher has a sale
	 * mode.
	 */
	private String deliveryAddress;
	/**
	 * Prefix of the displayed invoice number, set by setOrderNo. setReferenceNo places it before
	 * the number.
	 */
	private String orderNo;
	/**
	 * Master id sent with a modify request, set by setMasterId.
	 */
	private long masterId;
	private long carrierId;
	private long invoiceId;
	String itemCode;
	BigDecimal lineAmount;
	/**
	 * Lines handed to the invoice on the last submit: a new Vector that holds the same SaleItem
	 * objects as itemList.
	 */
	private Vector itemRows;
	/**
	 * Ledger key of the sale book, written by applyLot. resolveLabel returns it as the book name
	 * to report when the book ledger cannot be found.
	 */
	String ledgerKey;
	/**
	 * Flag passed to printVoucher by printSale, set through setEditable.
	 */
	private boolean editable;
	/**
	 * Value of the loaded voucher's getCustomerId, which loadInvoice shows as credit days.
	 */
	private  long customerId;
	/**
	 * Units list from the cache, which populateCurrencyCombo turns into the unit combo's entries.
	 */
	private Vector pendingLines;
	/**
	 * Bill entries behind the order-number list. Element i matches list item i, which
	 * documentFieldActionPerformed relies on when it reads by selected index.
	 */
	Vector billItems;
	/**
	 * The invoice lines. The DataTablePanel receives this same Vector through setRows, so the
	 * table model methods and totals read exactly what the table shows. clearForm empties it in
	 * place instead of replacing it, which keeps that link.
	 */
	Vector itemList;
	/**
	 * Amount discount of the matching scheme detail, set by updateDiscount and shown in the rate
	 * tooltip.
	 */
	BigDecimal discountAmount;
	/**
	 * Percent discount of the matching scheme detail, set by updateDiscount when that detail's
	 * amount is zero.
	 */
	BigDecimal creditUsed;
	private final FieldValidator formatter;
	/**
	 * Batch id of the row opened by a double-click; onAddButton stores it as the line's linked
	 * batch id.
	 */
	long batchId;
	/**
	 * Vector that getItems returns.
	 */
	Vector history;
	/**
	 * Sum of the line margins, recomputed by each submit that has lines.
	 */
	private BigDecimal margin;
	/**
	 * Source type of the loaded voucher. CHALLAN_ISSUE_TO_SALE makes loadInvoice check the book
	 * and ledger first, and makes populateLines append lines instead of replacing them.
	 */
	private String lookupKey;
	
	
	private javax.swing.JButton newButton;
	/**
	 * Party ledger lookup labelled Ledger A/c. Its selected object is the LedgerAccount that
	 * getPartyId reads.
	 */
	LookupField accountField;
	/**
	 * Agent lookup. For credit invoices, submitSale makes a flagged agent ledger the debit ledger.
	 */
	LookupField agentField;
	/**
	 * Batch for Sale lookup, filled by batch requests for the chosen item. Its selected object is
	 * an ItemBatch.
	 */
	LookupField batchField;
	/**
	 * Sale Book lookup. The item list, the ledger list and the default quantity are all keyed on
	 * its text.
	 */
	LookupField bookField;
	LookupField contactField;
	/**
	 * Tax-1 combo (label Total Tax-1). It is the same object as taxCombo and firstTaxCombo.
	 */
	JComboBox paymentCombo;
	/**
	 * Excise lookup. A non-empty selection names the tax whose rate onAddButton applies to MRP ×
	 * A.V%.
	 */
	LookupField accountSelector;
	/**
	 * Item Name lookup. Its text is the item code that ValueFormatter.findItemByCode resolves.
	 */
	LookupField bookField2;
	/**
	 * Shelf lookup. Its text "Store" maps to shelf id 0; any other name is resolved through
	 * getShelvesByName.
	 */
	LookupField shelfField;
	/**
	 * Tax-2 combo (label Total Tax-2). It is the same object as taxSlabCombo and secondTaxCombo.
	 */
	JComboBox currencyCombo;

	/**
	 * Order No. lookup. loadBillItems fills its list, and applyLot writes the book's ledger key
	 * into its input.
	 */
	LookupField batchPicker;
	JButton addButton;
	private javax.swing.JButton adjustmentsButton;
	private javax.swing.JButton cancelButton;
	private javax.swing.JButton cancelButton2;
	private javax.swing.JButton clearButton;
	private javax.swing.JButton closeButton;
	private javax.swing.JButton closeButton2;
	/**
	 * Inclusive box. When selected, onAddButton takes the excise tax out of the entered rate
	 * instead of adding it on top.
	 */
	private javax.swing.JCheckBox discountInclusiveBox;
	/**
	 * Check Order box. Its starting state comes from the Single_Tax_SaleUi_Excise_Mannual_ChkOrder
	 * setting.
	 */
	JCheckBox checkOrderBox;
	/**
	 * Rem box. When selected, the line remarks survive an Add.
	 */
	JCheckBox backorderBox;
	/**
	 * Inv Type lookup. It holds either "Credit Invoice" or the name of a debit ledger, and
	 * submitSale and getInvoice branch on that text.
	 */
	LookupField invoiceTypeField;
	/**
	 * Unit combo, also reached as unitCombo. The constructor disables it, so only code changes its
	 * selection.
	 */
	JComboBox deliveryModeCombo;
	private javax.swing.JLabel bookLabel;
	private javax.swing.JLabel dateLabel;
	private javax.swing.JLabel dateLabel2;
	private javax.swing.JLabel contactLabel;
	private javax.swing.JLabel quantityLabel;
	private javax.swing.JLabel priceLabel;
	private javax.swing.JLabel amountLabel;
	private javax.swing.JLabel remarksLabel;
	private javax.swing.JLabel discountLabel;
	private javax.swing.JLabel deliveryModeLabel;
	private javax.swing.JLabel grVehicleLabel;
	private javax.swing.JLabel aValueLabel;
	private javax.swing.JLabel destinationLabel;
	private javax.swing.JLabel deliveryTermsLabel;
	private javax.swing.JLabel carrierLabel;
	private javax.swing.JLabel casesLabel;
	private javax.swing.JLabel grossWeightLabel;
	private javax.swing.JLabel netWeightLabel;
	private javax.swing.JLabel postedLabel;
	private javax.swing.JLabel sequenceLabel;
	private javax.swing.JLabel creditLabel;
	private javax.swing.JLabel discountLabel2;
	private javax.swing.JLabel batchLabel;
	private javax.swing.JLabel amountLabel2;
	private javax.swing.JLabel barcodeLabel;
	private javax.swing.JLabel agentLabel;
	private javax.swing.JLabel exciseLabel;
	private javax.swing.JLabel accountLabel;
	private javax.swing.JLabel invTypeLabel;
	private javax.swing.JLabel boyLabel;
	private javax.swing.JLabel referenceLabel;
	private javax.swing.JLabel boyLabelShort;
	private javax.swing.JLabel itemLabel;
	private javax.swing.JLabel batchLabel2;
	private javax.swing.JLabel orderNoLabel;
	private javax.swing.JLabel challanLabel;
	private javax.swing.JLabel creditDaysLabel;
	private javax.swing.JLabel descriptionLabel;
	JPanel detailPanel;
	private javax.swing.JLabel bNoLabel;
	private javax.swing.JLabel footerLabel;
	/**
	 * Line table. Its data source and adjustable voucher are this panel, and its rows are
	 * itemList.
	 */
	DataTablePanel itemTable;
	/**
	 * A.V% field, also reached as percentField. Its value is the percentage of MRP that excise and
	 * the extra amount are based on.
	 */
	JTextField bNoField;
	private javax.swing.JTextField adjustmentsField;
	JTextField autoSaleField;
	/**
	 * Barcode text field. Pressing Enter hands it to the top component's barcode handler.
	 */
	JTextField barCodeText;
	/**
	 * Challan Number field, also reached as remarksField.
	 */
	JTextField quantityField2;
	/**
	 * Read-only Description field. It shows party details, or the export currency and exchange
	 * rate.
	 */
	JTextField narrationField;
	/**
	 * Disc./Rnd-Off field. updateTotals overwrites it whenever a round-off step is configured.
	 */
	JTextField amountField;
	/**
	 * Line Amount field, recomputed from quantity × rate.
	 */
	JTextField amountField2;
	JTextField creditDaysField;
	/**
	 * Destination field, also reached as referenceField.
	 */
	JTextField batchField2;
	/**
	 * Delivery mode autocomplete field.
	 */
	private javax.swing.JTextField addressField;
	DateField dateChooser;
	/**
	 * Read-only Invoice Number field, also reached as voucherNoField.
	 */
	JTextField addressField2;
	LookupField batchPicker2;
	/**
	 * Payment Terms field.
	 */
	JTextField batchNoteField;
	JTextField quantityField;
	JTextField rateField;
	/**
	 * A. value field: the taxable base that both tax calculations read. sumItemAmounts overwrites
	 * it with the line total.
	 */
	JTextField aValueField;
	/**
	 * Read-only item Total field; hovering over it shows the total quantity.
	 */
	JTextField itemTotalField;
	JTextField deliveryTermsField;
	/**
	 * Read-only Invoice Amount field, also reached as netTotalField.
	 */
	JTextField barcodeInput;
	/**
	 * Gross Weight field, kept at three decimals.
	 */
	JTextField cgstField;
	/**
	 * M.R.P field. Its value is the base of excise, base rate and extra amount.
	 */
	JTextField batchField3;
	/**
	 * Net Weight field, kept at three decimals.
	 */
	JTextField closingStockField;
	/**
	 * No. of Cases field.
	 */
	JTextField boyField;
	private javax.swing.JTextField agentNameField;

	/**
	 * Line remarks autocomplete, also reached as lineNoteField.
	 */
	JTextField batchQtyField;
	private JSpinner bNoSpinner;
	/**
	 * Read-only Tax-1 amount field, also reached as taxOneAmountField and firstTaxAmountField.
	 */
	JTextField grossField;
	/**
	 * Read-only Tax-2 amount field, also reached as taxTwoAmountField and secondTaxAmountField.
	 */
	JTextField keyField;
	/**
	 * Gr/Vehicle No. field.
	 */
	JTextField docNoField;
	


    /**
     * Boy lookup. Its text selects the ItemRate whose id onAddButton stores as the line's rate id.
     */
    LookupField barCodeField;

    /**
     * Builds the whole form for the given cache and top component and fills every lookup. It
     * installs listeners, shortcuts and the focus order, then leaves an empty form with focus on
     * the date. The top component is called while lists are filled, so it must already be usable.
     */
    public SalesEntryPanel2(ClientDataCache context, SalesTopComponent sc) {
        super();
        new Hashtable<>();
        invoiceType = null;
        adjustmentBatchId = 0;
        agentCode = 0;
        batchNote = null;
        address = null;
        this.description = null;
        customerTag = null;
        this.currentSale = null;
        billNo = null;
        this.deliveryTerms = null;
        this.editable = false;
        this.itemList = new Vector();
        this.formatter = new FieldValidator();
        batchId = 0;
        this.history = null;
        this.lookupKey = "";
        itemRows = new Vector();
        this.saleContext = context;
        this.salesComponent = sc;
        // The formatter comes from the context before any field is parsed; every later numeric
        // read relies on it.
        amountFormatter = context.getMenuState();
        dateChooser = new DateField(context.getFrame());

        // create and lay out the form's components
        new ButtonGroup();
        detailPanel = new JPanel();
        dateLabel2 = new JLabel();
        bookLabel = new JLabel();
        batchLabel = new JLabel();
        itemLabel = new JLabel();
        dateLabel = new JLabel();
        // Chained assignments like this one give one component two or three names. Here the
        // invoice number field is also voucherNoField, so writing through either name changes the
        // same text.
        addressField2 = voucherNoField = new JTextField();
        orderNoLabel = new JLabel();
        challanLabel = new JLabel();
        // The challan field is also remarksField, so setRemarks writes straight back into the
        // challan box.
        quantityField2 = remarksField = new JTextField();
        creditDaysLabel = new JLabel();
        creditDaysField = new JTextField();
        descriptionLabel = new JLabel();
        narrationField = new JTextField();
        footerLabel = new JLabel();
        quantityLabel = new JLabel();
        quantityField = new JTextField();
        priceLabel = new JLabel();
        rateField = new JTextField();
        amountLabel = new JLabel();
        amountField2 = new JTextField();
        // One combo serves as the Tax-1 selector under three names: paymentCombo in layout and
        // submit, taxCombo in the rate handlers, and firstTaxCombo in getInvoice(true).
        paymentCombo = taxCombo = firstTaxCombo = new JComboBox<>();
        // The Tax-1 amount field is shared by grossField, taxOneAmountField and
        // firstTaxAmountField. Tax calculations, totals and setGrossTotal all write the same text.
        grossField = taxOneAmountField = firstTaxAmountField = new JTextField();
        // The Tax-2 selector is shared in the same way by currencyCombo, taxSlabCombo and
        // secondTaxCombo.
        currencyCombo = taxSlabCombo = secondTaxCombo = new JComboBox<>();
        // The Tax-2 amount field is shared by keyField, taxTwoAmountField and
        // secondTaxAmountField.
        keyField = taxTwoAmountField = secondTaxAmountField = new JTextField();
        addButton = new JButton();
        cancelButton2 = new JButton();
        deliveryModeLabel = new JLabel();
        addressField = new com.as.interfaces.UiFiles.AutoCompleteField(
                CompletionUiManager.getInstance().getDeliveryModes());
        grVehicleLabel = new JLabel();
        docNoField = new JTextField();
        destinationLabel = new JLabel();
        // The destination field doubles as referenceField, which clearForm empties.
        batchField2 = referenceField = new JTextField();
        deliveryTermsLabel = new JLabel();
        deliveryTermsField = new JTextField();
        carrierLabel = new JLabel();
        batchNoteField = new JTextField();
        casesLabel = new JLabel();
        boyField = new JTextField();
        grossWeightLabel = new JLabel();
        cgstField = new JTextField();
        netWeightLabel = new JLabel();
        closingStockField = new JTextField();
        postedLabel = new JLabel();
        itemTotalField = new JTextField();
        sequenceLabel = new JLabel();
        creditLabel = new JLabel();
        discountLabel2 = new JLabel();
        amountField = new JTextField();
        amountLabel2 = new JLabel();
        // The invoice amount field doubles as netTotalField, the target that onTaxTwoChanged
        // passes to updateTotals.
        barcodeInput = netTotalField = new JTextField();
        agentLabel = new JLabel();
        exciseLabel = new JLabel();
        accountLabel = new JLabel();
        referenceLabel = new JLabel();
        agentNameField = new com.as.interfaces.UiFiles.AutoCompleteField(saleContext.getRemarkSuggestions());
        newButton = new JButton();
        closeButton = new JButton();
        cancelButton = new JButton();
        aValueField = new JTextField();
        batchLabel2 = new JLabel();
        adjustmentsField = new JTextField();
        adjustmentsButton = new JButton();
        // The unit combo doubles as deliveryModeCombo; onAddButton stores its selected name as the
        // line's delivery mode.
        deliveryModeCombo = unitCombo = new JComboBox<>();
        aValueLabel = new JLabel();
        remarksLabel = new JLabel();
        // The line remarks field doubles as lineNoteField. Both get suggestions from the same
        // remark list as the master remarks field.
        batchQtyField = lineNoteField = new com.as.interfaces.UiFiles.AutoCompleteField(saleContext.getRemarkSuggestions());
        itemTable = new DataTablePanel();
        // The A.V% field doubles as percentField, the name under which onAddButton reads the
        // percentage.
        bNoField = percentField = new JTextField();
        discountLabel = new JLabel();
        batchField3 = new JTextField();
        dateChooser = new DateField();
        bookField = new LookupField();
        accountField = new LookupField();
        bookField2 = new LookupField();
        accountSelector = new LookupField();
        batchPicker = new LookupField();
        agentField = new LookupField();
        batchField = new LookupField();
        barcodeLabel = new JLabel();
        barCodeText = new JTextField();
        clearButton = new JButton();
        invTypeLabel = new JLabel();
        invoiceTypeField = new LookupField();
        backorderBox = new JCheckBox();
        checkOrderBox = new JCheckBox();
        bNoLabel = new JLabel();
        bNoSpinner = new JSpinner();
        discountInclusiveBox = new JCheckBox();
        shelfField = new LookupField();
        closeButton2 = new JButton();
        contactField = new LookupField();
        contactLabel = new JLabel();
        boyLabel = new JLabel();
        autoSaleField = new JTextField();
        boyLabelShort = new JLabel();
        barCodeField = new LookupField();

        // Starting title of the form. bookFieldActionPerformed later replaces the border with one
        // that carries the invoice number.
        detailPanel.setBorder(BorderFactory.createTitledBorder(null, "Sale Invoice",
                TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 14),
                new Color(0, 0, 153)));
        // Making the panel a focus cycle root and a traversal policy provider lets the policy from
        // applyFocusTraversal decide Tab order inside it.
        detailPanel.setFocusCycleRoot(true);
        detailPanel.setFocusTraversalPolicyProvider(true);
        detailPanel.addComponentListener(new DetailPanelComponentListener(this));
        detailPanel.addFocusListener(new DetailPanelFocusListener(this));
        dateLabel2.setText("Date");
        bookLabel.setDisplayedMnemonic('B');
        bookLabel.setHorizontalAlignment(SwingConstants.LEFT);
        bookLabel.setLabelFor(bookField);
        bookLabel.setText("Sale Book");
        batchLabel.setDisplayedMnemonic('L');
        batchLabel.setLabelFor(accountField);
        batchLabel.setText("Ledger A/c");
        itemLabel.setDisplayedMnemonic('I');
        itemLabel.setLabelFor(bookField2);
        itemLabel.setText("Item Name");
        dateLabel.setText("Invoice Number");
        // The listener objects take this panel and forward each event to a static bridge that
        // calls the matching private handler.
        addressField2.addFocusListener(new InvoiceNumberFocusListener(this));
        orderNoLabel.setDisplayedMnemonic('O');
        orderNoLabel.setLabelFor(batchPicker);
        orderNoLabel.setText("Order No.");
        challanLabel.setDisplayedMnemonic('H');
        challanLabel.setLabelFor(quantityField2);
        challanLabel.setText("Challan Number");
        quantityField2.addFocusListener(new ChallanNumberFocusListener(this));
        creditDaysLabel.setText("Credit Days");
        creditDaysField.addFocusListener(new CreditDaysFocusListener(this));
        descriptionLabel.setText("Description");
        narrationField.setEditable(false);
        footerLabel.setText("Shelf");
        quantityLabel.setDisplayedMnemonic('Q');
        quantityLabel.setLabelFor(quantityField);
        quantityLabel.setText("Quantity");
        quantityField.setHorizontalAlignment(SwingConstants.RIGHT);
        // Placeholder text only; setDefaultQty replaces it with the book's default quantity later
        // in the constructor.
        quantityField.setText("0.00");
        quantityField.addFocusListener(new QuantityFocusListener(this));
        quantityField.addKeyListener(new QuantityKeyListener(this));
        priceLabel.setLabelFor(rateField);
        priceLabel.setText("Rate");
        rateField.setHorizontalAlignment(SwingConstants.RIGHT);
        rateField.setText("0.00");
        rateField.addFocusListener(new RateFocusListener(this));
        rateField.addKeyListener(new RateKeyListener(this));
        amountLabel.setDisplayedMnemonic('M');
        amountLabel.setLabelFor(amountField2);
        amountLabel.setText("Amount");
        amountField2.setHorizontalAlignment(SwingConstants.RIGHT);
        amountField2.setText("0.00");
        amountField2.addFocusListener(new AmountFocusListener(this));
        amountField2.addKeyListener(new AmountKeyListener(this));
        paymentCombo.addActionListener(new Tax1ComboListener(this));
        grossField.setEditable(false);
        grossField.setHorizontalAlignment(SwingConstants.RIGHT);
        grossField.setText("0.00");
        grossField.addFocusListener(new Tax1AmountFocusListener(this));
        currencyCombo.addActionListener(new Tax2ComboListener(this));
        keyField.setEditable(false);
        keyField.setHorizontalAlignment(SwingConstants.RIGHT);
        keyField.setText("0.00");
        keyField.addFocusListener(new Tax2AmountFocusListener(this));
        addButton.setMnemonic('A');
        addButton.setText("Add");
        // After Add, Tab leaves the button for the item lookup, so the next line starts from the
        // item.
        addButton.setNextFocusableComponent(bookField2);
        addButton.addActionListener(new AddButtonListener(this));
        cancelButton2.setMnemonic('E');
        cancelButton2.setText("Delete");
        cancelButton2.addActionListener(new DeleteButtonListener(this));
        deliveryModeLabel.setDisplayedMnemonic('D');
        deliveryModeLabel.setLabelFor(addressField);
        deliveryModeLabel.setText("Delivery mode");
        grVehicleLabel.setText("Gr/Vehicle No.");
        docNoField.addFocusListener(new VehicleNumberFocusListener(this));
        destinationLabel.setText("Destination");
        batchField2.addFocusListener(new DestinationFocusListener(this));
        deliveryTermsLabel.setText("Delivery Terms");
        deliveryTermsField.addFocusListener(new DeliveryTermsFocusListener(this));
        carrierLabel.setDisplayedMnemonic('N');
        carrierLabel.setLabelFor(batchNoteField);
        carrierLabel.setText("Payment Terms");
        batchNoteField.addFocusListener(new PaymentTermsFocusListener(this));
        casesLabel.setText("No. of Cases");
        boyField.addFocusListener(new CasesFocusListener(this));
        grossWeightLabel.setDisplayedMnemonic('G');
        grossWeightLabel.setLabelFor(cgstField);
        grossWeightLabel.setText("Gross Weight");
        cgstField.setHorizontalAlignment(SwingConstants.RIGHT);
        // Weights use three decimals. submitSale compares with BigDecimal.equals, which also
        // compares scale, so "0.000" matches and takes the zero branch.
        cgstField.setText("0.000");
        cgstField.addFocusListener(new GrossWeightFocusListener(this));
        netWeightLabel.setDisplayedMnemonic('W');
        netWeightLabel.setLabelFor(closingStockField);
        netWeightLabel.setText("Net Weight");
        closingStockField.setHorizontalAlignment(SwingConstants.RIGHT);
        closingStockField.setText("0.000");
        closingStockField.addFocusListener(new NetWeightFocusListener(this));
        postedLabel.setHorizontalAlignment(SwingConstants.TRAILING);
        postedLabel.setText(" Total");
        itemTotalField.setEditable(false);
        itemTotalField.setHorizontalAlignment(SwingConstants.RIGHT);
        itemTotalField.setText("0.00");
        itemTotalField.addMouseListener(new TotalMouseListener(this));
        sequenceLabel.setDisplayedMnemonic('1');
        sequenceLabel.setLabelFor(paymentCombo);
        sequenceLabel.setText("Total Tax-1");
        creditLabel.setDisplayedMnemonic('2');
        creditLabel.setLabelFor(currencyCombo);
        creditLabel.setText("Total Tax-2");
        discountLabel2.setDisplayedMnemonic('F');
        discountLabel2.setLabelFor(amountField);
        discountLabel2.setText("Disc./Rnd-Off");
        amountField.setHorizontalAlignment(SwingConstants.RIGHT);
        amountField.setText("0.00");
        amountField.addFocusListener(new DiscountFocusListener(this));
        amountLabel2.setHorizontalAlignment(SwingConstants.TRAILING);
        amountLabel2.setText("Invoice Amount");
        barcodeInput.setEditable(false);
        barcodeInput.setHorizontalAlignment(SwingConstants.RIGHT);
        barcodeInput.setText("0.00");
        agentLabel.setText("Agent Name");
        exciseLabel.setDisplayedMnemonic('T');
        exciseLabel.setLabelFor(accountSelector);
        exciseLabel.setText("Excise");
        accountLabel.setDisplayedMnemonic('Y');
        accountLabel.setText("A.V%");
        referenceLabel.setDisplayedMnemonic('R');
        referenceLabel.setLabelFor(agentNameField);
        referenceLabel.setText("Remarks");
        newButton.setMnemonic('P');
        newButton.setText("Print");
        newButton.addActionListener(new PrintButtonListener(this));
        closeButton.setMnemonic('S');
        closeButton.setText("Submit");
        closeButton.addActionListener(new SaleSubmitButtonListener(this));
        cancelButton.setMnemonic('C');
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new SaleCancelButtonListener(this));
        aValueField.setHorizontalAlignment(SwingConstants.RIGHT);
        aValueField.setText("0.00");
        aValueField.addFocusListener(new AssessableValueFocusListener(this));
        batchLabel2.setLabelFor(batchField);
        batchLabel2.setText("Batch for Sale");
        adjustmentsField.setEditable(false);
        adjustmentsField.setHorizontalAlignment(SwingConstants.RIGHT);
        adjustmentsField.setText("0.00");
        adjustmentsButton.setMnemonic('J');
        adjustmentsButton.setText("Adjustments");
        adjustmentsButton.setOpaque(false);
        adjustmentsButton.addActionListener(new AdjustmentsButtonListener(this));
        aValueLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        aValueLabel.setLabelFor(aValueField);
        aValueLabel.setText("A. value");
        remarksLabel.setText("Remarks");
        // Pressing Enter in the line remarks field goes to RemarksActionListener.
        batchQtyField.addActionListener(new RemarksActionListener(this));
        bNoField.setHorizontalAlignment(SwingConstants.RIGHT);
        bNoField.setText("0.00");
        bNoField.addFocusListener(new AssessablePercentFocusListener(this));
        discountLabel.setText("M.R.P");
        batchField3.setHorizontalAlignment(SwingConstants.RIGHT);
        batchField3.setText("0.00");
        batchField3.addFocusListener(new MrpFocusListener(this));
        // Lookup selections go through selection listeners, which call the static
        // ...ActionPerformed bridges.
        bookField.addSelectionListener(new SaleBookListener(this));
        accountField.addSelectionListener(new LedgerListener(this));
        bookField2.addSelectionListener(new ItemNameListener(this));
        accountSelector.addSelectionListener(new ExciseListener(this));
        batchPicker.addSelectionListener(new OrderNumberListener(this));
        agentField.addSelectionListener(new AgentListener(this));
        batchField.addSelectionListener(new SaleBatchListener(this));
        barcodeLabel.setText("Barcode");
        barCodeText.addActionListener(new BarcodeActionListener(this));
        clearButton.setText("Last Invoice");
        clearButton.addActionListener(new LastInvoiceButtonListener(this));
        invTypeLabel.setText("Inv Type");
        invoiceTypeField.addSelectionListener(new InvoiceTypeListener(this));
        backorderBox.setText("Rem");
        backorderBox.addActionListener(new RemCheckBoxListener(this));
        checkOrderBox.setText("Check Order");
        checkOrderBox.addActionListener(new CheckOrderListener(this));
        bNoLabel.setText("B.No.");
        // Bundle numbers start at 1 and run up to 1000000000 in steps of 1. onAddButton and
        // handleAddedItems copy the current value onto lines.
        bNoSpinner.setModel(new SpinnerNumberModel(1, 1, 1000000000, 1));
        discountInclusiveBox.setText("Inclusive");
        shelfField.addSelectionListener(new ShelfListener(this));
        closeButton2.setMnemonic('E');
        closeButton2.setText("Manual Table Entry");
        closeButton2.addActionListener(new ManualEntryButtonListener(this));
        contactField.addSelectionListener(new ContactPersonListener(this));
        contactLabel.setText("Contact Person");
        // The label text comes from this class's NbBundle under the key shown.
        boyLabel.setText(NbBundle.getMessage(SalesEntryPanel2.class, "SaleUi_Jewel.jLabel32.text"));
        autoSaleField.addActionListener(new AutoSaleFieldListener(this));
        boyLabelShort.setDisplayedMnemonic('Y');
        boyLabelShort.setText("Boy");
        barCodeField.addSelectionListener(new BoyListener(this));

        // Horizontal layout: a label column, then the header lookups at width 161, middle labels
        // and fields, and a right-hand column at width 183. The line entry row comes next,
        // followed by the dispatch block, the tax rows and the total fields at width 104. The line
        // table is fixed at 796 pixels.
        GroupLayout detailPanelLayout = new GroupLayout(detailPanel);
        detailPanel.setLayout(detailPanelLayout);
        detailPanelLayout.setHorizontalGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(detailPanelLayout.createSequentialGroup()
                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                        .addComponent(remarksLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(quantityLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addComponent(bookLabel)
                                .addComponent(dateLabel2)
                                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                        .addComponent(batchLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(itemLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addComponent(exciseLabel))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(detailPanelLayout.createSequentialGroup()
                                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addGroup(detailPanelLayout.createSequentialGroup()
                                                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                .addComponent(dateChooser, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(accountSelector, GroupLayout.PREFERRED_SIZE, 161, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(bookField2, GroupLayout.PREFERRED_SIZE, 161, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(accountField, GroupLayout.PREFERRED_SIZE, 161, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(bookField, GroupLayout.PREFERRED_SIZE, 161, GroupLayout.PREFERRED_SIZE))
                                                        .addGap(18, 18, 18)
                                                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                                                        .addComponent(footerLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                        .addComponent(descriptionLabel, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                        .addComponent(orderNoLabel, GroupLayout.Alignment.LEADING)
                                                                        .addComponent(accountLabel, GroupLayout.Alignment.LEADING))
                                                                .addComponent(invTypeLabel)))
                                                .addGroup(detailPanelLayout.createSequentialGroup()
                                                        .addComponent(quantityField, GroupLayout.PREFERRED_SIZE, 75, GroupLayout.PREFERRED_SIZE)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(deliveryModeCombo, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                                                        .addGap(9, 9, 9)
                                                        .addComponent(discountLabel)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                        .addComponent(batchField3, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE)))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                        .addComponent(invoiceTypeField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(batchPicker, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(narrationField)
                                                        .addGroup(detailPanelLayout.createSequentialGroup()
                                                                .addComponent(bNoField, GroupLayout.PREFERRED_SIZE, 65, GroupLayout.PREFERRED_SIZE)
                                                                .addGap(34, 34, 34)
                                                                .addComponent(discountInclusiveBox))
                                                        .addGroup(detailPanelLayout.createSequentialGroup()
                                                                .addComponent(priceLabel)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(rateField, GroupLayout.PREFERRED_SIZE, 53, GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(amountLabel)
                                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(amountField2, GroupLayout.DEFAULT_SIZE, 77, Short.MAX_VALUE)))
                                                .addComponent(shelfField, GroupLayout.PREFERRED_SIZE, 210, GroupLayout.PREFERRED_SIZE))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addGroup(detailPanelLayout.createSequentialGroup()
                                                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                .addComponent(dateLabel)
                                                                .addComponent(agentLabel)
                                                                .addComponent(batchLabel2)
                                                                .addComponent(challanLabel)
                                                                .addComponent(creditDaysLabel))
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                                .addComponent(agentField, GroupLayout.PREFERRED_SIZE, 183, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(addressField2, GroupLayout.PREFERRED_SIZE, 183, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(quantityField2, GroupLayout.PREFERRED_SIZE, 183, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(creditDaysField, GroupLayout.PREFERRED_SIZE, 183, GroupLayout.PREFERRED_SIZE)
                                                                .addComponent(batchField, GroupLayout.PREFERRED_SIZE, 183, GroupLayout.PREFERRED_SIZE)))
                                                .addGroup(detailPanelLayout.createSequentialGroup()
                                                        .addComponent(checkOrderBox)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(boyLabelShort)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(barCodeField, GroupLayout.PREFERRED_SIZE, 161, GroupLayout.PREFERRED_SIZE))))
                                .addGroup(detailPanelLayout.createSequentialGroup()
                                        .addComponent(batchQtyField, GroupLayout.PREFERRED_SIZE, 245, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(bNoLabel)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(bNoSpinner, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(backorderBox)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(barcodeLabel)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(barCodeText, GroupLayout.PREFERRED_SIZE, 119, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(cancelButton2, GroupLayout.PREFERRED_SIZE, 63, GroupLayout.PREFERRED_SIZE))))
                .addGroup(GroupLayout.Alignment.TRAILING, detailPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(GroupLayout.Alignment.TRAILING, detailPanelLayout.createSequentialGroup()
                                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(deliveryModeLabel)
                                                .addComponent(grVehicleLabel, GroupLayout.PREFERRED_SIZE, 71, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(destinationLabel)
                                                .addComponent(deliveryTermsLabel))
                                        .addGap(5, 5, 5)
                                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                .addComponent(deliveryTermsField)
                                                .addComponent(batchField2)
                                                .addComponent(docNoField)
                                                .addComponent(addressField, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                        .addGap(5, 5, 5)
                                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(carrierLabel)
                                                .addComponent(casesLabel, GroupLayout.PREFERRED_SIZE, 79, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(grossWeightLabel)
                                                .addComponent(netWeightLabel))
                                        .addGap(5, 5, 5)
                                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                .addComponent(closingStockField)
                                                .addComponent(cgstField)
                                                .addComponent(boyField)
                                                .addComponent(batchNoteField, GroupLayout.PREFERRED_SIZE, 84, GroupLayout.PREFERRED_SIZE))
                                        .addGap(18, 18, 18)
                                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(creditLabel, GroupLayout.PREFERRED_SIZE, 55, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(sequenceLabel)
                                                .addComponent(aValueLabel)))
                                .addGroup(GroupLayout.Alignment.TRAILING, detailPanelLayout.createSequentialGroup()
                                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                                .addGroup(GroupLayout.Alignment.LEADING, detailPanelLayout.createSequentialGroup()
                                                        .addComponent(referenceLabel)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(agentNameField))
                                                .addGroup(detailPanelLayout.createSequentialGroup()
                                                        .addComponent(contactLabel)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                        .addComponent(contactField, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE)))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addGroup(detailPanelLayout.createSequentialGroup()
                                                        .addComponent(clearButton)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(newButton))
                                                .addGroup(detailPanelLayout.createSequentialGroup()
                                                        .addComponent(boyLabel)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(autoSaleField)))))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(detailPanelLayout.createSequentialGroup()
                                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                                .addGroup(detailPanelLayout.createSequentialGroup()
                                                        .addComponent(closeButton)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                        .addComponent(cancelButton)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                        .addComponent(amountLabel2, GroupLayout.PREFERRED_SIZE, 96, GroupLayout.PREFERRED_SIZE))
                                                .addGroup(GroupLayout.Alignment.TRAILING, detailPanelLayout.createSequentialGroup()
                                                        .addComponent(closeButton2)
                                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(discountLabel2)))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(grossField, GroupLayout.PREFERRED_SIZE, 104, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(keyField, GroupLayout.PREFERRED_SIZE, 104, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(adjustmentsField, GroupLayout.PREFERRED_SIZE, 104, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(amountField, GroupLayout.PREFERRED_SIZE, 104, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(barcodeInput, GroupLayout.PREFERRED_SIZE, 104, GroupLayout.PREFERRED_SIZE)))
                                .addGroup(detailPanelLayout.createSequentialGroup()
                                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                                                .addComponent(aValueField)
                                                .addComponent(paymentCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(adjustmentsButton, GroupLayout.DEFAULT_SIZE, 125, Short.MAX_VALUE)
                                                .addComponent(currencyCombo, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                        .addGap(86, 86, 86)
                                        .addComponent(postedLabel)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(itemTotalField, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE))))
                .addComponent(itemTable, GroupLayout.PREFERRED_SIZE, 796, GroupLayout.PREFERRED_SIZE));
        // Vertical layout, from top to bottom: date, inv type and agent; book, order no. and
        // invoice no.; ledger, description and challan; item, shelf and credit days; excise, A.V%
        // and batch; the quantity row; the remarks row; the table; then the footer rows down to
        // the Submit line.
        detailPanelLayout.setVerticalGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(detailPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(dateLabel2, GroupLayout.PREFERRED_SIZE, 16, GroupLayout.PREFERRED_SIZE)
                                .addComponent(dateChooser, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(invTypeLabel)
                                .addComponent(invoiceTypeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(agentLabel)
                                .addComponent(agentField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(bookLabel)
                                .addComponent(bookField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(orderNoLabel)
                                .addComponent(dateLabel)
                                .addComponent(addressField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(batchPicker, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(batchLabel)
                                .addComponent(accountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(descriptionLabel)
                                .addComponent(narrationField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(challanLabel)
                                .addComponent(quantityField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(itemLabel)
                                .addComponent(bookField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(footerLabel)
                                .addComponent(creditDaysLabel)
                                .addComponent(creditDaysField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(shelfField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(exciseLabel)
                                .addComponent(accountSelector, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(accountLabel, GroupLayout.PREFERRED_SIZE, 13, GroupLayout.PREFERRED_SIZE)
                                .addComponent(bNoField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(batchLabel2)
                                .addComponent(batchField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(discountInclusiveBox))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(quantityLabel)
                                .addComponent(quantityField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(deliveryModeCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(discountLabel)
                                .addComponent(batchField3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(priceLabel)
                                .addComponent(rateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(amountLabel)
                                .addComponent(checkOrderBox, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
                                .addComponent(amountField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(boyLabelShort, GroupLayout.PREFERRED_SIZE, 13, GroupLayout.PREFERRED_SIZE)
                                .addComponent(barCodeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(remarksLabel)
                                        .addComponent(batchQtyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(cancelButton2, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(addButton))
                                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(backorderBox)
                                        .addComponent(barcodeLabel)
                                        .addComponent(bNoLabel)
                                        .addComponent(bNoSpinner, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(barCodeText, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(itemTable, GroupLayout.DEFAULT_SIZE, 94, Short.MAX_VALUE)
                        .addGap(18, 18, 18)
                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(deliveryModeLabel)
                                .addComponent(addressField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(carrierLabel)
                                .addComponent(batchNoteField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(aValueLabel)
                                .addComponent(aValueField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(postedLabel)
                                .addComponent(itemTotalField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(grVehicleLabel)
                                .addComponent(docNoField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(casesLabel)
                                .addComponent(boyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(sequenceLabel)
                                .addComponent(paymentCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(grossField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(destinationLabel)
                                .addComponent(batchField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(grossWeightLabel)
                                .addComponent(cgstField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(creditLabel)
                                .addComponent(currencyCombo, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(keyField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(deliveryTermsLabel)
                                .addComponent(deliveryTermsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(netWeightLabel)
                                .addComponent(closingStockField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(adjustmentsButton)
                                .addComponent(adjustmentsField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                .addComponent(referenceLabel)
                                .addComponent(agentNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(discountLabel2)
                                .addComponent(amountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(closeButton2)
                                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(boyLabel)
                                        .addComponent(autoSaleField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(barcodeInput, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(amountLabel2)
                                        .addComponent(cancelButton)
                                        .addComponent(closeButton))
                                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.CENTER)
                                        .addComponent(newButton)
                                        .addComponent(clearButton)
                                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                .addComponent(contactField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(contactLabel))))
                        .addContainerGap()));
        // The panel holds only detailPanel, at its preferred width and stretched vertically.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(detailPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(detailPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

        dateChooser.setEditable(true);
        // The cache is refreshed before any list below is read from it.
        context.refreshCache();
        // The sale book list must be filled before the next lines, because the item list, ledger
        // list and default quantity are all keyed on bookField.getSelectedText().
        bookField.setItems(CompletionUiManager.getInstance().getBookSource(AppCache2.getInstance().getSaleAccounts()));
        contactField.setMaximumRows(45);
        // Reads the same setting key that manualOrderBoxActionPerformed stores, so the Check Order
        // state persists between forms.
        checkOrderBox.setSelected(com.as.common.utils.SettingsStore.getInstance().isEnabled("Single_Tax_SaleUi_Excise_Mannual_ChkOrder"));
        salesComponent.setItemList(bookField.getSelectedText(), bookField2);
        salesComponent.setLedgerList(bookField.getSelectedText(), accountField);
        agentField.setItems(CompletionUiManager.getInstance().getAgentNames(AppCache2.getInstance().getAgentAccounts(), false));
        accountSelector.setItems(CompletionUiManager.getInstance().getLedgerNames());
        // Fills the unit combo from the cache's units list.
        this.populateCurrencyCombo();
        adjustmentsButton.setEnabled(false);
        adjustmentsField.setHorizontalAlignment(SwingConstants.RIGHT);
        registerShortcuts();
        applyFocusTraversal();
        // The unit is chosen by item selection, not by the user, so the combo stays disabled.
        deliveryModeCombo.setEnabled(false);
        BillCalculator.configureEditor(bookField, true);
        BillCalculator.configureEditor(accountField, true);
        BillCalculator.configureEditor(bookField2, true);
        rateField.setForeground(Color.BLACK);
        // The boolean picks which tax list is loaded: true for the Tax-1 combo, false for Tax-2.
        BillCalculator.getInstance().fillTaxCombo(this.paymentCombo, true);
        BillCalculator.getInstance().fillTaxCombo(this.currencyCombo, false);
        // Default quantity for the selected book, written into the quantity field.
        salesComponent.setDefaultQty(bookField.getSelectedText(), quantityField);
        // Numeric fields restart from zero text because their handlers and submitSale parse this
        // text directly; the weights use three decimals to match the comparison in submitSale.
        aValueField.setText("0.00");
        rateField.setText("0.00");
        grossField.setText("0.00");
        keyField.setText("0.00");
        amountField2.setText("0.00");
        cgstField.setText("0.000");
        closingStockField.setText("0.000");
        adjustmentsField.setText("0.00");
        amountField.setText("0.00");
        barCodeField.setItems(DropdownOptions.getInstance().getCashNames(false));
        // The invoice-type list is filled, then "Credit Invoice" is selected as the starting
        // branch for submitSale.
        salesComponent.setInvoiceTypeList(invoiceTypeField, "");
        invoiceTypeField.setSelectedText("Credit Invoice");
        // The invoice number is only written by setReferenceNo, never typed.
        addressField2.setEditable(false);
        shelfField.setItems(DropdownOptions.getInstance().getAccessibleRegisterNames());
        // With shelf or branch selection on, the stored Sale_Shelf name is chosen if it is still
        // accessible. Otherwise the text is empty when any register exists, and "Store" when none
        // do. Example: stored "Shop2" and accessible names [Shop1] give "".
        if (BillCalculator.getInstance().hasShelfOrBranchSelected()) {
            shelfField.setSelectedText(DropdownOptions.getInstance().getAccessibleRegisterNames().contains(com.as.common.utils.SettingsStore.getInstance().getStringSetting("Sale_Shelf")) ? com.as.common.utils.SettingsStore.getInstance().getStringSetting("Sale_Shelf") : DropdownOptions.getInstance().getAccessibleRegisterNames().size() > 0 ? "" : "Store");

        } else {
            shelfField.setSelectedText("Store");// default
        }
        // The shelf controls start disabled and are switched on only when shelf or branch
        // selection is active.
        footerLabel.setEnabled(false);
        shelfField.setEnabled(false);
        if (BillCalculator.getInstance().hasShelfOrBranchSelected()) {
            footerLabel.setVisible(true);
            footerLabel.setEnabled(true);
            shelfField.setVisible(true);
            shelfField.setEnabled(true);
            footerLabel.setText(Translator.getInstance().getLabel("Shelf"));

        }
        newButton.setEnabled(false);
        grossField.setEditable(false);
        keyField.setEditable(false);
        // This registration is undone by confirmClose under the same "sale dialog" name.
        context.registerDialog("sale dialog", this);
        // From here on the table reads its cells and edits through this panel's ReportTableModel
        // methods, and itemList is its row list.
        itemTable.setDataSource((com.as.interfaces.UiFiles.ReportTableModel) (this));
        itemTable.setAdjustableVoucher((com.as.interfaces.AdjustableVoucher) (this));
        itemTable.setRows(itemList);
        // loadProperties reads <netbeans.user>/TableSetting/TableBundle.properties, creating the
        // folder if it is missing.
        this.loadProperties(getTableSettingFile());
        this.detailPanel.validate();
        this.dateChooser.requestFocus();
        // The excise lookup starts on "NA"; resetEntry below does not touch it.
        accountSelector.setSelectedText("NA");
        // Clears ledger, item, batch and rate so the form opens empty.
        resetEntry();
    }



    /**
     * Voucher id field; the values that submitSale sends come from customerId2.
     */
    long voucherId;
    /**
     * Id of the Tax-1 rate currently chosen, set by onTaxOneChanged and sent by submitSale when
     * Tax-1 is not NA.
     */
    private long taxOneId;
    private long saleSignFlag;
    private JButton editButton;
    private JLabel infoLabel;

  /**
   * When the table sits in a scroll pane, clicks on the empty area below the rows reach
   * ViewportMouseHandler too.
   */
  private void attachViewportListener() {
    if (itemTable.getTable().getParent() instanceof JViewport) {
        itemTable.getTable().getParent().addMouseListener(new ViewportMouseHandler(this));
    }
  }

    /**
     * Fills the unit combo, one entry per unit in the cache's units list. An empty or null list
     * leaves the combo empty.
     */
    private void populateCurrencyCombo() {
        pendingLines = new Vector();
        Vector currencyList = new Vector();
        pendingLines = saleContext.getUnitsList();
        if (pendingLines != null) {
            for (int j = 0; j < pendingLines.size(); j++) {
                com.as.common.Currency taxObj = (com.as.common.Currency) pendingLines.elementAt(j);
                // The unit with id 21 is renamed "Service" on the object itself before its name is
                // added; updateRate also treats currency id 21 separately.
                if (taxObj.getId() == 21) {
                    taxObj.setName("Service");
                }
                currencyList.add(taxObj);
            }
        }
        for (int i = 0; i < currencyList.size(); i++) {
            com.as.common.Currency taxObject = (com.as.common.Currency) currencyList.elementAt(i);
            deliveryModeCombo.addItem(taxObject.getName());
        }
    }

    @Override
    public final void refreshBooks() {
    }
    /*
     * fill party ledgers
     */
    @Override
    public final void refreshLedgers() {
        // Refills the party ledgers for the current book, then the book list and the agent list.
        salesComponent.setLedgerList(bookField.getSelectedText(), accountField);
        bookField.setItems(AppCache2.getInstance().getSaleAccounts());
        agentField.setItems(CompletionUiManager.getInstance().getFlaggedSource(AppCache2.getInstance().getAgentAccounts(), false));
    }

    @Override
    public final void onLedgersChanged() {
        refreshLedgers();
    }
    /**
     *
     * fill items list
     */
    @Override
    public final void refreshItems() {
        // Item lookup list for the current book.
        salesComponent.setItemList(bookField.getSelectedText(), bookField2);
    }

    @Override
    public final void onItemsChanged() {
        refreshItems();
    }

    @Override
    public final void printSale() {
        // Prints the last loaded or validated invoice, not the unsaved form.
        salesComponent.printVoucher(currentSale, editable, false);
    }

    @Override
    public final void refreshAccess() {
        // Reloads both tax combos and applies the modify-tax permissions.
        applyPermissions();
    }

    /**
     * Maps the focus-order names to the components in this form and gives the resulting
     * FocusOrderPolicy to detailPanel. A Hashtable keeps one value per key, so the repeated
     * CombItm key leaves a single entry for the item lookup.
     */
    private void applyFocusTraversal() {
        Hashtable sequence = new Hashtable();
        sequence.put("txtFDt", dateChooser.editor);
        sequence.put("CombBook", bookField);
        sequence.put("CombAc", accountField);
        sequence.put("txtBarcode", barCodeText);
        sequence.put("TxtDesc", narrationField);
        sequence.put("CombAgent", agentField);
        sequence.put("CombItm", (bookField2));
        sequence.put("CombShelf", (shelfField));
        sequence.put("CombExcise", (accountSelector));
        sequence.put("CombBatch", (batchField));
        sequence.put("CombcollectionBoy", (barCodeField));
        sequence.put("txtFQty", quantityField);
        sequence.put("txtFMRP", (batchField3));
        sequence.put("txtFRate", (rateField));
        sequence.put("txtFAmt", (amountField2));
        sequence.put("txtRemarksTran", batchQtyField);
        sequence.put("btnAdd", addButton);
        sequence.put("CombItm", (bookField2));
        sequence.put("txtFDm", (addressField));
        sequence.put("txtVehcileNo", (docNoField));
        sequence.put("txtFDestn", (batchField2));
        sequence.put("txtFdelTerm", (deliveryTermsField));
        sequence.put("txtFPt", (batchNoteField));
        sequence.put("txtChlNo", quantityField2);
        sequence.put("txtNoOFCases", (boyField));
        sequence.put("txtGrossWt", (cgstField));
        sequence.put("txtNetWt", (closingStockField));
        sequence.put("txtMasterRemarks", (agentNameField));
        sequence.put("TaxableAmount", (aValueField));
        sequence.put("CombExcInputField", (paymentCombo));
        sequence.put("CombVatInputField", (currencyCombo));
        sequence.put("btnAdjustments", (adjustmentsButton));
        sequence.put("txtDiscounts", (amountField));
        sequence.put("btnSubmit", closeButton);
        FocusOrderPolicy policy = new FocusOrderPolicy(sequence);
        // The order must be built before the policy is installed; activate() repeats this whole
        // method.
        policy.buildOrder();
        detailPanel.setFocusTraversalPolicy(policy);
    }

    /**
     * Binds Ctrl+S submit, Ctrl+F1 add, Ctrl+Y delete, Ctrl+W close, Ctrl+P print, Ctrl+R remarks
     * and Ctrl+F10 barcode. WHEN_IN_FOCUSED_WINDOW makes each one work from any field in the
     * window.
     */
    private void registerShortcuts() {
        KeyStroke addShortcut = KeyStroke.getKeyStroke(KeyEvent.VK_S, KeyEvent.CTRL_MASK);
        ActionListener addAction = ev -> {
            // Focus is moved to the Submit button before the submit runs.
            closeButton.requestFocusInWindow();
            submitSale();
        };
        closeButton.registerKeyboardAction(addAction, addShortcut, JComponent.WHEN_IN_FOCUSED_WINDOW);

        KeyStroke addRowShortcut = KeyStroke.getKeyStroke(KeyEvent.VK_F1, KeyEvent.CTRL_MASK);
        // A keyboard action registered on addButton has addButton as its event source, so
        // onAddButton's source check passes just as for a click.
        ActionListener addRowAction = ev -> onAddButton(ev);
        addButton.registerKeyboardAction(addRowAction, addRowShortcut, JComponent.WHEN_IN_FOCUSED_WINDOW);

        KeyStroke removeShortcut = KeyStroke.getKeyStroke(KeyEvent.VK_Y, KeyEvent.CTRL_MASK);
        ActionListener removeAction = ev -> {
            cancelButton2.requestFocus();
            // The event's source is cancelButton2, so deleteSelectedRow accepts it.
            deleteSelectedRow(ev);
        };
        cancelButton2.registerKeyboardAction(removeAction, removeShortcut, JComponent.WHEN_IN_FOCUSED_WINDOW);

        KeyStroke closeShortcut = KeyStroke.getKeyStroke(KeyEvent.VK_W, KeyEvent.CTRL_MASK);
        ActionListener closeAction = ev -> confirmClose();
        cancelButton.registerKeyboardAction(closeAction, closeShortcut, JComponent.WHEN_IN_FOCUSED_WINDOW);

        KeyStroke printShortcut = KeyStroke.getKeyStroke(KeyEvent.VK_P, KeyEvent.CTRL_MASK);
        ActionListener printAction = ev -> {
            newButton.requestFocus();
            printSale();
        };
        newButton.registerKeyboardAction(printAction, printShortcut, JComponent.WHEN_IN_FOCUSED_WINDOW);

        KeyStroke agentShortcut = KeyStroke.getKeyStroke(KeyEvent.VK_R, KeyEvent.CTRL_MASK);
        ActionListener agentAction = e -> agentNameField.requestFocus();
        agentNameField.registerKeyboardAction(agentAction, agentShortcut, JComponent.WHEN_IN_FOCUSED_WINDOW);

        KeyStroke itemShortcut = KeyStroke.getKeyStroke(KeyEvent.VK_F10, KeyEvent.CTRL_MASK);
        ActionListener itemAction = ev -> barCodeText.requestFocus();
        barCodeText.registerKeyboardAction(itemAction, itemShortcut, JComponent.WHEN_IN_FOCUSED_WINDOW);
    }

    /**
     * Sums the stored amounts (getAmount) of the table's rows, whereas sumItemAmounts sums line
     * totals (getLineTotal). The two differ, for example, when excise is inclusive.
     */
    final java.math.BigDecimal totalItemAmount() {
        java.math.BigDecimal total = new java.math.BigDecimal("0.0");
        for (int i = 0; i < itemTable.getRows().size(); i++) {
            total = total.add(ValueFormatter.nonNullAmount(((com.as.common.SaleItem) (itemTable.getItems()).elementAt(i)).getAmount()));
        }
        return total;
    }

  /**
   * Asks for confirmation, and only a result of 0 closes the form. Closing unregisters the panel,
   * closes the top component, re-enables Submit and leaves modify mode.
   */
  final void confirmClose() {
    String message = "Do you want to close this Form ";
    String header = "cancel";
    int result = MessageDialogs.confirmWithStyle((Component) salesComponent, (Object) message, header);
    if (result == 0) {
        saleContext.unregisterByListener((Object) "sale dialog");
        salesComponent.close();
        setPrintEnabled(true);
        setAddMode(false);
    }
  }

    /*------------------------------------------------------------------------
    * Validate the entries and save or update the sale voucher
    ------------------------------------------------------------------------*/
    final void submitSale() {
        BillCalculator.getInstance();
        // A tax conflict between the two combos stops the submit before anything is read.
        if (BillCalculator.hasTaxConflict(paymentCombo, currencyCombo)) {
            return;
        }
        // Recomputes both tax amounts and the totals from the current fields, so the amounts read
        // below are current.
        onTaxOneChanged();
        // An empty invoice type is refused. A debit-ledger type must be a valid ledger itself.
        // "Credit Invoice" instead requires a valid party ledger, which the credit branch further
        // down looks up without a null check.
        if (invoiceTypeField.getSelectedText().isEmpty()) {
            MessageDialogs.showError(salesComponent, "Select valid Invoice Type.");
            invoiceTypeField.requestFocus();
            return;
        } else if (!invoiceTypeField.getSelectedText().equals("Credit Invoice")) {
            if (!FieldValidator.validateSelection(invoiceTypeField, "Ledger")) {
                return;
            }
        } else if (!FieldValidator.validateSelection(accountField, "Ledger")) {
            return;
        }
        String dateError = "Enter Date Between the Current Finanicial Year ";
        // The date must fall inside the range the formatter accepts; the message names the current
        // financial year.
        if (!amountFormatter.isInDateRange(AppHelper.toSqlDate(dateChooser.getDate()))) {
            dateChooser.editor.requestFocus();
            MessageDialogs.showError(this, dateError);
            return;
        }
        // An agent is optional, but a typed name must exist in the cache.
        if (agentField.getSelectedText().length() != 0) {
            if (!(saleContext.agentExists(agentField.getSelectedText().trim()))) {
                MessageDialogs.showError(salesComponent, "Agent does not exist");
                this.agentField.requestFocus();
                this.agentField.selectAll();
                return;
            }
        }

        // The Add button reads "Modify" while a double-clicked row is being edited, so a submit is
        // refused until that edit is applied.
        if (this.addButton.getText().trim().equals("Modify")) {
            MessageDialogs.showError(this, "Please enter the modified values");
            this.addButton.requestFocus();
            return;
        }
        // resolveLabel returns null when the sale book ledger exists. Otherwise it returns
        // ledgerKey, which the message names as the missing book.
        String bookError = resolveLabel(orderId, ledgerKey);
        if (bookError != null) {
            MessageDialogs.showError(this, "Sale Book " + bookError + " not exist.");
            return;
        }
        Vector forItems = itemTable.getRows();
        com.as.common.SaleItem tmpTax;
        new com.as.common.SaleItem();
        // Every line's item must still be in the cache; the first one that is not is named, and
        // the submit stops.
        String nameError = firstUnmatchedRow(forItems);
        if (nameError != null) {
            MessageDialogs.showError(this, "Item " + nameError + " not exist. Please delete this entry from Voucher and Re-Enter it");
            return;
        }
        java.math.BigDecimal totalTag;
        try {
            // compareTo treats "0" and "0.00" alike, so any zero total is refused. Text that does
            // not parse falls into the catch, becomes 0.00 and the submit goes on.
            totalTag = new java.math.BigDecimal(itemTotalField.getText());
            if (totalTag.compareTo(new java.math.BigDecimal("0.00")) == 0) {
                MessageDialogs.showError(this, "Total Amount cannot be Zero");
                totalTag = new java.math.BigDecimal("0.00");
                return;
            }
        } catch (Exception ex) {
            totalTag = new java.math.BigDecimal("0.00");
        }
        // Despite the names, grossAmt is the Tax-1 amount (grossField), netAmt the Tax-2 amount
        // (keyField) and vatAmt the A. value.
        java.math.BigDecimal grossAmt = amountFormatter.formatAmountText(grossField.getText()).abs();
        java.math.BigDecimal netAmt = amountFormatter.formatAmountText(keyField.getText()).abs();
        java.math.BigDecimal vatAmt = amountFormatter.formatAmountText(aValueField.getText()).abs();

        // The three amounts were made non-negative with abs(), so the stored sign comes only from
        // the tax types. For example, gross text "-12.50" becomes 12.50, and then -12.50 when
        // taxOneType is 5.
        if (taxOneType == 5) {
            grossAmt = grossAmt.negate();
        }
        if (taxTwoType == 5) {
            netAmt = netAmt.negate();
        }

        // Without lines the submit ends with an information message instead.
        if (this.itemList != null && this.itemList.size() > 0) {
            Vector entries = new Vector();
            this.margin = BigDecimal.ZERO;
            for (int i = 0; i < this.itemList.size(); i++) {
                tmpTax = (com.as.common.SaleItem) this.itemList.elementAt(i);
                // Source reference and id are cleared on each line object itself before it is
                // sent, and the line margins are summed into margin.
                tmpTax.setSourceRef("");
                tmpTax.setSourceId(0L);
                entries.add(tmpTax);
                this.margin = this.margin.add(tmpTax.getMargin());
            }
            this.itemRows = entries;
            try {
                // All fields are written to a clone of getInvoice(false)'s result, not to that
                // object itself.
                com.as.common.messages.Invoice SaleObj = (com.as.common.messages.Invoice) (getInvoice(false)).clone();
                if (!invoiceTypeField.getSelectedText().equals("Credit Invoice")) {
                    // Non-credit branch: bill type "Y", and the Inv Type lookup's text names the
                    // debit ledger.
                    SaleObj.setBillType("Y");

                    // With a party chosen and no description typed, the party details become the
                    // party name in bold plus its address; otherwise the description text is used
                    // as is.
                    if (accountField.getSelectedText().length() > 0 && (narrationField.getText() == null || narrationField.getText().trim().length() == 0)) {
                        SaleObj.setPartyDetails("<html><b><font size=4>" + accountField.getSelectedText() + "</font></b><br> "
                                + saleContext.getAddress(saleContext.getLedgerAccountsByName().get(accountField.getSelectedText()).getId(),
                                saleContext.findOrder(this.bookField.getSelectedText()).getBillType() == 6) + "</html>");
                    } else {
                        SaleObj.setPartyDetails(narrationField.getText());
                    }
                    SaleObj.setDebitLedgerId(saleContext.getLedgerAccountsByName().get(invoiceTypeField.getSelectedText()).getId());
                    
                    if (this.agentField.getSelectedText().length() != 0) {
                        SaleObj.setAgentId(saleContext.getLedgerAccountsByName().get(this.agentField.getSelectedText()).getId());
                    }
                    // Mirrors the company feature setting; it is set again further down with the
                    // same result for this branch.
                    if (saleContext.getCompanyInfo().getSettings().isFeatureEnabled()) {
                        SaleObj.setFeatureEnabled(true);
                    } else {
                        SaleObj.setFeatureEnabled(false);
                    }

                    if (accountField.getSelectedText().length() > 0) {
                        SaleObj.setAccountLedgerId(saleContext.getLedgerAccountsByName().get(accountField.getSelectedText()).getId());
                    } else {
                        SaleObj.setAccountLedgerId(0L);
                    }
                } else {// credit invoice: a flagged agent ledger becomes the debit ledger
                    // Credit branch. An agent ledger in group "A" with default flag "Y" becomes
                    // the debit ledger, the party becomes the agent and the bill type is "A";
                    // loadInvoice's "A" branch reverses this swap. Otherwise the party is the
                    // debit ledger and the agent id is the agent's id, or 0 when none is typed.
                    com.as.common.messages.LedgerAccount creditLedger = saleContext.getLedgerAccountsByName().get(this.agentField.getSelectedText());
                    if (creditLedger != null && creditLedger.getGroupCode().equals("A") && creditLedger.getDefaultFlag() != null && creditLedger.getDefaultFlag().equalsIgnoreCase("Y")) {
                        SaleObj.setDebitLedgerId(creditLedger.getId());
                        SaleObj.setAgentId(saleContext.getAccountId(this.accountField.getSelectedText()));
                        SaleObj.setBillType("A");
                    } else {
                        SaleObj.setBillType((String) null);
                        SaleObj.setDebitLedgerId(saleContext.getLedgerAccountsByName().get(accountField.getSelectedText()).getId());
                        SaleObj.setAgentId(creditLedger == null ? 0L : creditLedger.getId());
                    }
                }
                SaleObj.setItems(itemRows);
                SaleObj.setVoucherType(12);
                SaleObj.setTaxOneAmount(grossAmt);
                SaleObj.setTaxableAmount(vatAmt);
                SaleObj.setTaxTwoAmount(netAmt);

                if (contactField.getSelectedObject() != null) {
                    SaleObj.setContactId(((com.as.common.messages.ContactPerson) contactField.getSelectedObject()).getId());
                } else {
                    SaleObj.setContactId(0L);
                }

                // taxRate1 is read from the Tax-2 combo and taxRate2 from the Tax-1 combo. The
                // check refuses any pairing where both types are 2 or 7, for example Tax-1 type 7
                // with Tax-2 type 2.
                com.as.common.TaxRate2 taxRate1 = saleContext.getDetailsByName().get(currencyCombo.getSelectedItem().toString());
                com.as.common.TaxRate2 taxRate2 = saleContext.getDetailsByName().get(paymentCombo.getSelectedItem().toString());

                if ((taxRate1.getTaxType() == 7 || taxRate1.getTaxType() == 2) && (taxRate2.getTaxType() == 2 || taxRate2.getTaxType() == 7)) {
                    MessageDialogs.showError(salesComponent, "Both taxes are of same type.");
                    paymentCombo.requestFocus();
                    return;
                }
                // Tax ids and ledgers are sent only for a real tax; "NA" sends zeros.
                // setGrossTotal writes the signed amount back, so a type-5 Tax-1 then shows
                // negative.
                if (!paymentCombo.getSelectedItem().toString().trim().equals("NA")) {
                    SaleObj.setTaxOneId(taxOneId);
                    SaleObj.setTaxOneLedgerId(taxOneLedgerId);
                    setGrossTotal(grossAmt);
                } else {
                    SaleObj.setTaxOneId(0L);
                    SaleObj.setTaxOneLedgerId(0L);
                }
                if (!currencyCombo.getSelectedItem().toString().trim().equals("NA")) {
                    SaleObj.setTaxTwoId(taxTwoId);
                    SaleObj.setTaxTwoLedgerId(taxTwoLedgerId);
                    setTotalAmount(netAmt);
                } else {
                    SaleObj.setTaxTwoId(0L);
                    SaleObj.setTaxTwoLedgerId(0L);
                }

                SaleObj.setDate(AppHelper.toSqlDate(dateChooser.getDate()));
                // setRemarks ignores null, so an empty challan leaves remarks unchanged.
                if (quantityField2.getText().length() == 0) {
                    SaleObj.setChallanNo((String) null);
                    setRemarks(null);
                } else {
                    SaleObj.setChallanNo(quantityField2.getText());
                    setRemarks(quantityField2.getText());
                }

                // No book ledger id means no sale ledger; the submit stops and focus goes to the
                // book lookup.
                if (orderId == 0) {
                    MessageDialogs.showError(saleContext.getFrame(), "Please select any sale ledger");
                    bookField.requestFocus();
                    return;
                }
                SaleObj.setSaleLedgerId(orderId);
                // applyLot stores the id and copies the book's ledger key into the order-number
                // input.
                applyLot(orderId);
                // An empty order number clears the credit terms; otherwise the order number is
                // taken from the lookup's value.
                if (batchPicker.getValue().length() == 0) {
                    SaleObj.setCreditTerms(null);
                } else {
                    SaleObj.setOrderNumber(batchPicker.getValue());
                }
                try {
                    // Credit days are parsed once as an int for the invoice and once as a long for
                    // lotSize. "30" gives 30; "abc", or a value beyond int range such as
                    // "3000000000", shows the message and stops the submit.
                    if (creditDaysField.getText().length() == 0L) {
                        SaleObj.setCreditDays(0L);
                        setLotSize(Long.valueOf(0L));
                    } else {
                        SaleObj.setCreditDays(Integer.parseInt(creditDaysField.getText()));
                        setLotSize(Long.valueOf(Long.parseLong(creditDaysField.getText())));
                    }
                } catch (Exception ex) {
                    MessageDialogs.showError(creditDaysField, "Enter no of days");
                    return;
                }

                // Each dispatch field is sent as null when empty, or else as its text. The setter
                // echoes a non-null text into the matching member, which loadInvoice later reads
                // back into the same field.
                if (batchNoteField.getText().length() == 0) {
                    SaleObj.getDispatchDetails().setPaymentTerms((String) null);
                    setBatchNote((String) null);
                } else {
                    SaleObj.getDispatchDetails().setPaymentTerms(batchNoteField.getText());
                    setBatchNote(batchNoteField.getText());
                }
                if (addressField.getText().length() == 0) {
                    SaleObj.getDispatchDetails().setDispatchMode((String) null);
                    setAddress(null);
                } else {
                    SaleObj.getDispatchDetails().setDispatchMode(addressField.getText());
                    setAddress(addressField.getText());
                }

                if (batchField2.getText().length() == 0) {
                    SaleObj.getDispatchDetails().setDestination(null);
                    setReference(null);
                } else {
                    SaleObj.getDispatchDetails().setDestination(batchField2.getText());
                    setReference(batchField2.getText());
                }
                if (deliveryTermsField.getText().length() == 0) {
                    SaleObj.getDispatchDetails().setDeliveryTerms(null);
                    setPhone(null);
                } else {
                    SaleObj.getDispatchDetails().setDeliveryTerms(deliveryTermsField.getText());
                    setPhone(deliveryTermsField.getText());
                }
                if (docNoField.getText().length() == 0) {
                    SaleObj.getDispatchDetails().setVehicleNo(null);
                    setDocNo(null);
                } else {
                    SaleObj.getDispatchDetails().setVehicleNo(docNoField.getText());
                    setDocNo(docNoField.getText());
                }
                if (boyField.getText().length() == 0) {
                    SaleObj.getDispatchDetails().setNoOfCases(null);
                    setDescription(null);
                } else {
                    SaleObj.getDispatchDetails().setNoOfCases(boyField.getText());
                    setDescription(boyField.getText());
                }
                try {
                    // BigDecimal.equals compares scale, so only "0.000" takes the zero branch.
                    // "0.0" goes to the else branch and is stored as 0.0. Non-numeric text shows
                    // the message and stops the submit.
                    if (new java.math.BigDecimal(cgstField.getText()).equals(new java.math.BigDecimal("0.000"))) {
                        SaleObj.getDispatchDetails().setGrossWeight(new java.math.BigDecimal("0.000"));
                    } else {
                        SaleObj.getDispatchDetails().setGrossWeight(new java.math.BigDecimal(cgstField.getText()));
                    }
                } catch (Exception ex) {
                    String message = "The Gross Weight Can Be Numeric Only";
                    cgstField.requestFocus();
                    cgstField.selectAll();
                    MessageDialogs.showError(this, message);
                    return;
                }
                try {
                    if (new java.math.BigDecimal(closingStockField.getText()).equals(new java.math.BigDecimal("0.000"))) {
                        SaleObj.getDispatchDetails().setNetWeight(new java.math.BigDecimal("0.000"));
                    } else {
                        SaleObj.getDispatchDetails().setNetWeight(new java.math.BigDecimal(closingStockField.getText()));
                    }
                } catch (Exception ex) {
                    String message = "The Net Weight Can Be Numeric Only";
                    this.closingStockField.requestFocus();
                    closingStockField.selectAll();
                    MessageDialogs.showError(this, message);
                    return;
                }
                // Invoice total comes from the item Total field, net amount from the Invoice
                // Amount field, and discount from Disc./Rnd-Off; the setters echo the formatted
                // values back into their fields.
                SaleObj.setInvoiceTotal(amountFormatter.formatAmountText(itemTotalField.getText()));
                SaleObj.setNetAmount(amountFormatter.formatAmountText(barcodeInput.getText()));
                setNetTotal(amountFormatter.formatAmountText(barcodeInput.getText()));
                SaleObj.setDiscount(amountFormatter.formatAmountText(amountField.getText()));
                SaleObj.setMasterRemarks(FieldValidator.readText(agentNameField));
                SaleObj.setStatusFlag(false);
                setRoundOff(amountFormatter.formatAmountText(amountField.getText().trim()));
                // In modify mode the invoice becomes an update request carrying masterId, the
                // reference number (productId) and the voucher id (customerId2); the top component
                // is told which of the two happened.
                if (dirty) {
                    salesComponent.setSalesUpdated(true);
                    SaleObj.setMasterId(masterId);
                    SaleObj.setModifyRequest(true);
                    SaleObj.setProductId(productId);
                    SaleObj.setVoucherId(customerId2);
                } else {
                    salesComponent.setSalesEntered(true);
                }
                if (!invoiceTypeField.getSelectedText().equals("Credit Invoice") && saleContext.getCompanyInfo().getSettings().isFeatureEnabled()) {
                    SaleObj.setFeatureEnabled(true);
                } else {
                    SaleObj.setFeatureEnabled(false);
                }
                // The top component can still stop the submit over the lines' order data.
                if (!salesComponent.checkExecutableOrders(this.itemList)) {
                    return;
                }
                // Only a validated invoice is sent. Submit is disabled first, and the invoice
                // becomes currentSale, the one printSale prints.
                if (ValidationHelper.validateSalesInvoice(SaleObj)) {
                    setPrintEnabled(false);
                    if (!dirty) {
                        saleContext.saveInvoice(SaleObj);
                    } else {
                        saleContext.updateInvoice(SaleObj, BillCalculator.getInstance().isRestricted(SaleObj));
                    }
                    currentSale = SaleObj;
                }
            } catch (Exception ex) {
                // Any exception while building the invoice ends the submit with a single generic
                // message.
                ex.printStackTrace();
                MessageDialogs.showError(this.itemTable, "Error in data entry");
                return;
            }
        } else {
            MessageDialogs.showInfo(this, "No transactional data to submit.");
            return;
        }
    }

    /**
     * Removes the selected line and refreshes totals. With no selection nothing is removed, but
     * the rows are still handed back to the table. Only events from the Delete button are handled.
     */
    private void deleteSelectedRow(ActionEvent ev) {
        if (ev.getSource() == cancelButton2) {
            try {
                pendingIndex = -1;
                pendingIndex = itemTable.getSelectedIndex();
                if (pendingIndex != -1) {
                    if (this.itemList != null && this.itemList.size() > 0) {
                        this.itemList.remove(pendingIndex);
                    }
                    // Totals and taxes are recomputed after the removal.
                    sumItemAmounts();
                }
                // With no lines left, the order-linked flag is cleared.
                if (this.itemList.size() == 0) {
                    editable2 = false;
                }
                itemTable.setRows(this.itemList);
            } catch (Exception ex) {
                ex.printStackTrace();
                MessageDialogs.showError(this, "The Delete operation Cannot be performed");
            }
        }
    }


    /**
     * Tax-2 id and ledger, together with taxOneLedgerId and taxTwoLedgerId below, are set by
     * onTaxOneChanged and onTaxTwoChanged and sent by submitSale.
     */
    private long taxTwoId;
    private long taxOneLedgerId;
    private long taxTwoLedgerId;
    long ledgerId;





    private String noteText;
    private String remarks;
    /**
     * Tax types of the current selections, set by the tax handlers and reset to 0 after each Add.
     * submitSale negates a tax amount whose type is 5.
     */
    private long taxTwoType;
    private long taxOneType;
    /**
     * Batch reference stored on lines of type R when a batch is chosen.
     */
    String batchReference;



    AutoCompleteField lineTaxField;
    JTextField percentField;
    JTextField remarksField;
    JTextField voucherNoField;
    AutoCompleteField lotField;
    JTextField netTotalField;
    private JTextField auxiliaryField;
    JTextField lineNoteField;
    JTextField taxOneAmountField;
    JTextField taxTwoAmountField;
    JTextField referenceField;

    /**
     * Builds a SaleItem from the entry fields and either appends it (Add) or rewrites the selected
     * line (Modify). It then recomputes totals and moves focus for the next line. Each failed
     * check shows a message and returns with the form unchanged.
     */
    private void onAddButton(ActionEvent evt)
    {
        if (evt.getSource() == addButton)
        {
            try
            {

                // An item name is required before anything else is checked.
                if (!FieldValidator.checkRequired(bookField2, "Item Name"))
                {
                    bookField2.requestFocus();

                    return;
                }

                // Recomputes amount and taxes from the current quantity and rate before they are
                // read.
                recalculateRate();

                addButton.requestFocus();
                setPrintEnabled(true);
                saleContext.getCompanyInfo().getSettings().refresh();
                Item item;

                // The item lookup text must still resolve to an item by code.
                item = ValueFormatter.findItemByCode(bookField2.getSelectedText());
                if (item == null)
                {
                    MessageDialogs.showError(this, "Reselect Item");

                    bookField2.requestFocus();

                    return;
                }
                // The line's quantity comes from the top component's adjustment of the typed
                // quantity for this item.
                BigDecimal itemQty = salesComponent.getAdjustedQty(quantityField, item.getId());
                BillCalculator.getInstance();
                if (BillCalculator.lookupItemAmount(item.getId(), 0L, 0L) != null)
                {
                    BillCalculator.getInstance();
                    // When the item has a positive value from lookupItemAmount and the stock left
                    // after this sale is not above it, the user is warned but the line is still
                    // added. Example: closing stock 50, quantity 45, value 10 give 5, which is not
                    // above 10, so the warning shows.
                    if (BillCalculator.lookupItemAmount(item.getId(), 0L, 0L).compareTo(new BigDecimal(0)) == 1)
                    {
                        BigDecimal remaining = item.getClosingStock().subtract(itemQty);
                        BillCalculator.getInstance();
                        if (remaining.compareTo(BillCalculator.lookupItemAmount(item.getId(), 0L, 0L)) != 1)
                        {
                            MessageDialogs.showInfo(this, "Due to this outflow re-oder level has been attained.");

                        }
                    }
                }

                ItemBatch batch;

                try
                {
                    // A selection that is not an ItemBatch is treated as no batch.
                    batch = (ItemBatch) batchField.getSelectedObject();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    batch = null;
                }

                if (bNoSpinner.getValue().equals(0))
                {
                    MessageDialogs.showError(salesComponent, "Bundle No. Could Not Zero");

                    return;
                }

                // A shelf must be chosen; the prompt text comes from BillCalculator.
                if (shelfField.getSelectedText().isEmpty())
                {
                    BillCalculator.getInstance();
                    MessageDialogs.showError(salesComponent, BillCalculator.getShelfOrBranchPrompt());

                    shelfField.requestFocus();

                    return;
                }

                SaleItem saleItem;
                // Add makes a new line. Modify edits the selected line object in place, so the
                // table shows the change through the same reference.
                if (addButton.getText().equals("Add"))
                {
                    saleItem = new SaleItem();
                }
                else
                {
                    saleItem = (SaleItem) itemList.elementAt(itemTable.getSelectedRowIndex());
                }

                // With company invoice type 12, both quantity and rate must be non-zero.
                if (saleContext.getCompanyInfo().getSettings().getInvoiceType() == 12)
                {
                    if (amountFormatter.parseDecimal(quantityField.getText()).compareTo(new BigDecimal("0.0")) == 0)
                    {
                        MessageDialogs.showError(this, "Quantity Can't be Zero");
                        quantityField.requestFocus();
                        return;
                    }
                    if (amountFormatter.parseDecimal(rateField.getText()).abs().compareTo(new BigDecimal("0.0")) == 0)
                    {
                        MessageDialogs.showError(this, "Rate cannot be zero");
                        rateField.requestFocus();
                        return;
                    }
                }

                // Computed from the raw text with new BigDecimal: 2.5 × 40 = 100.0. Text that
                // BigDecimal cannot parse throws and ends in the generic error message, and a zero
                // result is refused for every invoice type.
                BigDecimal amount = new BigDecimal(quantityField.getText()).multiply(new BigDecimal(rateField.getText()));
                if (amount.compareTo(new BigDecimal("0.0")) == 0)
                {
                    MessageDialogs.showError(this, "Amount cannot be zero");
                    amountField2.requestFocus();
                    return;
                }

                int bundleNo = (Integer) bNoSpinner.getValue();
                saleItem.setItemCode(item.getCode().trim());

                saleItem.setDeliveryMode(deliveryModeCombo.getSelectedItem().toString());

                saleItem.setQuantity(itemQty);

                // Excise branch. The per-unit tax is MRP × A.V% × (tax rate ÷ 100) ÷ 100; for
                // example MRP 200, A.V% 60 and rate 12.5 give 200 × 60 × 0.125 ÷ 100 = 15.
                // Dividing by 100 always terminates, so divide needs no rounding mode.
                if (!accountSelector.getSelectedText().isEmpty())
                {
                    TaxRate2 tax1;

                    tax1 = saleContext.getDetailsByName().get(accountSelector.getSelectedText());

                    BigDecimal taxAmount = amountFormatter.parseDecimal(batchField3.getText());

                    taxAmount = taxAmount.multiply(ValueFormatter.parseDecimal(percentField.getText()))
                            .multiply(tax1.getRate().divide(new BigDecimal(100)))
                            .divide(new BigDecimal(100));

                    taxAmount = AdcNumberFormatter.getDefault().setAmount(taxAmount);

                    saleItem.setTaxId(tax1.getId());

                    // Line tax = per-unit tax × quantity, for example 15 × 10 = 150.
                    BigDecimal lineTax = taxAmount.multiply(ValueFormatter.parseDecimal(quantityField.getText()));

                    saleItem.setTaxAmount(AdcNumberFormatter.getDefault().setAmount(lineTax));

                    // Inclusive: with rate 100 and quantity 10, net rate is 100 − 15 = 85, amount
                    // 1000 − 150 = 850, gross rate 100 and line total 1000.
                    if (discountInclusiveBox.isSelected())
                    {
                        saleItem.setNetRate(amountFormatter.parseDecimal(rateField.getText()).subtract(taxAmount));

                        BigDecimal total = amount.subtract(saleItem.getTaxAmount());

                        saleItem.setAmount(AdcNumberFormatter.getDefault().setAmount(total));

                        saleItem.setGrossRate(amountFormatter.parseDecimal(rateField.getText()).abs());

                        saleItem.setLineTotal(AdcNumberFormatter.getDefault().setAmount(amount));
                    }
                    else
                    {
                        // Exclusive: with the same numbers, net rate 100, amount 1000 + 150 = 1150
                        // and gross rate 115. The line total keeps the value already on the line
                        // and is only passed through setAmount.
                        saleItem.setNetRate(amountFormatter.parseDecimal(rateField.getText()).abs());

                        BigDecimal total = amount.add(saleItem.getTaxAmount());

                        saleItem.setAmount(AdcNumberFormatter.getDefault().setAmount(total));

                        saleItem.setGrossRate(amountFormatter.parseDecimal(rateField.getText()).add(taxAmount));

                        total = saleItem.getLineTotal();
                        saleItem.setLineTotal(AdcNumberFormatter.getDefault().setAmount(total));
                    }
                }
                else
                {
                    // Without excise, net and gross rate are the absolute rate, tax is zero, and
                    // amount and line total both equal quantity × rate.
                    saleItem.setNetRate(amountFormatter.parseDecimal(rateField.getText()).abs());

                    saleItem.setTaxId(0L);

                    saleItem.setTaxAmount(BigDecimal.ZERO);

                    saleItem.setGrossRate(amountFormatter.parseDecimal(rateField.getText()).abs());

                    saleItem.setAmount(AdcNumberFormatter.getDefault().setAmount(amount));
                    saleItem.setLineTotal(AdcNumberFormatter.getDefault().setAmount(amount));
                }

                ItemRate itemRate;

                // The Boy lookup's name selects an ItemRate; an unknown name leaves the rate id
                // unchanged.
                itemRate = (ItemRate) saleContext.getCollectionBoysByName().get(barCodeField.getSelectedText());
                if (itemRate != null)
                {
                    saleItem.setRateId(itemRate.getId());
                }

                saleItem.setBundleNo(bundleNo);

                saleItem.setNote(lineNoteField.getText());
                saleItem.setCostPrice(new BigDecimal(0));
                saleItem.setDiscount(new BigDecimal(0));
                // setQtyRateAmount runs after cost and discount are zeroed, so it sees those
                // zeros.
                salesComponent.setQtyRateAmount(saleItem);
                saleItem.setExtraAmount(new BigDecimal(0));
                saleItem.setEntryStatus("E");
                itemId = item.getId();
                saleItem.setItemId(itemId);

                balance = item.getBalance();
                saleItem.setBalance(balance);
                // With stock system 5 or 6, cost, amount and tax come from the batch and replace
                // the amount computed above. Batches of type R carry a reference instead of an id.
                if (batch != null)
                {
                    saleItem.setBatchType(batch.getBatchType());
                    saleItem.setBatchId(batch.getBatchId());
                    if (saleContext.getCompanyInfo().getSettings().getStockSystem() == 5
                            || saleContext.getCompanyInfo().getSettings().getStockSystem() == 6)
                    {
                        saleItem.setCostPrice(ValueFormatter.parseDecimal(batch.getCostText()));
                        saleItem.setAmount(ValueFormatter.parseDecimal(batch.getAmountText()));
                        saleItem.setTaxId(batch.getTaxId());
                    }
                    if (batch.getBatchType().equals("R"))
                    {
                        saleItem.setBatchId(0L);
                        saleItem.setBatchReference(batch.getReference());
                    }
                }
                else
                {
                    saleItem.setBatchId(0L);
                    saleItem.setBatchType((String) null);
                }

                // "Store" maps to shelf id 0; any other name must exist in the shelf cache.
                if (shelfField.getSelectedText().equals("Store"))
                {
                    saleItem.setShelfId(0L);
                }
                else
                {
                    saleItem.setShelfId(saleContext.getShelvesByName().get(shelfField.getSelectedText()).getId());
                }

                saleItem.setBaseRate(amountFormatter.parseDecimal(batchField3.getText()));
                BigDecimal oDouble;

                // Extra amount = MRP × quantity × A.V% ÷ 100, for example 200 × 10 × 0.6 = 1200.
                oDouble = ValueFormatter.parseDecimal(batchField3.getText());

                oDouble = oDouble.multiply(ValueFormatter.parseDecimal(quantityField.getText()));

                oDouble = oDouble.multiply(ValueFormatter.parseDecimal(percentField.getText()).divide(new BigDecimal(100)));

                saleItem.setExtraAmount(AdcNumberFormatter.getDefault().setAmount(oDouble));

                saleItem.setLinkedBatchId(batchId);
                saleItem.setOrderId(0L);
                saleItem.setOrderLineId(0L);
                // This decides the stored batch id, overriding the one set from the batch above.
                // An empty batch text clears it, type R keeps the reference, and otherwise the id
                // chosen in the batch lookup is used.
                if (batchField.getSelectedText().trim().equals(""))
                {
                    saleItem.setBatchId(0L);
                    saleItem.setBatchType((String) null);
                }
                else
                {
                    if (saleItem.getBatchType() != null && saleItem.getBatchType().equals("R"))
                    {
                        saleItem.setBatchId(0L);
                        saleItem.setBatchReference(batchReference);

                    }
                    else
                    {
                        saleItem.setBatchId(adjustmentBatchId);
                    }
                }

                // The line is validated for voucher type 12 and the current party before it enters
                // the list.
                if (!ValidationHelper.validateInvoiceLine(saleItem, 12, getPartyId()))
                {
                    return;
                }

                // Add appends the line and notifies the table. Modify notifies a row update,
                // unlocks the table and the Delete button, and restores the Add caption.
                if (addButton.getText().equals("Add"))
                {
                    if (itemList == null)
                    {
                        itemList = new Vector();
                    }
                    itemList.add(saleItem);
                    itemTable.rowAdded();
                }
                else
                {
                    itemTable.rowUpdated();

                    itemTable.setEnabled(true);
                    addButton.setText("Add");
                    cancelButton2.setEnabled(true);

                }
                // Re-enables the item lookup, which editing an order-linked row had disabled.
                setSecondaryEnabled(true);
                salesComponent.setDefaultQty(batchPicker.getSelectedText(), quantityField);
                amountField2.setText("0.00");

                // Line remarks are kept for the next line only while Rem is checked.
                if (!backorderBox.isSelected())
                {
                    lineNoteField.setText("");
                }

                adjustmentBatchId = 0L;

                // By this point the button reads Add on both paths, because Modify has just
                // restored the caption, so the rows are always handed back to the table.
                if (addButton.getText().equals("Add"))
                {
                    itemTable.setRows(itemList);
                }
                // Totals, A. value and both taxes are recomputed from the new lines.
                sumItemAmounts();
            }
            catch (Exception e)
            {
                e.printStackTrace();

                MessageDialogs.showError(this, "Error in data entry");

                return;
            }
        }
        // Reached after a successful Add, or when the event came from another source. submitSale
        // calls onTaxOneChanged first, which sets both types again from the combos.
        taxOneType = 0L;
        taxTwoType = 0L;
        closeButton.setEnabled(true);
        // With company invoice type 8 or 14 the next line starts at quantity; otherwise it starts
        // at the excise lookup.
        if (saleContext.getCompanyInfo().getSettings().getInvoiceType() == 8 || saleContext.getCompanyInfo().getSettings().getInvoiceType() == 14)
        {
            quantityField.requestFocus();
        }
        else
        {
            accountSelector.requestFocus();
        }
    }

    // Returns the fallback only when no ledger account is known for the id.
    private String resolveLabel(long accountId, String fallback) {
        // An exception from the lookup is treated like a missing account, so the fallback is
        // returned.
        try {
            LedgerAccount ledgerAccount = saleContext.getLedgerAccountsById().get(accountId);
            if (ledgerAccount != null) {
                return null;
            }
            return fallback;
        } catch (Exception e) {
            e.printStackTrace();
            return fallback;
        }
    }

    // Returns the name of the first row whose item is not known, or null.
    private String firstUnmatchedRow(Vector rows) {
        // Rows are checked in order, so only the first unknown item is reported, and an exception
        // counts as unknown. An empty or null list returns null.
        if (rows != null && rows.size() > 0) {
            for (int i = 0; i < rows.size(); i++) {
                SaleItem saleItem = (SaleItem) rows.elementAt(i);
                try {
                    Item item = saleContext.getItemsById().get(saleItem.getItemId());
                    if (item != null) {
                        continue;
                    }
                    return saleItem.getItemName();
                } catch (Exception e) {
                    e.printStackTrace();
                    return saleItem.getItemName();
                }

            }
        }
        return null;
    }

    /**
     * Writes the invoice amount into targetField. First tax-2 + tax-1 + item total + adjustments
     * is computed; when a round-off step is configured, the Disc./Rnd-Off field gets
     * BillCalculator's round-off of that sum. The target then gets the same sum plus that field.
     * Example: 1000 + 52.30 gives 1052.30; if getRoundOff returns -0.30, the target shows 1052.00.
     */
    private void updateTotals(JTextField targetField) {
        BigDecimal oDouble = amountFormatter.parseDecimal(taxTwoAmountField.getText()).add(amountFormatter.parseDecimal(taxOneAmountField.getText())).add(amountFormatter.parseDecimal(itemTotalField.getText())).add(amountFormatter.parseDecimal(adjustmentsField.getText()));
        oDouble = AdcNumberFormatter.getDefault().setAmount(oDouble);
        // With no round-off step, whatever is typed in Disc./Rnd-Off is kept and added as a
        // discount.
        if (saleContext.getCompanyInfo().getSettings().getRoundOffStep() > 0.0) {
            amountField.setText(BillCalculator.getInstance().getRoundOff(oDouble).toString());
        }
        oDouble = amountFormatter.parseDecimal(taxTwoAmountField.getText()).add(amountFormatter.parseDecimal(taxOneAmountField.getText())).add(amountFormatter.parseDecimal(itemTotalField.getText())).add(amountFormatter.parseDecimal(amountField.getText())).add(amountFormatter.parseDecimal(adjustmentsField.getText()));
        targetField.setText(AdcNumberFormatter.getDefault().setAmount(oDouble).toString());
        // The four input fields are rewritten through parseDecimal so that their text matches the
        // values just used.
        taxOneAmountField.setText(amountFormatter.parseDecimal(taxOneAmountField.getText()).toString());
        taxTwoAmountField.setText(amountFormatter.parseDecimal(taxTwoAmountField.getText()).toString());
        adjustmentsField.setText(amountFormatter.parseDecimal(adjustmentsField.getText()).toString());
        amountField.setText(amountFormatter.parseDecimal(amountField.getText()).toString());
    }

    /**
     * Sets the item Total and the A. value to the sum of the line totals, each passed through
     * setAmount. Lines of 1000 and 250.50 give 1250.50 in both fields. A typed A. value is
     * therefore replaced whenever lines change. The tax chain then recomputes from it.
     */
    private void sumItemAmounts()
    {
        BigDecimal total = new BigDecimal("0.0");
        for (int i = 0; i < itemTable.getRows().size(); i++)
        {
            // The count comes from the table's rows but the lines from itemList; this works
            // because setRows always receives itemList itself.
            BigDecimal itemAmount = ((SaleItem) itemList.elementAt(i)).getLineTotal();
            total = total.add(AdcNumberFormatter.getDefault().setAmount(itemAmount));
        }
        itemTotalField.setText(total.toString());
        aValueField.setText(total.toString());
        onTaxOneChanged();
    }

    /**
     * Recomputes Tax-2 from the combo and then the invoice amount. "NA" or no selection clears the
     * id, ledger and type and zeroes the amount. A tax of another type than 5 or 6 that clashes
     * with Tax-1 stops here, after hasConflictingTax has reset the combo.
     */
    final void onTaxTwoChanged()
    {
        if (currencyCombo.getSelectedItem() == null || currencyCombo.getSelectedItem().toString().trim().equals("NA"))
        {
            taxTwoAmountField.setText("0.00");

            taxTwoId = 0L;
            taxTwoLedgerId = 0L;
            taxTwoType = 0L;
            taxTwoAmountField.setEditable(false);
        }
        else
        {
            TaxRate2 taxRate;

            taxRate = saleContext.getDetailsByName().get(currencyCombo.getSelectedItem().toString().trim());

            if (taxRate.getTaxType() != 5L && taxRate.getTaxType() != 6L)
            {
                if (hasConflictingTax(taxRate.getTaxType(), paymentCombo, currencyCombo))
                {
                    return;
                }
            }

            taxTwoId = taxRate.getId();
            taxTwoLedgerId = taxRate.getLedgerId();
            taxTwoType = taxRate.getTaxType();
            // For types 5 and 6 that pass the compareAmounts test on the rate, the amount is typed
            // by the user. Otherwise it is read-only and computed only when the tax has a formula.
            if ((taxTwoType == 5L || taxTwoType == 6L)
                    && ((ValueFormatter.compareAmounts(taxRate.getRate(), null)) == 0))
            {
                taxTwoAmountField.setEditable(true);
            }
            else
            {
                taxTwoAmountField.setEditable(false);

                try
                {
                    if (taxRate.getFormula() != null)
                    {
                        // The formula uses the A. value, the Tax-1 amount, the total quantity, the
                        // tax name and the party's tax-summary code. onTaxOneChanged therefore
                        // runs this after it has set Tax-1. A failure sets 0.00.
                        taxTwoAmountField.setText(BillCalculator.getInstance().calculateTax2(ValueFormatter.parseDecimal(aValueField.getText()), ValueFormatter.parseDecimal(taxOneAmountField.getText()), getTotalQuantity(), currencyCombo.getSelectedItem().toString(), TaxCalculator.getInstance().getTaxSummary(getPartyId(), false).getCode()).toString());
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();

                    taxTwoAmountField.setText("0.00");
                }
            }
        }

        // Runs on every path that does not return early, so the invoice amount follows any tax
        // change.
        updateTotals(netTotalField);
    }

    // Rejects a tax whose type is already used by the other tax combo and resets the changed one.
    private boolean hasConflictingTax(long taxType, JComboBox otherCombo, JComboBox changedCombo)
    {
        int j = 0;
        try
        {
            // Scans the tax list for the entry named like the other combo's selection. "NA"
            // entries are skipped, and errors on a single entry are ignored so the scan goes on.
            for (j = 0; j < saleContext.getTaxRateList().size(); j++)
            {
                TaxRate2 tax = (TaxRate2) saleContext.getTaxRateList().elementAt(j);
                try
                {
                    if (tax.getName().equals("NA"))
                    {

                    }
                    else
                    {
                        if (tax.getName().equals(otherCombo.getSelectedItem().toString()))
                        {

                            // Same type found: the changed combo goes back to "NA" with its amount
                            // at "0.0", the user is told, and true stops the caller. Resetting
                            // Tax-1 also recomputes Tax-2 and the totals.
                            if (tax.getTaxType() == taxType)
                            {
                                String message = "Both Taxes cannot be of same type";
                                if (changedCombo == paymentCombo)
                                {
                                    taxOneAmountField.setText("0.0");
                                    paymentCombo.setSelectedItem("NA");
                                    onTaxTwoChanged();
                                }
                                else if (changedCombo == currencyCombo)
                                {
                                    taxTwoAmountField.setText("0.0");
                                    currencyCombo.setSelectedItem("NA");
                                }

                                MessageDialogs.showError(this, message);

                                return true;
                            }
                        }
                    }
                }
                catch (Exception e)
                {
                }

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Recomputes Tax-1 from its combo and then always chains to onTaxTwoChanged, because Tax-2's
     * formula takes the Tax-1 amount as input and the invoice amount must follow. A conflict with
     * Tax-2 returns before that chain.
     */
    final void onTaxOneChanged()
    {
        if (paymentCombo.getSelectedItem() == null || paymentCombo.getSelectedItem().toString().trim().equals("NA"))
        {
            taxOneAmountField.setText("0.00");

            taxOneId = 0L;
            taxOneType = 0L;
            taxOneLedgerId = 0L;
            taxOneAmountField.setEditable(false);
        }
        else
        {


            TaxRate2 taxRate;

            taxRate = saleContext.getDetailsByName().get(paymentCombo.getSelectedItem().toString().trim());

            if (taxRate.getTaxType() != 5L && taxRate.getTaxType() != 6L)
            {
                if (hasConflictingTax(taxRate.getTaxType(), currencyCombo, paymentCombo))
                {
                    return;
                }

            }

            taxOneId = taxRate.getId();
            taxOneType = taxRate.getTaxType();
            taxOneLedgerId = taxRate.getLedgerId();
            BigDecimal taxOneAmount = new BigDecimal(0);

            if ((taxOneType == 5L || taxOneType == 6L)
                    && ((ValueFormatter.compareAmounts(taxRate.getRate(), null)) == 0))
            {
                taxOneAmountField.setEditable(true);
            }
            else
            {

                taxOneAmountField.setEditable(false);

                try
                {
                    // The amount is calculated by tax name from the A. value and the total
                    // quantity, with the current Tax-1 amount passed in, then passed through
                    // setAmount. Any failure sets 0.00.
                    taxOneAmount = BillCalculator.getInstance().calculateTaxByCode(ValueFormatter.parseDecimal(aValueField.getText()), getTotalQuantity(), taxRate.getName(), false, ValueFormatter.parseDecimal(taxOneAmountField.getText()));
                    taxOneAmount = AdcNumberFormatter.getDefault().setAmount(taxOneAmount);
                    taxOneAmountField.setText(taxOneAmount.toString());
                }
                catch (Exception e)
                {

                    taxOneAmountField.setText("0.00");
                    onTaxTwoChanged();
                }
            }
        }
        onTaxTwoChanged();

    }

    /**
     * Empties the form for a new invoice. The line Vector is cleared in place, members and fields
     * are reset, both taxes go to "NA", the date is reset while in modify mode, and focus goes to
     * the date.
     */
    @Override
    public final void clearForm()
    {
        // From now on printSale would print an empty invoice until a new one is submitted or
        // loaded.
        currentSale = new Invoice();
        itemList.clear();
        itemTable.setRows(itemList);
        deliveryModeCombo.setSelectedIndex(-1);
        Long.valueOf(0L);
        lastReference = null;
        barcode = null;
        address = null;
        deliveryTerms = null;
        billNo = null;
        exciseAmount = null;
        description = null;
        batchNote = null;
        invoiceType = null;
        remarks = null;
        itemId = 0L;
        lineAmount = null;
        rateField.setForeground(Color.BLACK);
        customerId2 = 0L;
        ledgerKey = "";
        salesComponent.setDefaultQty(batchPicker.getSelectedText(), quantityField);
        rateField.setText("0.00");
        barCodeField.setSelectedText("");
        amountField2.setText("0.00");
        taxTwoAmountField.setText("0.00");
        taxOneAmountField.setText("0.00");
        aValueField.setText("0.00");
        cgstField.setText("0.000");
        closingStockField.setText("0.000");
        voucherNoField.setText("");
        itemTotalField.setText("");
        remarksField.setText("");
        netTotalField.setText("");
        narrationField.setText("");
        creditDaysField.setText("");
        deliveryTermsField.setText("");
        addressField.setText("");
        boyField.setText("");
        docNoField.setText("");
        referenceField.setText("");
        batchNoteField.setText("");
        amountField.setText("0.00");
        batchField3.setText("0.00");
        barCodeText.setText("");
        barCodeText.setEditable(true);
        accountField.setSelectedText("");
        accountSelector.setSelectedText("");
        batchField.setSelectedText("");
        batchField.setItems(new ArrayList());
        agentField.setSelectedText("");

        dateChooser.setEditable(true);
        addButton.setText("Add");
        itemTable.setEnabled(true);
        newButton.setVisible(true);
        newButton.setEnabled(false);

        cancelButton2.setEnabled(true);
        invoiceTypeField.setSelectedText("Credit Invoice");
        contactField.setEnabled(false);
        contactField.setSelectedText("");
        setPrintEnabled(true);

        // Checked before setAddMode(false) below clears the flag; in that order, leaving modify
        // mode resets the date to today.
        if (dirty)
        {
            Date date = ValueFormatter.toSqlDate(new java.util.Date());
            orderDate = date;

            dateChooser.setDate(date);
        }

        BillCalculator.getInstance();
        // Same default shelf choice as in the constructor: the stored Sale_Shelf when accessible,
        // otherwise "" or "Store".
        if (BillCalculator.hasShelfOrBranchSelected())
        {
            shelfField.setSelectedText(DropdownOptions.getInstance().getAccessibleRegisterNames().contains(SettingsStore.getInstance().getStringSetting("Sale_Shelf")) ? SettingsStore.getInstance().getStringSetting("Sale_Shelf") : DropdownOptions.getInstance().getAccessibleRegisterNames().size() > 0 ? "" : "Store");
        }
        else
        {
            shelfField.setSelectedText("Store");
        }

        setAddMode(false);
        // Setting both combos to "NA" zeroes their ids and amounts through the tax handlers.
        currencyCombo.setSelectedItem("NA");

        paymentCombo.setSelectedItem("NA");
        agentField.setSelectedText("");
        agentNameField.setText("");
        editable2 = false;
        // Both the order-number input and its list are cleared, so no earlier order stays
        // selectable.
        batchPicker.setInput("");
        batchPicker.setItems((ArrayList) null);
        adjustmentBatchId = 0L;
        lineNoteField.setText("");
        salesComponent.setItemList(batchPicker.getSelectedText(), accountSelector);
        if (batchPicker.getSelectedText() != null)
        {
            salesComponent.setLedgerList(batchPicker.getSelectedText(), accountField);
        }

        dateChooser.textField.requestFocus();

    }

    /**
     * Sets modify mode, which submitSale, clearForm and loadInvoice consult. Entering it unlocks
     * the table and hides Print; leaving it changes no control here.
     */
    @Override
    public final void setAddMode(final boolean source)
    {
        this.dirty = source;

        if (dirty)
        {
            itemTable.setEnabled(true);
            newButton.setVisible(false);
        }
    }

    /**
     * Takes the rate from a line only when ValueFormatter.compareAmounts(rate, null) returns 1.
     * The rate is shown in black, not the blue used for looked-up rates.
     */
    @Override
    public final void applyRateFrom(Notice2 line)
    {
        line.getId();
        line.getName();

        if ((ValueFormatter.compareAmounts(line.getRate(), null)) == 1)
        {
            rateField.setText(AdcNumberFormatter.getDefault().setAmount(line.getRate()).toString());
            rateField.setForeground(Color.BLACK);
        }

    }

    /**
     * Null is ignored, so the member and the challan field keep their text.
     */
    private void setRemarks(String remarks) {
        if (remarks != null) {
            this.remarks = remarks;
            remarksField.setText(remarks);
        }
    }

    /**
     * Zero is ignored, so a blank credit-days field stays blank instead of showing 0.
     */
    private void setLotSize(Long creditDays) {
        if (creditDays.longValue() != 0L) {
            lotSize = creditDays;
            creditDaysField.setText(creditDays.toString());
        }
    }

    /**
     * Stores the number for modify requests and on currentSale. In modify mode the invoice number
     * field shows it after the orderNo prefix, for example "SB/" and 57 give "SB/57"; setOrderNo
     * must have been called first because equals is invoked on orderNo.
     */
    @Override
    public final void setReferenceNo(long inputValue) {
        productId = inputValue;
        currentSale.setReferenceNo(inputValue);
        if (dirty) {
            if (orderNo.equals("")) {
                voucherNoField.setText(String.valueOf(productId));
            } else {
                voucherNoField.setText(orderNo + String.valueOf(productId));
            }
        }
    }

    /**
     * Party id for tax, rate and validation calls. It is 0 only when the ledger lookup's text is
     * null; otherwise the selected object's id is used.
     */
    final long getPartyId() {
        if (accountField.getSelectedText() == null) {
            return 0L;
        }
        return ((LedgerAccount) accountField.getSelectedObject()).getId();
    }

    /**
     * Null is ignored, so the member and the payment terms field keep their text.
     */
    private void setBatchNote(String batchNote) {
        if (batchNote != null) {
            this.batchNote = batchNote;
            batchNoteField.setText(batchNote);
        }

    }

    /**
     * Records the book ledger id. For a positive id the book's ledger key goes into the
     * order-number input and ledgerKey; the id must then be in the ledger cache, because the
     * lookup result is used directly.
     */
    private void applyLot(long ledgerId) {
        this.ledgerId = ledgerId;
        if (this.ledgerId > 0L) {
            LedgerAccount ledgerAccount = saleContext.getLedgerAccountsById().get(ledgerId);
            batchPicker.setInput(ledgerAccount.getLedgerKey());
            ledgerKey = ledgerAccount.getLedgerKey();
        }
    }


	/**
	 * discountSchemeId below is the scheme matched by updateDiscount, and deliveryCharges is the
	 * loaded voucher's value, shown in the order-number lookup.
	 */
	private long discountId2;
	long discountSchemeId;
	private String deliveryCharges;
	LookupField stockField;

	@Override
	public final void loadInvoice(final Invoice voucher) {
		// Unless the response id is 998, the form is cleared first; with 998, the current form and
		// lines stay.
		if (voucher.getResponse_id() != 998) {
			clearForm();
		}
		currentSale = voucher;
		// Copies the voucher's header into the members. loadInvoice later writes them into fields
		// whose names differ, for example getCustomerId into Credit Days and getInvoiceType into
		// Challan Number.
		this.lookupKey = voucher.getSourceType();
		this.customerName = voucher.getSaleMode();
		this.orderDate = voucher.getDate();
		this.invoiceType = voucher.getInvoiceType();
		this.customerId = voucher.getCustomerId();
		this.address = voucher.getDetails().getAddress();
		this.exciseAmount = voucher.getExciseAmount();
		this.discountTotal2 = voucher.getNetTotal();
		this.cgstAmount = voucher.getDetails().getCgstAmount();
		this.deliveryAddress = voucher.getDeliveryAddress();
		this.pendingTotal = voucher.getDetails().getPendingTotal();
		this.batchNote = voucher.getDetails().getBatchNote();
		this.grandTotal = voucher.getGrandTotal();
		this.discountTotal = voucher.getDiscountTotal();
		this.deliveryCharges = voucher.getDeliveryCharges();
		this.billNo = voucher.getDetails().getBillNo();
		this.deliveryTerms = voucher.getDetails().getDeliveryTerms();
		this.agentCode = voucher.getAgentId();
		this.description = voucher.getDetails().getDescription();
		this.customerTag = voucher.getDetails().getCustomerTag();
		this.customerId2 = voucher.getVoucherId();
		this.orderId = voucher.getOrderId();
		this.discountId = voucher.getDiscountId();
		this.batchId2 = voucher.getBatchId();

		aValueField.setText(AdcNumberFormatter.getDefault().setAmount(voucher.getAValue())
				.toString());

		final LedgerAccount party = saleContext.getLedgerAccountsById().get(
				voucher.getLedgerId());
		salesComponent.setContactDetails(contactField, party,
				voucher.getContactDetails(), false);
		// Tax combos are selected by rate id. An id not in the cache leaves the combo as it is.
		selectComboItem(paymentCombo, voucher.getPaymentModeId());
		selectComboItem(currencyCombo, voucher.getCurrencyId());
		itemTotalField
				.setText(AdcNumberFormatter.getDefault().setAmount(
						voucher.getItemTotal()).toString());

		// For a challan being issued to a sale, a batch must already be chosen. A different party
		// ledger already on the form needs confirmation; Yes switches the ledger and drops the
		// current lines, No abandons the load.
		if (lookupKey != null && lookupKey.equals("CHALLAN_ISSUE_TO_SALE")) {
			if (batchField.getSelectedText().trim().isEmpty()) {

				MessageDialogs.showError(salesComponent,
						"Please Select a Book First");
				return;
			} else if (!accountField.getSelectedText().trim().isEmpty()) {
				if (!accountField.getSelectedText().equals(
						saleContext.getLedgerAccountsById()
								.get(voucher.getLedgerId())
								.getName())) {
					int response = MessageDialogs
							.confirmWithStyle(
									this.salesComponent,
									"Data Again"
											+ accountField.getSelectedText()
											+ "is Clear \n Do You Want To continue",
									accountField.getSelectedText());
					if (response == JOptionPane.YES_OPTION) {
						accountField.setSelectedText("");
						accountField.setSelectedText(saleContext
								.getLedgerAccountsById()
								.get(Long.valueOf(voucher.getLedgerId()))
								.getName());
						itemList.clear();
					} else {
						return;
					}
				}
			} else {
				accountField.setSelectedText(saleContext.getLedgerAccountsById()
						.get(Long.valueOf(voucher.getLedgerId())).getName());
			}
		}

		// With a known book, the party list is refilled for that book and the top component checks
		// that the book fits the voucher's ledger.
		if (orderId > 0) {
			salesComponent.setLedgerList(
					saleContext.getLedgerAccountsById().get(orderId)
							.getName(), accountField);

			salesComponent.isBookForLedger(orderId,
					currentSale.getLedgerId());
		}

		// Sale mode "Y" is a debit-ledger invoice: the ledger goes in Inv Type, the account ledger
		// (or "") in Ledger A/c, the delivery address in Description, and the agent when one is
		// set.
		if (voucher.getSaleMode() != null
				&& voucher.getSaleMode().trim().equals("Y")) {
			invoiceTypeField.setSelectedText(saleContext
					.getLedgerAccountsById().get(Long.valueOf(voucher.getLedgerId()))
					.getName());
			accountField
					.setSelectedText(voucher.getAccountLedgerId() > 0 ? saleContext
							.getLedgerAccountsById()
							.get(Long.valueOf(voucher
									.getAccountLedgerId()))
							.getName() : "");
			narrationField.setText(voucher
					.getDeliveryAddress());
			if (voucher.getAgentId() > 0) {
				agentField.setSelectedText(saleContext
						.getLedgerAccountsById()
						.get(Long.valueOf(voucher.getAgentId()))
						.getName().trim());
			}
		} else if (voucher.getSaleMode() != null
				&& voucher.getSaleMode().trim().equals("A")) {
			invoiceTypeField
					.setSelectedText("Credit Invoice");
			agentField
					.setLookupText(saleContext
							.getLedgerAccountsById()
							.get(Long.valueOf(voucher
									.getLedgerId()))
							.getName());
			accountField
					.setLookupText(saleContext
							.getLedgerAccountsById()
							.get(Long.valueOf(voucher.getAgentId()))
							.getName());
		} else {
			// Any other mode is a plain credit invoice. Party and agent are filled only when the
			// batch lookup's text names a book.
			invoiceTypeField
					.setSelectedText("Credit Invoice");

			if (saleContext.findBook(batchField.getSelectedText()) != null) {
				accountField.setSelectedText(saleContext
						.getLedgerAccountsById()
						.get(Long.valueOf(voucher.getLedgerId()))
						.getName());
				if (voucher.getAgentId() > 0) {
					agentField
							.setLookupText(saleContext
									.getLedgerAccountsById()
									.get(Long.valueOf(voucher
											.getAgentId()))
									.getName().trim());
				}
			}
		}

		// Runs after the sale-mode branches and can overwrite their choices. With any non-null
		// sale mode, Inv Type shows the voucher ledger and Description the delivery address;
		// otherwise the form shows a credit invoice with the ledger's address line.
		if (customerName != null) {
			invoiceTypeField.setSelectedText(saleContext.getLedgerAccountsById()
					.get(Long.valueOf(currentSale.getLedgerId())).getName());

			narrationField.setText(this.deliveryAddress);

			final LedgerAccount ledger = saleContext.getLedgerAccountsById().get(
					currentSale.getAccountLedgerId());
			accountField.setSelectedText(ledger == null ? "" : ledger.getName());
		} else {
			invoiceTypeField.setSelectedText("Credit Invoice");
			final LedgerAccount ledger = saleContext.getLedgerAccountsById().get(
					currentSale.getLedgerId());
			accountField.setSelectedText(ledger.getName());
			narrationField.setText(ledger.getAddressLine());
		}

		final LedgerAccount party2;
		// The agent is shown only when the stored agent id is in the ledger cache.
		if ((party2 = saleContext.getLedgerAccountsById().get(this.agentCode)) != null) {
			agentField.setSelectedText(party2.getName().trim());
		}

		dateChooser.setDate(orderDate);

		// Dispatch members go back into the fields they were read from at submit, for example
		// number of cases into boyField and vehicle number into docNoField.
		boyField.setText(this.deliveryTerms);

		docNoField.setText(this.billNo);
		keyField.setText(AdcNumberFormatter.getDefault().setAmount(this.discountTotal)
				.toString());
		grossField.setText(AdcNumberFormatter.getDefault().setAmount(this.grandTotal)
				.toString());
		batchNoteField.setText(this.batchNote);
		// Net and gross weights are scaled half-up to three decimals, matching the weight fields'
		// format.
		closingStockField.setText(amountFormatter
				.scaleHalfUp(3, this.pendingTotal)
				.toString());
		cgstField.setText(amountFormatter
				.scaleHalfUp(3, this.cgstAmount).toString());
		barcodeInput.setText(AdcNumberFormatter.getDefault()
				.setAmount(this.discountTotal2).toString());
		batchField2.setText(this.description);
		deliveryTermsField.setText(this.customerTag);
		amountField.setText(AdcNumberFormatter.getDefault()
				.setAmount(this.exciseAmount).toString());
		creditDaysField.setText(String.valueOf(this.customerId));
		quantityField2.setText(this.invoiceType);
		addressField.setText(this.address);
		agentNameField.setText(currentSale.getAgentName());
		batchPicker.setSelectedText(deliveryCharges);
		// Re-applies the book so that ledgerKey and the order-number input match the loaded book.
		applyLot(this.orderId);

		// Lines are loaded last; their order links decide whether the order list is dropped.
		populateLines(voucher.getLines());
		dateChooser.editor.requestFocus();
	}

	/**
	 * Rebuilds itemList as fresh SaleItem copies of the voucher's lines, with names and codes from
	 * the item cache. Quantities are scaled half-up to the unit's decimals, for example 2.5 with 3
	 * decimals becomes 2.500. Existing lines are cleared first, except for challan-to-sale loads,
	 * where the new lines are appended.
	 */
	private void populateLines(Vector itemEntries) {
		if (itemList != null
				&& ((lookupKey == null || !lookupKey
						.equals("CHALLAN_ISSUE_TO_SALE")))
				&& itemList.size() != 0) {
			itemList.clear();
		}
		if (itemEntries != null) {
			for (Object itemElement : itemEntries) {
				SaleItem saleItem = (SaleItem) itemElement;
				final Item item = saleContext.getItemsById()
						.get(saleItem.getItemId());
				final SaleItem lineEntry = new SaleItem();
				// Any line with an order line id marks the invoice as order-linked.
				if (saleItem.getOrderLineId() > 0) {
					editable2 = true;
				}
				lineEntry.setItemName(item.getName());
				lineEntry.setItemCode(item.getCode());
				final Currency currency = saleContext
						.entriesById().get(
								item.getCurrencyId());
				lineEntry.setQuantity(amountFormatter
						.scaleHalfUp(currency.getDecimals(), saleItem
										.getQuantity()));
				lineEntry.setBatchNo(saleItem
						.getBatchNo());
				lineEntry.setBatchId(saleItem.getBatchId());
				lineEntry.setOrderLineId(saleItem.getOrderLineId());
				lineEntry.setRate(AdcNumberFormatter.getDefault()
						.setAmount(saleItem.getRate()));
				lineEntry.setDiscountAmount(AdcNumberFormatter.getDefault()
						.setAmount(saleItem.getDiscountAmount()));
				lineEntry.setDiscountPercent(AdcNumberFormatter.getDefault()
						.setAmount(saleItem.getDiscountPercent()));
				lineEntry.setAmount(AdcNumberFormatter.getDefault()
						.setAmount(saleItem.getAmount()));
				// The taxable amount is filled from the line amount, not from a separate stored
				// value.
				lineEntry.setTaxableAmount(AdcNumberFormatter.getDefault()
						.setAmount(saleItem.getAmount()));
				lineEntry.setTaxAmount(AdcNumberFormatter.getDefault()
						.setAmount(saleItem.getTaxAmount()));
				lineEntry.setTotalAmount(AdcNumberFormatter.getDefault()
						.setAmount(saleItem.getTotalAmount()));
				lineEntry.setNetAmount(AdcNumberFormatter.getDefault()
						.setAmount(saleItem.getNetAmount()));
				lineEntry.setSerialNo(saleItem.getSerialNo());
				lineEntry.setItemId(saleItem.getItemId());
				lineEntry.setCurrencyId(saleItem.getCurrencyId());
				lineEntry.setCurrencyName(saleContext
						.entriesById()
						.get(Long.valueOf(saleItem.getCurrencyId()))
						.getName());
				lineEntry.setWarehouseId(saleItem.getWarehouseId());
				lineEntry.setExpiryDate(saleItem.getExpiryDate());
				lineEntry.setMfgDate(saleItem.getMfgDate());
				lineEntry.setHsnCode(saleItem.getHsnCode());
				lineEntry.setFreeQuantity(saleItem.getFreeQuantity());
				lineEntry.setRemarks(saleItem.getRemarks());
				lineEntry.setPacking(saleItem.getPacking());
				lineEntry.setScheme(saleItem.getScheme());
				lineEntry.setMrp(saleItem.getMrp());
				lineEntry.setCessAmount(saleItem.getCessAmount());
				lineEntry.setTaxId(saleItem.getTaxId());
				lineEntry.setCostPrice(AdcNumberFormatter.getDefault()
						.setAmount(saleItem.getCostPrice()));
				lineEntry.setSize(saleItem.getSize());
				lineEntry.setColor(saleItem.getColor());
				lineEntry.setNarration(saleItem.getNarration());
				lineEntry.setBarcode(saleItem.getBarcode());
				itemList.add(lineEntry);
			}
			this.itemTable.setRows(itemList);
		}
		// Order-linked invoices drop the order-number list and reload agent and delivery details
		// for the party on the form's date.
		if (editable2) {
			batchPicker.setItems((ArrayList) null);
			salesComponent.setAgentDeliveryModeForLedger(accountField,
					agentField,
					ValueFormatter.copyAsSqlDate(dateChooser.getDate()),
					checkOrderBox.isSelected(), contactField, false, false);
		}
	}

	/**
	 * Selects the combo entry named after the tax rate with this id. Unknown ids leave the combo
	 * unchanged.
	 */
	private void selectComboItem(final JComboBox combo, final long id) {
		final TaxRate2 item = this.saleContext.getTaxRatesById().get(
				Long.valueOf(id));
		if (item != null) {
			combo.setSelectedItem(item.getName());
		}
	}

	/**
	 * Destination setter. The one below writes delivery mode, then number of cases, vehicle number
	 * and delivery terms. Each ignores null, so the member and field keep their text.
	 */
	private void setReference(final String s) {
		if(s!=null){
		this.description = s;
		this.batchField2.setText(s);
		}
	}

	private void setAddress(final String s) {
		if(s!=null){
		this.address = s;
		this.addressField.setText(s);
		}
	}

	private void setDescription(final String s) {
		if(s!=null){
		this.deliveryTerms = s;
		this.boyField.setText(s);
		}
	}

	private void setDocNo(final String s) {
		if(s!=null){
		this.billNo = s;
		this.docNoField.setText(s);
		}
	}

	private void setPhone(final String s) {
		if(s!=null){
		this.customerTag = s;
		this.deliveryTermsField.setText(s);
		}
	}

	// The same for the reference, transporter, vehicle and L.R. numbers of getInvoice(true).
	private void saveReferenceNo(final String s) {
		if (s != null) {
			this.referenceNoField.setText(s);
		}
	}

	private void saveTransporter(final String s) {
		if (s != null) {
			this.transporterField.setText(s);
		}
	}

	private void saveVehicleNo(final String s) {
		if (s != null) {
			this.vehicleNoField.setText(s);
		}
	}

	private void saveLrNo(final String s) {
		if (s != null) {
			this.lrNoField.setText(s);
		}
	}

	/**
	 * Stores the round-off as exciseAmount and shows it passed through setAmount.
	 */
	private void setRoundOff(BigDecimal roundOff) {
	this.exciseAmount = roundOff;
	this.amountField.setText(AdcNumberFormatter.getDefault().setAmount(roundOff).toString());
	}

	/**
	 * Stores the invoice amount and shows it in the Invoice Amount field.
	 */
	private void setNetTotal(BigDecimal netTotal) {
		this.discountTotal2 = netTotal;
		this.barcodeInput.setText(AdcNumberFormatter.getDefault().setAmount(netTotal).toString());
	}

	/**
	 * Stores the Tax-1 amount and shows it in grossField, the Tax-1 amount field.
	 */
	private void setGrossTotal(BigDecimal grossTotal) {
		this.grandTotal = grossTotal;
		this.grossField.setText(AdcNumberFormatter.getDefault().setAmount(grossTotal).toString());
	}

	/**
	 * Stores the Tax-2 amount and shows it in keyField, the Tax-2 amount field.
	 */
	private void setTotalAmount(BigDecimal DiscountAmount) {
		this.discountTotal = DiscountAmount;
		this.keyField.setText(AdcNumberFormatter.getDefault().setAmount(DiscountAmount).toString());
	}
	
	@Override
	public final void setOrderNo(final String orderNo) {
		this.orderNo = orderNo;
	}

	/**
	 * Despite the name, this enables or disables the Submit button, not Print.
	 */
	@Override
	public final void setPrintEnabled(final boolean anyRecords) {
		this.closeButton.setEnabled(anyRecords);

	}

	@Override
	public final void setMasterId(final long i) {
		this.masterId = i;
	}

	@Override
	public final void resetFields() {

		// Hides any open lookup popups; exceptions while hiding are ignored.
		try {

			this.accountField.hidePopup();
			this.batchField.hidePopup();
			this.bookField2.hidePopup();
			this.agentField.hidePopup();
			this.stockField.hidePopup();
		} catch (final Exception e) {

		}
	}

	@Override
	public final void printDocument(final BatchEvent event) {

		// Hands the batch event, the current batch, barcode, stock lookup and item to
		// BillCalculator.
		BillCalculator.buildStockEntries(event, this.batchId, barcode,
				this.stockField, this.itemId);
	}

	@Override
	public final void setEditable(final boolean b) {
		this.editable = b;
	}

	@Override
	public final void setVoucherId(final long voucherId) {
		this.customerId2 = voucherId;
	}

	@Override
	public final JPanel getPanel() {
		
		return this;
	}

	@Override
	public final void applyOrder(final VoucherRequest m) {
		if (m.getRecords().size() > 0) {
			if (m.getType()!=null && m.getType().equals("ODS_LED_ID")) {
				salesComponent.setOrderTrans(m.getRecords());
			} else {
				for (int index = 0; index < m.getRecords().size(); index++) {
					final SaleItem lineitem = (SaleItem) m
							.getRecords().elementAt(index);
					// Lines linked to an order, except from type ODS_LED, mark the invoice as
					// order-linked.
					if (lineitem.getOrderLineId() > 0 && m.getType() != null && !(m.getType().equals("ODS_LED"))) {
						editable2 = true;
					}
					final Item item = saleContext.getItemsById().get(
							lineitem.getItemId());
					lineitem.setItemName(item.getName());

					lineitem.setCurrencyId(item.getCurrencyId());
					lineitem.setCurrencyName(saleContext.entriesById().get(Long.valueOf(lineitem.getCurrencyId())).getName());
					lineitem.setDiscountAmount(BigDecimal.ZERO);
					lineitem.setEntryMode("E");
					lineitem.setAmount(AdcNumberFormatter.getDefault().setAmount(lineitem.getAmount()));

					lineitem.setOriginalItemId(lineitem.getItemId());
					lineitem.setRemarks(salesComponent.getRemarks(lineitem
							.getRemarks(), lineitem.getVoucherNo(), lineitem
							.getVoucherDate()));
					BillCalculator.getInstance().showAmounts(
							(LedgerAccount) accountField.getSelectedObject(),
							(Item) bookField2.getSelectedObject(), paymentCombo,
							currencyCombo, 0L, 0L, (LedgerAccount) batchField.getSelectedObject(), lineitem.getRate(), 1);

					// The line is added before the Convert_Invoice clearing below; that clearing
					// still reaches the list because both refer to the same object.
					itemList.add(lineitem);

					// order references are dropped when an order is converted to an invoice
					if (m.getType()!=null && m.getType().equals("Convert_Invoice")) {
						 lineitem.setOrderNo((String)null);
						 lineitem.setChallanNo((String)null);
						 lineitem.setOrderRef((String)null);
					}
				}
				// The top component receives the records and the current invoice before the table
				// and totals are refreshed.
				salesComponent.setOrderData(m.getRecords(),getInvoice(false),
							this.agentNameField);
				itemTable.setRows(itemList);
				sumItemAmounts();
			}
		}

		if (m.getLedgerId() > 0) {
			accountField
					.setLookupText(saleContext
							.getLedgerAccountsById()
							.get(Long.valueOf(m
									.getLedgerId())).getName());
			// Only a conversion to invoice also carries the agent over.
			if (m.getType()!=null && m.getType().equals("Convert_Invoice") && m.getAgentId() > 0) {
				agentField.setSelectedText(amountFormatter.partyLabelWithText(m.getAgentId(), (String) null));
			}
		}

	}

	@Override
	public final String getLedgerName() {
		return accountField.getSelectedText();
	}

	/**
	 * Fills the order-number list with the names of the bill entries. The entries are kept in
	 * billItems in the same order so that a selected index maps back to its entry.
	 */
	@Override
	public final void loadBillItems(final VoucherRequest p) {
		final ArrayList billKeys = new ArrayList();
		this.billItems = new Vector();
		for (int i = 0; i < p.getRecords().size(); ++i) {
			final BatchEntry b = (BatchEntry) p.getRecords()
					.elementAt(i);
			billKeys.add(b.getName());
			this.billItems.add(b);
		}

		this.batchPicker.setItems(billKeys);

	}

	private void setSecondaryEnabled(final boolean b) {
		this.bookField2.setLookupEnabled(b);
	}

	/**
	 * Re-installs the focus order, activates the top component and focuses the date.
	 */
	@Override
	public final void activate() {
		applyFocusTraversal();
		salesComponent.requestActive();
		dateChooser.editor.requestFocus();
	}

	/**
	 * Sets the rate field from price data when the rate option is not 0. Among the item's rate
	 * lines for this currency and tax key, the last match wins; a zero or missing result falls
	 * back to the item's rate. With rate option 3, a matching entry in the party's price list
	 * overrides it, again last match winning.
	 */
	private void updateRate(final long itemKey) {

		if (ClientDataCache.getInstance().getCompanyInfo().getSettings().getRateOption() != 0) {
			final long currencyKey = saleContext.getCurrencyKey("");
			final long taxKey = saleContext.getTaxIdByName("");
			lineAmount = new BigDecimal(0);

			final Item item;
			if ((item = saleContext.getItemsById().get(itemKey)) != null) {
				// Items with currency id 21 keep a rate of 0 here.
				if (item.getCurrencyId() != 21) {
					for (int i = 0; i < item.getRateLines().size(); i++) {
						final RateLine line = (RateLine) item.getRateLines(
								).elementAt(i);
						if (line.getCurrencyId() == currencyKey
								&& line.getTaxId() == taxKey) {
							lineAmount = (line.getRate());
						}
					}
					if (lineAmount == null
							|| lineAmount.compareTo(new BigDecimal(0)) == 0) {
						lineAmount = (item.getRate());
					}
				}
			}
			final int rateOption = saleContext.getCompanyInfo().getSettings().getRateOption();
			if (rateOption == 3) {
				final Vector prices;
				if (getPartyId() > 0
						&& (prices = saleContext
								.getLedgerAccountsById().get(getPartyId()).getPrices()) != null) {
					for (int j = 0; j < prices.size(); j++) {
						final PriceEntry price = (PriceEntry) prices
								.elementAt(j);
						if (price.getItemId() == itemKey
								&& price.getTaxId() == taxKey
								&& price.getCurrencyId() == currencyKey) {
							lineAmount = (price.getRate());
						}
					}
				}
			}

			// Looked-up rates are shown in blue; applyRateFrom and clearForm set black.
			rateField.setForeground(Color.blue);

			lineAmount = AdcNumberFormatter.getDefault().setAmount(lineAmount);

			rateField.setText(lineAmount.toString());
		}

	}

	/**
	 * Sets the rate from the discount schemes for the party's group. Among the schemes for this
	 * item or for all items (item id 0), the last match in list order wins. Without a scheme the
	 * item's own rate is used.
	 */
	private void updateDiscount(final long itemId2) {

		this.lineAmount = BigDecimal.ZERO;
		this.discountAmount = BigDecimal.ZERO;
		this.creditUsed = BigDecimal.ZERO;
		this.discountSchemeId = 0;

		final LedgerAccount party = this.saleContext.getLedgerAccountsByName().get(
				accountField.getSelectedText());
		saleContext.getCompanyInfo().getSettings().getDiscountMode();
		final Item book = ValueFormatter.findItemByCode(bookField2.getSelectedText());
		if (this.saleContext.getDiscountSchemes() != null
				&& this.saleContext.getDiscountSchemes().size() > 0) {
			for (int index = 0; index < this.saleContext.getDiscountSchemes()
					.size(); index++) {
				final Adjustment scheme = (Adjustment) this.saleContext
						.getDiscountSchemes().elementAt(index);
				if (scheme.getItemId() > 0) {
					// Both the party and the item are used without null checks, so a party and an
					// item must be selected.
					if (party.getGroupId() == scheme.getGroupId()
							&& book.getId() == scheme.getItemId()) {
						this.discountSchemeId = scheme.getSchemeId();
					}
				} else {
					if (party.getGroupId() == scheme.getGroupId()
							&& scheme.getItemId() == 0) {
						this.discountSchemeId = scheme.getSchemeId();
					}
				}
			}
		}
		if (this.discountSchemeId > 0) {
			if (this.saleContext.getDiscountDetails() != null) {
				for (int j = 0; j < this.saleContext.getDiscountDetails()
						.size(); j++) {
					final Adjustment d = (Adjustment) this.saleContext
							.getDiscountDetails().elementAt(j);
					if (this.discountSchemeId == d.getSchemeId()
							&& itemId2 == d.getItemId()) {
						// A detail with zero amount applies its percent; otherwise its amount.
						// Example: rate 100 at 5% gives 95, and an amount of 7 gives 93. With a
						// zero detail rate the item's rate is the base instead.
						if (d.getDiscountAmount().compareTo(BigDecimal.ZERO) == 0) {
							this.creditUsed = d.getDiscountPercent();
						} else {
							this.discountAmount = d.getDiscountAmount();
						}
						if (((BigDecimal) d.getRate()).compareTo(BigDecimal.ZERO) != 0) {
							if (this.creditUsed.compareTo(BigDecimal.ZERO) == 0) {
								this.lineAmount = (((BigDecimal) d.getRate())
										.subtract(this.discountAmount));
							} else {
								this.lineAmount = (((BigDecimal) d.getRate())
										.subtract(((BigDecimal) d.getRate())
												.multiply(
														this.creditUsed)
												.divide(new BigDecimal(100))));
							}
						} else {
							final Item item;
							// The item is read through the itemId field, which
							// itemFieldActionPerformed sets to the same id before calling.
							item = saleContext.getItemsById().get(
									this.itemId);
							if (this.creditUsed.compareTo(BigDecimal.ZERO) == 0) {
								this.lineAmount = (item.getRate()
										.subtract(this.discountAmount));
							} else {
								this.lineAmount = (item.getRate()
										.subtract(item.getRate()
												.multiply(
														this.creditUsed)
												.divide(new BigDecimal(100))));
							}
						}
					}
				}
			}
		} else {
			// A scheme with no matching detail line leaves the rate at 0, because lineAmount was
			// zeroed at the start.
			final Item item = this.saleContext.getItemsById().get(
					this.itemId);
			this.lineAmount = (item.getRate());
		}
		this.rateField.setForeground(Color.blue);
		lineAmount = AdcNumberFormatter.getDefault().setAmount(lineAmount);

		rateField.setText(AdcNumberFormatter.getDefault().setAmount(lineAmount).toString());
	}

	/**
	 * Clears the party, item and batch selections with their filters, and the rate with its
	 * tooltip; the header and lines stay.
	 */
	@Override
	public final void resetEntry() {

		this.accountField.setSelectedText("");
		this.bookField2.setSelectedText("");

		this.accountField.setFilterText("");
		this.bookField2.setFilterText("");

		this.batchField.setSelectedText("");

		this.rateField.setText("0.00");
		this.rateField.setToolTipText("");
	}

	@Override
	public final void refreshView() {}

	/**
	 * Reloads both tax combos, then enables each only when the user may change that tax.
	 */
	@Override
	public final void applyPermissions() {
		BillCalculator.getInstance().populateCombo(paymentCombo, true);
		BillCalculator.getInstance().populateCombo(currencyCombo, false);
		paymentCombo.setEnabled(AppHelper.isModifyTax1());
		currencyCombo.setEnabled(AppHelper.isModifyTax2());
	}

	/**
	 * Returns the properties from the file, or an empty set when the file is missing or cannot be
	 * read.
	 */
	private static Properties loadProperties(final File userSetting) {
		final Properties properties = new Properties();
		try {
			if (userSetting.exists()) {
				final InputStream fin = new FileInputStream(userSetting);
				properties.load(fin);
				fin.close();
			}
		} catch (final IOException e) {
			System.out.println("I/O Exception.");
			e.printStackTrace();
		}
		return properties;
	}

	/**
	 * Builds <netbeans.user>/TableSetting/TableBundle.properties and creates the TableSetting
	 * folder when it is missing. Example: with netbeans.user at /home/u/.nb the result is
	 * /home/u/.nb/TableSetting/TableBundle.properties.
	 */
	private static File getTableSettingFile() {
		final File tableSetting = new File(System.getProperty("netbeans.user")
				+ System.getProperty("file.separator") + "TableSetting");
		if (!tableSetting.exists()) {
			tableSetting.mkdir();
		}
		final File userSetting = new File(tableSetting.getAbsoluteFile()
				+ System.getProperty("file.separator") + "TableBundle.properties");
		return userSetting;
	}

	@Override
	public boolean showTotalForColumn(int col) {

		// Totals are shown for Sr., Quantity, MRP, Amount, Taxable Amt and Exc. Amt. (columns 0,
		// 4, 5, 8, 9, 10); all other columns get none.
		switch (col) {
		case 0:
		case 4:
		case 5:
		case 8:
		case 9:
		case 10:
			return true;
		case 1:
		case 2:
		case 3:
		case 6:
		case 7:
			return false;
		default:
			return false;
		}
	}



    long previousItemId;
    private long firstTaxId;
    private long secondTaxId;
    private long firstTaxAccountId;
    private long secondTaxAccountId;
    long bookId;
    /**
     * Modify flag read by getInvoice(true) and passed to the adjustments dialog.
     */
    private boolean modifyMode = false;
    private String prefix;
    private long originalVoucherNo;
    private Date voucherDate;
    private long originalSaleId;
    private String phone;
    private Invoice invoice;
    private BigDecimal grossTotal;
    private BigDecimal netTotal;
    private BigDecimal roundOff;
    private long secondTaxNature;
    private long firstTaxNature;
    private Vector invoiceItems;
    private BigDecimal lineAmountTotal;
    AutoCompleteField partyField;
    JComboBox firstTaxCombo;
    JComboBox secondTaxCombo;
    JComboBox unitCombo;
    JTextField referenceNoField;
    JTextField billToField;
    JTextField transporterField;
    AutoCompleteField narrationSelector;
    JTextField otherChargesField;
    JTextField vehicleNoField;
    JTextField weightField;
    JTextField freightField;
    JTextField destinationField;
    private JTextField bookCodeField;
    JTextField firstTaxAmountField;
    JTextField secondTaxAmountField;
    JTextField lrNoField;

    @Override
    public String[] getColumnNames() {
        Translator.init();
        return new String[]{"Sr.", "B No.", "Item Name", "Unit", "Quantity", "MRP", "F/C", "Rate", "Amount", "Taxable Amt", "Exc. Amt.", "Taxed Rate", "Remarks", "TotalAmount", "Item Group Name", "Order Tran Id.", "MRP", "Boy", "Expiry Date", "Mfg Date", "Batch", "Item Desc", Translator.label("Shelf")};
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // Editable cells: B No. (1), Quantity (4), Rate (7) and Item Group Name (14). setValueAt
        // handles exactly these columns.
        return columnIndex == 4 || columnIndex == 7 || columnIndex == 14 || columnIndex == 1;
    }

    @Override
    public int getVisibleColumnCount() {
        BillCalculator.getInstance();
        // 23 shows the Shelf column; 22 stops before it.
        return BillCalculator.hasShelfOrBranchSelected() ? 23 : 22;
    }

    @Override
    public Class getcolumnClass(int colIndex) {
        // One class per column of getColumnNames, index by index. Column 0 reports the
        // serial-number renderer class.
        return new Class[]{SerialNumberCellRenderer.class, Integer.class, String.class, String.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, BigDecimal.class, String.class, BigDecimal.class, String.class, Long.class, BigDecimal.class, String.class, String.class, String.class, String.class, String.class, String.class}[colIndex];
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        // Rows outside the line list read as empty text.
        if (rowIndex < 0 || rowIndex >= itemList.size()) {
            return "";
        }
        SaleItem itemRow = (SaleItem) itemList.elementAt(rowIndex);
        switch (columnIndex) {
            case 0:
                return rowIndex + 1;
            case 1:
                return itemRow.getBatchNo();
            case 2:
                return amountFormatter.itemDescription(itemRow.getItemId(), 0L, 0L);
            case 3:
                return itemRow.getUnit();
            case 4:
                return itemRow.getQuantity();
            case 5:
                return AdcNumberFormatter.getDefault().setAmount(itemRow.getMrp());
            case 6:
                return AdcNumberFormatter.getDefault().setAmount(salesComponent.getExchangeRate());
            case 7:
                return AdcNumberFormatter.getDefault().setAmount(itemRow.getRate());
            // Amount is computed as rate × quantity, not taken from the stored amount: rate 12.50
            // and quantity 4 give 50.00.
            case 8:
                return AdcNumberFormatter.getDefault().setAmount(itemRow.getRate().multiply(itemRow.getQuantity()));
            case 9:
                return AdcNumberFormatter.getDefault().setAmount(itemRow.getTaxableAmount());
            case 10:
                return AdcNumberFormatter.getDefault().setAmount(itemRow.getExciseAmount());
            case 11:
                return AdcNumberFormatter.getDefault().setAmount(itemRow.getTaxedRate());
            case 12:
                return itemRow.getRemarks();
            case 13:
                return AdcNumberFormatter.getDefault().setAmount(itemRow.getTotalAmount());
            case 14:
                ItemGroupCache.getInstance();
                return ItemGroupCache.getGroupName(itemRow.getItemId());
            case 15:
                return itemRow.getOrderTransId();
            case 16:
                BillCalculator.getInstance();
                // This MRP column is recomputed from the item and the line's two tax codes, unlike
                // column 5, which shows the stored MRP.
                BigDecimal mrp = BillCalculator.computeUnitAmount(itemRow.getItemId(), itemRow.getTaxCodeA(), itemRow.getTaxCodeB(), true);
                return AdcNumberFormatter.getDefault().setAmount(mrp);
            case 17:
                // Boy and Shelf show names from the cache. An id of 0 shows "" for the boy and
                // "Store" for the shelf.
                return (itemRow.getBoyId() > 0) ? saleContext.getRatesById().get(itemRow.getBoyId()).getName() : "";
            case 18:
                return amountFormatter.formatDate(itemRow.getExpiryDate());
            case 19:
                return amountFormatter.formatDate(itemRow.getMfgDate());
            case 20:
                return itemRow.getBatch();
            case 21:
                BillCalculator.getInstance();
                return BillCalculator.getItemDescriptionById(itemRow.getItemId());
            case 22:
                return (itemRow.getShelfId() > 0) ? saleContext.getShelvesById().get(itemRow.getShelfId()).getName() : "Store";
            default:
                return "";
        }
    }

    @Override
    public void tableMouseClickedAction(java.awt.event.MouseEvent evt) {
        String tooltipText = " No Order specified.";
        if (itemTable.getSelectedRow() >= 0 && evt.getClickCount() == 2 && evt.getButton() == java.awt.event.MouseEvent.BUTTON1) {
            batchField.setItems(new ArrayList());
            SaleItem itemRow = (SaleItem) itemTable.getRows().elementAt(itemTable.getSelectedRow());
            if (itemTable.getTable().getRowCount() > 0) {
                // The top component may refuse editing for this row's book; then nothing is
                // loaded.
                if (salesComponent.isBookForItem(bookId, amountFormatter.ownerMobileNumbers(itemRow.getLookupKey()))) {
                    return;
                }
                itemId = itemRow.getItemId();
                batchId = itemRow.getBatchId();
                // The row's ag batch serves both as the batch chosen for re-adding and as
                // agentCode for the batch request below.
                adjustmentBatchId = itemRow.getAgBatch();
                agentCode = itemRow.getAgBatch();
                barcode = itemRow.getBarcode();
                bookField2.setSelectedText(saleContext.getItemsById().get(itemRow.getItemId()).getName());
                this.unitCombo.setSelectedItem(itemRow.getUnit());
                this.quantityField.setText(ValueFormatter.nonNullAmount(itemRow.getQuantity()).toString());
                this.rateField.setText(AdcNumberFormatter.getDefault().setAmount(itemRow.getRate()).toString());
                this.amountField2.setText(AdcNumberFormatter.getDefault().setAmount(itemRow.getLineAmount()).toString());
                this.batchQtyField.setText(itemRow.getRemarks());
                accountSelector.setSelectedText(saleContext.getDetailsById().get(Long.valueOf(itemRow.getTaxRateId())).getName());
                this.batchField3.setText(ValueFormatter.nonNullAmount(itemRow.getMrp()).toString());
                // While editing, Add reads "Modify", and Delete and the table are locked.
                // onAddButton restores them, and submitSale refuses to run in this state.
                this.addButton.setText("Modify");
                this.cancelButton2.setEnabled(false);
                itemTable.setEnabled(false);
                this.barCodeField.setSelectedText((itemRow.getBoyId() > 0) ? saleContext.getRatesById().get(Long.valueOf(itemRow.getBoyId())).getName() : "");
                // Rows linked to an order keep their item: the item lookup is disabled and the
                // tooltip names the order transaction.
                if (itemRow.getOrderTransId() > 0) {
                    setSecondaryEnabled(false);
                    tooltipText = "Order Specified - " + itemRow.getOrderTransId();
                } else {
                    setSecondaryEnabled(true);
                }
                // Requests the item's batches under "ModPurInfo", so the batch lookup offers the
                // row's batches again.
                salesComponent.batchRequest(saleContext.getItemsByCode().get(bookField2.getSelectedText()).getId(), 0L, 0L, "ModPurInfo", batchField, agentCode, barcode, ClientUtils.asSqlDate(dateChooser.getDate()), true);
            }
        } else {
            pendingIndex = itemTable.getSelectedRow();
            if (pendingIndex != -1) {
                SaleItem saleItem = (SaleItem) itemTable.getRows().elementAt(pendingIndex);
                // Example tooltip: "Order Specified - 12", then "Sale id 0" and "ag batch 3" on
                // separate lines.
                tooltipText = "<html>Order Specified - " + saleItem.getOrderTransId();
                tooltipText += "<br> Sale id " + saleItem.getSaleId();
                tooltipText += "<br> ag batch " + saleItem.getAgBatch();
                tooltipText += "</html>";
            }
        }
        itemTable.setToolTipText(tooltipText);
    }

    @Override
    public void setTableAttributes() {
        itemTable.setColumnWidths(0, 30, 30);
    }

    @Override
    public void refreshTable() {
    }

    @Override
    public String getReportTitle() {
        return "";
    }

    @Override
    public void setValueAt(Object value, int rowIndex, int columnIndex) {
        // Quantity and rate edits apply only to lines whose excise amount compares as zero. Each
        // one recomputes the line, the totals and the invoice amount.
        if (columnIndex == 4 && value != null) {
            SaleItem ir = (SaleItem) itemList.elementAt(rowIndex);
            if (ValueFormatter.compareAmounts(ir.getExciseAmount(), BigDecimal.ZERO) == 0) {
                ir.setQuantity(ValueFormatter.parseDecimal(value.toString()));
                try {
                    salesComponent.setQtyRateAmount(ir);
                    sumItemAmounts();
                    updateTotals(barcodeInput);
                } catch (Exception ex) {
                    Exceptions.printStackTrace(ex);
                }
            }
        }
        if (columnIndex == 7 && value != null) {
            SaleItem ir = (SaleItem) itemList.elementAt(rowIndex);
            if (ValueFormatter.compareAmounts(ir.getExciseAmount(), BigDecimal.ZERO) == 0) {
                ir.setRate(amountFormatter.formatAmountText(value.toString()));
                try {
                    salesComponent.setQtyRateAmount(ir);
                    sumItemAmounts();
                    updateTotals(barcodeInput);
                } catch (Exception ex) {
                    Exceptions.printStackTrace(ex);
                }
            }
        }
        // The value is an index into the top component's order transactions.
        if (columnIndex == 14) {
            if (value != null && ((Integer) value).intValue() >= 0) {
                // Links the row to the chosen order line and takes over its quantity and rate
                SaleItem parent = salesComponent.getOrderTrans().elementAt((Integer) value);
                SaleItem row = (SaleItem) itemList.elementAt(rowIndex);
                row.setOrderItemId(parent.getOrderItemId());
                row.setOrderTransId(parent.getOrderTransId());
                row.setSourceId(parent.getSourceId());
                BigDecimal editedQty = parent.getQuantity();
                if (editedQty != null) {
                    if (ValueFormatter.compareAmounts(ValueFormatter.nonNullAmount(editedQty), null) == 0) {
                        MessageDialogs.showError(saleContext.getFrame(), "Quantity entered cannot be Entered as Zero");
                    } else if (ValueFormatter.compareAmounts(row.getBalanceQty(), null) != 0 && ValueFormatter.compareAmounts(ValueFormatter.nonNullAmount(editedQty), ValueFormatter.nonNullAmount(row.getBalanceQty())) > 0 && !saleContext.getCompanyInfo().getSettings().isNegativeStockAllowed()) {
                        row.setQuantity(amountFormatter.scaleHalfUp(saleContext.getItemStatus(row.getItemId()), row.getBalanceQty()));
                        row.setTaxableAmount(row.getQuantity().multiply(row.getTaxedRate()));
                        MessageDialogs.showError(saleContext.getFrame(), "Entered Quantity Greater than Balance Ordered Quantity.");
                    } else {
                        row.setQuantity(amountFormatter.scaleHalfUp(saleContext.getItemStatus(row.getItemId()), editedQty));
                        row.setTaxableAmount(AdcNumberFormatter.getDefault().setAmount(row.getQuantity()).multiply(AdcNumberFormatter.getDefault().setAmount(row.getTaxedRate())));
                        this.sumItemAmounts();
                    }
                }
                BigDecimal editedRate = parent.getTaxedRate();
                if (editedRate != null) {
                    // A zero order rate is refused with a message; otherwise it becomes the line's
                    // rate and the taxable amount is recomputed.
                    if (ValueFormatter.compareAmounts(ValueFormatter.nonNullAmount(editedRate), null) == 0) {
                        MessageDialogs.showError(saleContext.getFrame(), "Entered value cannot be Zero");
                    } else {
                        row.setRate(AdcNumberFormatter.getDefault().setAmount(editedRate));
                        row.setTaxableAmount(AdcNumberFormatter.getDefault().setAmount(row.getQuantity()).multiply(AdcNumberFormatter.getDefault().setAmount(row.getTaxedRate())));
                        this.sumItemAmounts();
                    }
                }
                // Finishes by recomputing the entry row and both taxes.
                recalculateRate();
                return;
            }
        } else if (columnIndex == 1 && value != null && ((Integer) value).intValue() >= 0) {
            SaleItem ir = (SaleItem) itemList.elementAt(rowIndex);
            ir.setGroupIndex(((Integer) value).intValue());
            itemTable.setRows(itemList);
            recalculateRate();
        }
    }

    @Override
    public String getParentName() {
        // Fixed name identifying the parent form to callers.
        return "com.as.client.asui.common.Single_Tax_SaleUi_Excise_Manual";
    }

    /**
     * Returns the invoice of this panel; when {@code z} is set it is first rebuilt from the form fields.
     */
    @Override
    public final Invoice getInvoice(boolean z) {
        // Rebuild branch. It reads the tax amounts, lines and header from the fields named in
        // getInvoice's own set, negates amounts whose tax nature is 5, and writes them to a clone
        // of the cached invoice. Any exception is swallowed and leaves the previous invoice in
        // place.
        if (z) {
            accountField.getSelectedText().length();
            addButton.getText().trim().equals("Modify");
            amountFormatter.formatAmountText(grossField.getText());
            BigDecimal firstTaxAmount = amountFormatter.formatAmountText(firstTaxAmountField.getText()).abs();
            BigDecimal secondTaxAmount = amountFormatter.formatAmountText(secondTaxAmountField.getText()).abs();
            BigDecimal otherCharges = amountFormatter.formatAmountText(otherChargesField.getText()).abs();
            if (firstTaxNature == 5L) {
                firstTaxAmount = firstTaxAmount.negate();
            }
            if (secondTaxNature == 5L) {
                secondTaxAmount = secondTaxAmount.negate();
            }
            // Each line's remarks are cleared and its sale id set to 0 on the shared object, and
            // the line amounts are summed into lineAmountTotal.
            invoiceItems = new Vector<>();
            if (itemList != null && itemList.size() > 0) {
                Vector items = new Vector<>();
                lineAmountTotal = BigDecimal.ZERO;
                for (int i = 0; i < itemList.size(); i++) {
                    SaleItem item = (SaleItem) itemList.elementAt(i);
                    item.setRemarks("");
                    item.setSaleId(0L);
                    items.add(item);
                    lineAmountTotal = lineAmountTotal.add(item.getLineAmount());
                }
                invoiceItems = items;
            }
            try {
                // Calling with false returns the cached invoice, so the clone starts from the last
                // state.
                Invoice newInvoice = (Invoice) getInvoice(false).clone();
                // Same debit-ledger/credit split as submitSale, but read from the party, bill-to
                // and account fields used by this method.
                if (!invoiceTypeField.getSelectedText().equals("Credit Invoice")) {
                    newInvoice.setPaymentMode("Y");
                    if (partyField.getValue().length() > 0
                            && (billToField.getText() == null || billToField.getText().trim().length() == 0)) {
                        newInvoice.setBillingText("<html><b><font size=4>" + partyField.getValue() + "</font></b><br> "
                                + saleContext.getAddress(saleContext.getLedgerAccountsByName().get(partyField.getValue()).getId(),
                                        saleContext.findOrder(bookField.getSelectedText()).getBillType() == 6)
                                + "</html>");
                    } else {
                        newInvoice.setBillingText(billToField.getText());
                    }
                    newInvoice.setPartyId(saleContext.getLedgerAccountsByName().get(invoiceTypeField.getSelectedText()).getId());
                    if (accountField.getSelectedText().length() != 0) {
                        newInvoice.setAccountId(saleContext.getLedgerAccountsByName().get(accountField.getSelectedText()).getId());
                    }
                    if (saleContext.getCompanyInfo().getSettings().isOptionFlagEnabled()) {
                        newInvoice.setOptionFlag(true);
                    } else {
                        newInvoice.setOptionFlag(false);
                    }
                    if (partyField.getValue().length() > 0) {
                        newInvoice.setBillToPartyId(saleContext.getLedgerAccountsByName().get(partyField.getValue()).getId());
                    }
                } else {
                    LedgerAccount creditAccount = saleContext.getLedgerAccountsByName().get(accountField.getSelectedText());
                    if (creditAccount != null && creditAccount.getAccountType().equals("A")
                            && creditAccount.getLinkFlag() != null && creditAccount.getLinkFlag().equalsIgnoreCase("Y")) {
                        newInvoice.setPartyId(creditAccount.getId());
                        newInvoice.setAccountId(saleContext.getLedgerAccountsByName().get(partyField.getValue()).getId());
                        newInvoice.setPaymentMode("A");
                    } else {
                        newInvoice.setPaymentMode(null);
                        newInvoice.setPartyId(saleContext.getLedgerAccountsByName().get(partyField.getValue()).getId());
                        newInvoice.setAccountId(creditAccount == null ? 0L : creditAccount.getId());
                    }
                }
                saleContext.getAccountsById().get(newInvoice.getPartyId());
                newInvoice.setItems(invoiceItems);
                newInvoice.setVoucherType(12);
                newInvoice.setFirstTaxAmount(firstTaxAmount);
                newInvoice.setOtherCharges(otherCharges);
                newInvoice.setSecondTaxAmount(secondTaxAmount);
                TaxRate2 secondTax = saleContext.getDetailsByName().get(secondTaxCombo.getSelectedItem().toString());
                TaxRate2 firstTax = saleContext.getDetailsByName().get(firstTaxCombo.getSelectedItem().toString());
                if ((secondTax.getTypeId() == 7L || secondTax.getTypeId() == 2L) && firstTax.getTypeId() != 2L) {
                    firstTax.getTypeId();
                }
                if (!firstTaxCombo.getSelectedItem().toString().trim().equals("NA")) {
                    newInvoice.setFirstTaxId(firstTaxId);
                    newInvoice.setFirstTaxAccountId(firstTaxAccountId);
                    setGrossTotal(firstTaxAmount);
                } else {
                    newInvoice.setFirstTaxId(0L);
                    newInvoice.setFirstTaxAccountId(0L);
                }
                if (!secondTaxCombo.getSelectedItem().toString().trim().equals("NA")) {
                    newInvoice.setSecondTaxId(secondTaxId);
                    newInvoice.setSecondTaxAccountId(secondTaxAccountId);
                    setTotalAmount(secondTaxAmount);
                } else {
                    newInvoice.setSecondTaxId(0L);
                    newInvoice.setSecondTaxAccountId(0L);
                }
                newInvoice.setVoucherDate(AppHelper.toSqlDate(dateChooser.getDate()));
                if (referenceNoField.getText().length() == 0) {
                    newInvoice.setReferenceNo(null);
                    saveReferenceNo(null);
                } else {
                    newInvoice.setReferenceNo(referenceNoField.getText());
                    saveReferenceNo(referenceNoField.getText());
                }
                // A known book id is applied to the invoice and, through applyLot, to the
                // order-number input.
                if (bookId != 0L) {
                    newInvoice.setBookId(bookId);
                    applyLot(bookId);
                }
                if (narrationSelector.getValue().length() == 0) {
                    newInvoice.setNarration(null);
                } else {
                    newInvoice.setNarration(narrationSelector.getValue());
                }
                try {
                    if (creditDaysField.getText().length() == 0) {
                        newInvoice.setCreditDays(0L);
                        setLotSize(Long.valueOf(0L));
                    } else {
                        newInvoice.setCreditDays(Integer.parseInt(creditDaysField.getText()));
                        setLotSize(Long.valueOf(Long.parseLong(creditDaysField.getText())));
                    }
                } catch (Exception e) {
                }
                if (docNoField.getText().length() == 0) {
                    newInvoice.getDispatchDetails().setDocNo(null);
                    setDocNo(null);
                } else {
                    newInvoice.getDispatchDetails().setDocNo(docNoField.getText());
                    setDocNo(docNoField.getText());
                }
                if (deliveryTermsField.getText().length() == 0) {
                    newInvoice.getDispatchDetails().setDeliveryTerms(null);
                    setPhone(null);
                } else {
                    newInvoice.getDispatchDetails().setDeliveryTerms(deliveryTermsField.getText());
                    setPhone(deliveryTermsField.getText());
                }
                if (transporterField.getText().length() == 0) {
                    newInvoice.getDispatchDetails().setTransporter(null);
                    saveTransporter(null);
                } else {
                    newInvoice.getDispatchDetails().setTransporter(transporterField.getText());
                    saveTransporter(transporterField.getText());
                }
                if (vehicleNoField.getText().length() == 0) {
                    newInvoice.getDispatchDetails().setVehicleNo(null);
                    saveVehicleNo(null);
                } else {
                    newInvoice.getDispatchDetails().setVehicleNo(vehicleNoField.getText());
                    saveVehicleNo(vehicleNoField.getText());
                }
                if (lrNoField.getText().length() == 0) {
                    newInvoice.getDispatchDetails().setLrNo(null);
                    saveLrNo(null);
                } else {
                    newInvoice.getDispatchDetails().setLrNo(lrNoField.getText());
                    saveLrNo(lrNoField.getText());
                }
                if (destinationField.getText().length() == 0) {
                    newInvoice.getDispatchDetails().setDestination(null);
                    setReference(null);
                } else {
                    newInvoice.getDispatchDetails().setDestination(destinationField.getText());
                    setReference(destinationField.getText());
                }
                try {
                    // Weight and freight text that does not parse is skipped without a message,
                    // leaving the clone's earlier value.
                    if (new BigDecimal(weightField.getText()).equals(new BigDecimal("0.000"))) {
                        newInvoice.getDispatchDetails().setWeight(new BigDecimal("0.000"));
                    } else {
                        newInvoice.getDispatchDetails().setWeight(new BigDecimal(weightField.getText()));
                    }
                } catch (Exception e) {
                }
                try {
                    if (new BigDecimal(freightField.getText()).equals(new BigDecimal("0.000"))) {
                        newInvoice.getDispatchDetails().setFreight(new BigDecimal("0.000"));
                    } else {
                        newInvoice.getDispatchDetails().setFreight(new BigDecimal(freightField.getText()));
                    }
                } catch (Exception e) {
                }
                newInvoice.setGrossAmount(amountFormatter.formatAmountText(grossField.getText()));
                newInvoice.setDiscountAmount(amountFormatter.formatAmountText(barcodeInput.getText()));
                setNetTotal(amountFormatter.formatAmountText(barcodeInput.getText()));
                newInvoice.setNetAmount(amountFormatter.formatAmountText(amountField.getText()));
                newInvoice.setBookId(FieldValidator.readLong(bookCodeField));
                newInvoice.setCancelled(false);
                setRoundOff(amountFormatter.formatAmountText(amountField.getText().trim()));
                if (modifyMode) {
                    salesComponent.setSalesUpdated(true);
                    newInvoice.setMasterId(masterId);
                    newInvoice.setModifyRequest(true);
                    newInvoice.setOriginalSaleId(originalSaleId);
                    newInvoice.setOriginalVoucherNo(originalVoucherNo);
                } else {
                    salesComponent.setSalesEntered(true);
                }
                LedgerAccount selectedAccount;
                if (accountField.getSelectedText().length() != 0
                        && (selectedAccount = saleContext.getLedgerAccountsByName().get(accountField.getSelectedText().trim())) != null) {
                    newInvoice.setAccountId(selectedAccount.getId());
                }
                if (!invoiceTypeField.getSelectedText().equals("Credit Invoice") && saleContext.getCompanyInfo().getSettings().isOptionFlagEnabled()) {
                    newInvoice.setOptionFlag(true);
                } else {
                    newInvoice.setOptionFlag(false);
                }
                invoice = newInvoice;
            } catch (Exception e) {
            }
        }
        // From here on the cached invoice exists. Its book id follows the Sale Book lookup, and
        // zero account or party ids are filled from the Ledger A/c name.
        if (invoice == null) {
            invoice = new Invoice();
        }
        if (!bookField.getSelectedText().isEmpty()) {
            invoice.setBookId(saleContext.getLedgerAccountsByName().get(bookField.getSelectedText()).getId());
        }
        if (invoice.getAccountId() == 0L) {
            invoice.setAccountId(saleContext.getAccountId(accountField.getSelectedText()));
        }
        if (invoice.getPartyId() == 0L) {
            invoice.setPartyId(saleContext.getAccountId(accountField.getSelectedText()));
        }
        return invoice;
    }


    //<editor-fold defaultstate="collapsed" desc="Declare variables">
    private long agentId;
    long gradeId;
    private long schemeId;
    private String descriptionText;
    BigDecimal gradeRate;
    BigDecimal discountPercent;
    javax.swing.JComboBox taxCombo;
    javax.swing.JComboBox taxSlabCombo;
    javax.swing.JButton okButton;
    javax.swing.JTextField netField;

    // </editor-fold>
    /**
     * Process added items from different sources
     */
    @Override
    public final void handleAddedItems(java.util.Vector addedItems, java.util.Vector extraItems, String source) {
        if (source != null && source.equals("ModifyBundleNo")) {
            itemTable.refresh();
            sumItemAmounts();
            focusField(barcodeInput);
        } else if (source != null && ((source.equals("BARCODE") || source.equals("MannualDataEntry")))) {
            if (itemList == null) {
                itemList = new Vector<>();
            }
            for (SaleItem saleItem : (Vector<SaleItem>) addedItems) {
                saleItem.setBundleNo(((Integer)bNoSpinner.getValue()).intValue());
                if(source.equals("MannualDataEntry") && shelfField.getSelectedText().length()>0){
                    saleItem.setShelfId(saleContext.getShelvesByName().get(shelfField.getSelectedText()).getId());
                }
                salesComponent.setAutoAdjustOrderData(saleItem, itemList, saleContext.getAccountId(agentField.getSelectedText()));
            }
            // A barcode scan resets the rows and selects the new last row; manual entry only
            // refreshes the table.
            if (source.equals("BARCODE")) {
                itemTable.setItems(itemList);
                itemTable.selectLastRow();
            } else {
                itemTable.refresh();
            }
            sumItemAmounts();
        } else if (source != null && source.equals("ExeBackOrders")) {
            if (itemList == null) {
                itemList = new Vector<>();
            }
            for (SaleItem saleItem : (Vector<SaleItem>) addedItems) {
                itemList.add(saleItem);
            }
            itemTable.refresh();
        }
        addButton.setEnabled(true);
    }


    /**
     * Recomputes the entry row from quantity and rate with mode 1 and the item's group when an
     * item is chosen. Both taxes and the totals are recomputed either way.
     */
    final void recalculateRate() {
        if (bookField2.getSelectedText() != null && !bookField2.getSelectedText().isEmpty()) {
            saleContext.getSettings().getRateMode();
            BillCalculator.recalculateRowWithMode(quantityField, rateField,
                    amountField2,
                    ValueFormatter.findItemByCode(bookField2.getSelectedText()).getGroupId(),
                    1);
        }
        onTaxOneChanged();
    }

    @Override
    public void getAddBtnAction() {
    }

    @Override
    public final void showSelectedDetail(Invoice selectedSale) {
        // Writes the selected invoice's party address line into addressField.
        addressField.setText(selectedSale.getParty().getAddressLine());
    }

    @Override
    public final Vector getItems() {
        return history;
    }

    /**
     * Sets the Rem box from the stored Remember_Remarks setting, then clears the form.
     */
    @Override
    public final void applyRememberRemarksSetting() {
        if (SettingsStore.getInstance().isRememberRemarks("Remember_Remarks")) {
            backorderBox.setSelected(true);
        } else {
            backorderBox.setSelected(false);
        }
        clearForm();
    }

    @Override
    public final void onItemSelected(long itemId) {
    }

    @Override
    public final void importExcelItems() {
        Vector excelDataCopy = salesComponent.SaleDetailFromExcelDataCopy();
        for (int i = 0; i < excelDataCopy.size(); i++) {
            SaleItem importedItem = (SaleItem) excelDataCopy.elementAt(i);

            if (accountField.getSelectedObject() != null) {
                BillCalculator.getInstance();
                Fee feeEntry = BillCalculator.findCachedMessage(
                        (LedgerAccount) accountField.getSelectedObject(),
                        saleContext.getItemsById().get(
                                Long.valueOf(importedItem.getItemId())), importedItem.getTypeId(), importedItem.getStyleId(), 1);
                if (feeEntry != null) {
                    Breakdown taxEntry = BillCalculator.getInstance().buildTaxEntry(feeEntry, importedItem.getAmount());
                    BillCalculator.applyTaxDetails(importedItem, taxEntry.getTaxPercent(), taxEntry.getTaxAmount());
                    try {
                        salesComponent.setQtyRateAmount(importedItem);
                    } catch (Exception ex) {
                        Exceptions.printStackTrace(ex);
                    }
                }
            }
            itemList.add(importedItem);
        }
        itemTable.setItems(itemList);
        sumItemAmounts();
        focusField(barcodeInput);
    }

    @Override
    public final void applyDefaultItemType() {
        salesComponent.setShelfInfo(shelfField);
    }

    @Override
    public final long getSelectedItemId() {
        if (shelfField.getSelectedText().trim().isEmpty()) {
            return -1L;
        }
        ClientDataCache.getInstance();
        long shelfId = ClientDataCache.getShelfId(shelfField.getSelectedText());
        return shelfId;
    }

    @Override
    public final boolean isReadOnly() {
        return false;
    }

    @Override
    public final Vector createEmptyItemList() {
        return new Vector<>();
    }

    @Override
    public final void pushManualEntries(Vector rowData) {
        salesComponent.setMannualDataEntry(rowData);
    }

    @Override
    public final String getTableHeaderHtml() {
        // Fixed HTML header describing the manual entry order: item, quantity, MRP, amount, shelf
        // and remarks.
        String header = "<html> <table border=1><tr><td>Item</td><td>--></td><td>Qty</td><td>MRP</td><td>--></td></tr><tr><td>Amount</td><td>--></td><td>Shelf</td><td>--></td><td>Remarks</td></tr></table></html>";
        return header;
    }

    @Override
    public final void updateCurrencyLabel() {
        if (salesComponent.getExportCurrency() != null) {
            descriptionLabel.setText("Currency");
            narrationField.setText(
                    salesComponent.getExportCurrency()
                    + " @ " + salesComponent.getExchangeRate());
            return;
        }
        descriptionLabel.setText("Description");
        narrationField.setText("");
    }

    /**
     * Showing the panel puts the caret in the date editor.
     */
    private void formComponentShown(ComponentEvent evt) {
        dateChooser.editor.requestFocus();
    }

    private void dateChooserFocusGained(FocusEvent evt) {
        dateChooser.editor.requestFocus();
    }

    /**
     * Entry fields are highlighted and fully selected on focus so a new value replaces the old
     * one, and unhighlighted when focus leaves.
     */
    private void batchField2FocusGained(FocusEvent evt) {
        ColorPalette.highlight(batchField2, false);
        batchField2.selectAll();
    }

    private void batchField2FocusLost(FocusEvent evt) {
        ColorPalette.unhighlight(batchField2, false);
    }

    private void quantityField2FocusGained(FocusEvent evt) {
        ColorPalette.highlight(quantityField2, false);
        quantityField2.selectAll();
    }

    private void quantityField2FocusLost(FocusEvent evt) {
        ColorPalette.unhighlight(quantityField2, false);
    }

    private void addressField2FocusGained(FocusEvent evt) {
        ColorPalette.highlight(addressField2, false);
        addressField2.selectAll();
    }

    private void addressField2FocusLost(FocusEvent evt) {
        ColorPalette.unhighlight(addressField2, false);
    }

    private void quantityFieldFocusGained(FocusEvent evt) {
        ColorPalette.highlight(quantityField, false);
        quantityField.selectAll();
    }

    private void quantityFieldFocusLost(FocusEvent evt) {
        ColorPalette.unhighlight(quantityField, false);
        // Leaving the quantity field recomputes the row and both taxes.
        if (evt.getSource() == quantityField) {
            recalculateRate();
        }
    }

    /**
     * Shows the grade, rate and discount that apply to the selected item as the rate field's tooltip.
     */
    private void rateFieldFocusGained(FocusEvent evt) {
        ColorPalette.highlight(rateField, false);
        rateField.selectAll();
        if (bookField2.isEnabled() && !bookField2.getSelectedText().isEmpty()) {
            if (bookField2.hasValidEntry()) {
                saleContext.getSettings().getRateMode();
                long selectedItemId = ValueFormatter.findItemByCode(bookField2.getSelectedText()).getId();
                String tooltip = new String();
                if (gradeId > 0L) {
                    tooltip = "<html><b>Grade:</b>"
                            + saleContext.getGradesById().get(Long.valueOf(gradeId)).getName();
                } else {
                    tooltip = "<html>";
                }
                gradeRate = BigDecimal.ZERO;
                BigDecimal tranRate = BigDecimal.ZERO;
                if (saleContext.getGradeRates() != null) {
                    for (int i = 0; i < saleContext.getGradeRates().size(); i++) {
                        GradeRate rateEntry = (GradeRate) saleContext.getGradeRates().elementAt(i);
                        if (gradeId == rateEntry.getGradeId() && selectedItemId == rateEntry.getItemId()) {
                            if (rateEntry.getRate().compareTo(BigDecimal.ZERO) != 0) {
                                gradeRate = rateEntry.getRate();
                                if (discountPercent.compareTo(BigDecimal.ZERO) == 0) {
                                    tooltip = tooltip + "<br><b> Rate:</b>" + rateEntry.getRate() + "<br><b> Disc(Amt):</b>"
                                            + AdcNumberFormatter.getDefault().setAmount(discountAmount);
                                } else {
                                    tooltip = tooltip + "<br><b>Rate:</b>" + rateEntry.getRate() + "<br><b> Disc(%):</b>"
                                            + AdcNumberFormatter.getDefault().setAmount(discountPercent);
                                }
                            } else {
                                Item item = saleContext.getItemsById().get(itemId);
                                item.getTranRate();
                                if (discountPercent.compareTo(BigDecimal.ZERO) == 0) {
                                    tooltip = tooltip + "<br><b> Tran rate:</b>" + item.getTranRate() + "<br><b>Disc(Amt):</b>"
                                            + AdcNumberFormatter.getDefault().setAmount(discountAmount);
                                } else {
                                    tooltip = tooltip + "<br><b> Tran rate:</b>" + item.getTranRate() + "<br><b> Disc(%):</b>" + discountPercent;
                                }
                            }
                        }
                    }
                } else {
                    tooltip = tooltip + "<br><b> Tran rate:</b>" + tranRate + "<br><b>Disc(Amt):</b>"
                            + AdcNumberFormatter.getDefault().setAmount(discountAmount);
                }
                rateField.setToolTipText(tooltip + "</html>");
                return;
            }
            // A chosen but invalid item name gets this tooltip instead.
            rateField.setToolTipText("Item Name is not valid.");
        }
    }

    private void rateFieldFocusLost(FocusEvent evt) {
        ColorPalette.unhighlight(rateField, false);
        if (evt.getSource() == rateField) {
            BigDecimal quantity;
            try {
                saleContext.getSettings().getRateMode();
                // Quantity is scaled to the item's decimals and made positive, for example "-3"
                // becomes 3. Invalid text shows a warning and restores the default quantity.
                quantity = amountFormatter.scaleText(
                        saleContext.getItemStatus(ValueFormatter.findItemByCode(bookField2.getSelectedText()).getId()),
                        quantityField.getText()).abs();
                quantityField.setText(quantity.toString());
            } catch (Exception e) {
                MessageDialogs.showWarning(this, "Enter the valid Quantity");
                salesComponent.setDefaultQty(bookField.getSelectedText(), quantityField);
                return;
            }
            amountFormatter.parseDecimal("0.0");
            BigDecimal rate;
            try {
                // The rate is made positive too, so the amount is rate × quantity: 20 × 3 = 60.
                rate = amountFormatter.parseDecimal(rateField.getText()).abs();
                rateField.setText(rate.toString());
            } catch (Exception e) {
                MessageDialogs.showWarning(this, "Enter the valid Rate");
                rateField.setText("0.00");
                return;
            }
            BigDecimal amount = amountFormatter.parseDecimal(rate.multiply(quantity).toString());
            amountField2.setText(amount.toString());
            rateField.setToolTipText(null);
        }
        // Runs on every focus loss, whatever the event source: taxes are suggested from the rate,
        // then both taxes are recomputed.
        salesComponent.setTaxAsperRate(taxCombo, taxSlabCombo, ValueFormatter.parseDecimal(rateField.getText()),
                bookField2.getSelectedText(), accountField.getSelectedText(), 0L, 0L);
        onTaxOneChanged();
    }

    private void rateFieldKeyPressed(KeyEvent evt) {
        rateField.setToolTipText(null);
    }

    private void amountField2FocusGained(FocusEvent evt) {
        ColorPalette.highlight(amountField2, false);
        amountField2.selectAll();
    }

    private void amountField2FocusLost(FocusEvent evt) {
        ColorPalette.unhighlight(amountField2, false);
        recalculateRate();
        // With profile entry mode 12, focus moves on to okButton.
        if (saleContext.getProfile().getEntryMode() == 12) {
            okButton.requestFocus();
        }
    }

    private void taxComboActionPerformed(ActionEvent evt) {
        // A blocked Tax-1 choice is cleared and refocused. Otherwise BillCalculator suggests a
        // matching Tax-2, which is selected when the id is 0 or more, and the taxes are
        // recomputed.
        if (evt.getSource() == taxCombo) {
            if (taxCombo.getSelectedItem() != null) {
                BillCalculator.getInstance();
                if (BillCalculator.isTaxBlocked(taxCombo.getSelectedItem().toString())) {
                    taxCombo.setSelectedItem("");
                    taxCombo.requestFocus();
                    return;
                }
            }
            long taxSlabId = BillCalculator.getInstance().suggestTax2Id(accountField.getSelectedText(),
                    bookField2.getSelectedText(), null, null, amountFormatter.parseDecimal(rateField.getText()),
                    taxCombo.getSelectedItem() == null ? null : taxCombo.getSelectedItem().toString(),
                    taxSlabCombo.getSelectedItem() == null ? null : taxSlabCombo.getSelectedItem().toString());
            if (taxSlabId >= 0L) {
                taxSlabCombo.setSelectedItem(saleContext.getDetailsById().get(taxSlabId).getName());
            }
            onTaxOneChanged();
        }
    }

    private void cgstFieldFocusGained(FocusEvent evt) {
        ColorPalette.highlight(cgstField, false);
        cgstField.selectAll();
    }

    private void cgstFieldFocusLost(FocusEvent evt) {
        ColorPalette.unhighlight(cgstField, false);
    }

    private void taxSlabComboActionPerformed(ActionEvent evt) {
        // A blocked Tax-2 choice is cleared and refocused; otherwise Tax-2 is recomputed.
        if (evt.getSource() == taxSlabCombo) {
            if (taxSlabCombo.getSelectedItem() != null) {
                BillCalculator.getInstance();
                if (BillCalculator.isTaxBlocked(taxSlabCombo.getSelectedItem().toString())) {
                    taxSlabCombo.setSelectedItem("");
                    taxSlabCombo.requestFocus();
                    return;
                }
            }
            onTaxTwoChanged();
        }
    }

    private void docNoFieldFocusGained(FocusEvent evt) {
        ColorPalette.highlight(docNoField, false);
        docNoField.selectAll();
    }

    private void docNoFieldFocusLost(FocusEvent evt) {
        ColorPalette.unhighlight(docNoField, false);
    }

    private void closingStockFieldFocusGained(FocusEvent evt) {
        ColorPalette.highlight(closingStockField, false);
        closingStockField.selectAll();
    }

    private void closingStockFieldFocusLost(FocusEvent evt) {
        ColorPalette.unhighlight(closingStockField, false);
    }

    private void creditDaysFieldFocusGained(FocusEvent evt) {
        ColorPalette.highlight(creditDaysField, false);
        creditDaysField.selectAll();
    }

    private void creditDaysFieldFocusLost(FocusEvent evt) {
        ColorPalette.unhighlight(creditDaysField, false);
    }

    private void batchNoteFieldFocusGained(FocusEvent evt) {
        ColorPalette.highlight(batchNoteField, false);
        batchNoteField.selectAll();
    }

    private void batchNoteFieldFocusLost(FocusEvent evt) {
        ColorPalette.unhighlight(batchNoteField, false);
    }

    private void deliveryTermsFieldFocusGained(FocusEvent evt) {
        ColorPalette.highlight(deliveryTermsField, false);
        deliveryTermsField.selectAll();
    }

    private void deliveryTermsFieldFocusLost(FocusEvent evt) {
        ColorPalette.unhighlight(deliveryTermsField, false);
    }

    private void keyFieldFocusGained(FocusEvent evt) {
        ColorPalette.highlight(keyField, false);
        keyField.selectAll();
    }

    private void keyFieldFocusLost(FocusEvent evt) {
        ColorPalette.unhighlight(keyField, false);
    }

    private void grossFieldFocusGained(FocusEvent evt) {
        ColorPalette.highlight(grossField, false);
        grossField.selectAll();
    }

    private void grossFieldFocusLost(FocusEvent evt) {
        ColorPalette.unhighlight(grossField, false);
        amountFormatter.scaleText(3, "0.0");
        try {
            // Empty text is left as it is. Other text is scaled to three decimals, for example
            // "12.5" becomes "12.500", and invalid text only triggers a warning.
            if (grossField.getText().length() == 0) {
                amountFormatter.scaleText(3, "0.0");
                return;
            }
            BigDecimal value = amountFormatter.scaleText(3, grossField.getText());
            grossField.setText(value.toString());
        } catch (Exception e) {
            MessageDialogs.showWarning(this, "Enter the valid data");
        }
    }

    private void netFieldFocusGained(FocusEvent evt) {
        ColorPalette.highlight(netField, false);
        netField.selectAll();
    }

    private void netFieldFocusLost(FocusEvent evt) {
        ColorPalette.unhighlight(netField, false);
        amountFormatter.scaleText(3, "0.0");
        try {
            if (netField.getText().length() == 0) {
                amountFormatter.scaleText(3, "0.0");
                return;
            }
            BigDecimal value = amountFormatter.scaleText(3, netField.getText());
            netField.setText(value.toString());
        } catch (Exception e) {
            MessageDialogs.showWarning(this, "Enter Valid data");
        }
    }

    private void itemTotalFieldMouseEntered(MouseEvent evt) {
        // Hover tooltip, for example "Total Qty:6.5" for lines of 2.5 and 4.
        itemTotalField.setToolTipText("Total Qty:" + getTotalQuantity());
    }

    private void amountFieldFocusGained(FocusEvent evt) {
        ColorPalette.highlight(amountField, false);
        amountField.selectAll();
    }


    long unitId;
    long bookLedgerId;
    String accountKey;
    /**
     * When true, accountFieldActionPerformed refuses any ledger choice.
     */
    boolean isBillInitiated = false;
    private String agentName;
    String itemName;
    long destinationBatchId;
    private String agentKey;
    private String accountNo;
    private String accountName;
    String batchNumber;
    String bookName;
    long changedItemId;
    Vector ledgerRates;
    AutoCompleteField deliveryModeField;
    AutoCompleteField taxField;
    AutoCompleteField itemField;
    JCheckBox manualOrderBox;
    JCheckBox rememberRemarksBox;
    JTextField bookBalanceField;
    JTextField partyNameField;
    JTextField ledgerInfoField;
    AutoCompleteField documentField;
    JTextField valueField;
    JTextField freeQuantityField;
    JTextField rateInputField;
    JTextField batchRemarkField;

    /**
     * Normalises the Disc./Rnd-Off text, leaving it blank when empty and setting 0.00 when
     * invalid, then moves focus to the invoice amount.
     */
    static void amountFieldFocusLost(SalesEntryPanel2 panel, FocusEvent event) {
        ColorPalette.focusLost(panel.amountField, false);
        panel.amountFormatter.parseDecimal("0.0");
        try {
            if (panel.amountField.getText().trim().length() == 0) {
                panel.amountFormatter.parseDecimal("0.0");
            } else {
                BigDecimal amount = panel.amountFormatter.parseDecimal(panel.amountField.getText());
                panel.amountField.setText(amount.toString());
            }
        } catch (Exception e) {
            panel.amountField.setText("0.00");
        }
        panel.focusField(panel.barcodeInput);
    }

    static void addActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        panel.onAddButton(event);
    }

    static void saveActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        panel.submitSale();
    }

    static void resetActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        panel.confirmClose();
    }

    static void valueFieldFocusGained(SalesEntryPanel2 panel, FocusEvent event) {
        ColorPalette.focusGained(panel.aValueField, false);
        panel.aValueField.selectAll();
    }

    /**
     * Makes the A. value positive, then recomputes the row and taxes from it. Invalid text becomes
     * 0.00 and skips the recomputation.
     */
    static void valueFieldFocusLost(SalesEntryPanel2 panel, FocusEvent event) {
        ColorPalette.focusLost(panel.aValueField, false);
        try {
            BigDecimal value = panel.amountFormatter.parseDecimal(panel.aValueField.getText().trim()).abs();
            panel.aValueField.setText(value.toString());
        } catch (Exception e) {
            MessageDialogs.showWarning(panel, "Enter valid amount.");
            panel.aValueField.setText("0.00");
            return;
        }
        panel.recalculateRate();
    }

    /**
     * Despite the names, these two handlers act on the A.V% field (bNoField).
     */
    static void bookBalanceFieldFocusGained(SalesEntryPanel2 panel, FocusEvent event) {
        ColorPalette.focusGained(panel.bNoField, false);
        panel.bNoField.selectAll();
    }

    static void bookBalanceFieldFocusLost(SalesEntryPanel2 panel, FocusEvent event) {
        ColorPalette.focusLost(panel.bNoField, false);
    }

    static void rateInputFieldFocusGained(SalesEntryPanel2 panel, FocusEvent event) {
        ColorPalette.focusGained(panel.batchField3, false);
        panel.batchField3.selectAll();
    }

    /**
     * Leaving the MRP field copies its parsed value into the rate, so an MRP of 150 gives a rate
     * of 150.
     */
    static void rateInputFieldFocusLost(SalesEntryPanel2 panel, FocusEvent event) {
        ColorPalette.focusLost(panel.batchField3, false);
        panel.rateField.setText(panel.amountFormatter.parseDecimal(panel.batchField3.getText()).toString());
    }

    /**
     * Applies a chosen book. A blocked book is cleared. Otherwise the party and item lists follow
     * the book, its balance is shown, and its default taxes are preselected (Tax-2 "NA" when
     * none). The border shows the next invoice number. The name must resolve to a ledger, because
     * its id is read without a null check.
     */
    static void bookFieldActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        panel.bookName = panel.bookField.getSelectedText();
        LedgerAccount book = panel.saleContext.getLedgerAccountsByName().get(panel.bookName);
        if (BillCalculator.isLedgerBlocked(book.getId())) {
            panel.bookField.setSelectedText("");
            return;
        }
        panel.bookLedgerId = book.getId();
        panel.salesComponent.setLedgerList(panel.bookField.getSelectedText(), panel.accountField);
        panel.bookBalanceField.setText(panel.amountFormatter.toAmount(book.getBalance()).toString());
        panel.salesComponent.setItemList(panel.bookField.getSelectedText(), panel.itemField);
        if (book.getTaxSettings().getFirstTaxId() > 0L) {
            System.out.println(new StringBuilder("----->")
                    .append((panel.saleContext.getTaxRatesById()
                            .get(Long.valueOf(book.getTaxSettings().getFirstTaxId()))).getName())
                    .toString());
            panel.taxField.setSelectedText((panel.saleContext.getTaxRatesById()
                    .get(Long.valueOf(book.getTaxSettings().getFirstTaxId()))).getName());
        }
        if (book.getTaxSettings().getSecondTaxId() > 0L) {
            System.out.println(new StringBuilder("----->")
                    .append((panel.saleContext.getTaxRatesById()
                            .get(Long.valueOf(book.getTaxSettings().getSecondTaxId()))).getName())
                    .toString());
            panel.secondTaxCombo.setSelectedItem((panel.saleContext.getTaxRatesById()
                    .get(book.getTaxSettings().getSecondTaxId())).getName());
        } else {
            panel.secondTaxCombo.setSelectedItem("NA");
        }
        panel.detailPanel.setBorder(ClientDataCache.createTitledBorder(
                panel.salesComponent.getSalePanelInvoiceNumber(book.getCode(), book.getId())));
    }

    /**
     * Applies a chosen party. A blocked party is cleared. In tax mode 5 the party's item rates are
     * collected into ledgerRates. Credit invoices show the party's name and credit days, others 0.
     * Item list, rate, agent and remarks are then refreshed.
     */
    static void accountFieldActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        if (event.getSource() == panel.accountField) {
            panel.accountKey = panel.accountField.getSelectedText();
            LedgerAccount ledger = panel.saleContext.getLedgerAccountsByName().get(panel.accountKey);
            if (ledger != null && BillCalculator.isLedgerBlocked(ledger.getId())) {
                panel.accountField.setSelectedText("");
                return;
            }
            // In tax mode 5 the party-specific rates of this ledger are collected
            if (panel.saleContext.getProfile().getTaxMode() == 5) {
                if (panel.ledgerRates == null) {
                    panel.ledgerRates = new Vector<>();
                } else {
                    panel.ledgerRates.clear();
                }
                if (panel.saleContext.getLedgerRates() != null && panel.saleContext.getLedgerRates().size() > 0) {
                    for (int i = 0; i < panel.saleContext.getLedgerRates().size(); i++) {
                        PartyItemRate rate = (PartyItemRate) panel.saleContext.getLedgerRates().elementAt(i);
                        if (ledger != null && ledger.getId() == rate.getPrimaryId()) {
                            panel.ledgerRates.add(rate);
                        }
                    }
                }
            }
            // The rate list above is filled even for a ledger that is then refused here.
            if (ledger == null || panel.isBillInitiated) {
                MessageDialogs.showWarning(panel, "Not a valid account.");
                return;
            }
            panel.accountField.setDetail(panel.saleContext.getLedgerInfo(panel.accountField.getSelectedText()));
            if (panel.invoiceTypeField.getSelectedText().equals("Credit Invoice")) {
                panel.partyNameField.setText(ledger.getPartyName());
                panel.creditDaysField.setText(new Long(ledger.getCreditDays()).toString());
            } else {
                panel.creditDaysField.setText("0");
            }
            panel.itemField.clearSelection();
            panel.salesComponent.setItemList(panel.bookField.getSelectedText(), panel.itemField);
            panel.salesComponent.getRate_Tax(panel.bookField.getSelectedText(), panel.accountField.getSelectedText(),
                    panel.itemField.getSelectedText(), "", "", panel.rateField, null);
            panel.documentField.setItems((ArrayList) null);
            panel.salesComponent.setAgentDeliveryModeForLedger(panel.accountField, panel.agentField,
                    ValueFormatter.formatDate(panel.dateChooser.getDate()), true, panel.deliveryModeField, false);
            panel.ledgerInfoField.setText(ledger.getRemarks() != null ? ledger.getRemarks() : "");
        }
    }

    /**
     * Applies a chosen item. Batch and rate are reset, and blocked items or a missing book stop
     * it. Quantity, free quantity and closing stock are rescaled to the unit's decimals, for
     * example "2" with 3 decimals gives "2.000". Taxes and the rate are then set and the item's
     * batches requested.
     */
    static void itemFieldActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        if (event.getSource() == panel.itemField) {
            panel.adjustmentBatchId = 0L;
            panel.batchField.setSelectedText("");
            panel.batchField.setItems(new ArrayList());
            panel.rateField.setText("0.00");
            Item selected;
            if ((selected = panel.saleContext.getItemsByCode().get(panel.itemField.getSelectedText())) != null
                    && BillCalculator.isItemBlocked(selected.getId(), true)) {
                panel.itemField.clearSelection();
                return;
            }
            if (panel.bookField.getSelectedText().isEmpty()) {
                MessageDialogs.showWarning(panel, "Please Select Any Book From Book List");
                panel.itemField.setSelectedText("");
                panel.bookField.requestFocus(true);
                return;
            }
            panel.saleContext.getSettings().refresh();
            Item item = ValueFormatter.findItemByCode(panel.itemField.getSelectedText());
            // changedItemId is updated only when the item differs from the previous one.
            if (panel.itemId != item.getId()) {
                panel.changedItemId = item.getId();
            }
            panel.itemId = item.getId();
            panel.unitId = item.getUnitId();
            com.as.common.Currency unit = panel.saleContext.entriesById().get(item.getUnitId());
            panel.itemField.setDetail(panel.saleContext.getItemInfo(item.getCode()));
            panel.quantityField.setText(
                    panel.amountFormatter.scaleText(unit.getDecimals(), panel.quantityField.getText().trim()).toString());
            panel.freeQuantityField.setText(
                    panel.amountFormatter.scaleText(unit.getDecimals(), panel.freeQuantityField.getText().trim()).toString());
            panel.closingStockField.setText(
                    panel.amountFormatter.scaleText(unit.getDecimals(), panel.closingStockField.getText().trim()).toString());
            panel.unitCombo.addItem(item.getUnitName());
            panel.unitCombo.setSelectedItem(item.getUnitName());
            if (panel.saleContext.getProfile().getTaxMode() != 0) {
                BillCalculator.getInstance().applyTaxes((LedgerAccount) panel.accountField.getSelectedObject(),
                        (Item) panel.itemField.getSelectedObject(), panel.taxCombo, panel.secondTaxCombo, 0L, 0L,
                        (LedgerAccount) panel.bookField.getSelectedObject(), ValueFormatter.parseDecimal(panel.rateField.getText()), 1);
                // Tax mode 5 prices by discount scheme, other modes by rate lines; mode 1 with a
                // party also asks the server for the rate and tax.
                if (panel.saleContext.getProfile().getTaxMode() == 5) {
                    panel.updateDiscount(item.getId());
                } else {
                    panel.updateRate(item.getId());
                }
                if (panel.saleContext.getProfile().getTaxMode() == 1) {
                    if (panel.getPartyId() > 0L) {
                        long ledgerId = panel.getPartyId();
                        long currentItemId = panel.itemId;
                        // Ask the server for the rate and tax of this ledger and item
                        if (panel.saleContext.getProfile().getTaxMode() == 1 && ledgerId > 0L && currentItemId > 0L) {
                            ServerRequest request = new ServerRequest();
                            request.setCommand("getRateTax");
                            request.setLedgerId(ledgerId);
                            request.setItemId(currentItemId);
                            request.setBatchId(0L);
                            request.setOrderId(0L);
                            request.setMessageType(250);
                            panel.saleContext.sendRequest(request);
                        }
                    }
                } else {
                    panel.saleContext.getProfile().getTaxMode();
                }
                // Matching party rates set taxCombo from the handler rates, first by primary id
                // and then by secondary id, so when both are set the secondary tax stays selected.
                if (panel.ledgerRates != null && panel.ledgerRates.size() > 0 && panel.getPartyId() > 0L) {
                    for (int i = 0; i < panel.ledgerRates.size(); i++) {
                        PartyItemRate ledgerRate = (PartyItemRate) panel.ledgerRates.elementAt(i);
                        if (item.getParentId() == ledgerRate.getItemId()
                                || panel.getPartyId() == ledgerRate.getPrimaryId()) {
                            for (int j = 0; j < panel.saleContext.getHandlers().size(); j++) {
                                PartyItemRate itemRate = (PartyItemRate) panel.saleContext.getHandlers().elementAt(j);
                                if (item.getId() == itemRate.getItemId()
                                        && ledgerRate.getGroupId() == itemRate.getGroupId()) {
                                    if (itemRate.getPrimaryId() > 0L) {
                                        panel.taxCombo.setSelectedItem((panel.saleContext.getTaxRatesById()
                                                .get(itemRate.getPrimaryId())).getName());
                                    }
                                    if (itemRate.getSecondaryId() > 0L) {
                                        panel.taxCombo.setSelectedItem((panel.saleContext.getTaxRatesById()
                                                .get(itemRate.getSecondaryId())).getName());
                                    }
                                }
                            }
                        }
                    }
                }
            }
            panel.salesComponent.batchRequest(
                    panel.saleContext.getItemsByCode().get(panel.itemField.getSelectedText()).getId(), 0L, 0L,
                    "PurInfo_Sale", panel.batchField, panel.destinationBatchId, panel.itemName,
                    AppHelper.toSqlDate(panel.dateChooser.getDate()), true);
        }
    }

    /**
     * When the line is tied to an adjustment batch, the user is asked to confirm. Any answer other
     * than 1 re-requests the item's batches.
     */
    static void typeChangedActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        int answer;
        if (panel.adjustmentBatchId > 0L && (answer = MessageDialogs.confirmWithStyle((Component) panel.salesComponent,
                (Object) " Type is associated to ajustment batch .\nChanging this type can result in wrong adjustments. Continue ?  ",
                "Continue")) != 1) {
            panel.salesComponent.batchRequest(
                    panel.saleContext.getItemsByCode().get(panel.itemField.getSelectedText()).getId(), 0L, 0L,
                    "PurInfo_Sale", panel.batchField, panel.destinationBatchId, panel.itemName,
                    AppHelper.toSqlDate(panel.dateChooser.getDate()), true);
        }
    }

    static void documentFieldActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        // The selected index picks the matching bill entry, and a request for that document is
        // sent with type "ODS".
        Document document = (Document) panel.billItems.elementAt(panel.documentField.getSelectedIndex());
        DocumentRequest request = new DocumentRequest();
        request.setDocumentId(document.getId());
        request.setDocumentType("ODS");
        panel.saleContext.sendRequest(request);
    }

    static void agentFieldActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        LedgerAccount agent;
        // A blocked agent is cleared; any other name stays as typed.
        if ((agent = panel.saleContext.getLedgerAccountsByName().get(panel.agentField.getSelectedText())) != null
                && BillCalculator.isAgentBlocked(agent.getId())) {
            panel.agentField.setSelectedText("");
        }
    }

    /**
     * Applies a chosen batch. Its id becomes the line's batch id at the next Add, and its quantity
     * and remarks fill the fields. The top component sets the rate and tax from the batch. An
     * empty or non-batch selection leaves the id at 0.
     */
    static void batchFieldActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        panel.adjustmentBatchId = 0L;
        if (!panel.batchField.getSelectedText().equals("")) {
            ItemBatch batch;
            try {
                batch = (ItemBatch) panel.batchField.getSelectedObject();
            } catch (Exception e) {
                e.printStackTrace();
                batch = null;
            }
            if (batch != null) {
                panel.adjustmentBatchId = batch.getId();
                panel.batchNumber = batch.getBatchNo() != null ? batch.getBatchNo().trim() : "";
                panel.quantityField.setText(new StringBuilder().append(batch.getQuantity()).toString());
                panel.batchRemarkField.setText(batch.getRemarks() != null ? batch.getRemarks().trim() : "");
                panel.salesComponent.getBatch_Rate_Tax(panel.rateField, batch);
            }
        }
    }

    static void barCodeActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        panel.salesComponent.getBarCodeAction(panel.barCodeText, panel.accountField.getSelectedText(),
                panel.taxCombo, panel.secondTaxCombo, panel.barCodeField);
    }

    static void lastInvoiceActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        panel.salesComponent.getLastInvoice();
    }

    static void invoiceTypeFieldActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        // Credit invoices take credit days and lock the party name. Other types unlock the party
        // name and blank and lock credit days, which submitSale then sends as 0.
        if (panel.invoiceTypeField.getSelectedText().equals("Credit Invoice")) {
            panel.partyNameField.setEditable(false);
            panel.creditDaysField.setEditable(true);
            return;
        }
        panel.partyNameField.setText("");
        panel.partyNameField.setEditable(true);
        panel.creditDaysField.setText("");
        panel.creditDaysField.setEditable(false);
    }

    /**
     * Stores the Rem choice as "Check" or "UnCheck"; applyRememberRemarksSetting reads it back.
     */
    static void rememberRemarksBoxActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        if (panel.rememberRemarksBox.isSelected()) {
            SettingsStore.getInstance().storeSaleSetting("Remember_Remarks", "Check");
            return;
        }
        SettingsStore.getInstance().storeSaleSetting("Remember_Remarks", "UnCheck");
    }

    static void manualOrderBoxActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        // Stores the Check Order choice under the key the constructor reads, then redraws the rows
        // with the new check mode.
        SettingsStore.getInstance().storeBooleanProperty(SettingsStore.getInstance().loadTableBundle(), panel.manualOrderBox.isSelected(),
                "Single_Tax_SaleUi_Excise_Mannual_ChkOrder");
        panel.itemTable.setCheckOrder(panel.manualOrderBox.isSelected());
        panel.itemTable.setRows(panel.itemList);
    }

    static void shelfFieldActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        // Stores the shelf as Sale_Shelf, the value that the constructor and clearForm restore.
        SettingsStore.getInstance().storeTableBundleValue(SettingsStore.getInstance().loadTableBundle(), panel.shelfField.getSelectedText(),
                "Sale_Shelf");
    }

    /** Adjustments button: the sale adjustment dialog for the selected book (as SalesEntryPanel's). */
    static void adjustmentsActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        AdjustmentDialog dialog = new AdjustmentDialog(panel.salesComponent);
        dialog.setVoucherType("SaleAdjust");
        // The dialog's book is the id of the ledger named in the Sale Book lookup.
        dialog.setBook(panel.saleContext.getAccountId(panel.bookField.getSelectedText()));
        dialog.setModifyMode(panel.modifyMode);
        dialog.setLocation(ClientUtils.centerInScreen(dialog.getSize()));
        dialog.setVisible(true);
    }

    /** Contact person chosen: the top component takes its details (0 when none is chosen), as in SalesEntryPanel. */
    static void contactFieldActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        panel.salesComponent.getContactPersonAction(panel.contactField.getSelectedObject() != null
                ? ((com.as.common.messages.ContactPerson) panel.contactField.getSelectedObject()).getId() : 0L);
    }

    static void boyFieldFocusGained(SalesEntryPanel2 panel, FocusEvent event) {
        // Selecting the whole text lets a new number of cases replace the old one.
        panel.boyField.selectAll();
    }

    static void commonDialogActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        // Opens the manual table entry dialog for this panel.
        ManualTableEntry.openFor(panel);
    }

    static void autoSaleActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        // Passes the auto-sale field to the top component.
        panel.salesComponent.getAutoSaleAction(panel.autoSaleField);
    }

    // ---- static access of the listener classes (one class each) to the private handlers

    static void addressField2FocusGained(SalesEntryPanel2 panel, FocusEvent event) {
        // Each bridge forwards one event to the private handler of the same name; the listener
        // classes call these instead of the handlers.
        panel.addressField2FocusGained(event);
    }

    static void addressField2FocusLost(SalesEntryPanel2 panel, FocusEvent event) {
        panel.addressField2FocusLost(event);
    }

    static void amountField2FocusGained(SalesEntryPanel2 panel, FocusEvent event) {
        panel.amountField2FocusGained(event);
    }

    static void amountField2FocusLost(SalesEntryPanel2 panel, FocusEvent event) {
        panel.amountField2FocusLost(event);
    }

    static void amountFieldFocusGained(SalesEntryPanel2 panel, FocusEvent event) {
        panel.amountFieldFocusGained(event);
    }

    static void batchField2FocusGained(SalesEntryPanel2 panel, FocusEvent event) {
        panel.batchField2FocusGained(event);
    }

    static void batchField2FocusLost(SalesEntryPanel2 panel, FocusEvent event) {
        panel.batchField2FocusLost(event);
    }

    static void batchNoteFieldFocusGained(SalesEntryPanel2 panel, FocusEvent event) {
        panel.batchNoteFieldFocusGained(event);
    }

    static void batchNoteFieldFocusLost(SalesEntryPanel2 panel, FocusEvent event) {
        panel.batchNoteFieldFocusLost(event);
    }

    static void cgstFieldFocusGained(SalesEntryPanel2 panel, FocusEvent event) {
        panel.cgstFieldFocusGained(event);
    }

    static void cgstFieldFocusLost(SalesEntryPanel2 panel, FocusEvent event) {
        panel.cgstFieldFocusLost(event);
    }

    static void closingStockFieldFocusGained(SalesEntryPanel2 panel, FocusEvent event) {
        panel.closingStockFieldFocusGained(event);
    }

    static void closingStockFieldFocusLost(SalesEntryPanel2 panel, FocusEvent event) {
        panel.closingStockFieldFocusLost(event);
    }

    static void creditDaysFieldFocusGained(SalesEntryPanel2 panel, FocusEvent event) {
        panel.creditDaysFieldFocusGained(event);
    }

    static void creditDaysFieldFocusLost(SalesEntryPanel2 panel, FocusEvent event) {
        panel.creditDaysFieldFocusLost(event);
    }

    static void dateChooserFocusGained(SalesEntryPanel2 panel, FocusEvent event) {
        panel.dateChooserFocusGained(event);
    }

    static void deleteSelectedRow(SalesEntryPanel2 panel, ActionEvent event) {
        panel.deleteSelectedRow(event);
    }

    static void deliveryTermsFieldFocusGained(SalesEntryPanel2 panel, FocusEvent event) {
        panel.deliveryTermsFieldFocusGained(event);
    }

    static void deliveryTermsFieldFocusLost(SalesEntryPanel2 panel, FocusEvent event) {
        panel.deliveryTermsFieldFocusLost(event);
    }

    static void docNoFieldFocusGained(SalesEntryPanel2 panel, FocusEvent event) {
        panel.docNoFieldFocusGained(event);
    }

    static void docNoFieldFocusLost(SalesEntryPanel2 panel, FocusEvent event) {
        panel.docNoFieldFocusLost(event);
    }

    static void formComponentShown(SalesEntryPanel2 panel, ComponentEvent event) {
        panel.formComponentShown(event);
    }

    static void grossFieldFocusGained(SalesEntryPanel2 panel, FocusEvent event) {
        panel.grossFieldFocusGained(event);
    }

    static void grossFieldFocusLost(SalesEntryPanel2 panel, FocusEvent event) {
        panel.grossFieldFocusLost(event);
    }

    static void itemTotalFieldMouseEntered(SalesEntryPanel2 panel, MouseEvent event) {
        panel.itemTotalFieldMouseEntered(event);
    }

    static void keyFieldFocusGained(SalesEntryPanel2 panel, FocusEvent event) {
        panel.keyFieldFocusGained(event);
    }

    static void keyFieldFocusLost(SalesEntryPanel2 panel, FocusEvent event) {
        panel.keyFieldFocusLost(event);
    }

    static void quantityField2FocusGained(SalesEntryPanel2 panel, FocusEvent event) {
        panel.quantityField2FocusGained(event);
    }

    static void quantityField2FocusLost(SalesEntryPanel2 panel, FocusEvent event) {
        panel.quantityField2FocusLost(event);
    }

    static void quantityFieldFocusGained(SalesEntryPanel2 panel, FocusEvent event) {
        panel.quantityFieldFocusGained(event);
    }

    static void quantityFieldFocusLost(SalesEntryPanel2 panel, FocusEvent event) {
        panel.quantityFieldFocusLost(event);
    }

    static void rateFieldFocusGained(SalesEntryPanel2 panel, FocusEvent event) {
        panel.rateFieldFocusGained(event);
    }

    static void rateFieldFocusLost(SalesEntryPanel2 panel, FocusEvent event) {
        panel.rateFieldFocusLost(event);
    }

    static void rateFieldKeyPressed(SalesEntryPanel2 panel, KeyEvent event) {
        panel.rateFieldKeyPressed(event);
    }

    static void taxComboActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        panel.taxComboActionPerformed(event);
    }

    static void taxSlabComboActionPerformed(SalesEntryPanel2 panel, ActionEvent event) {
        panel.taxSlabComboActionPerformed(event);
    }

    /** Sum of the line quantities: the base of quantity-rated taxes and the total field's tooltip. */
    private BigDecimal getTotalQuantity() {
        // Quantities are summed across itemList and the total is passed through setAmount, so
        // lines of 2.5 and 4 give 6.5. A null list gives zero.
        BigDecimal totalQty = BigDecimal.ZERO;
        if (itemList != null) {
            for (int i = 0; i < itemList.size(); i++) {
                totalQty = totalQty.add(ValueFormatter.nonNullAmount(((SaleItem) itemList.elementAt(i)).getQuantity()));
            }
        }
        return AdcNumberFormatter.getDefault().setAmount(totalQty);
    }

    /** Moves the focus to the field (the barcode field after a line is taken). */
    private void focusField(JTextField field) {
        // Used after an import or a round-off edit to move focus to the invoice amount.
        field.requestFocus();
    }
}
