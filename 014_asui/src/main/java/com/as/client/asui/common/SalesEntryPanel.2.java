package com.as.client.asui.common;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.openide.util.NbBundle;

import com.as.common.utils.SettingsStore;

/**
 * Sale invoice entry form. It acts as the data source and the adjustable voucher for its own item
 * table, and answers the editing, printing, closing and entry-form callbacks through the
 * interfaces it implements.
 */
public class SalesEntryPanel extends JPanel implements com.as.interfaces.UiFiles.TableDataSource,
		com.as.interfaces.AdjustableVoucher, com.as.interfaces.ByListener, com.as.interfaces.Closeable,
		com.as.interfaces.Printable, com.as.interfaces.Editable, com.as.interfaces.EntryFormListener {
	private long batchId;
	private long currentItemId;
	private long clientId;
	String pendingMessage;
	boolean accountInvalid = false;
	final AppContext context;
	final NumberUtil amountFormatter;
	SalesTopComponent topComponent = null;
	long count;
	private long lastSaleId;
	private com.as.common.messages.Invoice adjustment;
	private BigDecimal discount2;
	private BigDecimal discountAmount;
	private String lastBarcode;
	private Vector cachedBatchList;
	private boolean autoAdjust;
	private Vector qtyList;
	Vector billRows;
	Vector entries;
	private Vector cachedTaxRows;
	private Vector backOrderLines;
	private final FieldValidator formState;
	String currency;
	Vector lines;
	long invoiceSeq;
	private String customerName;
	JButton addButton;
	SearchComboField ledgerCombo;
	SearchComboField agentField;
	SearchComboField batchCombo;
	SearchComboField bookCodeField;
	SearchComboField contactField;
	SearchComboField amountComboBox;
	SearchComboField itemCombo;
	SearchComboField shelfCombo;
	SearchComboField styleCombo;
	SearchComboField typeCombo;
	SearchComboField locationCombo;
	SearchComboField boyField;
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
	SearchComboField invoiceTypeCombo;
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
	SearchComboField billTableField;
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

	/**
	 * Order matters here. The state fields get their values first, then every component is
	 * created, then components are configured and laid out, and only then are the lists loaded and
	 * defaults applied. The listeners take this panel and the layout refers to every field, so no
	 * component may be used before it is created.
	 */
	public SalesEntryPanel(AppContext appContext, SalesTopComponent topComp) {
		new Hashtable<>();
		count = 0L;
		lastSaleId = 0L;
		adjustment = null;
		autoAdjust = false;
		// The item table is given this same vector later in the constructor, so rows shown in the
		// table and this field stay the same object.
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
		// This needs context, so it must follow the context assignment above.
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
		// Remarks suggestions come from the context's selected rows. The item remarks field below
		// uses the same source.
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
		itemTable = new ItemTable();
		dateField = new DateField();
		bookCodeField = new SearchComboField();
		ledgerCombo = new SearchComboField();
		itemCombo = new SearchComboField();
		typeCombo = new SearchComboField();
		styleCombo = new SearchComboField();
		agentField = new SearchComboField();
		batchCombo = new SearchComboField();
		billTableField = new SearchComboField();
		amountComboBox = new SearchComboField();
		locationCombo = new SearchComboField();
		barcodeLabel = new JLabel();
		barcodeField = new JTextField();
		scrollPane = new JScrollPane();
		detailPane = new JTextPane();
		invoiceTypeCombo = new SearchComboField();
		balanceLabel = new JLabel();
		lastInvoiceButton = new JButton();
		allowDuplicateCheck = new JCheckBox();
		keepDataCheck = new JCheckBox();
		activeCheckBox = new JCheckBox();
		bNoLabel = new JLabel();
		quantitySpinner = new JSpinner();
		shelfCombo = new SearchComboField();
		btnClear = new JButton();
		autoAdjustCheck = new JCheckBox();
		contactField = new SearchComboField();
		contactLabel = new JLabel();
		packsLabel = new JLabel();
		discountField = new JTextField();
		contactCheckBox = new JCheckBox();
		jewelLabel = new JLabel();
		autoSaleField = new JTextField();
		bowLabel = new JLabel();
		boyField = new SearchComboField();
		agentCheckBox = new JCheckBox();

		contentPanel.setBorder(BorderFactory.createTitledBorder(null, "Sale Invoice",
				TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", Font.BOLD, 14)));
		// Focus stays inside the form panel when the user tabs past the last field. The traversal
		// policy is provided here rather than by the window.
		contentPanel.setFocusCycleRoot(true);
		contentPanel.setFocusTraversalPolicyProvider(true);
		contentPanel.addComponentListener(new SalePanelComponentListener(this));
		contentPanel.addFocusListener(new SalePanelFocusListener(this));

		dateLabel.setText("Date");

		totalLabel.setDisplayedMnemonic('B');
		totalLabel.setHorizontalAlignment(SwingConstants.LEFT);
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

		// The credit date is display only. Only the credit days field is typed into.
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

		// The tax total fields and the overall total are read-only and start at zero. They are
		// filled from the item rows, not typed.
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
		// After Add, focus goes back to the item field so the next line can be entered at once.
		addButton2.setNextFocusableComponent(itemCombo);
		addButton2.addActionListener(new AddButtonListener(this));

		btnDelete.setMnemonic('E');
		btnDelete.setText("Delete");
		btnDelete.addActionListener(new DeleteButtonListener(this));

		statusLabel.setDisplayedMnemonic('1');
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
		addButton4.addActionListener(new SubmitButtonListener(this));

		cancelButton.setMnemonic('C');
		cancelButton.setText("Cancel");
		cancelButton.addActionListener(new CancelButtonListener(this));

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

		// The batch count spinner starts at 1, never goes below 0 and steps by 1.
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

		jewelLabel.setText(NbBundle.getMessage(SalesEntryPanel.class, "SaleUi_Jewel.jLabel32.text"));

		autoSaleField.addActionListener(new AutoSaleActionListener(this));

		bowLabel.setDisplayedMnemonic('H');
		bowLabel.setLabelFor(chequeNoField);
		bowLabel.setText("Boy");

		agentCheckBox.setToolTipText("Agent Fixed ");
		agentCheckBox.addActionListener(new AgentFixedCheckListener(this));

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
		// These groups are forced to the same height so the quantity, unit, rate and amount row,
		// and the paired fields, line up on one row.
		contentPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {unitCombo, amountField3, quantityField, rateField});
		contentPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {agentField, billTableField});
		contentPanelLayout.linkSize(SwingConstants.VERTICAL, new Component[] {creditDaysField, remarksField2});

		line12Field.getAccessibleContext().setAccessibleParent(netLabel);
		addButton3.getAccessibleContext().setAccessibleName("");

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(contentPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addComponent(contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
		contentPanel.getAccessibleContext().setAccessibleDescription("");

		// These replace the fixed "Type" and "Style" texts set earlier with the translated labels.
		toLabel.setText(Translator.getInstance().getLabel("Type"));
		idLabel.setText(Translator.getInstance().getLabel("Style"));
		// Sale books come first. The ledger, item and default quantity lookups below depend on the
		// book selected here.
		bookCodeField.setItems(AgentLookup.getInstance().getSaleBooks(AppSession.getInstance().getAgentAccounts()));

		contactField.setSearchMode(45);
		activeCheckBox.setSelected(SettingsStore.getInstance().getBoolean("Single_Tax_Gst_SaleUi_ChkOrder"));

		topComponent.setLedgerList(bookCodeField.getSelectedValue(), ledgerCombo);
		topComponent.setItemList(bookCodeField.getSelectedValue(), itemCombo);
		// The type and style lists are fed by the ledger and item fields, so those fields must
		// already hold their lists.
		topComponent.setInvoiceTypeList(invoiceTypeCombo, "");
		topComponent.setTypeList(typeCombo, ledgerCombo, itemCombo);
		topComponent.setStyleList(styleCombo, typeCombo, ledgerCombo, itemCombo);
		ShelfRegistry.getInstance();
		boyField.setItems(ShelfRegistry.getCashNames(false));
		agentField.setItems(AgentLookup.getInstance().getAgents(AppSession.getInstance().getAgentAccounts()));
		loadVoucherTypes();
		adjustmentField.setHorizontalAlignment(JTextField.RIGHT);

		// Ctrl shortcuts for the main actions, active anywhere in the window
		KeyStroke submitKey = KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK);
		ActionListener submitListener = event -> onSubmit(event);
		addButton4.registerKeyboardAction(submitListener, submitKey, JComponent.WHEN_IN_FOCUSED_WINDOW);
		KeyStroke addKey = KeyStroke.getKeyStroke(KeyEvent.VK_F1, InputEvent.CTRL_MASK);
		ActionListener addListener = event -> addActionPerformed(event);
		addButton2.registerKeyboardAction(addListener, addKey, JComponent.WHEN_IN_FOCUSED_WINDOW);
		KeyStroke deleteKey = KeyStroke.getKeyStroke(KeyEvent.VK_Y, InputEvent.CTRL_MASK);
		ActionListener deleteListener = event -> deleteActionPerformed(event);
		btnDelete.registerKeyboardAction(deleteListener, deleteKey, JComponent.WHEN_IN_FOCUSED_WINDOW);
		KeyStroke cancelKey = KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK);
		ActionListener cancelListener = event -> onCancel(event);
		cancelButton.registerKeyboardAction(cancelListener, cancelKey, JComponent.WHEN_IN_FOCUSED_WINDOW);
		KeyStroke remarksKey = KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_MASK);
		ActionListener remarksListener = event -> onRemarksShortcut(event);
		remarksField.registerKeyboardAction(remarksListener, remarksKey, JComponent.WHEN_IN_FOCUSED_WINDOW);
		KeyStroke barcodeKey = KeyStroke.getKeyStroke(KeyEvent.VK_F10, InputEvent.CTRL_MASK);
		ActionListener barcodeListener = event -> onBarcodeShortcut(event);
		barcodeField.registerKeyboardAction(barcodeListener, barcodeKey, JComponent.WHEN_IN_FOCUSED_WINDOW);
		// Runs after every component exists, so the focus order can refer to all of them.
		setupFocusOrder();
		// The unit is shown but cannot be picked by the user.
		unitCombo.setEnabled(false);

		rateField.setForeground(Color.BLACK);
		PriceCalculator.populateCombo(invoiceTypeCombo.combo, true);
		PriceCalculator.populateCombo(bookCodeField.combo, true);
		PriceCalculator.populateCombo(ledgerCombo.combo, true);
		PriceCalculator.populateCombo(itemCombo.combo, true);
		topComponent.setDefaultQty(bookCodeField.getSelectedValue(), quantityField);
		// Amount fields are set to 0.00 again after the lookups above, so a new form always opens
		// with zero totals whatever those calls did. The batch spinner goes back to 1.
		amountField4.setText("0.00");
		rateField.setText("0.00");
		bundleNoField.setText("0.00");
		grandTotalField.setText("0.00");
		amountField3.setText("0.00");
		adjustmentField.setText("0.00");
		amountField2.setText("0.00");
		quantitySpinner.setValue(1);
		applyShelfInfo();
		// A new invoice defaults to a credit invoice.
		invoiceTypeCombo.setSelectedText("Credit Invoice");
		// The invoice number and the two tax totals are display only.
		invNoField.setEditable(false);
		bundleNoField.setEditable(false);
		grandTotalField.setEditable(false);

		shelfCombo.setItems(ShelfRegistry.getInstance().getAccessibleRegisterNames());

		// Default shelf: the saved one if still accessible, else blank, or "Store" when no shelves exist
		PriceCalculator.getInstance();
		if (PriceCalculator.hasShelfOrBranchSelected()) {
			shelfCombo.setSelectedText(ShelfRegistry.getInstance().getAccessibleRegisterNames()
					.contains(SettingsStore.getInstance().getString("Sale_Shelf"))
							? SettingsStore.getInstance().getString("Sale_Shelf")
							: ShelfRegistry.getInstance().getAccessibleRegisterNames().size() > 0 ? "" : "Store");
		} else {
			shelfCombo.setSelectedText("Store");
		}

		// The shelf field starts disabled and is turned on below only when a shelf or branch
		// selection is in use. Otherwise it stays disabled and holds "Store".
		footerLabel.setEnabled(false);
		shelfCombo.setFieldEnabled(false);

		PriceCalculator.getInstance();
		if (PriceCalculator.hasShelfOrBranchSelected()) {
			footerLabel.setVisible(true);
			footerLabel.setEnabled(true);
			shelfCombo.setVisible(true);
			shelfCombo.setFieldEnabled(true);
			Translator.getInstance();
			footerLabel.setText(Translator.getCustomLabel("Shelf"));
		}
		// Registered under "sale dialog" so other parts of the application can find this form
		// through the context.
		context.registerDialog("sale dialog", this);
		agentCheckBox.setSelected(SettingsStore.getInstance().getBoolean("Agent_Chk"));
		// The table calls back into this panel for its data and for adjustments. It must be wired
		// before the pop-up menu is set up on it.
		itemTable.setDataSource((com.as.interfaces.UiFiles.TableDataSource) this);
		itemTable.setAdjustableVoucher((com.as.interfaces.AdjustableVoucher) this);
		itemTable.setRows(entries);
		topComponent.initilizePopUpMenu(itemTable);

		// Validated first so the table sits inside its viewport before the parent check.
		contentPanel.validate();
		// The listener goes on the viewport so clicks in the empty area below the last row, which
		// the table itself does not receive, are still handled.
		if (itemTable.getTable().getParent() instanceof JViewport) {
			itemTable.getTable().getParent().addMouseListener(new TableViewportMouseListener(this));
		}

		// "Allow Duplicate" follows the "Barcode" setting, and the barcode-value box follows
		// "Chk_BArcode_Vale". Both start unchecked when their setting is off.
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

		// Contact persons are loaded only when this setting is on. The return skips clearing the
		// box below, so the box ends up checked only in that case.
		if (SettingsStore.getInstance().getBoolean("contact_personn")) {
			contactCheckBox.setSelected(true);
			contactField.setItems(AgentLookup.getInstance().getContactPersons());
			return;
		}
		contactCheckBox.setSelected(false);
	}
}
