package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;
import com.as.common.Currency;
import com.as.common.SaleItem;
import com.as.common.messages.ContactPerson;
import com.as.common.messages.Invoice;
import com.as.common.messages.Item;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.RestInvoiceMessage;
import com.as.interfaces.AdjustableVoucher;
import com.as.interfaces.ByListener;
import com.as.interfaces.Closeable;
import com.as.interfaces.Editable;
import com.as.interfaces.EntryFormListener;
import com.as.interfaces.Printable;
import com.as.interfaces.UiFiles;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.Hashtable;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.JTextPane;

public class SalesEntryPanel extends JPanel implements UiFiles.TableDataSource, AdjustableVoucher, ByListener, Closeable,
		Printable, Editable, EntryFormListener {

	private long batchId;
	private long clientId;
	private long duration;
	private long currentItemId;
	String pendingMessage;
	boolean accountInvalid = false;
	final AppContext context;
	final ValueFormatter amountFormatter;
	SalesTopComponent topComponent = null;
	boolean modifyMode = false;
	private long modifyRefId;
	private long modifyRevision;
	private String cachedText;
	long count;
	private long lastSaleId;
	private long lastReceiptId;
	private Invoice adjustment;
	private BigDecimal baseAmount;
	private BigDecimal excAmount;
	private BigDecimal discount2;
	private BigDecimal discountAmount;
	private String lastBarcode;
	private long fromDate;
	private long secondTaxType;
	private long excSignType;
	private Vector cachedBatchList;
	private boolean autoAdjust;
	private Vector qtyList;
	Vector billRows;
	Vector entries;
	private Vector cachedTaxRows;
	private Vector backOrderLines;
	private final FieldValidator formState;
	String currency;
	private BigDecimal grandTotal;
	private int selectedRow;
	private BigDecimal discount;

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
	LookupField collectionBoyCombo;

	JButton addButton2;
	private JButton addButton3;
	private JButton btnDelete;
	private JButton addButton4;
	private JButton btnClear;

	JCheckBox agentCheckBox;
	JCheckBox autoAdjustCheck;

	LookupField invoiceTypeCombo;

	private JComboBox unitCombo;
	private JLabel totalLabel;
	private JLabel amountLabel;
	JPanel contentPanel;
	ItemTable itemTable;
	JTextField barcodeField;
	JTextField chequeNoField;
	JTextField creditDateField;
	JTextField amountField2;
	JTextField amountField3;
	JTextField creditDaysField;
	DateField dateField;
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

	@Override
	public final void loadExcelRows() {
		Vector items = topComponent.SaleDetailFromExcelDataCopy();

		if (items != null && !items.isEmpty()) {
			// the last imported row drives the amount fields
			SaleItem sr = (SaleItem) items.lastElement();
			BillCalculator.getInstance().showAmounts(
					(LedgerAccount) ledgerCombo.getSelectedValue(),
					(Item) context.getItemsById().get(
							Long.valueOf(sr.getItemId())), amountField,
					locationField, sr.getQuantity(),
					sr.getRate(),
					(LedgerAccount) bookCodeField
							.getSelectedValue(), sr.getDiscount(), 1);
			entries.addAll(items);
		}

		itemTable.setRows(entries);

		refreshTotals();
	}

	/**
	 * Fills the unit combo from the context's units list. Type 21 is renamed to "Service" in
	 * place, so the shared list objects change too.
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
	 * Maps component names to fields for FocusOrderPolicy. The keys are Hashtable entries, so
	 * "CombItm", put twice, keeps only one mapping.
	 */
	private void setupFocusOrder() {
		Hashtable list = new Hashtable();

		list.put("txtFDt", this.dateField.editor);
		list.put("CombBook", this.bookCodeField.textField);
		list.put("CombAc", this.ledgerCombo.textField);
		list.put("CombInvType", this.invoiceTypeCombo.textField);
		list.put("TxtDesc", this.creditDateField);
		list.put("CombAgent", this.agentField.textField);
		list.put("CombItm", this.itemCombo.textField);
		list.put("CombShelf", this.shelfCombo.textField);
		list.put("CombType", this.typeCombo.textField);
		list.put("CombStyle", this.styleCombo.textField);
		list.put("CombBatch", this.batchCombo.textField);
		list.put("CombcollectionBoy", this.collectionBoyCombo.textField);
		list.put("txtFQty", this.quantityField);
		list.put("txtFRate", this.rateField);
		list.put("txtPcs", this.discountField);
		list.put("txtFAmt", this.amountField3);
		list.put("txtRemarksTran", this.remarksField2);

		list.put("btnAdd", this.addButton2);
		list.put("txtChlNo", this.chequeNoField);
		list.put("CombItm", this.itemCombo.textField);
		list.put("txtMasterRemarks", this.remarksField);

		list.put("txtBarcode", this.barcodeField);
		list.put("btnOtherDetail", this.addButton);

		list.put("TaxableAmount", this.amountField4);
		list.put("CombExcInputField", this.amountField.textField);
		list.put("CombVatInputField", this.locationField.textField);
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
	 * Reapplies taxes to every entry and then recomputes the grand total. With no entries, nothing
	 * is recalculated.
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

	final void closeForm() {
		// Option 0 is the confirm choice. The by-listener is unregistered before closing so the
		// closed form gets no more events.
		int opt = MessageDialogs.confirmWithStyle(
				topComponent, "Do you want to close this Form ", "Cancel");
		if (opt == 0) {
			this.context.unregisterByListener("sale dialog");
			this.topComponent.close();
			setAddEnabled(true);
			setEditMode(false);
		}
	}

	final void submitEntries() {
            // A true result from clearDuplicateTax stops the submit here, before taxes are
            // recalculated.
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
            // Only "Credit Invoice" validates the ledger lookup. Every other type validates the
            // invoice type lookup under the "Ledger" label, since its selected text is later
            // looked up as the party account.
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

		if (this.agentField.getSelectedText().length() != 0) {
			if (!this.context.hasAccount(this.agentField.getSelectedText().trim())) {
				currency = "Agent does not exist";
				MessageDialogs.showError(this.topComponent, currency);
				this.agentField.requestFocus();
				this.agentField.textField.selectAll();
				return;
			}

		}

            // A "Modify" caption means a table row is still being edited, so submitting now would
            // leave that edit out of the lines.
            if ((this.addButton2.getText().trim()).equals("Modify")) {
			MessageDialogs.showInfo(this,
					"Please enter the modified values");
			this.addButton2.requestFocus();
			return;
            }
            
		if (this.context.getSectionsByCode().get(
				this.bookCodeField.getSelectedText()) != null) {

		} else {

			MessageDialogs.showError(this, "Sale Book "
					+ this.bookCodeField.getSelectedText() + " not exist.");
			this.bookCodeField.requestFocus();
			this.bookCodeField.textField.selectAll();
			return;
		}

		Vector vc = itemTable.getRows();

		SaleItem err = new SaleItem();
		String s = findMissingItemCode(vc);
		if (s != null) {
			MessageDialogs.showError(
					this,
					"Item " + s
							+ " not exist. Please delete this entry from Voucher and Re-Enter it");
			return;
		}

		// A zero sum rejects the submit. An exception while summing is swallowed and leaves 0.00,
		// so the submit goes on.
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

		// The tax fields are read as absolute values. The sign is set again below from the tax
		// types, so a typed minus sign never reaches the message.
		BigDecimal tempTaxable = amountFormatter.formatAmountText(this.amountField4
				.getText()).abs();

		BigDecimal tempTotal = amountFormatter.formatAmountText(this.grandTotalField
				.getText()).abs();

		BigDecimal tempBundled = amountFormatter.formatAmountText(
				this.bundleNoField.getText()).abs();

		// Type 5 marks the excise or VAT amount as negative. For example, 18.00 typed in the field
		// is sent as -18.00.
		if (excSignType == 5) {
			tempBundled = tempBundled.negate();
		}

		if (secondTaxType == 5) {
			tempTotal = tempTotal.negate();
		}

		final int totalRows;

		// Each line's voucher number and id are reset before sending. The lines are gathered into
		// cachedBatchList, and grandTotal is rebuilt from the line amounts.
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

			// The message is cloned so the changes below don't touch the object buildSaleMessage
			// returns.
			Invoice msg = (Invoice) this.buildSaleMessage(false).clone();

			if (!this.invoiceTypeCombo.getSelectedText()
					.equals("Credit Invoice")) {

				msg.setInvoiceMode("Y");

				// With a ledger chosen and the description field empty, the description becomes
				// HTML showing the ledger name and its details. Otherwise the typed text is used
				// as it stands.
				if ((this.ledgerCombo.getSelectedText().length() > 0) && ((this.creditDateField.getText() == null || this.creditDateField.getText()
                		                     .trim().length() == 0))) {

					msg.setDescription("<html><b><font size=4>"
                		                            + this.ledgerCombo
                		                                    .getSelectedText()
                		                            + "</font></b><br> "
                		                            + this.context
                		                                    .getLedgerDetailHtml(
                		                                            ((LedgerAccount) this.context
                		                                                    .getSectionsByCode()
                		                                                    .get(ledgerCombo
                		                                                            .getSelectedText()))
                		                                                    .getId(),
                		                                            this.context.findOrder(
                                                                        this.bookCodeField.getSelectedText())
                                            .getKind() == 6) + "</html>");
                		} else {
                        msg.setDescription(this.creditDateField.getText());
                	}
                	// For non-credit invoices the party is the account named in the invoice type
                	// field. A code missing from getSectionsByCode fails with a null cast here and
                	// lands in the outer catch.
                	msg.setPartyId(((LedgerAccount) context.getSectionsByCode().get(this.invoiceTypeCombo.getSelectedText())).getId());
                	msg.setAgentId(this.context.getAccountId(this.agentField.getSelectedText()));

				if (context.getSettings().isPriceInclusive()) {
                    msg.setPriceInclusive(true);
                } else {
                    msg.setPriceInclusive(false);
                }

				if (this.ledgerCombo.getSelectedText().length() > 0) {
                    msg.setLedgerId(this.context.getAccountId(this.ledgerCombo.getSelectedText()));
                }
            } else {
                // For a credit invoice, an agent field that names an "A" type account with agent
                // flag "Y" swaps the roles. That account becomes the party, the ledger becomes the
                // agent, and the mode is "A".
                LedgerAccount creditAccount = (LedgerAccount) context.getSectionsByCode()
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
                    msg.setPartyId(((LedgerAccount) context.getSectionsByCode().get(this.ledgerCombo.getSelectedText()))
                            .getId());
                    msg.setAgentId(creditAccount == null ? 0L : creditAccount.getId());

                }
            }

			LedgerAccount invoiceLedger = (LedgerAccount) context.getSectionsById().get(msg.getPartyId());

			// The credit limit is checked only for new invoices. A modify skips it.
			if (!this.modifyMode && !BillCalculator.checkCreditLimit(
					invoiceLedger.getId(),
					ValueFormatter.parseDecimal(this.line12Field
							.getText()), false).isAllowed()) {
				return;
			}
			msg.setAdjustments(this.adjustment.getAdjustments());

			BigDecimal adjust = this.adjustment.getAdjustedAmount();

			// The adjusted amount is rounded with AdcNumberFormatter's setAmount, the same way as
			// the lines total below.
			BigDecimal netAmount = AdcNumberFormatter.getDefault().setAmount(
					adjust);

			msg.setAdjustedAmount(netAmount);

			msg.setLines(cachedBatchList);
			msg.setVoucherType(15);
			msg.setExciseAmount(tempBundled);
			msg.setTaxableAmount(tempTaxable);
			msg.setVatAmount(tempTotal);
			if (this.contactField.getSelectedValue() != null) {
				msg.setContactId(((ContactPerson) this.contactField
            .getSelectedValue()).getId());
        } else {
            msg.setContactId(0L);
        }
			// "NA" in a tax lookup means that tax isn't applied. Its ledger and rate ids are sent
			// as 0.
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

			// The sale book was checked earlier, but it is checked again because the field could
			// change while the dialogs were open.
			if (this.context.getSectionsByCode().get(
					this.bookCodeField.getSelectedText()) == null) {
				MessageDialogs.showError(this.context.getFrame(),
						"Please select any sale book");
				this.bookCodeField.requestFocus();
				return;
			} else {
				msg.setSaleBookId(((LedgerAccount) context.getSectionsByCode().get(
						this.bookCodeField.getSelectedText())).getId());
				selectBook(((LedgerAccount) context
						.getSectionsByCode().get(
								this.bookCodeField.getSelectedText()))
						.getId());

			}
			if (this.billTableField.getSelectedText().length() == 0) {
				msg.setBillTable(null);
			} else {
				msg.setBillTable(this.billTableField.getSelectedText());
			}
			// Non-numeric credit days stop the submit with a message. An empty field means 0 days.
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

			// This recomputes the price inclusive flag set earlier. Credit invoices are always
			// sent as exclusive, and other types follow the settings.
			if ((!this.invoiceTypeCombo.getSelectedText().equals(
					"Credit Invoice"))
					&& context.getSettings().isPriceInclusive()) {
				msg.setPriceInclusive(true);
			} else {
				msg.setPriceInclusive(false);
			}

			Vector taxEntries = buildTaxEntries();

			msg.setTaxEntries(taxEntries);

			msg.setNotes(detailPane.getText());

			if (!this.modifyMode) {

				msg.setModifyRequest(false);
				msg.setModifyNote((String) null);

			} else {
				msg.setModifyRequest(true);
			}

			// An empty or false result from checkExecutableOrders cancels the submit after the
			// message is fully built.
			boolean result = topComponent
					.checkExecutableOrders(this.entries);

			if (result == false) {
				return;
			}

			// The add control is disabled only once validation passes and the message is routed.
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
					this.context.submitRestMessage(ibm);
				} else {
					this.topComponent.setSalesEntered(true);
					this.context.submitRequest(msg);
				}
			}

			// The built message is kept as the adjustment source, including when validation fails,
			// so the next voucher starts from it.
			this.adjustment = msg;
			buildSaleMessage(false);

			quantitySpinner.setValue(1);

		} catch (Exception e) {
			e.printStackTrace();
			MessageDialogs.showError(this.itemTable,
					"Error in data entry");
		}
	}

	/**
	 * Removes the selected table row from entries. The table index is used directly, so table rows
	 * and entries must stay in the same order.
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
				// Once the last entry is gone, accountInvalid is cleared so a new voucher starts
				// unflagged.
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
}
