/*
 * Swing form for entering or editing a jobwork outward slip: header fields (date, processor,
 * delivery details, weights) plus a table of SlipItem rows, which the panel serves itself through
 * ReportTableModel. Choosing an item sends Stock queries, and query results given to loadLots,
 * loadInvoiceItems, loadStockRows and showStockRow fill the invoice and batch combos, the table
 * and the entry fields. The lots and invoiceItems lists stay index-aligned with those combos. Add
 * copies the entry fields into a row of stockRows. Submit wraps all rows in an OutwardSlipMessage,
 * keeps it in inSlipItem and submits it, and the response handlers report the outcome and
 * re-enable Submit.
 */
package com.as.jobwork;

import com.as.client.asui.common.ClientDataCache;
import adcnumberformatter.AdcNumberFormatter;

import com.as.client.asui.common.DateField;
import com.as.client.asui.common.DataTablePanel;
import com.as.client.asui.common.FocusOrderPolicy;
import com.as.client.asui.common.MessageDialogs;
import com.as.client.asui.common.ValueFormatter;
import com.as.client.asui.common.BillCalculator;
import com.as.client.asui.common.LookupField;
import com.as.common.messages.SessionInfo;
import com.as.jobwork.UiServices;
import com.as.common.InvoiceItem;
import com.as.common.InvoiceLot;
import com.as.common.ItemStock;
import com.as.common.SlipItem;
import com.as.common.messages.ItemRecord;
import com.as.common.messages.OutwardSlipMessage;
import com.as.common.messages.ProcessorMessage;
import com.as.common.messages.QueryMessage;
import com.as.common.messages.ResponseMessage;
import com.as.common.utils.AppHelper;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.cellRenderer.SerialNumberCellRenderer;
import com.as.jobworkprint.OutwardSlipPrintPanel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * Acts as its own table model: rowTable reads column titles, classes, values and edits through the
 * ReportTableModel methods below, all backed by stockRows.
 */
final public class OutwardSlipPanel extends JPanel implements ReportTableModel {

	/**
	 * Formatting and scaling helper taken from the client cache's menu state; it scales quantities
	 * and amounts and formats item names and dates, and stays null under the no-argument
	 * constructor.
	 */
	ValueFormatter calculator;
	/**
	 * Master data lookups that map item, type, style, processor and unit names to ids and back.
	 */
	LookupService masterData;

	/**
	 * InvoiceLot entries in the same order as the invoiceCombo display list built by loadLots, so
	 * a combo index picks its lot; opening-balance lots follow the query's own lots.
	 */
	Vector lots = null;
	/**
	 * InvoiceItem entries in the same order as batchCombo's list from loadInvoiceItems; the
	 * trailing "All" entry has no counterpart here.
	 */
	Vector invoiceItems = null;
	
	/**
	 * Holds the invoice id of the lot last chosen in invoiceCombo; batchComboActionPerformed sends
	 * it as the reference id of a ShowAll query.
	 */
	long balanceQty;
	/**
	 * The slip most recently submitted; handleSubmitResponse stamps the returned slip number on it
	 * before printing.
	 */
	OutwardSlipMessage inSlipItem;
	/**
	 * Trimmed show type of the last invoice item result; it is appended to "Show" or "ShowAll" to
	 * build the batch query types.
	 */
	String filterText;
	/**
	 * Decimal places of the selected item's unit, used to scale quantities; set to 3 when the item
	 * name matches no item.
	 */
	int decimalPlaces;
	/**
	 * Source kind of the line being prepared: "O" for an opening balance, otherwise the value read
	 * by showStockRow; Add takes the reference id from invoiceItems when this is "P" and from lots
	 * otherwise.
	 */
	String slipType;
	/**
	 * True while a loaded slip is being edited; sent as the modify flag on submit and cleared by
	 * resetForm.
	 */
	boolean isEdit;
	/**
	 * Id and number of the slip loaded for editing; Submit copies them onto the message only when
	 * isEdit is set.
	 */
	long selectedGPId;
	long selectedGPRef;
	/**
	 * Rows shown in rowTable and sent on submit; after each change the same Vector is passed to
	 * the table through setRows.
	 */
	Vector stockRows;
	/**
	 * Owner closed by Cancel; null when the no-argument constructor is used.
	 */
	OutwardSlipTopComponent parent = null;
	/**
	 * Lookup combos; selections on item, type, style, invoice and batch drive the query sequence
	 * handled in the action methods further down.
	 */
	LookupField batchCombo, itemCombo, processorCombo, styleCombo,
			typeCombo;
	JButton addButton, cancelButton, submitButton;
	private JButton deleteButton;
	LookupField invoiceCombo;
	private JLabel batchNoLabel;
	private JLabel countLabel;
	private JLabel dateLabel;
	private JLabel quantityLabel;
	private JLabel rateLabel;
	private JLabel amountLabel;
	private JLabel deliveryModeLabel;
	private JLabel vehicleNoLabel;
	private JLabel remarksLabel;
	private JLabel destinationLabel;
	private JLabel deliveryTermsLabel;
	private JLabel casesLabel;
	private JLabel grossWeightLabel;
	private JLabel netWeightLabel;
	private JLabel processorLabel;
	private JLabel typeLabel;
	private JLabel styleLabel;
	private JLabel itemNameLabel;
	private JLabel invoiceNoLabel;
	private JLabel remarksFieldLabel;
	private JLabel descriptionLabel;
	private JPanel formPanel;
	/**
	 * Shows the selected item's unit name next to the quantity field.
	 */
	JLabel unitsLabel;
	DataTablePanel rowTable;
	JTextField amountField, countField, deliveryModeField,
			deliveryTermsField;
	private JTextField descriptionField;
	JTextField destinationField;
	JTextField grossWeightField;
	JTextField netWeightField;
	JTextField casesField, quantityField, rateField, remarksField;
	JTextField batchNoField;
	JTextField vehicleNoField;
	/**
	 * Created with the application frame by the main constructor before initComponents runs,
	 * otherwise created without a frame inside initComponents.
	 */
	DateField dateChooser;

	/**
	 * Creates the outward slip form.
	 */
	public OutwardSlipPanel() {
		// Only builds the components; masterData, calculator and parent stay unset, and no focus
		// order, shortcuts or table data source are configured.
		initComponents();
	}

	/**
	 * Main constructor: wires master data and the client cache, then sets the tab order, keyboard
	 * shortcuts, table model and default combo contents.
	 */
	public OutwardSlipPanel(OutwardSlipTopComponent parent) {
		this.masterData = LookupService.getInstance();
		this.parent = parent;
		// The date field must exist before initComponents, which creates a frame-less one only
		// when this is still null.
		dateChooser = new DateField(ClientDataCache.getInstance().getFrame());
		calculator = ClientDataCache.getInstance().getMenuState();
		initComponents();

		// Focus moves in this list's order inside formPanel: date, the line-entry fields and Add,
		// then remarks and the delivery fields, and finally Submit and Cancel.
		Vector<Component> order = new Vector<Component>();
		order.add(dateChooser.editor);
		order.add(processorCombo.editor);
		order.add(descriptionField);
		order.add(batchNoField);
		order.add(itemCombo.editor);
		order.add(typeCombo.editor);
		order.add(styleCombo.editor);
		order.add(invoiceCombo.editor);
		order.add(batchCombo.editor);
		order.add(countField);
		order.add(quantityField);
		order.add(amountField);
		order.add(addButton);
		order.add(remarksField);
		order.add(deliveryModeField);
		order.add(casesField);
		order.add(deliveryTermsField);
		order.add(vehicleNoField);
		order.add(grossWeightField);
		order.add(destinationField);
		order.add(netWeightField);
		order.add(submitButton);
		order.add(cancelButton);
		FocusOrderPolicy policy = new FocusOrderPolicy(order);
		formPanel.setFocusTraversalPolicy(policy);

		// Ctrl+S is bound to a SubmitShortcutListener on the Submit button and Ctrl+W to a
		// CancelShortcutListener on Cancel, both active anywhere in the focused window.
		KeyStroke submitkey = KeyStroke.getKeyStroke(KeyEvent.VK_S,
				KeyEvent.CTRL_MASK);
		SubmitShortcutListener submitAction = new SubmitShortcutListener(this);
		submitButton.registerKeyboardAction(submitAction, submitkey,
				JComponent.WHEN_IN_FOCUSED_WINDOW);

		KeyStroke cancelkey = KeyStroke.getKeyStroke(KeyEvent.VK_W,
				KeyEvent.CTRL_MASK);
		CancelShortcutListener cancelAction = new CancelShortcutListener(this);

		cancelButton.registerKeyboardAction(cancelAction, cancelkey,
				JComponent.WHEN_IN_FOCUSED_WINDOW);
		// The table reads this panel as its data source; stockRows starts empty and the table is
		// given this same Vector.
		rowTable.setDataSource(this);
		stockRows = new Vector();
		rowTable.setRows(stockRows);
		typeCombo.setItems(ClientDataCache.getInstance().getTypes());
		styleCombo.setItems(ClientDataCache.getInstance().getStyleNames());
		// Type and style both start at "General"; resetForm, loadTypes and loadStyles restore the
		// same default.
		typeCombo.setSelectedText("General");
		styleCombo.setSelectedText("General");
		// The processor list is limited to the session's branch, whereas loadProcessors calls
		// getProcessorNames without a branch.
		processorCombo.setItems(UiServices.getInstance()
				.getProcessorNamesFor(ClientDataCache.getInstance().getSessionInfo().getBranchId()));

	}

	/**
	 * Requests stock for the selected item, type and style: one Stock query is submitted for each
	 * variant whose type and style ids match the combos and whose closing quantity differs from
	 * its opening quantity. Example: variants General/General (closing 10, opening 4) and
	 * General/Red with General/General selected send one query. When no variant qualifies,
	 * loadLots runs with a fresh QueryMessage, skipping its results when they are null or empty,
	 * so only opening-balance entries can appear.
	 */
	private void sendStockRequests(ItemRecord stockRecord) {
		boolean stockRequest = false;
		for (int i = 0; i < stockRecord.getVariants().size(); i++) {
			ItemStock arow = (ItemStock) stockRecord
					.getVariants().elementAt(i);
			if (arow.getTypeId() == masterData.getTypeId(typeCombo.getSelectedText())
					&& arow.getStyleId() == masterData.getStyleId(styleCombo
							.getSelectedText())
					&& arow.getClosingQty().compareTo(arow.getOpeningQty()) != 0) {
				// Query ids come from the combos, not from the variant, so every matching variant
				// sends the same item, type and style ids.
				QueryMessage stockRequestMsg = new QueryMessage();
				stockRequestMsg.setItemId(masterData
						.getItemByName(itemCombo.getSelectedText()).getId());
				stockRequestMsg.setTypeId(masterData
						.getTypeByName(typeCombo.getSelectedText()).getId());
				stockRequestMsg.setStyleId(masterData
						.getStyleByName(styleCombo.getSelectedText()).getId());
				stockRequestMsg.setQueryType("Stock");
				stockRequestMsg.setModuleName("JW");
				ClientDataCache.getInstance().submitRequest(stockRequestMsg);
				stockRequest = true;
			}
		}

		if (!stockRequest) {
			loadLots(new QueryMessage());
		}

	}

	/**
	 * Called from the constructors to initialize the form.
	 */

	private void initComponents() {
		// Builds every component, attaches one listener object per field, each constructed with
		// this panel, and lays out the form with GroupLayout.
		formPanel = new JPanel();
		dateLabel = new JLabel();
		processorLabel = new JLabel();
		itemNameLabel = new JLabel();
		batchNoLabel = new JLabel();
		countField = new JTextField();
		invoiceNoLabel = new JLabel();
		batchNoField = new JTextField();
		descriptionLabel = new JLabel();
		descriptionField = new JTextField();
		quantityLabel = new JLabel();
		quantityField = new JTextField();
		rateLabel = new JLabel();
		rateField = new JTextField();
		amountLabel = new JLabel();
		amountField = new JTextField();
		addButton = new JButton();
		deleteButton = new JButton();
		deliveryModeLabel = new JLabel();
		deliveryModeField = new JTextField();
		vehicleNoLabel = new JLabel();
		vehicleNoField = new JTextField();
		destinationLabel = new JLabel();
		destinationField = new JTextField();
		deliveryTermsLabel = new JLabel();
		deliveryTermsField = new JTextField();
		casesLabel = new JLabel();
		casesField = new JTextField();
		grossWeightLabel = new JLabel();
		grossWeightField = new JTextField();
		netWeightLabel = new JLabel();
		netWeightField = new JTextField();
		typeLabel = new JLabel();
		styleLabel = new JLabel();
		submitButton = new JButton();
		cancelButton = new JButton();
		processorCombo = new LookupField();
		itemCombo = new LookupField();
		styleCombo = new LookupField();
		typeCombo = new LookupField();
		invoiceCombo = new LookupField();
		countLabel = new JLabel();
		remarksLabel = new JLabel();
		batchCombo = new LookupField();
		unitsLabel = new JLabel();
		remarksFieldLabel = new JLabel();
		remarksField = new JTextField();
		rowTable = new DataTablePanel();
		// Only the no-argument constructor reaches here without a date field; the main constructor
		// has already created one tied to the frame.
		if (dateChooser == null) {
			dateChooser = new DateField();
		}

		formPanel.setBorder(BorderFactory.createTitledBorder(null,
				"OutWard Slip", TitledBorder.DEFAULT_JUSTIFICATION,
				TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 14),
				new Color(0, 0, 153))); // NOI18N
		// Making formPanel a focus cycle root and policy provider lets the FocusOrderPolicy set by
		// the constructor govern tabbing inside it.
		formPanel.setFocusCycleRoot(true);
		formPanel.setFocusTraversalPolicyProvider(true);
		formPanel.addComponentListener(new FormPanelComponentListener(this));
		formPanel.addFocusListener(new FormPanelFocusListener(this));

		dateLabel.setText("Date"); // NOI18N

		processorLabel.setDisplayedMnemonic('L');
		processorLabel.setText("Processor"); // NOI18N

		itemNameLabel.setDisplayedMnemonic('I');
		itemNameLabel.setLabelFor(itemCombo);
		itemNameLabel.setText("Item Name"); // NOI18N

		batchNoLabel.setText("Batch No"); // NOI18N

		countField.addFocusListener(new CountFieldFocusListener(this));

		invoiceNoLabel.setDisplayedMnemonic('O');
		invoiceNoLabel.setLabelFor(invoiceCombo);
		invoiceNoLabel.setText("Invoice No."); // NOI18N

		batchNoField.addFocusListener(new BatchNoFieldFocusListener(this));

		descriptionLabel.setText("Description"); // NOI18N

		// Description is display-only; within this class only resetForm writes to it, clearing it.
		descriptionField.setEditable(false);
		descriptionField.addActionListener(new DescriptionFieldActionListener(this));

		quantityLabel.setDisplayedMnemonic('Q');
		quantityLabel.setLabelFor(quantityField);
		quantityLabel.setText("Quantity"); // NOI18N

		quantityField.setHorizontalAlignment(JTextField.RIGHT);
		quantityField.setText("0.00"); // NOI18N
		quantityField.addFocusListener(new QuantityFieldFocusListener(this));
		quantityField.addKeyListener(new QuantityFieldKeyListener(this));

		rateLabel.setText("Rate"); // NOI18N

		rateField.setHorizontalAlignment(JTextField.RIGHT);
		rateField.setText("0.00"); // NOI18N
		// Rate cannot be typed: it is filled from a stock row or an opening-balance lot, and the
		// rate and amount handlers only normalise it.
		rateField.setEnabled(false);
		rateField.addFocusListener(new RateFieldFocusListener(this));
		rateField.addKeyListener(new RateFieldKeyListener(this));

		amountLabel.setDisplayedMnemonic('M');
		amountLabel.setText("Amount"); // NOI18N

		amountField.setHorizontalAlignment(JTextField.RIGHT);
		amountField.setText("0.00"); // NOI18N
		amountField.addFocusListener(new AmountFieldFocusListener(this));
		amountField.addKeyListener(new AmountFieldKeyListener(this));

		addButton.setMnemonic('A');
		addButton.setText("Add"); // NOI18N
		addButton.addActionListener(new AddButtonActionListener(this));

		deleteButton.setMnemonic('E');
		deleteButton.setText("Delete"); // NOI18N
		deleteButton.addActionListener(new DeleteButtonActionListener(this));

		deliveryModeLabel.setDisplayedMnemonic('D');
		deliveryModeLabel.setLabelFor(deliveryModeField);
		deliveryModeLabel.setText("Delivery mode"); // NOI18N

		deliveryModeField.addActionListener(new DeliveryModeFieldActionListener(this));
		deliveryModeField.addFocusListener(new DeliveryModeFieldFocusListener(this));

		vehicleNoLabel.setLabelFor(vehicleNoField);
		vehicleNoLabel.setText("Gr/Vehicle No."); // NOI18N

		vehicleNoField.addFocusListener(new VehicleNoFieldFocusListener(this));

		destinationLabel.setText("Destination"); // NOI18N

		destinationField.addActionListener(new DestinationFieldActionListener(this));
		destinationField.addFocusListener(new DestinationFieldFocusListener(this));

		deliveryTermsLabel.setText("Delivery Terms"); // NOI18N

		deliveryTermsField.addFocusListener(new DeliveryTermsFieldFocusListener(this));

		casesLabel.setText("No. of Cases"); // NOI18N

		casesField.addFocusListener(new CasesFieldFocusListener(this));

		grossWeightLabel.setDisplayedMnemonic('G');
		grossWeightLabel.setLabelFor(grossWeightField);
		grossWeightLabel.setText("Gross Weight"); // NOI18N

		grossWeightField.setHorizontalAlignment(JTextField.RIGHT);
		// Weights start as "0.000" so that Submit can parse them as BigDecimal unless they are
		// edited into non-numbers.
		grossWeightField.setText("0.000"); // NOI18N
		grossWeightField.addFocusListener(new GrossWeightFieldFocusListener(this));

		netWeightLabel.setDisplayedMnemonic('W');
		netWeightLabel.setLabelFor(netWeightField);
		netWeightLabel.setText("Net Weight"); // NOI18N

		netWeightField.setHorizontalAlignment(JTextField.RIGHT);
		netWeightField.setText("0.000"); // NOI18N
		netWeightField.addFocusListener(new NetWeightFieldFocusListener(this));

		typeLabel.setDisplayedMnemonic('T');
		typeLabel.setLabelFor(typeCombo);
		typeLabel.setText("Type"); // NOI18N

		styleLabel.setDisplayedMnemonic('Y');
		styleLabel.setLabelFor(styleCombo);
		styleLabel.setText("Style"); // NOI18N

		submitButton.setMnemonic('S');
		submitButton.setText("Submit"); // NOI18N
		submitButton.addActionListener(new SubmitButtonActionListener(this));

		cancelButton.setMnemonic('C');
		cancelButton.setText("Cancel"); // NOI18N
		cancelButton.addActionListener(new CancelButtonActionListener(this));

		processorCombo.addSelectionListener(new ProcessorComboListener(this));

		itemCombo.addSelectionListener(new ItemComboListener(this));

		styleCombo.addSelectionListener(new StyleComboListener(this));

		typeCombo.addSelectionListener(new TypeComboListener(this));

		invoiceCombo.addSelectionListener(new InvoiceComboListener(this));

		countLabel.setText("Count"); // NOI18N

		remarksLabel.setText("Remarks"); // NOI18N

		batchCombo.addSelectionListener(new BatchComboListener(this));

		unitsLabel.setText("Units"); // NOI18N

		remarksFieldLabel.setText("Remarks"); // NOI18N

		remarksField.addActionListener(new RemarksFieldActionListener(this));
		remarksField.addFocusListener(new RemarksFieldFocusListener(this));

		// Horizontal layout: a label column, the main combo column with quantity and units, the
		// right-hand detail columns, the delivery fields indented by 82 pixels, and the table at a
		// preferred width of 732.
		GroupLayout formPanelLayout = new GroupLayout(formPanel);
		formPanel.setLayout(formPanelLayout);
		formPanelLayout
				.setHorizontalGroup(formPanelLayout
						.createParallelGroup(
								GroupLayout.Alignment.LEADING)
						.addGroup(
								formPanelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addComponent(quantityLabel)
										.addContainerGap(691,
												Short.MAX_VALUE))
						.addGroup(
								formPanelLayout
										.createSequentialGroup()
										.addGroup(
												formPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addGroup(
																formPanelLayout
																		.createSequentialGroup()
																		.addContainerGap()
																		.addGroup(
																				formPanelLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.LEADING)
																						.addComponent(
																								remarksFieldLabel)
																						.addComponent(
																								vehicleNoLabel)
																						.addComponent(
																								destinationLabel)
																						.addComponent(
																								deliveryModeLabel)
																						.addComponent(
																								itemNameLabel)
																						.addComponent(
																								invoiceNoLabel)
																						.addComponent(
																								processorLabel)))
														.addGroup(
																formPanelLayout
																		.createSequentialGroup()
																		.addGap(10,
																				10,
																				10)
																		.addComponent(
																				dateLabel)))
										.addGroup(
												formPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addComponent(
																dateChooser,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																processorCombo,
																GroupLayout.DEFAULT_SIZE,
																173,
																Short.MAX_VALUE)
														.addComponent(
																itemCombo,
																GroupLayout.DEFAULT_SIZE,
																173,
																Short.MAX_VALUE)
														.addComponent(
																invoiceCombo,
																GroupLayout.DEFAULT_SIZE,
																173,
																Short.MAX_VALUE)
														.addGroup(
																formPanelLayout
																		.createSequentialGroup()
																		.addComponent(
																				quantityField,
																				GroupLayout.PREFERRED_SIZE,
																				110,
																				GroupLayout.PREFERRED_SIZE)
																		.addGap(1,
																				1,
																				1)
																		.addComponent(
																				unitsLabel)))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.UNRELATED)
										.addGroup(
												formPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addGroup(
																formPanelLayout
																		.createSequentialGroup()
																		.addGroup(
																				formPanelLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.LEADING)
																						.addComponent(
																								casesLabel)
																						.addComponent(
																								grossWeightLabel)
																						.addComponent(
																								netWeightLabel))
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				formPanelLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.LEADING,
																								false)
																						.addComponent(
																								netWeightField)
																						.addComponent(
																								grossWeightField)
																						.addComponent(
																								casesField,
																								GroupLayout.DEFAULT_SIZE,
																								151,
																								Short.MAX_VALUE))
																		.addGroup(
																				formPanelLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.TRAILING)
																						.addGroup(
																								GroupLayout.Alignment.LEADING,
																								formPanelLayout
																										.createSequentialGroup()
																										.addGap(18,
																												18,
																												18)
																										.addComponent(
																												deliveryTermsLabel)
																										.addPreferredGap(
																												LayoutStyle.ComponentPlacement.RELATED)
																										.addComponent(
																												deliveryTermsField,
																												GroupLayout.PREFERRED_SIZE,
																												131,
																												GroupLayout.PREFERRED_SIZE))
																						.addGroup(
																								formPanelLayout
																										.createSequentialGroup()
																										.addPreferredGap(
																												LayoutStyle.ComponentPlacement.RELATED)
																										.addComponent(
																												submitButton)
																										.addPreferredGap(
																												LayoutStyle.ComponentPlacement.RELATED)
																										.addComponent(
																												cancelButton))))
														.addGroup(
																formPanelLayout
																		.createSequentialGroup()
																		.addGroup(
																				formPanelLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.LEADING)
																						.addComponent(
																								descriptionLabel)
																						.addComponent(
																								typeLabel)
																						.addComponent(
																								batchNoLabel)
																						.addComponent(
																								rateLabel))
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addGroup(
																				formPanelLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.LEADING)
																						.addGroup(
																								formPanelLayout
																										.createSequentialGroup()
																										.addGroup(
																												formPanelLayout
																														.createParallelGroup(
																																GroupLayout.Alignment.LEADING)
																														.addComponent(
																																descriptionField,
																																GroupLayout.PREFERRED_SIZE,
																																142,
																																GroupLayout.PREFERRED_SIZE)
																														.addComponent(
																																typeCombo,
																																GroupLayout.DEFAULT_SIZE,
																																173,
																																Short.MAX_VALUE)
																														.addComponent(
																																batchCombo,
																																GroupLayout.DEFAULT_SIZE,
																																173,
																																Short.MAX_VALUE))
																										.addGap(18,
																												18,
																												18)
																										.addGroup(
																												formPanelLayout
																														.createParallelGroup(
																																GroupLayout.Alignment.LEADING)
																														.addComponent(
																																remarksLabel)
																														.addGroup(
																																formPanelLayout
																																		.createParallelGroup(
																																				GroupLayout.Alignment.TRAILING,
																																				false)
																																		.addComponent(
																																				styleLabel,
																																				GroupLayout.Alignment.LEADING,
																																				GroupLayout.DEFAULT_SIZE,
																																				GroupLayout.DEFAULT_SIZE,
																																				Short.MAX_VALUE)
																																		.addComponent(
																																				countLabel,
																																				GroupLayout.Alignment.LEADING,
																																				GroupLayout.DEFAULT_SIZE,
																																				GroupLayout.DEFAULT_SIZE,
																																				Short.MAX_VALUE)))
														.addGap(10,
																10,
																10)
														.addGroup(
																formPanelLayout
																		.createParallelGroup(
																				GroupLayout.Alignment.LEADING)
																		.addGroup(
																				formPanelLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.TRAILING,
																								false)
																						.addComponent(
																								styleCombo,
																								GroupLayout.Alignment.LEADING,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								Short.MAX_VALUE)
																						.addComponent(
																								batchNoField,
																								GroupLayout.Alignment.LEADING,
																								GroupLayout.DEFAULT_SIZE,
																								162,
																								Short.MAX_VALUE))
																		.addGroup(
																				formPanelLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.TRAILING)
																						.addGroup(
																								formPanelLayout
																										.createSequentialGroup()
																										.addComponent(
																												addButton,
																												GroupLayout.PREFERRED_SIZE,
																												71,
																												GroupLayout.PREFERRED_SIZE)
																										.addPreferredGap(
																												LayoutStyle.ComponentPlacement.UNRELATED)
																										.addComponent(
																												deleteButton))
																						.addComponent(
																								countField,
																								GroupLayout.PREFERRED_SIZE,
																								157,
																								GroupLayout.PREFERRED_SIZE))))
														.addGroup(
																formPanelLayout
																		.createSequentialGroup()
																		.addComponent(
																				rateField,
																				GroupLayout.PREFERRED_SIZE,
																				78,
																				GroupLayout.PREFERRED_SIZE)
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.UNRELATED)
																		.addComponent(
																				amountLabel)
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				amountField,
																				GroupLayout.PREFERRED_SIZE,
																				69,
																				GroupLayout.PREFERRED_SIZE)))))
										.addContainerGap())
						.addGroup(
								formPanelLayout
										.createSequentialGroup()
										.addGap(82,
												82,
												82)
										.addGroup(
												formPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addComponent(
																vehicleNoField,
																GroupLayout.DEFAULT_SIZE,
																173,
																Short.MAX_VALUE)
														.addComponent(
																deliveryModeField,
																GroupLayout.PREFERRED_SIZE,
																135,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																destinationField,
																GroupLayout.DEFAULT_SIZE,
																173,
																Short.MAX_VALUE)
														.addComponent(
																remarksField,
																GroupLayout.DEFAULT_SIZE,
																398,
																Short.MAX_VALUE))
										.addGap(263, 263, 263))
						.addGroup(
								formPanelLayout
										.createSequentialGroup()
										.addComponent(
												rowTable,
												GroupLayout.PREFERRED_SIZE,
												732,
												GroupLayout.PREFERRED_SIZE)
										.addContainerGap(11, Short.MAX_VALUE)));

		// Gives the listed combos and text fields one shared width so the columns line up.
		formPanelLayout
				.linkSize(
						SwingConstants.HORIZONTAL,
						new Component[] { batchCombo, itemCombo,
								processorCombo, styleCombo, typeCombo,
								invoiceCombo, countField,
								deliveryModeField, descriptionField,
								destinationField, batchNoField,
								vehicleNoField });

		// Vertical layout stacks the date, processor, item, invoice and quantity rows, then the
		// growable table, the remarks row and three delivery rows.
		formPanelLayout
				.setVerticalGroup(formPanelLayout
						.createParallelGroup(
								GroupLayout.Alignment.LEADING)
						.addGroup(
								formPanelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												formPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.CENTER)
														.addComponent(
																dateLabel,
																GroupLayout.PREFERRED_SIZE,
																16,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																dateChooser,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.UNRELATED)
										.addGroup(
												formPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.CENTER)
														.addComponent(
																processorLabel,
																GroupLayout.PREFERRED_SIZE,
																18,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																processorCombo,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																descriptionLabel)
														.addComponent(
																descriptionField,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																batchNoField,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																remarksLabel))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												formPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.CENTER)
														.addComponent(
																itemNameLabel)
														.addComponent(
																itemCombo,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																typeLabel,
																GroupLayout.PREFERRED_SIZE,
																18,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																typeCombo,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																styleLabel)
														.addComponent(
																styleCombo,
																GroupLayout.PREFERRED_SIZE,
																25,
																GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												formPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.CENTER)
														.addComponent(
																invoiceNoLabel)
														.addComponent(
																invoiceCombo,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																batchNoLabel)
														.addComponent(
																batchCombo,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																countLabel)
														.addComponent(
																countField,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												formPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.CENTER)
														.addComponent(
																quantityLabel)
														.addComponent(
																unitsLabel)
														.addComponent(
																rateLabel)
														.addComponent(
																quantityField,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																rateField,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																amountLabel)
														.addComponent(
																amountField,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																addButton)
														.addComponent(
																deleteButton))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(
												rowTable,
												GroupLayout.DEFAULT_SIZE,
												161,
												Short.MAX_VALUE)
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												formPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
														.addComponent(
																remarksFieldLabel)
														.addComponent(
																remarksField,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												formPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.CENTER)
														.addComponent(
																deliveryModeLabel)
														.addComponent(
																deliveryModeField,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																casesLabel)
														.addComponent(
																casesField,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																deliveryTermsLabel,
																GroupLayout.PREFERRED_SIZE,
																16,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																deliveryTermsField,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												formPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.CENTER)
														.addComponent(
																vehicleNoLabel)
														.addComponent(
																vehicleNoField,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																grossWeightLabel)
														.addComponent(
																grossWeightField,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												formPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.CENTER)
														.addComponent(
																destinationLabel)
														.addComponent(
																destinationField,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																netWeightLabel)
														.addComponent(
																netWeightField,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																cancelButton)
														.addComponent(
																submitButton))
										.addGap(37, 37, 37)));

		// Fields that share a form row get equal heights.
		formPanelLayout
				.linkSize(
						SwingConstants.VERTICAL,
						new Component[] { processorCombo,
								descriptionField, batchNoField });

		formPanelLayout.linkSize(SwingConstants.VERTICAL,
				new Component[] { itemCombo, styleCombo, typeCombo });

		formPanelLayout
				.linkSize(
						SwingConstants.VERTICAL,
						new Component[] { batchCombo, invoiceCombo,
								countField });

		// The panel itself holds only formPanel, at its preferred width and with a height that can
		// stretch.
		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(formPanel,
				GroupLayout.PREFERRED_SIZE, -1, GroupLayout.PREFERRED_SIZE));
		layout.setVerticalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addComponent(formPanel,
				GroupLayout.DEFAULT_SIZE, -1, Short.MAX_VALUE));
	}

	/**
	 * Selects the batch number text so typing replaces it.
	 */
	protected final void selectBatchNo() {
		batchNoField.selectAll();
	}

	/**
	 * Refills the item combo from UiServices; called on a processor change and when a slip is
	 * loaded.
	 */
	final void reloadItems() {
		itemCombo.setItems(UiServices.getInstance()
				.getItemNames(0L, false));
	}

	/**
	 * Totals appear for S. No., Quantity and Amount, columns 0, 2 and 4.
	 */
	public final boolean showTotalForColumn(int column) {
		if (column == 0 || column == 2 || column == 4) {
			return true;
		}
		return false;
	}

	// Returns the column titles
	public final String[] getColumnNames() {
		// Seven columns, matching getVisibleColumnCount, getcolumnClass and the switch in
		// getValueAt.
		return new String[] { "S. No.", "Item Name", "Quantity", "Rate",
				"Amount", "Remarks", "Count" };
	}

	// Returns whether a Cell is editable or not
	public final boolean isCellEditable(int row, int column) {
		// Only Quantity, Remarks and Count can be edited in the table, the three columns
		// setValueAt handles.
		if (column == 2 || column == 5 || column == 6) {
			return true;
		}
		return false;
	}

	// Returns count of visible columns
	public final int getVisibleColumnCount() {
		return 7;
	}

	/**
	 * Indexed directly by column, so only 0 to 6 are valid; column 0 reports the serial-number
	 * renderer class as its type.
	 */
	public final Class getcolumnClass(int column) {

		Class[] types = { SerialNumberCellRenderer.class, String.class, BigDecimal.class,
				BigDecimal.class, BigDecimal.class, String.class, Long.class };

		return types[column];
	}

	// Returns the Value to be displayed in Table
	public final Object getValueAt(int rowIndex, int columnIndex) {

		SlipItem row;

		// Missing or out-of-range rows give an empty string instead of throwing.
		if (rowIndex < 0 || rowIndex >= (stockRows == null ? 0 : stockRows.size())) {
			return "";
		}

		row = (SlipItem) stockRows.elementAt(rowIndex);

		switch (columnIndex) {
		case 0:
			// Serial numbers start at 1: row 0 shows 1.
			return rowIndex + 1;
		case 1:
			// The item name is built from the item id plus the type and style names looked up from
			// the row's ids.
			return calculator.formatItemName(row.getItemId(),
					masterData.getTypeById(row.getTypeId()).getName(),
					masterData.getStyleById(row.getStyleId()).getName());
		case 2:
			// Quantity is scaled with the selected item's decimalPlaces, while rate and amount use
			// the cache's amount decimals.
			return calculator.scale(decimalPlaces, row.getQuantity());
		case 3:
			return calculator.scale(ClientDataCache.getInstance().getAmountDecimals(), row.getRate());
		case 4:
			return calculator.scale(ClientDataCache.getInstance().getAmountDecimals(), row.getAmount());

		case 5:
			return row.getRemarks();

		case 6:
			return row.getCount();

		}

		return "";
	}

	/**
	 * Table hooks with no behaviour in this panel.
	 */
	public final void tableMouseClickedAction(MouseEvent event) {
	}

	public final void setTableAttributes() {
	}

	public final void refreshTable() {
	}

	public final String getReportTitle() {
		return "";
	}

	// Applies an edit made in the table to the row
	public final void setValueAt(Object value, int rowIndex, int columnIndex) {
		// Null edits are ignored. A Quantity edit above the row's available quantity is refused
		// with a warning and leaves the row unchanged; otherwise amount becomes quantity times
		// rate, e.g. quantity 5 at rate 12.50 gives 62.5.
		if (value != null) {
			SlipItem row = (SlipItem) stockRows.elementAt(rowIndex);
			if (columnIndex == 2) {
				BigDecimal quantity = ValueFormatter.parse(value.toString());
				if (ValueFormatter.compareAmounts(quantity, row.getAvailableQty()) > 0) {
					MessageDialogs.showWarning(ClientDataCache.getInstance().getFrame(),
							"Entered Quantity Greater than Available Quantity.");
					return;
				}
				row.setQuantity(quantity);
				row.setAmount(quantity.multiply(ValueFormatter.nonNullAmount(row.getRate())));
			} else {
				if (columnIndex == 5) {
					row.setRemarks(value.toString());
					return;
				}
				// Count is stored only when the editor supplies a Long, the class getcolumnClass
				// declares for column 6; other values are dropped without a message.
				if (columnIndex == 6 && value instanceof Long) {
					row.setCount(((Long) value).longValue());
				}
			}
		}
	}

	/**
	 * Rebuilds invoiceCombo from a lot query: each result lot is shown as "quantity [ invoiceId
	 * ]", e.g. "25 [ 1043 ]". Then one "Opening Balance" entry is added for each variant of the
	 * selected item whose type and style names match the combos and whose opening quantity is
	 * positive. Each shown entry is added to lots in the same order, so
	 * invoiceComboActionPerformed can fetch the lot by combo index.
	 */
	public final void loadLots(QueryMessage inward) {

		// Both dependent combos are emptied first so no stale invoice or batch stays selectable.
		invoiceCombo.setItems(new ArrayList());
		batchCombo.setItems(new ArrayList());
		batchCombo.setSelectedText("");

		ArrayList dispList = new ArrayList();
		// lots is replaced rather than appended to, so indexes always refer to the current list.
		lots = new Vector();

		if (inward.getResults() != null && inward.getResults().size() > 0) {
			InvoiceLot iwl;

			for (int i = 0; i < inward.getResults().size(); i++) {
				iwl = (InvoiceLot) inward.getResults().elementAt(i);
				String lotNo = iwl.getQuantity() + " [ " + iwl.getInvoiceId()
						+ " ]";
				lots.add(iwl);
				dispList.add(lotNo);
			}

		}

		ItemRecord item = masterData.getItemByName(itemCombo.getSelectedText());

		for (int i = 0; i < item.getVariants().size(); i++) {
			ItemStock bt = (ItemStock) item.getVariants()
					.elementAt(i);
			if (masterData.getTypeById(
					bt.getTypeId()).getName()
					.equals(typeCombo.getSelectedText()) && masterData.getStyleById(bt.getStyleId())
					.getName().equals(styleCombo.getSelectedText())) {
				if (bt != null
						&& bt.getOpeningQty().compareTo(BigDecimal.ZERO) == 1) {
					dispList.add("Opening Balance");

					// The opening balance becomes a synthetic lot: quantity scaled to the item
					// unit's decimals, the opening rate formatted as an amount, and the variant's
					// id stored as its invoice id.
					InvoiceLot iwl = new InvoiceLot();
					iwl.setQuantity(calculator.scale(
									masterData.getUnitDecimalPlaces(item
											.getUnitId()),
									bt.getOpeningQty())
							.toString());
					BigDecimal aBigDecimal1 = bt.getOpeningRate();
					iwl.setRate(AdcNumberFormatter.getDefault()
							.setAmount(aBigDecimal1).toString());
					iwl.setInvoiceId(bt.getId());
					lots.add(iwl);
				}
			}
		}
		invoiceCombo.setItems(dispList);
	}

	/**
	 * Fills batchCombo from an invoice item result and remembers its show type in filterText for
	 * the later Show queries. Entries read "invoiceNo Qty: quantity, remarks".
	 */
	public final void loadInvoiceItems(QueryMessage invItems) {
		int i;

		String iName = invItems.getShowType().trim();
		filterText = iName;
		ArrayList dispList = new ArrayList();
		invoiceItems = new Vector();

		for (i = 0; i < invItems.getResults().size(); i++) {
			InvoiceItem invItem = (InvoiceItem) invItems.getResults()
					.elementAt(i);
			// Only invoice items with non-empty remarks get a display entry, and only those are
			// stored in invoiceItems, so the two stay index-aligned.
			if (invItem.getRemarks() != null
					&& invItem.getRemarks().length() > 0) {
				dispList.add(invItem.getInvoiceNo() + " Qty: " + invItem.getQuantity() + ", " + invItem.getRemarks());
				invoiceItems.add(invItem);
			}
		}
		// "All" is always appended, even when no item qualifies, and sits at index
		// invoiceItems.size(), past the end of invoiceItems; batchComboActionPerformed therefore
		// checks for it by text before indexing.
		dispList.add("All");
		batchCombo.setItems(dispList);
	}

	/**
	 * Reports the runtime class name of this panel.
	 */
	public final String getParentName() {
		return this.getClass().getName();
	}

	/**
	 * Appends rows from a stock result to the stockRows field; the parameter has the same name, so
	 * the field is reached through this. Rows with quantity zero or less are skipped. A zero rate
	 * is replaced by BillCalculator's standard rate for the item, type and style and the amount is
	 * recomputed, e.g. 4 at a standard rate of 30 gives 120. Each kept row's available quantity is
	 * set to its quantity, which caps later table edits in setValueAt.
	 */
	public final void loadStockRows(QueryMessage stockRows) {
		SlipItem stock = null;

		if (stockRows.getResults() != null && stockRows.getResults().size() > 0) {

			for (int i = 0; i < stockRows.getResults().size(); i++) {
				stock = (SlipItem) stockRows.getResults().elementAt(i);
				if (ValueFormatter.compareAmounts(stock.getQuantity(), BigDecimal.ZERO) > 0) {
					if (ValueFormatter.compareAmounts(stock.getRate(), BigDecimal.ZERO) == 0) {
						stock.setRate(BillCalculator.getStandardRate(stock.getItemId(), stock.getTypeId(), stock.getStyleId()));
						stock.setAmount(stock.getQuantity().multiply(stock.getRate()));
					}
					stock.setAvailableQty(ValueFormatter.nonNullAmount(stock.getQuantity()));
					this.stockRows.add(stock);
				}
			}
			// The table is refreshed only when the result held rows.
			this.rowTable.setRows(this.stockRows);
		}
	}

	/**
	 * Copies the first stock row of the result into the entry fields, so the result must hold at
	 * least one row. The row's remarks go into the batch number field, and its slip type becomes
	 * slipType, which decides where Add takes the reference id.
	 */
	public final void showStockRow(QueryMessage stockInfo) {
		SlipItem aRow = (SlipItem) stockInfo.getResults().elementAt(0);
		quantityField.setText(calculator.scale(decimalPlaces, aRow.getQuantity()).toString());
		BigDecimal aBigDecimal1 = aRow.getRate();
		rateField.setText(AdcNumberFormatter.getDefault().setAmount(aBigDecimal1).toString());
		BigDecimal aBigDecimal = aRow.getAmount();
		amountField.setText(AdcNumberFormatter.getDefault().setAmount(aBigDecimal).toString());
		countField.setText("" + calculator.formatCount(aRow.getCount() + ""));
		batchNoField.setText(aRow.getRemarks());
		slipType = aRow.getSlipType();
	}

	/**
	 * Resets the per-line entry fields; used after Add, after each batch query and by resetForm.
	 */
	final void clearAmountFields() {
		quantityField.setText("0.000");
		rateField.setText("0.00");
		amountField.setText("0.00");
		countField.setText("0");
		batchNoField.setText("");
	}

	/**
	 * Clears the item selection and empties both dependent combos; lots and invoiceItems stay as
	 * they are until the next load.
	 */
	final void clearSelections() {
		itemCombo.setSelectedText(null);
		batchCombo.setItems((ArrayList) null);
		invoiceCombo.setItems((ArrayList) null);
	}

	/**
	 * No behaviour; adding is done by addButtonActionPerformed.
	 */
	public final void getAddBtnAction() {

	}

	// Clears the form and the table
	public final void resetForm() {

		// Returns every field to its default, type and style to "General", and leaves the invoice
		// and batch combos without entries.
		clearAmountFields();
		descriptionField.setText("");
		deliveryModeField.setText("");
		destinationField.setText("");
		dateChooser.setEditable(true);
		deliveryTermsField.setText("");
		grossWeightField.setText("0.000");
		netWeightField.setText("0.000");
		casesField.setText("0");
		vehicleNoField.setText("");
		batchNoField.setText("");
		itemCombo.setSelectedText("");
		typeCombo.setSelectedText("General");
		styleCombo.setSelectedText("General");
		batchCombo.setItems((ArrayList) null);
		invoiceCombo.setItems((ArrayList) null);
		processorCombo.setSelectedText("");
		submitButton.setEnabled(true);

		// Leaving edit mode also resets the date to today; in new-entry mode the chosen date is
		// kept for the next slip.
		if (isEdit) {
			dateChooser.setDate(new Date());
			isEdit = false;
		}

		// Rows are cleared in place and the table is handed the emptied Vector.
		if (stockRows != null) {
			stockRows.clear();
		}
		rowTable.setRows(stockRows);
		dateChooser.requestFocus();
		remarksField.setText("");
		addButton.setText("Add");
	}

	/**
	 * Normalises the three entry fields: quantity and rate lose their sign and are scaled,
	 * quantity to decimalPlaces and rate to the amount decimals, then amount is recomputed as rate
	 * times quantity, ignoring whatever was typed into Amount. Example: quantity "-4" and rate
	 * "12.5" give 4 and 12.5 and an amount of 50, scaled to the amount decimals. A non-numeric
	 * field shows a warning, and fields processed before it keep their rewritten text.
	 */
	final void recalculateAmounts() {

		try {

			BigDecimal quantity = calculator.scale(decimalPlaces, new BigDecimal(quantityField.getText().trim()).abs());
			quantityField.setText(quantity.toString());

			BigDecimal rate = calculator.scale(ClientDataCache.getInstance().getAmountDecimals(), new BigDecimal(rateField.getText().trim()).abs());
			rateField.setText(rate.toString());

			BigDecimal amount = calculator.scale(ClientDataCache.getInstance().getAmountDecimals(), rate.multiply(quantity));
			amountField.setText(amount.toString());

		} catch (Exception e) {
			e.printStackTrace();
			MessageDialogs.showWarning(this, "Please verify to quantity, rate & amount");
		}
	}

	// Shows Submit Error Message
	public final void showSubmitError(ResponseMessage errorMsg) {

		// Maps known codes to messages: 34 an incomplete transaction, 66 not enough stock for the
		// named item, 397 a failed slip, 439 a failure quoting the date carried in the response;
		// any other code shows "Failed". Nothing happens unless the response belongs to this
		// client, and only then is Submit re-enabled.
		String msg = "Failed";
		if (errorMsg.isOriginalClient()) {
			if (errorMsg.getCode() == 34L) {
				msg = " Transcatin could not be completed. \n Error Code : " + errorMsg.getCode();
			}
			if (errorMsg.getCode() == 66L) {
				msg = " Stoks are not enough for " + calculator.formatItemName(errorMsg.getItemId(), errorMsg.getTypeName(), errorMsg.getStyleName());
			}

			if (errorMsg.getCode() == 397L) {
				msg = " Outward slip failed .\n Error Code : " + errorMsg.getCode();
			}
			if (errorMsg.getCode() == 439L) {
				msg = " Outward slip failed. Slip avaibale in future " + calculator.formatDate(errorMsg.getDate()) + " date.\n Error Code : " + errorMsg.getCode();
			}
			MessageDialogs.showError(OutwardSlipPanel.this, msg);
			submitButton.setEnabled(true);
		}
	}

	// Handles the submit response
	public final void handleSubmitResponse(ResponseMessage errorMsg) {
		// Responses for other clients are ignored. Code 396 reports the new slip number; if the
		// confirm dialog returns 0, that number is stamped on inSlipItem and the slip is printed.
		// Every response for this client ends with Submit enabled and the form reset, whatever the
		// code.
		if (errorMsg.isOriginalClient()) {
			int choice;

			if (errorMsg.getCode() == 396L) {
				if ((choice = MessageDialogs.showConfirm((Component) OutwardSlipPanel.this, (Object) (" Outward slip entered sucessfull under No.-" + errorMsg.getSlipNo() + " \n Do you want to print this Form "), "Success")) == 0) {
					inSlipItem.setSlipNo(errorMsg.getSlipNo());
					OutwardSlipPrintPanel gatepassPrintPanel = new OutwardSlipPrintPanel(
							inSlipItem);
					gatepassPrintPanel.print();
				}

				resetForm();
			}

			submitButton.setEnabled(true);
			resetForm();
		}
	}

	/**
	 * Loads the processor list without a branch argument, unlike the constructor.
	 */
	public final void loadProcessors() {
		processorCombo.setItems(UiServices
				.getInstance().getProcessorNames());
	}

	/**
	 * Same item list as reloadItems.
	 */
	public final void loadItemNames() {
		itemCombo.setItems(UiServices
				.getInstance().getItemNames(0L, false));
	}

	/**
	 * Reloads style names and reselects the "General" default.
	 */
	public final void loadStyles() {
		styleCombo.setItems(ClientDataCache.getInstance().getStyleNames());
		styleCombo.setSelectedText("General");
	}

	/**
	 * Reloads type names and reselects the "General" default.
	 */
	public final void loadTypes() {
		typeCombo.setItems(ClientDataCache.getInstance().getTypes());
		typeCombo.setSelectedText("General");
	}

	/**
	 * Asks each combo to reload in turn; an exception ends the sequence without a message, so
	 * combos after the failing one are not reloaded.
	 */
	public final void resetCombos() {
		try {
			batchCombo.reload();
			itemCombo.reload();
			processorCombo.reload();
			styleCombo.reload();
			typeCombo.reload();
			invoiceCombo.reload();
		} catch (Exception e) {
		}
	}

	/**
	 * Puts an existing slip into edit mode: header fields come from the slip, the date is locked,
	 * its rows become stockRows, and its id and number are kept for the modify request Submit
	 * sends. Remarks, delivery terms and destination are trimmed; the gross and net weights must
	 * be non-null because toString is called on them.
	 */
	public final void loadSlip(OutwardSlipMessage inSlip) {

		ProcessorMessage processor = masterData.getProcessorById(inSlip.getProcessorId());
		processorCombo.setSelectedText(processor.getName());
		if (inSlip.getRemarks() != null) {
			remarksField.setText(inSlip.getRemarks().trim());
		}
		reloadItems();
		isEdit = true;
		dateChooser.setEditable(false);
		selectedGPId = inSlip.getSlipId();
		dateChooser.setDateValue(inSlip.getDate());
		deliveryModeField.setText(inSlip.getDeliveryMode());
		casesField.setText(inSlip.getCases());
		deliveryTermsField.setText(inSlip.getDeliveryTerms() != null ? inSlip.getDeliveryTerms().trim() : "");
		vehicleNoField.setText(inSlip.getVehicleNo());
		grossWeightField.setText(inSlip.getGrossWeight().toString());
		destinationField.setText(inSlip.getDestination() != null ? inSlip.getDestination().trim() : "");
		netWeightField.setText(inSlip.getNetWeight().toString());
		// stockRows now refers to the slip's items Vector, so table edits and Add change that
		// list.
		stockRows = inSlip.getItems();
		rowTable.setRows(stockRows);
		selectedGPRef = inSlip.getSlipNo();

	}

	public final void focusDate() {
		dateChooser.requestFocus();
	}

	/**
	 * Update failures for this client: 404 reports stock consumption, 397 a failed update, 439 a
	 * failure quoting the response date, and any other code a generic failure with that code.
	 * Submit is then re-enabled; exceptions raised while reporting are only printed.
	 */
	public final void showUpdateError(ResponseMessage errorMsg) {
		try {
			if (errorMsg.isOriginalClient()) {
				if (errorMsg.getCode() == 404L) {
					MessageDialogs.showError(OutwardSlipPanel.this, " Outward slip updation Failed \n Stocks consumtion available ");
				} else if (errorMsg.getCode() == 397L) {
					MessageDialogs.showError(OutwardSlipPanel.this, " Outward slip updation Failed \n Error Code : " + errorMsg.getCode());
				} else if (errorMsg.getCode() == 439L) {
					MessageDialogs.showError(OutwardSlipPanel.this, "Outward slip is avaibale in " + calculator.formatDate(errorMsg.getDate()) + " date.\n Error Code : " + errorMsg.getCode());
				} else {
					MessageDialogs.showError(OutwardSlipPanel.this, "Outward slip failed.\n Error Code : " + errorMsg.getCode());
				}
				submitButton.setEnabled(true);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Event handlers called by the form's listeners

	void countFieldFocusGained(FocusEvent evt) {
		// The focus-gained handlers below all select the whole text so typing replaces it.
		countField.selectAll();
	}

	void quantityFieldFocusGained(FocusEvent evt) {
		quantityField.selectAll();
	}

	/**
	 * Scales the typed quantity to decimalPlaces and removes its sign, then recomputes the amount;
	 * unparsable text shows a warning and skips the recomputation.
	 */
	void quantityFieldFocusLost(FocusEvent evt) {
		BigDecimal quantity = BigDecimal.ZERO;
		try {
			quantity = calculator.parseScaled(decimalPlaces, quantityField.getText()).abs();
			quantityField.setText(quantity.toString());
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialogs.showWarning(this, "Please verify to quantity");
			return;
		}
		recalculateAmounts();
	}

	void rateFieldFocusGained(FocusEvent evt) {
		rateField.selectAll();
	}

	/**
	 * Normalises the rate to the amount decimals with its sign removed; unlike the quantity
	 * handler, this one does not recompute the amount.
	 */
	void rateFieldFocusLost(FocusEvent evt) {
		BigDecimal rate = BigDecimal.ZERO;
		try {
			rate = calculator.parseScaled(ClientDataCache.getInstance().getAmountDecimals(), rateField.getText()).abs();
			rateField.setText(rate.toString());
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialogs.showWarning(this, "Plrease verify to rate ");
		}
	}

	void amountFieldFocusGained(FocusEvent evt) {
		amountField.selectAll();
	}

	/**
	 * Any edit to Amount is overwritten, because recalculateAmounts derives it from quantity and
	 * rate.
	 */
	void amountFieldFocusLost(FocusEvent evt) {
		recalculateAmounts();
	}

	/**
	 * Commits the entry fields as a SlipItem: a new row appended to stockRows in Add mode, or the
	 * table's selected row updated in place when the button reads "Modify". The amount must be
	 * positive after recalculation. Quantity is also stored as the row's available quantity, which
	 * later caps table edits. The reference id comes from invoiceItems at batchCombo's index when
	 * slipType is "P", otherwise from the lot at invoiceCombo's index. Any failure shows one
	 * generic warning.
	 */
	void addButtonActionPerformed(ActionEvent evt) {
		try {
			recalculateAmounts();
			if (ValueFormatter.compareAmounts(new BigDecimal(amountField.getText()), null) != 1) {
				MessageDialogs.showWarning(this, "Amount must be greater than zero.");
				rateField.requestFocus();
				return;
			}
			SlipItem row;
			if (addButton.getText() == "Modify") {
				row = (SlipItem) rowTable.getRows().elementAt(rowTable.getSelectedRow());
			} else {
				row = new SlipItem();
			}
			row.setItemId(masterData.getItemByName(itemCombo.getSelectedText().trim()).getId());
			row.setQuantity(calculator.parseScaled(decimalPlaces, quantityField.getText()));
			row.setAvailableQty(calculator.parseScaled(decimalPlaces, quantityField.getText()));
			row.setRate(calculator.parseScaled(ClientDataCache.getInstance().getAmountDecimals(), rateField.getText()));
			row.setAmount(calculator.parseScaled(ClientDataCache.getInstance().getAmountDecimals(), amountField.getText()));
			// Count text must parse as a plain long; anything else ends in the generic warning.
			row.setCount(Long.valueOf(countField.getText()).longValue());
			row.setTypeId(masterData.getTypeId(typeCombo.getSelectedText()));
			row.setStyleId(masterData.getStyleId(styleCombo.getSelectedText()));
			// The batch number text is stored as the row's remarks, the same field showStockRow
			// reads it from.
			row.setRemarks(batchNoField.getText());
			if (slipType.equals("P")) {
				row.setReferenceId(((InvoiceItem) invoiceItems.elementAt(batchCombo.getSelectedIndex())).getId());
			} else {
				row.setReferenceId(((InvoiceLot) lots.elementAt(invoiceCombo.getSelectedIndex())).getInvoiceId());
			}
			row.setSlipType(slipType);
			if (addButton.getText() == "Add") {
				if (stockRows == null) {
					stockRows = new Vector();
				}
				stockRows.add(row);
				rowTable.setRows(stockRows);
			}
			// Both paths return the form to Add mode with the entry fields and combos cleared and
			// Submit enabled.
			addButton.setText("Add");
			clearAmountFields();
			clearSelections();
			rowTable.setEnabled(true);
			submitButton.setEnabled(true);
		} catch (Exception e) {
			MessageDialogs.showWarning(this, "Please verify input data.");
			e.printStackTrace();
		}
	}

	/**
	 * Removes the selected table row, but not while a row is being modified; with no selection
	 * nothing changes.
	 */
	void deleteButtonActionPerformed(ActionEvent evt) {
		try {
			if (!addButton.getText().trim().equals("Modify")) {
				rowTable.getSelectedRow();
				if (rowTable.getSelectedRow() != -1) {
					if (stockRows != null && stockRows.size() > 0) {
						stockRows.remove(rowTable.getSelectedRow());
					}
					rowTable.setRows(stockRows);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialogs.showWarning(this, "Please verify to deletion row.");
		}
	}

	void deliveryModeFieldFocusGained(FocusEvent evt) {
		deliveryModeField.selectAll();
	}

	void vehicleNoFieldFocusGained(FocusEvent evt) {
		vehicleNoField.selectAll();
	}

	void destinationFieldFocusGained(FocusEvent evt) {
		destinationField.selectAll();
	}

	void deliveryTermsFieldFocusGained(FocusEvent evt) {
		deliveryTermsField.selectAll();
	}

	void casesFieldFocusGained(FocusEvent evt) {
		casesField.selectAll();
	}

	void grossWeightFieldFocusGained(FocusEvent evt) {
		grossWeightField.selectAll();
	}

	void netWeightFieldFocusGained(FocusEvent evt) {
		netWeightField.selectAll();
	}

	/**
	 * Sends the slip only when there is at least one row, the date lies in the current financial
	 * year and no Modify is pending. After a successful send Submit stays disabled until a
	 * response handler or resetForm enables it again; each earlier return leaves it as it was.
	 */
	void submitButtonActionPerformed(ActionEvent evt) {
		if (stockRows != null && stockRows.size() != 0) {
			String msg = "Enter Date Between the Current Finanicial Year ";
			if (!calculator.isInFinancialYear(AppHelper.toSqlDate(dateChooser.getDate()))) {
				MessageDialogs.showWarning(this, msg);
				return;
			}
			if (addButton.getText().trim().equals("Modify")) {
				MessageDialogs.showWarning(this, "Please enter the modified values");
				addButton.requestFocus();
				return;
			}
			try {
				inSlipItem = new OutwardSlipMessage();
				OutwardSlipMessage slip = new OutwardSlipMessage();
				slip.setDate(AppHelper.toSqlDate(dateChooser.getDate()));
				slip.setProcessorId(masterData.getProcessorByName(processorCombo.getSelectedText()).getId());
				slip.setDeliveryMode(deliveryModeField.getText());
				slip.setDeliveryTerms(deliveryTermsField.getText());
				slip.setVehicleNo(vehicleNoField.getText());
				slip.setRemarks(remarksField.getText());
				// If a weight fails to parse, a warning is shown and nothing is sent.
				try {
					slip.setGrossWeight(new BigDecimal(grossWeightField.getText()));
					slip.setNetWeight(new BigDecimal(netWeightField.getText()));
				} catch (NumberFormatException e) {
					MessageDialogs.showWarning(this, "Please verify gross and net weight.");
					return;
				}
				slip.setDestination(destinationField.getText());
				slip.setCases(casesField.getText());
				slip.setItems(stockRows);
				// Edit mode marks the request as a modification and carries the loaded slip's id
				// and number.
				slip.setModifyRequest(isEdit);
				if (isEdit) {
					slip.setSlipId(selectedGPId);
					slip.setSlipNo(selectedGPRef);
				}
				slip.setModuleName("JW");
				// inSlipItem is set before sending so a success response can print this same
				// message.
				inSlipItem = slip;
				ClientDataCache.getInstance().submitRequest(slip);
			} catch (Exception e) {
				e.printStackTrace();
				MessageDialogs.showWarning(this, "There is error to sending the message ");
				return;
			}
			submitButton.setEnabled(false);
		}
	}

	/**
	 * Resets the form and closes the parent only when the confirm dialog returns 0.
	 */
	void cancelButtonActionPerformed(ActionEvent evt) {
		int choice;
		if ((choice = MessageDialogs.showConfirm((Component) null, (Object) "Do you want to close this Form ", "Cancel")) == 0) {
			resetForm();
			stockRows.clear();
			parent.close();
		}
	}

	/**
	 * A processor change reloads the item list.
	 */
	void processorComboActionPerformed(ActionEvent evt) {
		reloadItems();
	}

	/**
	 * A new item empties the dependent combos, sets units and decimalPlaces from the item's unit,
	 * and requests stock for the current type and style. A name that matches no item resets units
	 * to "Units" with 3 decimals and sends nothing.
	 */
	void itemComboActionPerformed(ActionEvent evt) {
		invoiceCombo.setItems(new ArrayList());
		batchCombo.setItems(new ArrayList());
		batchCombo.setSelectedText("");
		ItemRecord item;
		if ((item = masterData.getItemByName(itemCombo.getSelectedText())) != null) {
			unitsLabel.setText(masterData.getUnitById(item.getUnitId()).getName());
			decimalPlaces = masterData.getUnitDecimalPlaces(item.getUnitId());
			sendStockRequests(item);
			return;
		}
		unitsLabel.setText("Units");
		decimalPlaces = 3;
	}

	/**
	 * When the selected type has id 0 the style is forced to the style with id 0; then, for a
	 * known item, the dependent combos are emptied and stock is requested again for the new type
	 * and style.
	 */
	void styleComboActionPerformed(ActionEvent evt) {
		try {
			if (masterData.getTypeByName(typeCombo.getSelectedText()).getId() == 0L) {
				styleCombo.setSelectedText(masterData.getStyleById(0L).getName());
			}
			ItemRecord item;
			if ((item = masterData.getItemByName(itemCombo.getSelectedText())) != null) {
				invoiceCombo.setItems(new ArrayList());
				batchCombo.setItems(new ArrayList());
				batchCombo.setSelectedText("");
				sendStockRequests(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialogs.showWarning(this, "Please verify Item Name Type/Style.");
		}
	}

	/**
	 * Choosing type "General" also sets style to "General"; other types leave the style alone.
	 */
	void typeComboActionPerformed(ActionEvent evt) {
		if (typeCombo.getSelectedText().equals("General")) {
			styleCombo.setSelectedText("General");
		}
	}

	/**
	 * Fetches the lot for the chosen invoice entry by index. A normal lot sends an InvBalQty query
	 * for the item, type, style and the lot's invoice id, which is also kept in balanceQty. An
	 * "Opening Balance" entry instead fills quantity, rate and amount from the lot, e.g. quantity
	 * 10 at rate 7.50 gives 75, and sets slipType to "O".
	 */
	void invoiceComboActionPerformed(ActionEvent evt) {
		try {
			InvoiceLot lot = (InvoiceLot) lots.get(invoiceCombo.getSelectedIndex());
			if (!invoiceCombo.getSelectedText().startsWith("Opening")) {
				QueryMessage query = new QueryMessage();
				query.setItemId(masterData.getItemByName(itemCombo.getSelectedText()).getId());
				query.setTypeId(masterData.getTypeByName(typeCombo.getSelectedText()).getId());
				query.setStyleId(masterData.getStyleByName(styleCombo.getSelectedText()).getId());
				query.setReferenceId(lot.getInvoiceId());
				balanceQty = lot.getInvoiceId();
				query.setQueryType("InvBalQty");
				query.setModuleName("JW");
				ClientDataCache.getInstance().submitRequest(query);
				return;
			}
			// Opening balance: fill the fields directly from the lot
			batchCombo.setEditorText(lot.getQuantity());
			quantityField.setText(lot.getQuantity());
			rateField.setText(lot.getRate());
			amountField.setText(ValueFormatter.parse(lot.getQuantity()).multiply(calculator.parseAmount(lot.getRate())).toString());
			slipType = "O";
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialogs.showWarning(this, "Please verify Invoice No. with item name type/style.");
			// A failed lookup empties the invoice combo so no stale selection remains.
			invoiceCombo.setItems((ArrayList) null);
		}
	}

	/**
	 * Acts only when the invoice entry is not an opening balance. "All" sends a query type of
	 * "ShowAll" plus filterText with balanceQty as the reference and clears the item and combos;
	 * any other entry sends "Show" plus filterText for the InvoiceItem at the same index. Example:
	 * filterText "Lot" with "All" chosen gives query type "ShowAllLot". The amount fields are
	 * cleared after either query.
	 */
	void batchComboActionPerformed(ActionEvent evt) {
		try {
			if (!invoiceCombo.getSelectedText().startsWith("Opening")) {
				QueryMessage query = new QueryMessage();
				query.setItemId(masterData.getItemByName(itemCombo.getSelectedText()).getId());
				query.setTypeId(masterData.getTypeByName(typeCombo.getSelectedText()).getId());
				query.setStyleId(masterData.getStyleByName(styleCombo.getSelectedText()).getId());
				if (batchCombo.getSelectedText().equals("All")) {
					query.setQueryType("ShowAll" + filterText.trim());
					query.setReferenceId(balanceQty);
					clearSelections();
				} else {
					query.setQueryType("Show" + filterText.trim());
					query.setReferenceId(((InvoiceItem) invoiceItems.elementAt(batchCombo.getSelectedIndex())).getId());
				}
				query.setModuleName("JW");
				ClientDataCache.getInstance().submitRequest(query);
				clearAmountFields();
			}
		} catch (Exception e) {
			e.printStackTrace();
			MessageDialogs.showWarning(this, "Please verify Invoice No. with item name type/style.");
			// On failure the batch combo is emptied.
			batchCombo.setItems((ArrayList) null);
		}
	}

	void remarksFieldFocusGained(FocusEvent evt) {
		remarksField.selectAll();
	}
}
