package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.Message;
import com.as.common.OrderItem;
import com.as.common.messages.Invoice;
import com.as.common.messages.Item;
import com.as.common.messages.LedgerAccount;
import com.as.common.utils.AppHelper;
import com.as.interfaces.UiFiles.ReportTableModel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Entry panel of the sale order window (SaleOrderTopComponent), shaped like PurchaseOrderPanel: the
 * customer, order number, date and remarks at the top, one item line (item, type, style, pcs,
 * quantity, rate, discount, available quantity) added to the line table, and Submit, Convert to
 * Sale and Cancel at the foot. The panel is the table's data source (one OrderItem per row in
 * items). Lines go through the window's VerifyDataDuplicacy, so barcode repeats and merging follow
 * the company settings.
 */
public final class SaleOrderItemPanel extends JPanel implements ReportTableModel {

	ClientDataCache session = null;
	SaleOrderTopComponent topComponent = null;
	/** Row store shared with itemsTable through setRows. */
	Vector items = new Vector();
	/** The order last loaded or built; a duplicate request (draft or copy) is sent as a new order. */
	private Invoice loadedOrder;
	private long modifiedOrderId = 0L;
	private boolean isModifyRequest = false, isJwModule = false;

	LookupField customerField, agentField, itemField, typeField, styleField;
	JTextField orderNumberField, remarksField, pcsField, quantityField, rateField, discountField,
			availableQtyField, totalAmountField;
	private DateField dateField;
	private JButton submitButton, convertButton, cancelButton, addButton, deleteButton;
	DataTablePanel itemsTable;

	public SaleOrderItemPanel(ClientDataCache session, SaleOrderTopComponent topComponent) {
		this.session = session;
		this.topComponent = topComponent;
		initComponents();
		itemsTable.setDataSource(this);
		itemsTable.setRows(items);
		topComponent.initilizePopUpMenu(itemsTable);
		itemField.addSelectionListener(e -> itemSelected());
		resetDefaults();
	}

	private void initComponents() {
		setLayout(new BorderLayout());
		customerField = new LookupField();
		agentField = new LookupField();
		itemField = new LookupField();
		typeField = new LookupField();
		styleField = new LookupField();
		orderNumberField = new JTextField();
		orderNumberField.setEditable(false);
		remarksField = new JTextField();
		pcsField = new JTextField("1");
		quantityField = new JTextField();
		rateField = new JTextField();
		discountField = new JTextField("0");
		availableQtyField = new JTextField();
		availableQtyField.setEditable(false);
		totalAmountField = new JTextField("0.00");
		totalAmountField.setEditable(false);
		dateField = new DateField();

		JPanel header = new JPanel(new GridLayout(0, 4, 4, 4));
		header.add(new JLabel("Order No"));
		header.add(orderNumberField);
		header.add(new JLabel("Date"));
		header.add(dateField);
		header.add(new JLabel("Customer"));
		header.add(customerField);
		header.add(new JLabel("Agent"));
		header.add(agentField);
		header.add(new JLabel("Remarks"));
		header.add(remarksField);
		header.add(new JLabel("Total Amount"));
		header.add(totalAmountField);

		JPanel line = new JPanel(new GridLayout(0, 4, 4, 4));
		line.add(new JLabel("Item"));
		line.add(itemField);
		line.add(new JLabel("Available Qty"));
		line.add(availableQtyField);
		line.add(new JLabel(Translator.getInstance().getLabel("Type")));
		line.add(typeField);
		line.add(new JLabel(Translator.getInstance().getLabel("Style")));
		line.add(styleField);
		line.add(new JLabel("Pcs"));
		line.add(pcsField);
		line.add(new JLabel("Quantity"));
		line.add(quantityField);
		line.add(new JLabel("Rate"));
		line.add(rateField);
		line.add(new JLabel("Discount %"));
		line.add(discountField);

		addButton = new JButton("Add");
		addButton.addActionListener(e -> addLine());
		deleteButton = new JButton("Delete");
		deleteButton.addActionListener(e -> deleteLine());
		line.add(addButton);
		line.add(deleteButton);

		JPanel top = new JPanel(new BorderLayout());
		top.add(header, BorderLayout.NORTH);
		top.add(line, BorderLayout.SOUTH);
		add(top, BorderLayout.NORTH);

		itemsTable = new DataTablePanel();
		add(itemsTable, BorderLayout.CENTER);

		submitButton = new JButton("Submit");
		submitButton.addActionListener(e -> submitOrder(null));
		convertButton = new JButton("Convert to Sale");
		convertButton.addActionListener(e -> {
			setConvertEnabled(false);
			submitOrder("CONVERT_TO_SALE");
		});
		cancelButton = new JButton("Cancel");
		cancelButton.addActionListener(e -> {
			if (MessageDialogs.confirmWithStyle(this, "Do you want to close this Form ", "cancel") == 0) {
				resetForm();
				topComponent.close();
			}
		});
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(submitButton);
		buttons.add(convertButton);
		buttons.add(cancelButton);
		add(buttons, BorderLayout.SOUTH);
	}

	/** The selected item asks the server for its outstanding order quantity (when restricted). */
	private void itemSelected() {
		Item item = ClientDataCache.findItem(itemField.getSelectedText());
		if (item != null) {
			topComponent.setITSCQtyRequest(item);
		}
	}

	/** Customer names (updateLedgerList). */
	public final void refreshLookups() {
		customerField.setItems(BillCalculator.getSupplierNames());
	}

	/** Item names (item created or changed). */
	public final void refreshDeliveryDate() {
		itemField.setItems(BillCalculator.getItemNames());
	}

	/** Type names (type created or deleted). */
	public final void refreshPeriodDate() {
		typeField.setItems(session.getCachedNames());
	}

	/** Style names (style created or deleted). */
	public final void refreshStyle() {
		styleField.setItems(session.getCachedGroupNames());
	}

	/** Agent names (agent created or changed). */
	public final void populateContacts() {
		Vector names = new Vector();
		for (Object agent : session.getAgents()) {
			names.add(((com.as.common.SchemeRef) agent).getName());
		}
		agentField.setItems(names);
	}

	/** After a client was deleted: reloads the customers and drops a customer that no longer exists. */
	public final void validateLookups() {
		refreshLookups();
		if (customerField.getSelectedText().trim().length() > 0
				&& !session.hasLedgerAccount(customerField.getSelectedText().trim())) {
			customerField.setSelectedText("");
		}
	}

	/** The rate is open for editing only where the user may edit it. */
	public final void loadTranPermission() {
		rateField.setEditable(BillCalculator.getInstance().isFieldEditable(true));
	}

	/** Taxes of the lines are recalculated when a tax master changed. */
	public final void applyStockFields() {
		for (Object row : items) {
			try {
				BillCalculator.getInstance().calculateItemAmounts((OrderItem) row);
			} catch (Exception ex) {
			}
		}
		itemsTable.setRows(items);
		updateTotal();
	}

	/** Type and style start as "General", pcs as 1 and the date as today. */
	public final void resetDefaults() {
		typeField.setSelectedText("General");
		styleField.setSelectedText("General");
		pcsField.setText("1");
		discountField.setText("0");
		dateField.setDate(new java.util.Date());
	}

	public final void setupFocusOrder() {
		customerField.requestFocusInWindow();
	}

	/** Clears the item line being entered (the header and the lines stay). */
	public final void clearFields() {
		itemField.setSelectedText("");
		quantityField.setText("");
		rateField.setText("");
		availableQtyField.setText("");
		pcsField.setText("1");
		discountField.setText("0");
	}

	/** Clears the whole order: header, lines and modify state. */
	public final void resetForm() {
		orderNumberField.setText("");
		customerField.setSelectedText("");
		agentField.setSelectedText("");
		remarksField.setText("");
		totalAmountField.setText("0.00");
		this.loadedOrder = null;
		this.modifiedOrderId = 0L;
		this.isModifyRequest = false;
		items.clear();
		itemsTable.setRows(items);
		clearFields();
		resetDefaults();
		submitButton.setEnabled(true);
		setConvertEnabled(true);
	}

	/** Shows the quantity still open for the item (stock less the quantity on order). */
	public final void setRate(BigDecimal quantity) {
		availableQtyField.setText(quantity == null ? "" : quantity.toString());
	}

	public final void setRate(String quantity) {
		availableQtyField.setText(quantity == null ? "" : quantity);
	}

	public final Vector getOrderItems() {
		return items;
	}

	public final JTextField getDiscountField() {
		return discountField;
	}

	/** The line now entered, with the selected item, type (stock) and style (batch). */
	public final OrderItem buildCurrentItem() {
		Item item = ClientDataCache.findItem(itemField.getSelectedText());
		OrderItem line = EntityConverter.buildStockLine(item != null ? item.getId() : 0L,
				session.lookupIdByName(typeField.getSelectedText()),
				session.lookupStyleIdByName(styleField.getSelectedText()), true);
		BigDecimal qty = ValueFormatter.parseDecimal(quantityField.getText().trim().isEmpty() ? "0" : quantityField.getText().trim());
		BigDecimal rate = ValueFormatter.parseDecimal(rateField.getText().trim().isEmpty() ? "0" : rateField.getText().trim());
		line.setQuantity(qty);
		line.setRate(AdcNumberFormatter.getDefault().setAmount(rate));
		line.setAmount(AdcNumberFormatter.getDefault().setAmount(qty.multiply(rate)));
		line.setPcs(FieldValidator.getLong(pcsField).longValue());
		if (item != null) {
			line.setItemName(item.getName());
		}
		return line;
	}

	/** Add: the line is checked against the open quantity and passed to the lines. */
	final void addLine() {
		try {
			if (ClientDataCache.findItem(itemField.getSelectedText()) == null) {
				MessageDialogs.showInfo(this, "Item does not exist");
				itemField.requestFocus();
				return;
			}
			if (ValueFormatter.parseDecimal(quantityField.getText().trim()).signum() <= 0) {
				quantityField.requestFocus();
				return;
			}
			OrderItem line = buildCurrentItem();
			line.setDiscountPercent(Integer.parseInt(discountField.getText().trim()));
			if (session.getCompanyInfo().getSettings().getOrderQtyRestriction() != 0
					&& topComponent.setAvailableStockValue(availableQtyField, line, false, BigDecimal.ZERO) == 3) {
				return;
			}
			Vector lines = new Vector();
			lines.add(line);
			handleUpdate(lines, "ADD");
			clearFields();
			itemField.requestFocus();
		} catch (NumberFormatException ex) {
			MessageDialogs.showInfo(this, "Enter numeric values Please.");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	final void deleteLine() {
		int row = itemsTable.getSelectedRow();
		if (row < 0) {
			MessageDialogs.showInfo(this, "Please select item to be deleted");
			return;
		}
		OrderItem line = (OrderItem) items.remove(row);
		if (session.getCompanyInfo().getSettings().getOrderQtyRestriction() != 0) {
			topComponent.setAvailableStockValue(availableQtyField, line, true, BigDecimal.ZERO);
		}
		itemsTable.setRows(items);
		updateTotal();
	}

	/** Lines from the entry, a barcode or a dialog (source names where they came from). */
	public final void handleUpdate(Vector lines, String source) {
		if (lines == null) {
			return;
		}
		for (Object row : lines) {
			OrderItem line = (OrderItem) row;
			if (line.getItemName() == null) {
				Item item = session.getItemsById().get(line.getItemId());
				if (item != null) {
					line.setItemName(item.getName());
				}
			}
			line.setPcs(line.getPcs() == 0L ? 1L : line.getPcs());
			topComponent.VerifyDataDuplicacy(items, line);
		}
		itemsTable.setRows(items);
		updateTotal();
	}

	/** Puts an alternate item into the item field. */
	public final void setItem(Item item) {
		if (item != null) {
			itemField.setSelectedText(item.getName());
			itemSelected();
		}
	}

	private void updateTotal() {
		BigDecimal total = BigDecimal.ZERO;
		for (Object row : items) {
			total = total.add(ValueFormatter.nonNullAmount(((OrderItem) row).getAmount()));
		}
		totalAmountField.setText(ValueFormatter.amountToString(total));
	}

	public final long getCustomerId() {
		LedgerAccount account = session.getLedgerAccountsByName().get(customerField.getSelectedText());
		return account != null ? account.getId() : 0L;
	}

	public final void setConvertEnabled(boolean enabled) {
		convertButton.setEnabled(enabled);
	}

	/** True for a job-work sale order (module "JW"), false for a finance one ("FIN"). */
	public final void setModeFlag(boolean jobWork) {
		this.isJwModule = jobWork;
	}

	/**
	 * With rebuild true, builds a fresh Invoice from the header and the lines and keeps it as
	 * loadedOrder. With false, returns loadedOrder, creating an empty one if there is none.
	 */
	public final Invoice buildOrderMessage(boolean rebuild) {
		if (rebuild) {
			Invoice invoice = new Invoice();
			invoice.setOrderDate(AppHelper.toSqlDate(dateField.getDate()));
			invoice.setPartyId(getCustomerId());
			invoice.setItems(items);
			invoice.setRemarks(remarksField.getText().trim());
			invoice.setModifyRequest(this.isModifyRequest);
			if (this.isModifyRequest) {
				invoice.setOrderNo(orderNumberField.getText());
				invoice.setOrderId(this.modifiedOrderId);
			}
			invoice.setOrderType("S");
			if (this.isJwModule) {
				invoice.setModuleName("JW");
			} else {
				invoice.setModuleName("FIN");
				invoice.setMsg_key("CREATE_SOP_ORDER");
			}
			LedgerAccount agent;
			if (agentField.getSelectedText().trim().length() != 0
					&& (agent = session.getLedgerAccountsByName().get(agentField.getSelectedText().trim())) != null) {
				invoice.setAgentId(agent.getId());
			}
			this.loadedOrder = invoice;
		}
		if (loadedOrder == null) {
			loadedOrder = new Invoice();
		}
		return loadedOrder;
	}

	/** Submit (nextAction null) or Convert to Sale ("CONVERT_TO_SALE"). */
	final void submitOrder(String nextAction) {
		try {
			if (!FieldValidator.isFilled(customerField, "Customer Name")) {
				setConvertEnabled(true);
				return;
			}
			if (!session.hasLedgerAccount(customerField.getSelectedText().trim())) {
				MessageDialogs.showInfo(this.getParent(), "Customer does not exist");
				customerField.requestFocus();
				setConvertEnabled(true);
				return;
			}
			if (items.isEmpty()) {
				MessageDialogs.showInfo(this.getParent(), "Items do not exist for this order");
				setConvertEnabled(true);
				return;
			}
			Invoice invoice = buildOrderMessage(true);
			invoice.setNextAction(nextAction);
			// Registered before sending, so the reply reaches the window.
			topComponent.addSalePurchaseOrderListener();
			submitButton.setEnabled(false);
			session.submitRequest(invoice);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * An order opened for change or copy: its lines become the rows. A duplicate request (a draft
	 * or a copy) is sent as a new order, anything else modifies the same order id.
	 */
	@Override
	public final void onMessage(Message message) {
		if (message instanceof Invoice) {
			Invoice invoice = (Invoice) message;
			this.loadedOrder = invoice;
			this.items = invoice.getItems() != null ? invoice.getItems() : new Vector();
			showHeader(invoice);
			this.isModifyRequest = !invoice.isDuplicateRequest();
			this.modifiedOrderId = invoice.getOrderId();
			itemsTable.setRows(items);
			updateTotal();
		}
	}

	/** Appends an existing order's lines to this order; a submit creates a new order. */
	public final void loadOrder(Invoice invoice) {
		if (invoice == null) {
			return;
		}
		this.loadedOrder = invoice;
		showHeader(invoice);
		if (invoice.getItems() != null) {
			handleUpdate(invoice.getItems(), "ORDER");
		}
		this.isModifyRequest = false;
	}

	private void showHeader(Invoice invoice) {
		LedgerAccount customer = session.getAccountsById().get(invoice.getPartyId());
		customerField.setSelectedText(customer != null ? customer.getName() : "");
		LedgerAccount agent = invoice.getAgentId() > 0L ? session.getAccountsById().get(invoice.getAgentId()) : null;
		agentField.setSelectedText(agent != null ? agent.getName() : "");
		orderNumberField.setText(invoice.getOrderNo() != null ? invoice.getOrderNo() : "");
		if (invoice.getOrderDate() != null) {
			dateField.setDate(invoice.getOrderDate());
		}
		remarksField.setText(invoice.getRemarks() != null ? invoice.getRemarks().trim() : "");
	}

	/** Prints (isPreview false) or previews the order. */
	public static void showOrderReport(Invoice invoice, boolean isPreview) {
		OrderPrinter printer = new OrderPrinter(invoice);
		printer.setPreview(isPreview);
		printer.printOrder();
	}

	private static final String[] COLUMNS = {"S.No", "Item", "Pcs", "Quantity", "Rate", "Disc %", "Amount"};

	@Override
	public final String[] getColumnNames() {
		return COLUMNS;
	}

	@Override
	public final int getVisibleColumnCount() {
		return COLUMNS.length;
	}

	@Override
	public final Class getcolumnClass(int column) {
		return column == 0 || column == 2 ? Long.class : column == 1 ? String.class : BigDecimal.class;
	}

	@Override
	public final Object getValueAt(int row, int col) {
		OrderItem line = (OrderItem) items.elementAt(row);
		switch (col) {
			case 0:
				return Long.valueOf(row + 1);
			case 1:
				return line.getItemName();
			case 2:
				return line.getPcs();
			case 3:
				return line.getQuantity();
			case 4:
				return line.getRate();
			case 5:
				return line.getDiscountPercent();
			default:
				return line.getAmount();
		}
	}

	@Override
	public final void setValueAt(Object value, int row, int col) {
	}

	@Override
	public final boolean isCellEditable(int row, int col) {
		return false;
	}

	@Override
	public final boolean showTotalForColumn(int col) {
		return col == 3 || col == 6;
	}

	@Override
	public final String getReportTitle() {
		return "Sale Order";
	}

	@Override
	public final String getParentName() {
		return "SaleOrderTopComponent";
	}

	@Override
	public final void setTableAttributes() {
	}

	@Override
	public final void refreshTable() {
		itemsTable.setRows(items);
	}

	/** A double click opens the glass dimensions of the line (feature 25). */
	@Override
	public final void tableMouseClickedAction(MouseEvent event) {
		int row = itemsTable.getSelectedRow();
		if (event.getClickCount() == 2 && row >= 0) {
			OrderItem line = (OrderItem) items.elementAt(row);
			topComponent.openGlassDimensionDialog(line, line.getItemName(), typeField.getSelectedText(),
					styleField.getSelectedText(), (int) line.getPcs(), true);
		}
	}

	@Override
	public final void getAddBtnAction() {
		addLine();
	}
}
