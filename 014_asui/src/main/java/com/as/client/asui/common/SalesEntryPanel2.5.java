package com.as.client.asui.common;

import adcnumberformatter.AdcNumberFormatter;

import com.as.common.messages.Adjustment;
import com.as.common.messages.BatchEvent;
import com.as.common.messages.Invoice;
import com.as.common.messages.Item;
import com.as.common.messages.LedgerAccount;
import com.as.common.messages.VoucherRequest;
import com.as.common.BatchEntry;
import com.as.common.PriceEntry;
import com.as.common.RateLine;
import com.as.common.SaleItem;
import com.as.common.Currency;
import com.as.common.TaxRate2;
import com.as.common.utils.ModuleSettings;
import com.as.interfaces.AdjustableVoucher;
import com.as.interfaces.Closeable;
import com.as.interfaces.EntryListener;
import com.as.interfaces.Printable;
import com.as.interfaces.UiFiles.TableDataSource;

import java.awt.Color;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Properties;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

@SuppressWarnings("unchecked")
public class SalesEntryPanel2 extends javax.swing.JPanel implements
		TableDataSource, AdjustableVoucher, EntryListener, Closeable, Printable {

	long itemId;
	long productId;
	private long discountId2;
	private long discountId;
	private long batchId2;
	private int pendingIndex;
	long orderId;
	long discountSchemeId;
	boolean editable2 = false;
	final ClientDataCache saleContext;
	final ValueFormatter amountFormatter;
	SalesTopComponent salesComponent = null;
	private boolean dirty = false;
	private String customerName;
	private long customerId2;
	private Date orderDate;
	private String invoiceType;
	private long lotSize;
	private String deliveryCharges;
	String barcode;
	long batchId;
	private long customerId;
	private String batchNote;
	private String address;
	private String description;
	private String customerTag;
	private Invoice currentSale;
	private String billNo;
	private String deliveryTerms;
	private BigDecimal cgstAmount;
	private BigDecimal pendingTotal;
	private BigDecimal grandTotal;
	private BigDecimal discountTotal;
	private BigDecimal discountTotal2;
	private BigDecimal exciseAmount;
	private String deliveryAddress;
	private String orderNo;
	private long masterId;
	private long carrierId;
	BigDecimal lineAmount;
	String ledgerKey;
	private boolean editable;
	private long agentCode;
	Vector billItems;
	Vector itemList;
	BigDecimal discountAmount;
	BigDecimal creditUsed;
	private final FieldValidator formatter;
	long balance;
	private String lookupKey;
	LookupField accountField;
	LookupField agentField;
	LookupField stockField;
	LookupField batchField;
	LookupField contactField;
	JComboBox paymentCombo;
	LookupField bookField2;
	JComboBox currencyCombo;
	private JButton clearButton;
	private JButton closeButton;
	LookupField invoiceTypeField;
	private JLabel creditLabel;
	ItemTable itemTable;
	JTextField quantityField2;
	JTextField narrationField;
	JTextField amountField;
	JTextField creditDaysField;
	JTextField batchField2;
	private JTextField addressField;
	DateField dateChooser;
	LookupField batchPicker;
	JTextField batchNoteField;
	JTextField rateField;
	JTextField aValueField;
	JTextField itemTotalField;
	JTextField deliveryTermsField;
	JTextField barcodeInput;
	JTextField cgstField;
	JTextField closingStockField;
	JTextField boyField;
	private JTextField agentNameField;
	JTextField grossField;
	JTextField keyField;
	JTextField docNoField;

	@Override
	public final void loadInvoice(final Invoice voucher) {
		// A response id of 998 keeps the current form contents, so a challan can be merged into an
		// open entry; any other id clears the form before loading.
		if (voucher.getResponse_id() != 998) {
			clearForm();
		}
		currentSale = voucher;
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

		final LedgerAccount party = saleContext.getLedgers().get(
				voucher.getLedgerId());
		salesComponent.setContactDetails(contactField, party,
				voucher.getContactDetails(), false);
		selectComboItem(paymentCombo, voucher.getPaymentModeId());
		selectComboItem(currencyCombo, voucher.getCurrencyId());
		itemTotalField
				.setText(AdcNumberFormatter.getDefault().setAmount(
						voucher.getItemTotal()).toString());

		// For a challan turned into a sale, a book must already be chosen, and a different party
		// already in the account field is replaced only after the user confirms, which also drops
		// the lines entered so far.
		if (lookupKey != null && lookupKey.equals("CHALLAN_ISSUE_TO_SALE")) {
			if (batchField.getLookupText().trim().isEmpty()) {

				MessageDialogs.showError(salesComponent,
						"Please Select a Book First");
				return;
			} else if (!accountField.getLookupText().trim().isEmpty()) {
				if (!accountField.getLookupText().equals(
						saleContext.getLedgers()
								.get(voucher.getLedgerId())
								.getName())) {
					// Declining leaves the fields set above in place but skips the rest of the
					// load, so no lines are added.
					int response = MessageDialogs
							.confirmWithStyle(
									this.salesComponent,
									"Data Again"
											+ accountField.getLookupText()
											+ "is Clear \n Do You Want To continue",
									accountField.getLookupText());
					if (response == JOptionPane.YES_OPTION) {
						accountField.clearLookup();
						accountField.setLookupText(saleContext
								.getLedgers()
								.get(Long.valueOf(voucher.getLedgerId()))
								.getName());
						itemList.clear();
					} else {
						return;
					}
				}
			} else {
				accountField.setLookupText(saleContext.getLedgers()
						.get(Long.valueOf(voucher.getLedgerId())).getName());
			}
		}

		// An order id above zero is looked up as a ledger id; a missing ledger would throw here.
		if (orderId > 0) {
			salesComponent.setLedgerList(
					saleContext.getLedgers().get(orderId)
							.getName(), accountField);

			salesComponent.isBookForLedger(orderId,
					currentSale.getLedgerId());
		}

		// Sale mode "Y" puts the voucher ledger in the invoice type field and the account ledger
		// in the account field, and fills the narration from the delivery address.
		if (voucher.getSaleMode() != null
				&& voucher.getSaleMode().trim().equals("Y")) {
			invoiceTypeField.setLookupText(saleContext
					.getLedgers().get(Long.valueOf(voucher.getLedgerId()))
					.getName());
			accountField
					.setLookupText(voucher.getAccountLedgerId() > 0 ? saleContext
							.getLedgers()
							.get(Long.valueOf(voucher
									.getAccountLedgerId()))
							.getName() : "");
			narrationField.setText(voucher
					.getDeliveryAddress());
			if (voucher.getAgentId() > 0) {
				agentField.setLookupText(saleContext
						.getLedgers()
						.get(Long.valueOf(voucher.getAgentId()))
						.getName().trim());
			}
		} else if (voucher.getSaleMode() != null
				&& voucher.getSaleMode().trim().equals("A")) {
			invoiceTypeField
					.setLookupText("Credit Invoice");
			agentField
					.setLookupText(saleContext
							.getLedgers()
							.get(Long.valueOf(voucher
									.getLedgerId()))
							.getName());
			accountField
					.setLookupText(saleContext
							.getLedgers()
							.get(Long.valueOf(voucher.getAgentId()))
							.getName());
		} else {
			invoiceTypeField
					.setLookupText("Credit Invoice");

			// Account and agent are filled only when the book text names a known book.
			if (saleContext.findBook(batchField.getLookupText()) != null) {
				accountField.setLookupText(saleContext
						.getLedgers()
						.get(Long.valueOf(voucher.getLedgerId()))
						.getName());
				if (voucher.getAgentId() > 0) {
					agentField
							.setLookupText(saleContext
									.getLedgers()
									.get(Long.valueOf(voucher
											.getAgentId()))
									.getName().trim());
				}
			}
		}

		// This block runs after the sale-mode branches and overwrites the invoice type, account
		// and narration they set; customerName holds the sale mode.
		if (customerName != null) {
			invoiceTypeField.setLookupText(saleContext.getLedgers()
					.get(Long.valueOf(currentSale.getLedgerId())).getName());

			narrationField.setText(this.deliveryAddress);

			final LedgerAccount ledger = saleContext.getLedgers().get(
					currentSale.getAccountLedgerId());
			accountField.setLookupText(ledger == null ? "" : ledger.getName());
		} else {
			invoiceTypeField.setLookupText("Credit Invoice");
			// Without a sale mode the voucher ledger must exist, or getName throws.
			final LedgerAccount ledger = saleContext.getLedgers().get(
					currentSale.getLedgerId());
			accountField.setLookupText(ledger.getName());
			narrationField.setText(ledger.getAddress());
		}

		final LedgerAccount party2;
		// The agent is shown only when agentCode names a known ledger, so an id of zero or an
		// unknown id leaves the field as set above.
		if ((party2 = saleContext.getLedgers().get(this.agentCode)) != null) {
			agentField.setLookupText(party2.getName().trim());
		}

		dateChooser.setDate(orderDate);

		boyField.setText(this.deliveryTerms);

		docNoField.setText(this.billNo);
		keyField.setText(AdcNumberFormatter.getDefault().setAmount(this.discountTotal)
				.toString());
		grossField.setText(AdcNumberFormatter.getDefault().setAmount(this.grandTotal)
				.toString());
		batchNoteField.setText(this.batchNote);
		// Pending total and CGST are shown rounded half-up to three decimals, so 1.2345 appears as
		// 1.235.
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
		batchPicker.setLookupText(deliveryCharges);
		// Lot and lines are applied after every header field so the table rows follow the loaded
		// order.
		applyLot(this.orderId);

		populateLines(voucher.getLines());
		dateChooser.editor.requestFocus();
	}

	/**
	 * Builds fresh table rows from the voucher lines, copying each field and reformatting the
	 * amounts.
	 */
	private void populateLines(Vector itemEntries) {
		// Existing rows are cleared except for a challan conversion, where the challan lines are
		// appended to those already present.
		if (itemList != null
				&& ((lookupKey == null || !lookupKey
						.equals("CHALLAN_ISSUE_TO_SALE")))
				&& itemList.size() != 0) {
			itemList.clear();
		}
		if (itemEntries != null) {
			for (Object itemElement : itemEntries) {
				SaleItem saleItem = (SaleItem) itemElement;
				final Item item = saleContext.getItems()
						.get(saleItem.getItemId());
				final SaleItem lineEntry = new SaleItem();
				// Any line tied to an order line marks the entry as order-linked, which later
				// empties the bill picker and reapplies the ledger's agent and delivery mode.
				if (saleItem.getOrderLineId() > 0) {
					editable2 = true;
				}
				lineEntry.setItemName(item.getName());
				lineEntry.setItemCode(item.getCode());
				final Currency currency = saleContext
						.getCurrencies().get(
								item.getCurrencyId());
				// Quantity is rounded half-up to the decimal places of the item's currency, so
				// with 2 decimals 1.005 becomes 1.01.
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
				// The taxable amount is taken from the line amount, not from a separate taxable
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
						.getCurrencies()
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
		// editable2 is never reset here, so once set by any load it stays set for later loads.
		if (editable2) {
			batchPicker.setItems((ArrayList) null);
			salesComponent.setAgentDeliveryModeForLedger(accountField,
					agentField,
					ValueFormatter.copyAsSqlDate(dateChooser.getDate()),
					contactField, false);
		}
	}

	/**
	 * Looks the id up among tax rates and selects that rate's name; an unknown id leaves the combo
	 * unchanged.
	 */
	private void selectComboItem(final JComboBox combo, final long id) {
		final TaxRate2 item = (TaxRate2) this.saleContext.getTaxRates().get(
				Long.valueOf(id));
		if (item != null) {
			combo.setSelectedItem(item.getName());
		}
	}

	/**
	 * Each of these setters ignores null, so a missing value never blanks the field.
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

	private void setRoundOff(BigDecimal roundOff) {
	this.exciseAmount = roundOff;
	this.amountField.setText(AdcNumberFormatter.getDefault().setAmount(roundOff).toString());
	}

	private void setNetTotal(BigDecimal netTotal) {
		this.discountTotal2 = netTotal;
		this.barcodeInput.setText(AdcNumberFormatter.getDefault().setAmount(netTotal).toString());
	}

	private void setGrossTotal(BigDecimal grossTotal) {
		this.grandTotal = grossTotal;
		this.grossField.setText(AdcNumberFormatter.getDefault().setAmount(grossTotal).toString());
	}

	/**
	 * Despite the name, this stores and shows the discount total.
	 */
	private void setTotalAmount(BigDecimal DiscountAmount) {
		this.discountTotal = DiscountAmount;
		this.keyField.setText(AdcNumberFormatter.getDefault().setAmount(DiscountAmount).toString());
	}
	
	@Override
	public final void setOrderNo(final String orderNo) {
		this.orderNo = orderNo;
	}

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

		// Failures while closing the lookups are ignored so the reset is not interrupted.
		try {

			this.accountField.closeLookup();
			this.batchField.closeLookup();
			this.bookField2.closeLookup();
			this.agentField.closeLookup();
			this.stockField.closeLookup();
		} catch (final Exception e) {

		}
	}

	@Override
	public final void printDocument(final BatchEvent event) {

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
		// Records of type "ODS_LED_ID" are handed straight to the component; any other type is
		// added as invoice lines.
		if (((Vector) m.getRecords()).size() > 0) {
			if (m.getType()!=null && m.getType().equals("ODS_LED_ID")) {
				salesComponent.setOrderTrans((Vector) m.getRecords());
			} else {
				for (int index = 0; index < ((Vector) m.getRecords()).size(); index++) {
					final SaleItem lineitem = (SaleItem) ((Vector) m
							.getRecords()).elementAt(index);
					// Lines from an "ODS_LED" request do not mark the entry as order-linked, even
					// with an order line id.
					if (lineitem.getOrderLineId() > 0 && m.getType() != null && !(m.getType().equals("ODS_LED"))) {
						editable2 = true;
					}
					final Item item = saleContext.getItems().get(
							lineitem.getItemId());
					lineitem.setItemName(item.getName());

					lineitem.setCurrencyId(item.getCurrencyId());
					lineitem.setCurrencyName(saleContext.getCurrencies().get(Long.valueOf(lineitem.getCurrencyId())).getName());
					// Incoming order lines start with a zero discount and entry mode "E", and
					// remember their item as the original item.
					lineitem.setDiscountAmount(BigDecimal.ZERO);
					lineitem.setEntryMode("E");
					lineitem.setAmount(AdcNumberFormatter.getDefault().setAmount(lineitem.getAmount()));

					lineitem.setOriginalItemId(lineitem.getItemId());
					lineitem.setRemarks(salesComponent.getRemarks(lineitem
							.getRemarks(), lineitem.getVoucherNo(), lineitem
							.getVoucherDate()));
					BillCalculator.getInstance().showAmounts(
							(LedgerAccount) accountField.getSelectedRecord(),
							(Item) bookField2.getSelectedRecord(), paymentCombo,
							currencyCombo, 0L, 0L, (LedgerAccount) batchField.getSelectedRecord(), lineitem.getRate(), 1);

					itemList.add(lineitem);

					// order references are dropped when an order is converted to an invoice
					if (m.getType()!=null && m.getType().equals("Convert_Invoice")) {
						 lineitem.setOrderNo((String)null);
						 lineitem.setChallanNo((String)null);
						 lineitem.setOrderRef((String)null);
					}
				}
				// Order data is passed on before the table is refreshed and totals summed, so the
				// totals include the new lines.
				salesComponent.setOrderData(((Vector) m.getRecords()),currentInvoice(false),
							this.agentNameField);
				itemTable.setRows(itemList);
				sumItemAmounts();
			}
		}

		// With no ledger id the account field keeps its current text.
		if (m.getLedgerId() > 0) {
			accountField
					.setLookupText(saleContext
							.getLedgers()
							.get(Long.valueOf(m
									.getLedgerId())).getName());
			if (m.getType()!=null && m.getType().equals("Convert_Invoice") && m.getAgentId() > 0) {
				agentField.setLookupText(amountFormatter.findLedgerName(m.getAgentId(), (String) null));
			}
		}

	}

	@Override
	public final String getLedgerName() {
		return accountField.getLookupText();
	}

	@Override
	public final void loadBillItems(final VoucherRequest p) {
		// Names and entries are added in the same order, so picker index i matches billItems
		// element i.
		final ArrayList billKeys = new ArrayList();
		this.billItems = new Vector();
		for (int i = 0; i < ((Vector) p.getRecords()).size(); ++i) {
			final BatchEntry b = (BatchEntry) ((Vector) p.getRecords())
					.elementAt(i);
			billKeys.add(b.getName());
			this.billItems.add(b);
		}

		this.batchPicker.setItems(billKeys);

	}

	private void setSecondaryEnabled(final boolean b) {
		this.bookField2.setLookupEnabled(b);
	}

	@Override
	public final void activate() {
		clearEntry();
		salesComponent.requestActive();
		dateChooser.editor.requestFocus();
	}

	private void updateRate(final long itemKey) {

		// A rate option of 0 leaves the rate field untouched.
		if (ClientDataCache.getInstance().getSettings().getRateOption() != 0) {
			final long currencyKey = saleContext.getCurrencyKey("");
			final long taxKey = saleContext.getTaxKey("");
			lineAmount = new BigDecimal(0);

			final Item item;
			if ((item = saleContext.getItems().get(itemKey)) != null) {
				// Items whose currency id is 21 get no rate from their rate lines or item rate.
				if (item.getCurrencyId() != 21) {
					for (int i = 0; i < item.getRateLines().size(); i++) {
						final RateLine line = (RateLine) item.getRateLines(
								).elementAt(i);
						// The last rate line matching the default currency and tax wins; a zero or
						// missing match falls back to the item's own rate.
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
			final int rateOption = saleContext.getSettings().getRateOption();
			// With rate option 3, a party price for the same item, tax and currency overrides the
			// item rate, the last match winning.
			if (rateOption == 3) {
				final Vector prices;
				if (getPartyId() > 0
						&& (prices = ((LedgerAccount) saleContext
								.getLedgers().get(getPartyId())).getPrices()) != null) {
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

			rateField.setForeground(Color.blue);

			lineAmount = AdcNumberFormatter.getDefault().setAmount(lineAmount);

			rateField.setText(lineAmount.toString());
		}

	}

	/**
	 * Finds the party's discount scheme and sets the rate from it, falling back to the item rate
	 * when no scheme applies.
	 */
	private void updateDiscount(final long itemId2) {

		this.lineAmount = BigDecimal.ZERO;
		this.discountAmount = BigDecimal.ZERO;
		this.creditUsed = BigDecimal.ZERO;
		this.discountSchemeId = 0;

		final LedgerAccount party = this.saleContext.getLedgersByName().get(
				accountField.getLookupText());
		saleContext.getSettings().getDiscountMode();
		final Item book = ValueFormatter.findItem(bookField2.getLookupText());
		if (this.saleContext.getDiscountSchemes() != null
				&& this.saleContext.getDiscountSchemes().size() > 0) {
			for (int index = 0; index < this.saleContext.getDiscountSchemes()
					.size(); index++) {
				final Adjustment scheme = (Adjustment) this.saleContext
						.getDiscountSchemes().elementAt(index);
				// A scheme with an item id applies only to that book item for the party's group;
				// otherwise it applies to the whole group; later matching schemes override earlier
				// ones.
				if (scheme.getItemId() > 0) {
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
						// A zero discount amount means the scheme gives a percentage, so only one
						// of the two is ever taken.
						if (d.getDiscountAmount().compareTo(BigDecimal.ZERO) == 0) {
							this.creditUsed = d.getDiscountPercent();
						} else {
							this.discountAmount = d.getDiscountAmount();
						}
						if (d.getRate().compareTo(BigDecimal.ZERO) != 0) {
							if (this.creditUsed.compareTo(BigDecimal.ZERO) == 0) {
								this.lineAmount = (d.getRate()
										.subtract(this.discountAmount));
							} else {
								// A percent discount lowers the rate by rate × percent / 100, so a
								// rate of 200 at 5 percent gives 190.
								this.lineAmount = (d.getRate()
										.subtract(d.getRate()
												.multiply(
														this.creditUsed)
												.divide(new BigDecimal(100))));
							}
						} else {
							// With no scheme rate, the item's rate is used, looked up by itemId,
							// not by the itemId2 argument.
							final Item item;
							item = (Item) saleContext.getItems().get(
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
			final Item item = this.saleContext.getItems().get(
					this.itemId);
			this.lineAmount = (item.getRate());
		}
		this.rateField.setForeground(Color.blue);
		lineAmount = AdcNumberFormatter.getDefault().setAmount(lineAmount);

		rateField.setText(AdcNumberFormatter.getDefault().setAmount(lineAmount).toString());
	}

	@Override
	public final void resetEntry() {

		this.accountField.clearLookup();
		this.bookField2.clearLookup();

		this.accountField.setFilterText("");
		this.bookField2.setFilterText("");

		this.batchField.clearLookup();

		this.rateField.setText("0.00");
		this.rateField.setToolTipText("");
	}

	@Override
	public final void refreshView() {}

	@Override
	public final void applyPermissions() {
		BillCalculator.getInstance().populateCombo(paymentCombo, true);
		BillCalculator.getInstance().populateCombo(currencyCombo, false);
		paymentCombo.setEnabled(ModuleSettings.isPaymentModeEditable());
		currencyCombo.setEnabled(ModuleSettings.isCurrencyEditable());
	}

	/**
	 * A missing file yields empty properties; read errors are printed and also give whatever was
	 * loaded before the failure.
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
	 * The settings folder under the user directory is created on first use; the properties file
	 * itself is not.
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

		// Columns 0, 4, 5, 8, 9 and 10 show a total; every other column, including unknown ones,
		// does not.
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

}
