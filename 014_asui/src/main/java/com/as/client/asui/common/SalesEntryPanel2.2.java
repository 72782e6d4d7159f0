package com.as.client.asui.common;

import java.awt.Color;
import java.awt.Font;
import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import org.openide.util.NbBundle;

/**
 * This is a sale-invoice entry panel. It acts as the item table's data source and adjustment
 * handler, and it also supports closing and printing.
 */
public class SalesEntryPanel2 extends javax.swing.JPanel implements com.as.interfaces.UiFiles.TableDataSource,
        com.as.interfaces.AdjustableVoucher, com.as.interfaces.ByListener, com.as.interfaces.Closeable,
        com.as.interfaces.Printable {

    long balance;
    private long amountDue;
    private long discountId;
    private long batchId2;
    private int pendingIndex;
    long orderId;
    final AppContext saleContext;
    final NumberUtil amountFormatter;
    SalesTopComponent salesComponent = null;
    private String customerName;
    private String invoiceType;
    private String challanNumber;
    String barcode;
    long adjustmentBatchId;
    long agentCode;
    private String batchNote;
    private String address;
    private String description;
    private String customerTag;
    private com.as.common.messages.Invoice currentSale;
    private String billNo;
    private String deliveryTerms;
    private BigDecimal cgstAmount;
    private BigDecimal exciseAmount;
    private Vector itemRows;
    private boolean editable;
    Vector itemList;
    private final FieldValidator formatter;
    long batchId;
    Vector history;
    private String lookupKey;
    private javax.swing.JButton newButton;
    LookupField accountField;
    LookupField agentField;
    LookupField batchField;
    LookupField bookField;
    LookupField contactField;
    javax.swing.JComboBox paymentCombo;
    LookupField accountSelector;
    LookupField bookField2;
    LookupField shelfField;
    javax.swing.JComboBox currencyCombo;
    LookupField barCodeField;
    javax.swing.JButton addButton;
    private javax.swing.JButton adjustmentsButton;
    private javax.swing.JButton cancelButton;
    private javax.swing.JButton cancelButton2;
    private javax.swing.JButton clearButton;
    private javax.swing.JButton closeButton;
    private javax.swing.JButton closeButton2;
    private javax.swing.JCheckBox discountInclusiveBox;
    javax.swing.JCheckBox checkOrderBox;
    javax.swing.JCheckBox backorderBox;
    LookupField invoiceTypeField;
    javax.swing.JComboBox deliveryModeCombo;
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
    private javax.swing.JLabel itemLabel;
    private javax.swing.JLabel batchLabel2;
    private javax.swing.JLabel orderNoLabel;
    private javax.swing.JLabel challanLabel;
    private javax.swing.JLabel creditDaysLabel;
    private javax.swing.JLabel descriptionLabel;
    JPanel detailPanel;
    private javax.swing.JLabel bNoLabel;
    private javax.swing.JLabel footerLabel;
    ItemTable itemTable;
    javax.swing.JTextField bNoField;
    private javax.swing.JTextField adjustmentsField;
    javax.swing.JTextField autoSaleField;
    javax.swing.JTextField barCodeText;
    javax.swing.JTextField quantityField2;
    javax.swing.JTextField narrationField;
    javax.swing.JTextField amountField;
    javax.swing.JTextField amountField2;
    javax.swing.JTextField creditDaysField;
    javax.swing.JTextField batchField2;
    private javax.swing.JTextField addressField;
    DateField dateChooser;
    javax.swing.JTextField addressField2;
    LookupField batchPicker;
    javax.swing.JTextField batchNoteField;
    javax.swing.JTextField quantityField;
    javax.swing.JTextField rateField;
    javax.swing.JTextField aValueField;
    javax.swing.JTextField itemTotalField;
    javax.swing.JTextField deliveryTermsField;
    javax.swing.JTextField barcodeInput;
    javax.swing.JTextField cgstField;
    javax.swing.JTextField batchField3;
    javax.swing.JTextField closingStockField;
    javax.swing.JTextField boyField;
    private javax.swing.JTextField agentNameField;
    javax.swing.JTextField batchQtyField;
    private javax.swing.JSpinner bNoSpinner;
    javax.swing.JTextField grossField;
    javax.swing.JTextField keyField;
    javax.swing.JTextField docNoField;
    private javax.swing.JLabel boyLabelShort;

    /**
     * Builds the sale-invoice entry form. Both arguments must be non-null, because the constructor
     * calls methods on the context and on the top component directly. The order of the steps after
     * the layout matters, because later resets override earlier defaults.
     */
    public SalesEntryPanel2(AppContext context, SalesTopComponent sc) {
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
        // The item list starts empty, and the same Vector is later passed to the item table.
        this.itemList = new Vector();
        this.formatter = new FieldValidator();
        batchId = 0;
        this.history = null;
        // The lookup key starts as an empty string rather than null.
        this.lookupKey = "";
        itemRows = new Vector();
        this.saleContext = context;
        this.salesComponent = sc;
        // amountFormatter is taken from the context's menu state and is never reassigned after
        // construction.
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
        addressField2 = new JTextField();
        orderNoLabel = new JLabel();
        challanLabel = new JLabel();
        quantityField2 = new JTextField();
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
        paymentCombo = new JComboBox<>();
        grossField = new JTextField();
        currencyCombo = new JComboBox<>();
        keyField = new JTextField();
        addButton = new JButton();
        cancelButton2 = new JButton();
        deliveryModeLabel = new JLabel();
        // The delivery-mode text field suggests names from the delivery-mode list. The "Delivery
        // mode" label points at this field.
        addressField = new com.as.interfaces.UiFiles.SuggestionTextField(
                CompletionUiManager.getInstance().getDeliveryModeNames());
        grVehicleLabel = new JLabel();
        docNoField = new JTextField();
        destinationLabel = new JLabel();
        batchField2 = new JTextField();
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
        barcodeInput = new JTextField();
        agentLabel = new JLabel();
        exciseLabel = new JLabel();
        accountLabel = new JLabel();
        referenceLabel = new JLabel();
        // The remarks field and the field built at batchQtyField both suggest from the same
        // context remark list.
        agentNameField = new com.as.interfaces.UiFiles.SuggestionTextField(saleContext.getRemarkSuggestions());
        newButton = new JButton();
        closeButton = new JButton();
        cancelButton = new JButton();
        aValueField = new JTextField();
        batchLabel2 = new JLabel();
        adjustmentsField = new JTextField();
        adjustmentsButton = new JButton();
        deliveryModeCombo = new JComboBox<>();
        aValueLabel = new JLabel();
        remarksLabel = new JLabel();
        batchQtyField = new com.as.interfaces.UiFiles.SuggestionTextField(saleContext.getRemarkSuggestions());
        itemTable = new ItemTable();
        bNoField = new JTextField();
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

        detailPanel.setBorder(BorderFactory.createTitledBorder(null, "Sale Invoice",
                TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 14),
                new Color(0, 0, 153)));
        // The detail panel is its own focus cycle root and supplies its own traversal policy, so
        // Tab moves around inside the invoice form instead of leaving it.
        detailPanel.setFocusCycleRoot(true);
        detailPanel.setFocusTraversalPolicyProvider(true);
        // The panel listens to its own component and focus events through helper listeners that
        // hold a reference back to this panel.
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
        // The description field is display-only and is filled by the program.
        narrationField.setEditable(false);
        footerLabel.setText("Shelf");
        quantityLabel.setDisplayedMnemonic('Q');
        quantityLabel.setLabelFor(quantityField);
        quantityLabel.setText("Quantity");
        quantityField.setHorizontalAlignment(SwingConstants.RIGHT);
        // Quantity, rate and amount start at zero and are re-read by their own focus and key
        // listeners as the user types.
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
        // Choosing a tax rate in either combo triggers a listener. The matching amount fields are
        // read-only, so they change only through that recalculation.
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
        // After Add, focus moves to the item-name field so the next line can be typed straight
        // away.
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
        // The invoice total is read-only, but it reacts to mouse clicks through
        // TotalMouseListener.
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
        closeButton.addActionListener(new SubmitButtonListener(this));
        cancelButton.setMnemonic('C');
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new CancelButtonListener(this));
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
        batchQtyField.addActionListener(new RemarksActionListener(this));
        bNoField.setHorizontalAlignment(SwingConstants.RIGHT);
        bNoField.setText("0.00");
        bNoField.addFocusListener(new AssessablePercentFocusListener(this));
        discountLabel.setText("M.R.P");
        batchField3.setHorizontalAlignment(SwingConstants.RIGHT);
        batchField3.setText("0.00");
        batchField3.addFocusListener(new MrpFocusListener(this));
        // Each lookup field reports its selections to a listener that holds this panel, so the
        // dependent fields can be refilled when the selection changes.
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
        // The B.No. spinner starts at 1 and steps by 1 within 1 to 1000000000, so it can never
        // show zero or a negative number.
        bNoSpinner.setModel(new SpinnerNumberModel(1, 1, 1000000000, 1));
        discountInclusiveBox.setText("Inclusive");
        shelfField.addSelectionListener(new ShelfListener(this));
        closeButton2.setMnemonic('E');
        closeButton2.setText("Manual Table Entry");
        closeButton2.addActionListener(new ManualEntryButtonListener(this));
        contactField.addSelectionListener(new ContactPersonListener(this));
        contactLabel.setText("Contact Person");
        // The "Boy" label text comes from the NetBeans resource bundle found next to this class.
        // If the key is missing, NbBundle.getMessage throws MissingResourceException and
        // construction fails.
        boyLabel.setText(NbBundle.getMessage(SalesEntryPanel2.class, "SaleUi_Jewel.jLabel32.text"));
        autoSaleField.addActionListener(new AutoSaleFieldListener(this));
        boyLabelShort.setDisplayedMnemonic('Y');
        boyLabelShort.setText("Boy");
        barCodeField.addSelectionListener(new BoyListener(this));

        GroupLayout detailPanelLayout = new GroupLayout(detailPanel);
        detailPanel.setLayout(detailPanelLayout);
        // In the horizontal layout the item table has a fixed preferred width of 796. The lookup
        // columns are 161 or 183 wide, and the total fields are 104 wide.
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
        // The vertical layout sets the rows in this order: header lookups, then the item entry
        // line, then the item table, which is the only part that grows (minimum 94), then the
        // dispatch and totals rows, and finally the buttons.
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
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The outer layout keeps the detail panel at its preferred width but lets it stretch
        // vertically, so only the item table takes up extra height.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(detailPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(detailPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

        dateChooser.setEditableDate(true);
        // The context cache is refreshed before any AppCache2 or CompletionUiManager lists are
        // read below, so the book, agent and ledger choices come from the refreshed data.
        context.refreshCache();
        // The sale book list must be filled before the next lines, because the item list, ledger
        // list and default quantity are all keyed on bookField.getValue().
        bookField.setItems(CompletionUiManager.getInstance().getSaleBookNames(AppCache2.getInstance().getSaleAccounts()));
        // The contact dropdown shows at most 45 rows at a time.
        contactField.setMaximumRows(45);
        // The "Check Order" box starts from a stored boolean setting, and is read only here at
        // construction.
        checkOrderBox.setSelected(com.as.common.utils.SettingsStore.getInstance().getBoolean("Single_Tax_SaleUi_Excise_Mannual_ChkOrder"));
        // The item-name choices depend on the sale book chosen at this moment. Changing the book
        // later relies on SaleBookListener to refresh them.
        salesComponent.setItemList(bookField.getValue(), bookField2);
        // The ledger choices are keyed on the same sale book value as the item list.
        salesComponent.setLedgerList(bookField.getValue(), accountField);
        // Agent choices come from the agent accounts in the refreshed cache.
        agentField.setItems(CompletionUiManager.getInstance().getAgentNames(AppCache2.getInstance().getAgentAccounts()));
        accountSelector.setItems(CompletionUiManager.getInstance().getLedgerNames());
        // Field enable states are set up first. The lines after it then override single controls:
        // the Adjustments button, the delivery-mode combo, and the Print button.
        this.initFieldStates();
        // Adjustments stays disabled until other code turns it on. Its total field was set
        // non-editable during layout, so it can only be changed by the program.
        adjustmentsButton.setEnabled(false);
        adjustmentsField.setHorizontalAlignment(SwingConstants.RIGHT);
        // User settings are applied before the defaults, so applyDefaults has the final say on any
        // field both of them touch.
        applyUserSettings();
        applyDefaults();
        // The small combo next to quantity starts disabled here, after applyDefaults, so no
        // default can leave it enabled.
        deliveryModeCombo.setEnabled(false);
        // The editors of the sale book, ledger and item-name lookups all get the same
        // BillCalculator editor setup with flag true.
        BillCalculator.configureEditor(bookField.editor, true);
        BillCalculator.configureEditor(accountField.editor, true);
        BillCalculator.configureEditor(bookField2.editor, true);
        rateField.setForeground(Color.BLACK);
        // The first tax combo is filled with flag true and the second with false. These two calls
        // fill the Total Tax-1 and Total Tax-2 selectors, which are laid out next to the
        // grossField and keyField totals.
        BillCalculator.getInstance().fillTaxCombo(this.paymentCombo, true);
        BillCalculator.getInstance().fillTaxCombo(this.currencyCombo, false);
        // The default quantity is also taken from the current sale book. The text resets that
        // follow do not touch quantityField, so this value survives.
        salesComponent.setDefaultQty(bookField.getValue(), quantityField);
        // These fields are forced back to zero after applyUserSettings and applyDefaults have run.
        // Any value those calls put in them is overwritten. Money fields use two decimals ("0.00")
        // and the two weight fields use three ("0.000").
        aValueField.setText("0.00");
        rateField.setText("0.00");
        grossField.setText("0.00");
        keyField.setText("0.00");
        amountField2.setText("0.00");
        cgstField.setText("0.000");
        closingStockField.setText("0.000");
        adjustmentsField.setText("0.00");
        amountField.setText("0.00");
        // The Boy lookup is filled from the cash-name list, called with false.
        barCodeField.setItems(DropdownOptions.getInstance().getCashNames(false));
        // The invoice-type choices must be loaded before the default is set on the next line, so
        // that "Credit Invoice" can be selected.
        salesComponent.setInvoiceTypeList(invoiceTypeField, "");
        invoiceTypeField.setValue("Credit Invoice");
        // The invoice number can only be set by the program. Its focus listener still runs when
        // the field gains or loses focus.
        addressField2.setEditable(false);
        shelfField.setItems(DropdownOptions.getInstance().getAccessibleRegisterNames());
        if (BillCalculator.getInstance().hasShelfOrBranchSelected()) {
            // Pick the starting shelf. If the saved "Sale_Shelf" setting is one of the accessible
            // register names, use it. Otherwise use "" when any names exist, and "Store" only when
            // the list is empty. For example, with names [A, B] and a saved value of C the field
            // is left blank; with no names it shows "Store".
            shelfField.setValue(DropdownOptions.getInstance().getAccessibleRegisterNames().contains(com.as.common.utils.SettingsStore.getInstance().getString("Sale_Shelf")) ? com.as.common.utils.SettingsStore.getInstance().getString("Sale_Shelf") : DropdownOptions.getInstance().getAccessibleRegisterNames().size() > 0 ? "" : "Store");

        } else {
            // Without a shelf or branch selection the shelf always starts as "Store", whatever the
            // saved setting is.
            shelfField.setValue("Store");// default
        }
        // The shelf label and field are switched off first. The block below turns them back on
        // only when a shelf or branch is selected, so without one they stay disabled but keep the
        // value set above.
        footerLabel.setEnabled(false);
        shelfField.setFieldEnabled(false);
        // This repeats the check made above, so the shelf value and the shelf field's enabled
        // state always agree.
        if (BillCalculator.getInstance().hasShelfOrBranchSelected()) {
            footerLabel.setVisible(true);
            footerLabel.setEnabled(true);
            shelfField.setVisible(true);
            shelfField.setFieldEnabled(true);
            // When the shelf is active, its caption is taken from the label bundle instead of the
            // fixed "Shelf" text set during layout.
            footerLabel.setText(LabelBundle.getInstance().getLabel("Shelf"));

        }
        // Print starts disabled, because there is nothing to print until an invoice exists.
        newButton.setEnabled(false);
        // These two lines repeat the non-editable state set during layout. They run after
        // applyUserSettings and applyDefaults, so the Tax-1 and Tax-2 amount fields stay read-only
        // even if those calls changed them.
        grossField.setEditable(false);
        keyField.setEditable(false);
        // The panel is registered under the key "sale dialog". Other code that looks it up must
        // use exactly this string.
        context.registerPanel("sale dialog", this);
        // The table gets this panel as its data source and adjustment handler before its rows are
        // set. That way anything the table does while receiving rows can already call back into
        // the panel.
        itemTable.setDataSource((com.as.interfaces.UiFiles.TableDataSource) (this));
        itemTable.setAdjustmentHandler((com.as.interfaces.AdjustableVoucher) (this));
        // itemList is the Vector passed to the table as its rows. The field is assigned once in
        // the constructor and never replaced here.
        itemTable.setRows(itemList);
        // Saved properties are loaded after every field has been created, laid out and given its
        // default, so loaded values are not wiped by the resets above.
        this.loadProperties(getSettingsFile());
        // The detail panel is validated so the layout is computed before focus is requested on the
        // date field.
        this.detailPanel.validate();
        this.dateChooser.requestFocus();
        // The excise selector starts at "NA", after its ledger-name list has been filled.
        accountSelector.setValue("NA");
        // resetEntry runs last, so whatever it clears or sets overrides every default applied
        // earlier in this constructor.
        resetEntry();
    }

}
