package com.as.client.asui.common;

import com.as.client.asui.commonUI.CommonDialogs;
import com.as.common.messages.BatchInfo;
import com.as.common.BillRow;
import com.as.common.ItemStyle;
import com.as.common.ItemType;
import com.as.common.TaxEntry;
import com.as.common.messages.ContactPerson;
import com.as.common.messages.GroupDiscount;
import com.gst.common.messages.Invoice;
import com.as.common.messages.Item;
import com.app.common.Ledger;
import com.as.common.messages.ReportRequest;
import com.as.common.utils.AppSettings;
import com.as.interfaces.AdjustableVoucher;
import com.as.interfaces.ByListener;
import com.as.interfaces.Closeable;
import com.as.interfaces.Editable;
import com.as.interfaces.EntryFormListener;
import com.as.interfaces.Printable;
import com.as.interfaces.UiFiles.ReportTableModel;
import com.as.interfaces.utilities.FieldHighlighter;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JTextPane;

/**
 * Swing panel for entering sales invoice lines; the static handlers below take the panel
 * explicitly and each reacts to one field's action or focus event.
 */
public class SalesEntryPanel extends JPanel implements ReportTableModel,
		AdjustableVoucher, ByListener, Closeable, Printable, Editable,
		EntryFormListener {
	private long batchId;
	private long clientId;
	private long currentItemId;
	String pendingMessage;
	boolean accountInvalid = false;
	final ClientDataCache context;
	final ValueFormatter amountFormatter;
	SalesTopComponent topComponent = null;
	boolean modifyMode = false;
	private String cachedText;
	long count;
	private long lastSaleId;
	private long lastReceiptId;
	private Invoice adjustment;
	private BigDecimal baseAmount;
	private BigDecimal excAmount;
	private BigDecimal discount2;
	private String lastBarcode;
	private long fromDate;
	private long excSignType;
	private Vector cachedBatchList;
	private boolean autoAdjust;
	Vector billRows;
	Vector entries;
	private Vector cachedTaxRows;
	private Vector backOrderLines;
	private final FieldValidator formState;
	String currency;
	Vector lines;
	long invoiceSeq;
	private String customerName;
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
	JCheckBox agentCheckBox;
	JCheckBox allowDuplicateCheck;
	JCheckBox autoAdjustCheck;
	JCheckBox activeCheckBox;
	JCheckBox keepDataCheck;
	JCheckBox contactCheckBox;
	LookupField invoiceTypeCombo;
	private JComboBox unitCombo;
	private JLabel totalLabel;
	private JLabel amountLabel;
	JPanel contentPanel;
	ItemTable itemTable;
	JTextField autoSaleField;
	JTextField barcodeField;
	JTextField creditDateField;
	JTextField amountField3;
	JTextField creditDaysField;
	DateField dateField;
	LookupField billTableField;
	JTextField quantityField;
	JTextField rateField;
	JTextField amountField4;
	JTextField discountField;
	JTextField remarksField2;
	JTextPane detailPane;

	// Normalises the entered amount to its absolute value, or resets it when it cannot be parsed.
	static void amountFieldFocusLost(SalesEntryPanel panel, FocusEvent event) {
		FieldHighlighter.unhighlight(panel.amountField4, false);
		try {
			BigDecimal amount = panel.amountFormatter.parseAmount(panel.amountField4.getText().trim()).abs();
			panel.amountField4.setText(amount.toString());
		} catch (Exception e) {
			MessageDialogs.showError(panel, "Enter valid amount.");
			panel.amountField4.setText("0.00");
			return;
		}
		panel.recalculateAmount();
	}

	static void adjustActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		AdjustmentDialog dialog = new AdjustmentDialog(panel.topComponent);
		dialog.setVoucherType("SaleAdjust");
		dialog.setBook(panel.context.findBookLedger(panel.bookCodeField.getValue()));
		dialog.setModifyMode(panel.modifyMode);
		dialog.setLocation(SwingUtil.centerLocation(dialog.getSize()));
		dialog.setVisible(true);
	}

	static void bookCodeActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		Ledger book = (Ledger) panel.context.getLedgerMap().get(panel.bookCodeField.getValue());
		// The code looked up by the book field is assumed to exist in the ledger map; a blocked
		// book reverts the selection and no book data is loaded.
		if (SaleRules.isLedgerBlocked(book.getId())) {
			panel.bookCodeField.resetSelection();
			return;
		}
		// Book data is applied before the item and invoice type lists, all keyed by the same book
		// code; focus then moves to the account field.
		panel.topComponent.setBookData(panel.bookCodeField.getValue(), panel.ledgerCombo, panel.amountField,
				panel.locationField);
		panel.topComponent.setDefaultQty(panel.bookCodeField.getValue(), panel.quantityField);
		panel.topComponent.setItemList(panel.bookCodeField.getValue(), panel.itemCombo);
		panel.topComponent.setInvoiceTypeList(panel.invoiceTypeCombo, panel.bookCodeField.getValue());
		panel.ledgerCombo.requestFocus();
		panel.contentPanel.setBorder(ClientDataCache.createTitledBorder(
				panel.topComponent.getSalePanelInvoiceNumber(book.getCode(), book.getId())));
		panel.updateDisplay();
	}

	static void ledgerActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		if (event.getSource() == panel.ledgerCombo) {
			panel.pendingMessage = panel.ledgerCombo.getValue();
			Ledger ledger = (Ledger) panel.context.getLedgerMap().get(panel.pendingMessage);
			if (ledger == null) {
				MessageDialogs.showError(panel, "Not a valid account.");
				return;
			}
			if (SaleRules.isLedgerBlocked(ledger.getId())) {
				panel.ledgerCombo.resetSelection();
				return;
			}
			// A tax id of 0 or below means the ledger has no default tax, so the tax field keeps
			// its current value.
			if (ledger.getDefaults().getTaxId() > 0L) {
				panel.amountField.setValue(((TaxEntry) panel.context.getTaxesById()
						.get(Long.valueOf(ledger.getDefaults().getTaxId()))).getName());
			}
			if (ledger.getDefaults().getSecondTaxId() > 0L) {
				panel.locationField.setValue(((TaxEntry) panel.context.getTaxesById()
						.get(Long.valueOf(ledger.getDefaults().getSecondTaxId()))).getName());
			}
			// In sale mode 5 the lines vector is rebuilt from scratch, holding only the group
			// discounts whose ledger id matches the chosen account, so discounts from a previous
			// account never carry over.
			if (panel.context.getSettings().getSaleMode() == 5) {
				if (panel.lines == null) {
					panel.lines = new Vector<>();
				} else {
					panel.lines.clear();
				}
				if (panel.context.getGroupDiscounts() != null && panel.context.getGroupDiscounts().size() > 0) {
					for (int index = 0; index < panel.context.getGroupDiscounts().size(); index++) {
						GroupDiscount discount = (GroupDiscount) panel.context.getGroupDiscounts().elementAt(index);
						if (ledger.getId() == discount.getLedgerId()) {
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
			// Credit terms come from the ledger only for a "Credit Invoice"; any other invoice
			// type forces credit days to 0 and leaves the credit date untouched.
			if (panel.invoiceTypeCombo.getValue().equals("Credit Invoice")) {
				panel.creditDateField.setText(ledger.getCreditDate());
				panel.creditDaysField.setText(new Long(ledger.getCreditDays()).toString());
			} else {
				panel.creditDaysField.setText("0");
			}
			// ledger cannot be null at this point because the earlier check already returned, so
			// only accountInvalid can still stop processing here, after the tax and credit fields
			// have already been filled.
			if (ledger == null || panel.accountInvalid) {
				MessageDialogs.showError(panel, "Not a valid account.");
				return;
			}
			panel.ledgerCombo.setDetailInfo(panel.context.getLedgerDetails(panel.ledgerCombo.getValue()));
			if (panel.addButton2.getText().trim().equals("Add")) {
				panel.itemCombo.resetSelection();
			}
			panel.topComponent.setItemList(panel.bookCodeField.getValue(), panel.itemCombo);
			SaleRules.getInstance().applyTaxes((Ledger) panel.ledgerCombo.getSelectedObject(),
					(Item) panel.itemCombo.getSelectedObject(), panel.amountField, panel.locationField,
					panel.context.findType(panel.typeCombo.getValue()),
					panel.context.findStyle(panel.styleCombo.getValue()),
					(Ledger) panel.bookCodeField.getSelectedObject(),
					ValueFormatter.parseDecimal(panel.rateField.getText()), 1);
			// invoiceSeq is zeroed before every rate lookup so getRate_Tax starts from a fresh
			// state for the new ledger, item, type or style.
			panel.invoiceSeq = 0L;
			panel.topComponent.getRate_Tax(panel.bookCodeField.getValue(), panel.ledgerCombo.getValue(),
					panel.itemCombo.getValue(), panel.typeCombo.getValue(), panel.styleCombo.getValue(),
					panel.rateField, null);
			// Clearing the bill table options drops bills that belonged to the previously selected
			// account.
			panel.billTableField.setOptions((ArrayList) null);
			panel.topComponent.setAgentDeliveryModeForLedger(panel.ledgerCombo, panel.agentField,
					ValueFormatter.dateToLong(panel.dateField.getDate()), panel.activeCheckBox.isSelected(),
					panel.contactField, panel.contactCheckBox.isSelected(), panel.agentCheckBox.isSelected());
		}
		panel.updateDisplay();
	}

	static void itemActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		if (event.getSource() == panel.itemCombo) {
			Item item = (Item) panel.context.getItemMap().get(panel.itemCombo.getValue());
			// A blocked item reverts the selection before any row state is cleared.
			if (SaleRules.isItemBlocked(item.getId(), true)) {
				panel.itemCombo.resetSelection();
				return;
			}
			// Changing the item clears the batch link, the batch options and the rate, so nothing
			// left over from the previous item is kept.
			panel.count = 0L;
			panel.batchCombo.setValue("");
			panel.batchCombo.setOptions(new ArrayList());
			panel.rateField.setText("0.00");
			if (ItemValidator.getInstance().checkItem(panel.itemCombo.getValue(),
					panel.topComponent.getAlternateKey(), true)) {
				panel.loadItemDetails();
				panel.updateDisplay();
			}
		}
	}

	static void typeActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		if (panel.typeCombo.getValue().trim().equals("") || panel.typeCombo.getValue().trim().equals("General")) {
			panel.styleCombo.setValue("General");
		}
		// A type change on a row tied to an adjustment batch needs confirmation.
		if (panel.count <= 0L || MessageDialogs.confirmWithStyle(panel.topComponent,
				" Type is associated to adjustment batch .\nChanging this type can result in wrong adjustments. Continue ?  ",
				"Continue") != 1) {
			// A type that resolves to no map entry throws here, since getId is called without a
			// null check.
			ItemType type = (ItemType) panel.context.getTypeMap().get(panel.typeCombo.getValue());
			if (SaleRules.isTypeBlocked(type.getId())) {
				panel.typeCombo.resetSelection();
				return;
			}
			// Styles are narrowed to the chosen type only in sale modes 3, 19 and 16; other modes
			// keep the full style list.
			if (ClientDataCache.getInstance().getCompanyInfo().getSettings().getSaleMode() == 3
					|| panel.context.getSettings().getSaleMode() == 19
					|| panel.context.getSettings().getSaleMode() == 16) {
				SaleRules.getInstance();
				SaleRules.filterStyles(panel.styleCombo, panel.typeCombo.getValue(),
						(Ledger) panel.ledgerCombo.getSelectedObject(), (Item) panel.itemCombo.getSelectedObject(), true);
			}
			// Item, type and style must all resolve in their maps before the batch request,
			// otherwise the id lookups fail; batchCombo is refilled for the new combination.
			panel.topComponent.batchRequest(((Item) panel.context.getItemMap().get(panel.itemCombo.getValue())).getId(),
					((ItemType) panel.context.getTypeMap().get(panel.typeCombo.getValue())).getId(),
					((ItemStyle) panel.context.getStyleMap().get(panel.styleCombo.getValue())).getId(), "PurInfo_Sale",
					panel.batchCombo, 0L, null, SwingUtil.formatDate(panel.dateField.getDate()), true);
			panel.context.getSettings().refresh();
			// Rate and taxes are refreshed only when the item name resolves through findItem.
			if (ValueFormatter.findItem(panel.itemCombo.getValue()) != null) {
				panel.invoiceSeq = 0L;
				panel.topComponent.getRate_Tax(panel.bookCodeField.getValue(), panel.ledgerCombo.getValue(),
						panel.itemCombo.getValue(), panel.typeCombo.getValue(), panel.styleCombo.getValue(),
						panel.rateField, null);
				SaleRules.getInstance().applyTaxes((Ledger) panel.ledgerCombo.getSelectedObject(),
						(Item) panel.itemCombo.getSelectedObject(), panel.amountField, panel.locationField,
						panel.context.findType(panel.typeCombo.getValue()),
						panel.context.findStyle(panel.styleCombo.getValue()),
						(Ledger) panel.bookCodeField.getSelectedObject(),
						ValueFormatter.parseDecimal(panel.rateField.getText()), 1);
			}
		}
	}

	static void styleActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		ItemStyle style = (ItemStyle) panel.context.getStyleMap().get(panel.styleCombo.getValue());
		if (SaleRules.isStyleBlocked(style.getId())) {
			panel.styleCombo.resetSelection();
			return;
		}
		// The type/style consistency checks apply only when the event comes from the style field
		// itself; a style set programmatically still gets its rate, batch and taxes refreshed
		// below.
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
			// A specific style needs a specific type: with type "General" the style is reset to
			// "General" and focus goes back to the type field.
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
		panel.topComponent.batchRequest(((Item) panel.context.getItemMap().get(panel.itemCombo.getValue())).getId(),
				((ItemType) panel.context.getTypeMap().get(panel.typeCombo.getValue())).getId(),
				((ItemStyle) panel.context.getStyleMap().get(panel.styleCombo.getValue())).getId(), "PurInfo_Sale",
				panel.batchCombo, 0L, null, SwingUtil.formatDate(panel.dateField.getDate()), true);
		SaleRules.getInstance().applyTaxes((Ledger) panel.ledgerCombo.getSelectedObject(),
				(Item) panel.itemCombo.getSelectedObject(), panel.amountField, panel.locationField,
				panel.context.findType(panel.typeCombo.getValue()),
				panel.context.findStyle(panel.styleCombo.getValue()),
				(Ledger) panel.bookCodeField.getSelectedObject(),
				ValueFormatter.parseDecimal(panel.rateField.getText()), 1);
	}

	static void agentActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		Ledger agent = (Ledger) panel.context.getLedgerMap().get(panel.agentField.getValue());
		if (agent != null && SaleRules.isAgentBlocked(agent.getId())) {
			panel.agentField.resetSelection();
		}
	}

	// Fills type, style, quantity, packing and remarks from the selected batch.
	static void batchActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		panel.count = 0L;
		// Packing defaults to 1 and is replaced by the batch packing only when a batch is found.
		panel.discountField.setText("1");
		if (!panel.batchCombo.getValue().isEmpty()) {
			BatchInfo batch;
			// A failed cast or lookup of the selected object is treated like having no batch, so
			// the type, style and quantity fields stay as they were.
			try {
				batch = (BatchInfo) panel.batchCombo.getSelectedObject();
			} catch (Exception e) {
				e.printStackTrace();
				batch = null;
			}
			// In sale modes 19 and 16 the style list is rebuilt first, then filtered by the
			// batch's type, before the batch values are written into the type and style fields.
			if (panel.context.getSettings().getSaleMode() == 19 || panel.context.getSettings().getSaleMode() == 16) {
				panel.topComponent.setStyleList(panel.styleCombo, panel.typeCombo, panel.ledgerCombo,
						panel.itemCombo);
				if (batch != null) {
					SaleRules.getInstance();
					SaleRules.filterStyles(panel.styleCombo, ValueFormatter.getTypeName(batch.getTypeId(), false),
							(Ledger) panel.ledgerCombo.getSelectedObject(), (Item) panel.itemCombo.getSelectedObject(),
							true);
				}
			}
			if (batch != null) {
				panel.count = batch.getBatchId();
				panel.typeCombo.setValue(
						((ItemType) panel.context.getTypesById().get(Long.valueOf(batch.getTypeId()))).getName());
				panel.styleCombo.setValue(
						((ItemStyle) panel.context.getStylesById().get(Long.valueOf(batch.getStyleId()))).getName());
				panel.quantityField.setText(String.valueOf(batch.getQuantity()));
				panel.discountField.setText(String.valueOf(batch.getPacking()));
				panel.remarksField2.setText(batch.getRemarks() != null ? batch.getRemarks().trim() : "");
				// The rate is taken from the batch, overriding any rate already entered.
				panel.topComponent.getBatch_Rate_Tax(panel.rateField, batch);
			}
		}
		// amountField4 copies the recalculated amountField3 value, so a manual amount is
		// overwritten whenever a batch is chosen.
		panel.updateAmountFields();
		panel.amountField4.setText(panel.amountField3.getText().trim());
		panel.quantityField.requestFocus();
	}

	static void billTableActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		// The selected row index of the bill table is used as the index into billRows, so both
		// must be kept in the same order.
		BillRow row = (BillRow) panel.billRows.elementAt(panel.billTableField.getSelectedRow());
		ReportRequest request = new ReportRequest();
		request.setId(row.getId());
		request.setType("ODS");
		panel.context.sendRequest(request);
	}

	static void amountFieldActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		if (event.getSource() == panel.amountField) {
			if (panel.amountField.getValue() != null) {
				SaleRules.getInstance();
				if (SaleRules.isTaxBlocked(panel.amountField.getValue())) {
					panel.amountField.resetSelection();
					panel.amountField.requestFocus();
					return;
				}
			}
			long taxId = SaleRules.getInstance().findTaxId(panel.ledgerCombo.getValue(), panel.itemCombo.getValue(),
					panel.typeCombo.getValue(), panel.styleCombo.getValue(),
					panel.amountFormatter.parseAmount(panel.rateField.getText()), panel.amountField.getValue(),
					panel.locationField.getValue());
			// A negative tax id means no second tax was found, and the location field keeps its
			// value.
			if (taxId >= 0L) {
				panel.locationField.setValue(
						((TaxEntry) panel.context.getTaxesById().get(Long.valueOf(taxId))).getName());
			}
			panel.updateDisplay();
		}
	}

	static void locationActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		if (event.getSource() == panel.locationField) {
			if (panel.locationField.getValue() != null) {
				SaleRules.getInstance();
				if (SaleRules.isTaxBlocked(panel.locationField.getValue())) {
					panel.locationField.resetSelection();
					panel.locationField.requestFocus();
					return;
				}
			}
			panel.updateDisplay();
		}
	}

	static void barcodeActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		// Barcode entry needs a shelf; without one the scan is rejected before any lookup is made.
		if (panel.shelfCombo.getValue().isEmpty()) {
			MessageDialogs.showError(panel.topComponent, "Please Select Shelf First");
			panel.shelfCombo.requestFocus();
			return;
		}
		panel.topComponent.getBarCodeAction(panel.barcodeField, panel.ledgerCombo.getValue(), panel.amountField,
				panel.locationField, panel.barcodeField2, panel.bookCodeField.getValue());
	}

	static void detailPaneFocusLost(SalesEntryPanel panel, FocusEvent event) {
		panel.getCurrentInvoice(false).setRemarks(panel.detailPane.getText());
	}

	static void invoiceTypeActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		if (!panel.invoiceTypeCombo.getValue().equals("Credit Invoice")) {
			panel.creditDateField.setEditable(true);
			return;
		}
		panel.creditDateField.setEditable(false);
	}

	static void lastInvoiceActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		panel.topComponent.getLastInvoice();
	}

	/**
	 * The "Barcode" property records the duplicate-allowed choice as the string "true" or "false".
	 */
	static void allowDuplicateActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		if (panel.allowDuplicateCheck.isSelected()) {
			Properties properties = AppSettings.getInstance().loadProperties();
			AppSettings.getInstance().saveProperty(properties, "true", "Barcode");
			return;
		}
		Properties properties = AppSettings.getInstance().loadProperties();
		AppSettings.getInstance().saveProperty(properties, "false", "Barcode");
	}

	static void keepDataActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		if (panel.keepDataCheck.isSelected()) {
			AppSettings.getInstance().putSetting("Remember_Remarks", "Check");
			return;
		}
		AppSettings.getInstance().putSetting("Remember_Remarks", "UnCheck");
	}

	static void activeCheckActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		AppSettings.getInstance().saveFlag(AppSettings.getInstance().getUserConfig(),
				panel.activeCheckBox.isSelected(), "Single_Tax_SaleUi_ChkOrder");
		// The table is reloaded with the same entries so the single-tax display change takes
		// effect right away.
		panel.itemTable.setSingleTax(panel.activeCheckBox.isSelected());
		panel.itemTable.setRows(panel.entries);
	}

	static void shelfActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		AppSettings.getInstance().saveText(AppSettings.getInstance().getSharedConfig(), panel.shelfCombo.getValue(),
				"Sale_Shelf");
		SaleRules.getInstance();
		// Changing the shelf requests batches again only when shelf-based batches are enabled; the
		// shelf choice itself is always saved.
		if (SaleRules.isShelfBatchEnabled()) {
			panel.topComponent.batchRequest(((Item) panel.context.getItemMap().get(panel.itemCombo.getValue())).getId(),
					((ItemType) panel.context.getTypeMap().get(panel.typeCombo.getValue())).getId(),
					((ItemStyle) panel.context.getStyleMap().get(panel.styleCombo.getValue())).getId(), "PurInfo_Sale",
					panel.batchCombo, 0L, null, SwingUtil.formatDate(panel.dateField.getDate()), false);
		}
	}

	static void openCommonDialog(SalesEntryPanel panel, ActionEvent event) {
		CommonDialogs.open(panel);
	}

	static void autoAdjustActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		if (panel.autoAdjustCheck.isSelected()) {
			Properties properties = AppSettings.getInstance().loadProperties();
			AppSettings.getInstance().saveProperty(properties, "true", "Chk_BArcode_Vale");
			return;
		}
		Properties properties = AppSettings.getInstance().loadProperties();
		AppSettings.getInstance().saveProperty(properties, "false", "Chk_BArcode_Vale");
	}

	static void contactActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		LookupField contact = panel.contactField;
		// With no contact selected, 0 is passed as the contact id.
		panel.topComponent.getContactPersonAction(
				contact.getSelectedObject() != null ? ((ContactPerson) contact.getSelectedObject()).getId() : 0L);
	}

	static void discountFieldFocusGained(SalesEntryPanel panel, FocusEvent event) {
		FieldHighlighter.highlight(panel.discountField, false);
		panel.discountField.selectAll();
	}

	static void discountFieldFocusLost(SalesEntryPanel panel, FocusEvent event) {
		FieldHighlighter.unhighlight(panel.discountField, false);
		// Leaving the packing field recomputes the quantity for the current item.
		SaleRules.getInstance().recalculateQuantity(panel.quantityField, panel.discountField,
				panel.itemCombo.getValue());
	}

	static void contactCheckActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		AppSettings.getInstance().saveFlag(AppSettings.getInstance().getUserConfig(),
				panel.contactCheckBox.isSelected(), "contact_personn");
		Ledger ledger = (Ledger) panel.context.getLedgerMap().get(panel.ledgerCombo.getValue());
		panel.topComponent.setContactDetails(panel.contactField, ledger, 0L, panel.contactCheckBox.isSelected());
	}

	static void autoSaleActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		panel.topComponent.getAutoSaleAction(panel.autoSaleField);
	}

	static void agentCheckActionPerformed(SalesEntryPanel panel, ActionEvent event) {
		AppSettings.getInstance().saveFlag(AppSettings.getInstance().getUserConfig(),
				panel.agentCheckBox.isSelected(), "Agent_Chk");
	}
}
