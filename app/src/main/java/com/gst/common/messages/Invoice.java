/*
 * Holds one sale or note document as a serializable message made only of fields and accessors,
 * with no arithmetic, checks or defaults of its own. Callers fill it through setters and readers
 * take values back through getters. Each setter stores the argument reference as given and each
 * getter returns the stored reference, so Vector, Date and Object values stay shared with whoever
 * supplied them. No call order is enforced: a field that is never set keeps its Java default of
 * null, 0 or false.
 */
package com.gst.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Vector;

/**
 * A sale or note as sent for GSTR-1: oldName is the return section (b2b, b2cl, cdnr, cdnur, b2cs, nil, exp), supplyType S, P or J.
 */
public class Invoice extends com.as.common.Message implements Serializable {

	/**
	 * Fixing the UID at 1 lets Java serialization read a stream written by a build that added or
	 * dropped fields: added fields come back as defaults and unknown ones are skipped. Changing a
	 * field's type, for example long to int, still fails with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * A primitive long, so an invoice whose id was never set reads 0 and cannot be told apart from
	 * one given id 0.
	 */
	private long id;
	/**
	 * Stored as plain text with no check against the section codes, so any string, or null, is
	 * kept exactly as passed.
	 */
	private String oldName;
	/**
	 * A raw Vector, so elements come back as Object. A wrong element type shows up only when a
	 * reader casts it, as a ClassCastException, not when it is added.
	 */
	private Vector items;
	/**
	 * Defaults to false, so an invoice on which setInterState is never called reads as not
	 * inter-state.
	 */
	private boolean interState;
	/**
	 * Kept without any length or format check; null until setPartyGstin runs.
	 */
	private String partyGstin;
	private String invoiceNumber;
	/**
	 * Typed java.util.Date, so a java.sql.Date, which is its subclass, can also be stored here,
	 * while the java.sql.Date fields below cannot take a plain java.util.Date.
	 */
	private Date invoiceDate;
	/**
	 * BigDecimal keeps its scale, so 100.0 and 100.00 held here are not equal under equals() but
	 * compare as 0 under compareTo(). Use compareTo when matching amounts.
	 */
	private BigDecimal invoiceValue;
	private PlaceOfSupply placeOfSupply;
	private String groupKey;
	/**
	 * Stored as given; nothing here upper-cases or trims it, and String.equals is case-sensitive,
	 * so "s" would not match "S".
	 */
	private String supplyType;
	private String noteNumber;
	private String vessel;
	/**
	 * java.sql.Date prints as yyyy-mm-dd in toString(), dropping any time of day carried in its
	 * millisecond value.
	 */
	private java.sql.Date actualDate;
	/**
	 * taxInclusive and priceInclusive are separate flags; setting one leaves the other at whatever
	 * it held, false by default.
	 */
	private boolean taxInclusive;
	private java.math.BigDecimal subTotal;
	/**
	 * tax1, tax2 and taxRate are not tied to tax1Amount, tax1Total or firstTaxAmount. Setting
	 * tax1Amount to 9.00 leaves tax1Total and firstTaxAmount as they were, null if never set, so
	 * callers keep them consistent.
	 */
	private java.math.BigDecimal tax1;
	private java.math.BigDecimal tax2;
	private java.math.BigDecimal taxRate;
	private String flag;
	/**
	 * An Object field accepts any value, but writing this invoice with Java serialization throws
	 * NotSerializableException if the value stored here, or in any other Object field, does not
	 * implement Serializable.
	 */
	private Object taxCode;
	/**
	 * An int, unlike the long partyId, so it cannot hold a value above 2147483647.
	 */
	private int customerId;
	private long currencyId;
	private java.util.Vector importItems;
	private Object importRef;
	/**
	 * Nothing here checks that startIndex is at most endIndex; both default to 0.
	 */
	private long startIndex;
	private long endIndex;
	private java.math.BigDecimal adjustmentAmount;
	private Object documentNo;
	private Object documentId;
	private Object branchId;
	private Object paymentTerms;
	private Object ho_id;
	/**
	 * Another raw Vector, separate from items, lineItems and saleItems; filling one does not fill
	 * the others.
	 */
	private java.util.Vector lines;
	private Object extraChargeTotal;
	private Object taxTotal;
	private java.math.BigDecimal itemsTotal;
	private String requestType;
	private Object referenceNo;
	/**
	 * No total is computed here. netTotal, grandTotal, grossTotal, totalAmount and invoiceAmount
	 * each hold only what was last set, so after setNetTotal(500) the grandTotal still reads null.
	 */
	private java.math.BigDecimal netTotal;
	/**
	 * The generic type is checked only at compile time and erased at run time, so a raw Vector
	 * holding other element types passed through an unchecked call is still accepted.
	 */
	private java.util.Vector<com.as.common.Adjustment> adjustments;
	/**
	 * Holds the whole LedgerAccount reference; partyId, partyLedgerId and partyCode are separate
	 * and are not filled from it.
	 */
	private com.as.common.messages.LedgerAccount party;
	private java.math.BigDecimal roundOff;
	private Object shippingInfo;
	private Object shippingRef;
	private Object agent;
	private Object userName;
	/**
	 * duplicateRequest and modifyRequest default to false and are independent, so both can be true
	 * at once.
	 */
	private boolean duplicateRequest;
	private java.math.BigDecimal grandTotal;
	private java.sql.Date orderDate;
	private long accountId;
	private long accountGroup;
	private String remarks;
	private boolean modifyRequest;
	private long tax1Id;
	private long tax2Id;
	private java.math.BigDecimal totalAmount;
	private java.math.BigDecimal tax1Total;
	private java.math.BigDecimal tax2Total;
	private String orderNumber;
	private long orderId;
	private String orderType;
	private long agentId;
	private int transactionType;
	private java.math.BigDecimal tax1Amount;
	private java.math.BigDecimal taxableAmount;
	private java.math.BigDecimal tax2Amount;
	/**
	 * A long, so only whole numbers fit, e.g. 18; any fraction must be dropped by the caller
	 * before setting.
	 */
	private long tax1Percent;
	private long tax2Percent;
	private String saleType;
	private String description;
	private long ledgerId;
	private boolean cashPosting;
	private String challanNumber;
	private long bookId;
	private int creditDays;
	private java.math.BigDecimal grossTotal;
	private java.math.BigDecimal invoiceAmount;
	private java.math.BigDecimal discount;
	private boolean posted;
	private java.math.BigDecimal adjustmentTotal;
	private long contactPersonId;
	private long saleId;
	private long referenceId;
	private String screenNotes;
	private String invoiceMode;
	private long partyId;
	private boolean priceInclusive;
	private java.math.BigDecimal adjustedAmount;
	private int voucherType;
	private java.math.BigDecimal exciseAmount;
	private java.math.BigDecimal vatAmount;
	private long contactId;
	private long exciseLedgerId;
	private long exciseRateId;
	private long vatLedgerId;
	private long vatRateId;
	/**
	 * date, invoiceDate, voucherDate, orderDate and billDate are separate fields; setting one
	 * never updates another.
	 */
	private java.sql.Date date;
	private String challanNo;
	private long saleBookId;
	private String billTable;
	private java.math.BigDecimal linesTotal;
	private java.math.BigDecimal discountAmount;
	private boolean cancelled;
	private java.util.Vector taxEntries;
	private String notes;
	private String modifyNote;
	private long fromDate;
	/**
	 * revision and modifyRevision are separate longs, both 0 until set.
	 */
	private long revision;
	private String paymentMode;
	private String billingText;
	private boolean optionFlag;
	private long billToPartyId;
	private java.math.BigDecimal firstTaxAmount;
	private java.math.BigDecimal otherCharges;
	private java.math.BigDecimal secondTaxAmount;
	private long firstTaxId;
	private long firstTaxAccountId;
	private long secondTaxId;
	private long secondTaxAccountId;
	private java.sql.Date voucherDate;
	private Object narration;
	private java.math.BigDecimal grossAmount;
	private java.math.BigDecimal netAmount;
	private long masterId;
	private long originalSaleId;
	private long originalVoucherNo;
	private boolean cash;
	private boolean directPrintRequest;
	/**
	 * The field name starts with two capitals; java.beans.Introspector keeps such a name
	 * unchanged, so the bean property for getAValue is AValue, not aValue.
	 */
	private java.math.BigDecimal AValue;
	private int accountLedgerId;
	private long ackDate;
	private Object ackNo;
	private String actionCode;
	private Object addressId;
	private Object addressText;
	private Object adjustmentList;
	private java.math.BigDecimal amount;
	private Object amountWordsCurrency;
	private long balanceOrPartBillingAmount;
	private java.math.BigDecimal baseAmount;
	private long batchId;
	private java.math.BigDecimal beforeTaxAmount;
	private java.util.Date billDate;
	private Object billNo;
	private Object billNumber;
	private Object billingType;
	private Object booking;
	private Object cases;
	private Object cashAddress;
	private Object cashTerms;
	private Object challanDate;
	private Object challanId;
	private java.math.BigDecimal chargeAmount;
	private String checkInTime;
	private String chequeNo;
	private int consigneeId;
	private Object contact;
	private Object contactDetails;
	private Object contactPerson;
	private String creditDate;
	private Object creditNoteNo;
	private Object currency;
	private Object currencyInfo;
	private long currentItemId;
	private Object customFormat;
	private Object customerName;
	private Object customerRefs;
	private String customerText;
	private int debitNoteAdHocAmount;
	private String deliveryAddress;
	private String deliveryCharges;
	private String departureTime;
	private Object despatchMode;
	/**
	 * details and otherDetails share the type OtherDetails but are independent references, either
	 * or both of which may be null.
	 */
	private com.as.common.messages.OtherDetails details;
	private long discountId;
	private java.math.BigDecimal discountTotal;
	private Object dispatchDetails;
	private Object dispatchInfo;
	private Object docDate;
	private Object docNumber;
	private long docType;
	private long docTypeId;
	private int documentCategory;
	private java.util.Date documentDate;
	private Object documentKind;
	private long duration;
	private Object ewayBill;
	private java.math.BigDecimal excAmount;
	private java.math.BigDecimal exchangeRate;
	private int executiveId;
	private Object exportInfo;
	private java.math.BigDecimal exportRate;
	private java.math.BigDecimal extraAmount;
	private java.math.BigDecimal freight;
	private java.math.BigDecimal freightCharge;
	private Object grNo;
	private long guestLedgerId;
	private Object headingId;
	private String importType;
	private String invoiceNo;
	private String invoiceType;
	private Object irn;
	private java.math.BigDecimal itemTotal;
	private int ledgerTaxId;
	private int ledgerType;
	private java.util.Vector lineItems;
	private java.math.BigDecimal lineNetAmount;
	private Object lineStockQuantity;
	private Object locationId;
	private String masterRemarks;
	private Object mode;
	private java.util.Date modifyDate;
	private long modifyRefId;
	private java.math.BigDecimal netBalance;
	private String nextAction;
	private Object note;
	private Object number;
	private String numberPrefix;
	private String orderMode;
	private String orderNo;
	private Object orderTime;
	private com.as.common.messages.OtherDetails otherDetails;
	private Object outwardLines;
	private java.math.BigDecimal packingCharge;
	private int panelType;
	private Object particulars;
	private Object particularsNote;
	private Object partyInfo;
	private long partyLedgerId;
	private long paymentModeId;
	private Object previousAmount;
	private long previousLedgerId;
	private Object printFlag;
	private Object purchaseNo;
	private Object rateType;
	private int reasonId;
	private Object reference;
	private Object referenceNumber;
	/**
	 * The only boxed numeric field here, so it stays null until set, unlike the primitive ids that
	 * default to 0.
	 */
	private Long requestId;
	private Object returnType;
	private java.math.BigDecimal roundOffAmount;
	private java.util.Vector saleItems;
	private String saleMode;
	private java.math.BigDecimal secondDiscount;
	private String sectionId;
	private int serialNo;
	private String series;
	private Object settings;
	private Object shipping;
	private String source;
	private String sourceType;
	private Object stateId;
	private String status;
	private int statusCode;
	private Object subSeries;
	private Object supplierRef;
	private String supplyStateCode;
	private java.math.BigDecimal taxAmount;
	private long taxBaseId;
	private com.as.common.messages.TaxDetails taxInfo;
	private java.math.BigDecimal taxableValue;
	private java.math.BigDecimal tdsAmount;
	private int tendered;
	private Object time;
	private java.math.BigDecimal total;
	private long totalBillablePrice;
	private java.math.BigDecimal totalValue;
	private Object transDistance;
	private Object transMode;
	private Object transactionId;
	private Object transportDetails;
	/**
	 * type is an int while typeCode is an Object; they are not linked, and a set type does not
	 * change what getTypeCode returns.
	 */
	private int type;
	private Object typeCode;
	private long voucherId;
	private long counterAccountId;
	private String billFlag;
	private String partyDetails;
	private long billPartyId;
	private java.math.BigDecimal advanceAmount;
	private java.math.BigDecimal totalQuantity;
	private long firstLedgerId;
	private long firstLedgerRefId;
	private long secondLedgerId;
	private long secondLedgerRefId;
	private long bookAccountId;
	private java.math.BigDecimal receivedAmount;
	/**
	 * Defaults to false, so an invoice that is never flagged reads as not a draft.
	 */
	private boolean draft;
	private long modifyRevision;
	private Object additionalInfo;
	/**
	 * Declared as Object, so readers must cast it; the Serializable rule for Object fields applies
	 * here too.
	 */
	private Object entryTime;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getOldName() {
		return oldName;
	}

	public void setOldName(String oldName) {
		this.oldName = oldName;
	}

	/**
	 * Returns the stored Vector itself, so a caller that adds or removes elements changes this
	 * invoice. Vector locks each call, but iterating while another thread edits it can still throw
	 * ConcurrentModificationException.
	 */
	public Vector getItems() {
		return items;
	}

	/**
	 * Keeps the caller's Vector by reference; passing new Vector(items) gives the invoice a list
	 * that later edits by the caller do not reach.
	 */
	public void setItems(Vector items) {
		this.items = items;
	}

	public boolean isInterState() {
		return interState;
	}

	public void setInterState(boolean interState) {
		this.interState = interState;
	}

	public String getPartyGstin() {
		return partyGstin;
	}

	public void setPartyGstin(String partyGstin) {
		this.partyGstin = partyGstin;
	}

	public String getInvoiceNumber() {
		return invoiceNumber;
	}

	public void setInvoiceNumber(String invoiceNumber) {
		this.invoiceNumber = invoiceNumber;
	}

	/**
	 * Returns the stored Date, which is mutable, so calling setTime on the result changes this
	 * invoice's date as well.
	 */
	public Date getInvoiceDate() {
		return invoiceDate;
	}

	public void setInvoiceDate(Date invoiceDate) {
		this.invoiceDate = invoiceDate;
	}

	/**
	 * BigDecimal is immutable, so sharing the returned reference cannot let a caller alter the
	 * stored value.
	 */
	public BigDecimal getInvoiceValue() {
		return invoiceValue;
	}

	public void setInvoiceValue(BigDecimal invoiceValue) {
		this.invoiceValue = invoiceValue;
	}

	public PlaceOfSupply getPlaceOfSupply() {
		return placeOfSupply;
	}

	/**
	 * Accepts null, which simply clears the stored PlaceOfSupply.
	 */
	public void setPlaceOfSupply(PlaceOfSupply placeOfSupply) {
		this.placeOfSupply = placeOfSupply;
	}

	public String getGroupKey() {
		return groupKey;
	}

	public void setGroupKey(String groupKey) {
		this.groupKey = groupKey;
	}

	public String getSupplyType() {
		return supplyType;
	}

	/**
	 * Stored without validation; a value other than the documented letters is kept as given.
	 */
	public void setSupplyType(String supplyType) {
		this.supplyType = supplyType;
	}

	public String getNoteNumber() {
		return noteNumber;
	}

	public void setNoteNumber(String noteNumber) {
		this.noteNumber = noteNumber;
	}

	/**
	 * Getters and setters are not declared side by side: getVessel appears much further down, so
	 * search by name when adding or changing a field.
	 */
	public void setVessel(String vessel) {
		this.vessel = vessel;
	}

	/**
	 * Takes java.sql.Date, so a plain java.util.Date must be converted first, e.g. new
	 * java.sql.Date(d.getTime()).
	 */
	public void setActualDate(java.sql.Date actualDate) {
		this.actualDate = actualDate;
	}

	public void setTaxInclusive(boolean taxInclusive) {
		this.taxInclusive = taxInclusive;
	}

	public void setSubTotal(java.math.BigDecimal subTotal) {
		this.subTotal = subTotal;
	}

	public void setTax1(java.math.BigDecimal tax1) {
		this.tax1 = tax1;
	}

	public void setTax2(java.math.BigDecimal tax2) {
		this.tax2 = tax2;
	}

	public void setTaxRate(java.math.BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	/**
	 * Any object is accepted here; the serialization rule on Object fields is what limits what may
	 * be stored.
	 */
	public void setTaxCode(Object taxCode) {
		this.taxCode = taxCode;
	}

	public void setCustomerId(int customerId) {
		this.customerId = customerId;
	}

	public void setCurrencyId(long currencyId) {
		this.currencyId = currencyId;
	}

	public void setImportItems(java.util.Vector importItems) {
		this.importItems = importItems;
	}

	public void setImportRef(Object importRef) {
		this.importRef = importRef;
	}

	/**
	 * No range check: negative values are stored as given.
	 */
	public void setStartIndex(long startIndex) {
		this.startIndex = startIndex;
	}

	public void setEndIndex(long endIndex) {
		this.endIndex = endIndex;
	}

	public void setAdjustmentAmount(java.math.BigDecimal adjustmentAmount) {
		this.adjustmentAmount = adjustmentAmount;
	}

	public void setDocumentNo(Object documentNo) {
		this.documentNo = documentNo;
	}

	public void setDocumentId(Object documentId) {
		this.documentId = documentId;
	}

	public void setBranchId(Object branchId) {
		this.branchId = branchId;
	}

	public void setPaymentTerms(Object paymentTerms) {
		this.paymentTerms = paymentTerms;
	}

	/**
	 * Under java.beans naming this accessor pair forms a property called ho_id, underscore
	 * included.
	 */
	public void setHo_id(Object ho_id) {
		this.ho_id = ho_id;
	}

	public void setLines(java.util.Vector lines) {
		this.lines = lines;
	}

	public void setExtraChargeTotal(Object extraChargeTotal) {
		this.extraChargeTotal = extraChargeTotal;
	}

	public void setTaxTotal(Object taxTotal) {
		this.taxTotal = taxTotal;
	}

	public void setItemsTotal(java.math.BigDecimal itemsTotal) {
		this.itemsTotal = itemsTotal;
	}

	public void setRequestType(String requestType) {
		this.requestType = requestType;
	}

	public void setReferenceNo(Object referenceNo) {
		this.referenceNo = referenceNo;
	}

	public void setNetTotal(java.math.BigDecimal netTotal) {
		this.netTotal = netTotal;
	}

	/**
	 * Stores the Vector by reference; elements added later through getAdjustments or by the caller
	 * land in this invoice.
	 */
	public void setAdjustments(java.util.Vector<com.as.common.Adjustment> adjustments) {
		this.adjustments = adjustments;
	}

	/**
	 * Setting the party leaves partyId at its previous value, 0 by default, so code that reads the
	 * id must set it as well.
	 */
	public void setParty(com.as.common.messages.LedgerAccount party) {
		this.party = party;
	}

	public void setRoundOff(java.math.BigDecimal roundOff) {
		this.roundOff = roundOff;
	}

	public void setShippingInfo(Object shippingInfo) {
		this.shippingInfo = shippingInfo;
	}

	public void setShippingRef(Object shippingRef) {
		this.shippingRef = shippingRef;
	}

	public void setAgent(Object agent) {
		this.agent = agent;
	}

	public void setUserName(Object userName) {
		this.userName = userName;
	}

	/**
	 * A plain flag with no side effect; it does not clear modifyRequest or any other field.
	 */
	public void setDuplicateRequest(boolean duplicateRequest) {
		this.duplicateRequest = duplicateRequest;
	}

	public void setGrandTotal(java.math.BigDecimal grandTotal) {
		this.grandTotal = grandTotal;
	}

	public void setOrderDate(java.sql.Date orderDate) {
		this.orderDate = orderDate;
	}

	public void setAccountId(long accountId) {
		this.accountId = accountId;
	}

	public void setAccountGroup(long accountGroup) {
		this.accountGroup = accountGroup;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public void setModifyRequest(boolean modifyRequest) {
		this.modifyRequest = modifyRequest;
	}

	public void setTax1Id(long tax1Id) {
		this.tax1Id = tax1Id;
	}

	public void setTax2Id(long tax2Id) {
		this.tax2Id = tax2Id;
	}

	public void setTotalAmount(java.math.BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}

	public void setTax1Total(java.math.BigDecimal tax1Total) {
		this.tax1Total = tax1Total;
	}

	public void setTax2Total(java.math.BigDecimal tax2Total) {
		this.tax2Total = tax2Total;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public void setAgentId(long agentId) {
		this.agentId = agentId;
	}

	public void setTransactionType(int transactionType) {
		this.transactionType = transactionType;
	}

	public void setTax1Amount(java.math.BigDecimal tax1Amount) {
		this.tax1Amount = tax1Amount;
	}

	public void setTaxableAmount(java.math.BigDecimal taxableAmount) {
		this.taxableAmount = taxableAmount;
	}

	public void setTax2Amount(java.math.BigDecimal tax2Amount) {
		this.tax2Amount = tax2Amount;
	}

	/**
	 * Stored as given; a value over 100 or below 0 is not rejected.
	 */
	public void setTax1Percent(long tax1Percent) {
		this.tax1Percent = tax1Percent;
	}

	public void setTax2Percent(long tax2Percent) {
		this.tax2Percent = tax2Percent;
	}

	public void setSaleType(String saleType) {
		this.saleType = saleType;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setLedgerId(long ledgerId) {
		this.ledgerId = ledgerId;
	}

	public void setCashPosting(boolean cashPosting) {
		this.cashPosting = cashPosting;
	}

	public void setChallanNumber(String challanNumber) {
		this.challanNumber = challanNumber;
	}

	public void setBookId(long bookId) {
		this.bookId = bookId;
	}

	public void setCreditDays(int creditDays) {
		this.creditDays = creditDays;
	}

	public void setGrossTotal(java.math.BigDecimal grossTotal) {
		this.grossTotal = grossTotal;
	}

	public void setInvoiceAmount(java.math.BigDecimal invoiceAmount) {
		this.invoiceAmount = invoiceAmount;
	}

	public void setDiscount(java.math.BigDecimal discount) {
		this.discount = discount;
	}

	public void setPosted(boolean posted) {
		this.posted = posted;
	}

	public void setAdjustmentTotal(java.math.BigDecimal adjustmentTotal) {
		this.adjustmentTotal = adjustmentTotal;
	}

	public void setContactPersonId(long contactPersonId) {
		this.contactPersonId = contactPersonId;
	}

	public void setSaleId(long saleId) {
		this.saleId = saleId;
	}

	public void setReferenceId(long referenceId) {
		this.referenceId = referenceId;
	}

	public void setScreenNotes(String screenNotes) {
		this.screenNotes = screenNotes;
	}

	public void setInvoiceMode(String invoiceMode) {
		this.invoiceMode = invoiceMode;
	}

	/**
	 * partyId, billToPartyId, billPartyId and partyLedgerId are four separate longs; setting one
	 * leaves the other three at 0 unless they are set too.
	 */
	public void setPartyId(long partyId) {
		this.partyId = partyId;
	}

	public void setPriceInclusive(boolean priceInclusive) {
		this.priceInclusive = priceInclusive;
	}

	public void setAdjustedAmount(java.math.BigDecimal adjustedAmount) {
		this.adjustedAmount = adjustedAmount;
	}

	public void setVoucherType(int voucherType) {
		this.voucherType = voucherType;
	}

	public void setExciseAmount(java.math.BigDecimal exciseAmount) {
		this.exciseAmount = exciseAmount;
	}

	public void setVatAmount(java.math.BigDecimal vatAmount) {
		this.vatAmount = vatAmount;
	}

	public void setContactId(long contactId) {
		this.contactId = contactId;
	}

	public void setExciseLedgerId(long exciseLedgerId) {
		this.exciseLedgerId = exciseLedgerId;
	}

	public void setExciseRateId(long exciseRateId) {
		this.exciseRateId = exciseRateId;
	}

	public void setVatLedgerId(long vatLedgerId) {
		this.vatLedgerId = vatLedgerId;
	}

	public void setVatRateId(long vatRateId) {
		this.vatRateId = vatRateId;
	}

	/**
	 * This sets the date field only; invoiceDate and voucherDate keep their own values.
	 */
	public void setDate(java.sql.Date date) {
		this.date = date;
	}

	public void setChallanNo(String challanNo) {
		this.challanNo = challanNo;
	}

	public void setSaleBookId(long saleBookId) {
		this.saleBookId = saleBookId;
	}

	public void setBillTable(String billTable) {
		this.billTable = billTable;
	}

	public void setLinesTotal(java.math.BigDecimal linesTotal) {
		this.linesTotal = linesTotal;
	}

	public void setDiscountAmount(java.math.BigDecimal discountAmount) {
		this.discountAmount = discountAmount;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	/**
	 * Kept by reference like the other Vector setters; a null argument clears the field.
	 */
	public void setTaxEntries(java.util.Vector taxEntries) {
		this.taxEntries = taxEntries;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public void setModifyNote(String modifyNote) {
		this.modifyNote = modifyNote;
	}

	public void setFromDate(long fromDate) {
		this.fromDate = fromDate;
	}

	public void setRevision(long revision) {
		this.revision = revision;
	}

	public void setPaymentMode(String paymentMode) {
		this.paymentMode = paymentMode;
	}

	public void setBillingText(String billingText) {
		this.billingText = billingText;
	}

	public void setOptionFlag(boolean optionFlag) {
		this.optionFlag = optionFlag;
	}

	public void setBillToPartyId(long billToPartyId) {
		this.billToPartyId = billToPartyId;
	}

	public void setFirstTaxAmount(java.math.BigDecimal firstTaxAmount) {
		this.firstTaxAmount = firstTaxAmount;
	}

	public void setOtherCharges(java.math.BigDecimal otherCharges) {
		this.otherCharges = otherCharges;
	}

	public void setSecondTaxAmount(java.math.BigDecimal secondTaxAmount) {
		this.secondTaxAmount = secondTaxAmount;
	}

	/**
	 * firstTaxId and tax1Id are separate longs; setting one does not copy into the other.
	 */
	public void setFirstTaxId(long firstTaxId) {
		this.firstTaxId = firstTaxId;
	}

	public void setFirstTaxAccountId(long firstTaxAccountId) {
		this.firstTaxAccountId = firstTaxAccountId;
	}

	public void setSecondTaxId(long secondTaxId) {
		this.secondTaxId = secondTaxId;
	}

	public void setSecondTaxAccountId(long secondTaxAccountId) {
		this.secondTaxAccountId = secondTaxAccountId;
	}

	public void setVoucherDate(java.sql.Date voucherDate) {
		this.voucherDate = voucherDate;
	}

	public void setNarration(Object narration) {
		this.narration = narration;
	}

	public void setGrossAmount(java.math.BigDecimal grossAmount) {
		this.grossAmount = grossAmount;
	}

	public void setNetAmount(java.math.BigDecimal netAmount) {
		this.netAmount = netAmount;
	}

	public void setMasterId(long masterId) {
		this.masterId = masterId;
	}

	public void setOriginalSaleId(long originalSaleId) {
		this.originalSaleId = originalSaleId;
	}

	public void setOriginalVoucherNo(long originalVoucherNo) {
		this.originalVoucherNo = originalVoucherNo;
	}

	/**
	 * Returns 0 when setAccountId was never called, the same as a real account id of 0.
	 */
	public long getAccountId() {
		return accountId;
	}

	public java.math.BigDecimal getAdjustedAmount() {
		return adjustedAmount;
	}

	public java.math.BigDecimal getAdjustmentAmount() {
		return adjustmentAmount;
	}

	public java.math.BigDecimal getAdjustmentTotal() {
		return adjustmentTotal;
	}

	/**
	 * Returns the same generic Vector given to setAdjustments, or null if none was set.
	 */
	public java.util.Vector<com.as.common.Adjustment> getAdjustments() {
		return adjustments;
	}

	public long getAgentId() {
		return agentId;
	}

	public long getBookId() {
		return bookId;
	}

	public Object getBranchId() {
		return branchId;
	}

	public String getChallanNo() {
		return challanNo;
	}

	public String getChallanNumber() {
		return challanNumber;
	}

	public long getContactId() {
		return contactId;
	}

	public int getCreditDays() {
		return creditDays;
	}

	public long getCurrencyId() {
		return currencyId;
	}

	public int getCustomerId() {
		return customerId;
	}

	/**
	 * Returns the java.sql.Date itself, which is mutable, so changes made through it show up here.
	 */
	public java.sql.Date getDate() {
		return date;
	}

	public String getDescription() {
		return description;
	}

	public java.math.BigDecimal getDiscount() {
		return discount;
	}

	public java.math.BigDecimal getDiscountAmount() {
		return discountAmount;
	}

	public java.math.BigDecimal getExciseAmount() {
		return exciseAmount;
	}

	public long getFirstTaxId() {
		return firstTaxId;
	}

	public String getFlag() {
		return flag;
	}

	public java.math.BigDecimal getGrandTotal() {
		return grandTotal;
	}

	public java.math.BigDecimal getGrossAmount() {
		return grossAmount;
	}

	public java.math.BigDecimal getGrossTotal() {
		return grossTotal;
	}

	public Object getHo_id() {
		return ho_id;
	}

	public java.math.BigDecimal getInvoiceAmount() {
		return invoiceAmount;
	}

	public long getLedgerId() {
		return ledgerId;
	}

	/**
	 * Returns the live Vector from setLines, or null; its elements need a cast because the Vector
	 * is raw.
	 */
	public java.util.Vector getLines() {
		return lines;
	}

	public java.math.BigDecimal getNetAmount() {
		return netAmount;
	}

	public java.math.BigDecimal getNetTotal() {
		return netTotal;
	}

	public java.sql.Date getOrderDate() {
		return orderDate;
	}

	public long getOrderId() {
		return orderId;
	}

	public String getOrderNumber() {
		return orderNumber;
	}

	public String getOrderType() {
		return orderType;
	}

	public java.math.BigDecimal getOtherCharges() {
		return otherCharges;
	}

	/**
	 * Null until setParty runs, so callers must check for null before reading the account.
	 */
	public com.as.common.messages.LedgerAccount getParty() {
		return party;
	}

	public long getPartyId() {
		return partyId;
	}

	public String getPaymentMode() {
		return paymentMode;
	}

	public long getReferenceId() {
		return referenceId;
	}

	public String getRemarks() {
		return remarks;
	}

	public java.math.BigDecimal getRoundOff() {
		return roundOff;
	}

	public long getSaleBookId() {
		return saleBookId;
	}

	public String getSaleType() {
		return saleType;
	}

	public String getScreenNotes() {
		return screenNotes;
	}

	public long getSecondTaxId() {
		return secondTaxId;
	}

	public java.math.BigDecimal getSubTotal() {
		return subTotal;
	}

	public java.math.BigDecimal getTax1() {
		return tax1;
	}

	public java.math.BigDecimal getTax1Amount() {
		return tax1Amount;
	}

	public long getTax1Id() {
		return tax1Id;
	}

	/**
	 * Returns the whole-number long stored by setTax1Percent, 0 by default.
	 */
	public long getTax1Percent() {
		return tax1Percent;
	}

	public java.math.BigDecimal getTax2() {
		return tax2;
	}

	public java.math.BigDecimal getTax2Amount() {
		return tax2Amount;
	}

	public long getTax2Id() {
		return tax2Id;
	}

	public long getTax2Percent() {
		return tax2Percent;
	}

	public java.math.BigDecimal getTaxRate() {
		return taxRate;
	}

	public Object getTaxTotal() {
		return taxTotal;
	}

	public java.math.BigDecimal getTaxableAmount() {
		return taxableAmount;
	}

	public java.math.BigDecimal getTotalAmount() {
		return totalAmount;
	}

	public Object getUserName() {
		return userName;
	}

	public String getVessel() {
		return vessel;
	}

	public int getVoucherType() {
		return voucherType;
	}

	/**
	 * Bean introspection pairs an is-prefixed getter with a primitive boolean, so this reads as
	 * the property cash; a Boolean wrapper would need a get prefix.
	 */
	public boolean isCash() {
		return cash;
	}

	public boolean isDirectPrintRequest() {
		return directPrintRequest;
	}

	public boolean isDuplicateRequest() {
		return duplicateRequest;
	}

	public boolean isModifyRequest() {
		return modifyRequest;
	}

	/**
	 * Bean introspection leaves names starting with two capitals unchanged, so tools see the
	 * property as AValue.
	 */
	public java.math.BigDecimal getAValue() {
		return AValue;
	}

	public int getAccountLedgerId() {
		return accountLedgerId;
	}

	/**
	 * A long, 0 until given a value; the class never turns it into a Date.
	 */
	public long getAckDate() {
		return ackDate;
	}

	public Object getAckNo() {
		return ackNo;
	}

	public String getActionCode() {
		return actionCode;
	}

	public Object getAddressId() {
		return addressId;
	}

	public Object getAddressText() {
		return addressText;
	}

	public Object getAdjustmentList() {
		return adjustmentList;
	}

	public java.math.BigDecimal getAmount() {
		return amount;
	}

	public Object getAmountWordsCurrency() {
		return amountWordsCurrency;
	}

	public long getBalanceOrPartBillingAmount() {
		return balanceOrPartBillingAmount;
	}

	public java.math.BigDecimal getBaseAmount() {
		return baseAmount;
	}

	public long getBatchId() {
		return batchId;
	}

	public java.math.BigDecimal getBeforeTaxAmount() {
		return beforeTaxAmount;
	}

	/**
	 * Returns java.util.Date, unlike getDate and getOrderDate, which return java.sql.Date; callers
	 * should not cast between them blindly.
	 */
	public java.util.Date getBillDate() {
		return billDate;
	}

	public Object getBillNo() {
		return billNo;
	}

	public Object getBillNumber() {
		return billNumber;
	}

	public Object getBillingType() {
		return billingType;
	}

	public Object getBooking() {
		return booking;
	}

	public Object getCases() {
		return cases;
	}

	public Object getCashAddress() {
		return cashAddress;
	}

	public Object getCashTerms() {
		return cashTerms;
	}

	public Object getChallanDate() {
		return challanDate;
	}

	public Object getChallanId() {
		return challanId;
	}

	public java.math.BigDecimal getChargeAmount() {
		return chargeAmount;
	}

	public String getCheckInTime() {
		return checkInTime;
	}

	public String getChequeNo() {
		return chequeNo;
	}

	public int getConsigneeId() {
		return consigneeId;
	}

	public Object getContact() {
		return contact;
	}

	public Object getContactDetails() {
		return contactDetails;
	}

	public Object getContactPerson() {
		return contactPerson;
	}

	public String getCreditDate() {
		return creditDate;
	}

	public Object getCreditNoteNo() {
		return creditNoteNo;
	}

	public Object getCurrency() {
		return currency;
	}

	public Object getCurrencyInfo() {
		return currencyInfo;
	}

	public long getCurrentItemId() {
		return currentItemId;
	}

	public Object getCustomFormat() {
		return customFormat;
	}

	public Object getCustomerName() {
		return customerName;
	}

	public Object getCustomerRefs() {
		return customerRefs;
	}

	public String getCustomerText() {
		return customerText;
	}

	public int getDebitNoteAdHocAmount() {
		return debitNoteAdHocAmount;
	}

	public String getDeliveryAddress() {
		return deliveryAddress;
	}

	public String getDeliveryCharges() {
		return deliveryCharges;
	}

	public String getDepartureTime() {
		return departureTime;
	}

	public Object getDespatchMode() {
		return despatchMode;
	}

	/**
	 * Returns details, not otherDetails; the two getters read different fields of the same type.
	 */
	public com.as.common.messages.OtherDetails getDetails() {
		return details;
	}

	public long getDiscountId() {
		return discountId;
	}

	public java.math.BigDecimal getDiscountTotal() {
		return discountTotal;
	}

	public Object getDispatchDetails() {
		return dispatchDetails;
	}

	public Object getDispatchInfo() {
		return dispatchInfo;
	}

	public Object getDocDate() {
		return docDate;
	}

	public Object getDocNumber() {
		return docNumber;
	}

	public long getDocType() {
		return docType;
	}

	public long getDocTypeId() {
		return docTypeId;
	}

	public int getDocumentCategory() {
		return documentCategory;
	}

	public java.util.Date getDocumentDate() {
		return documentDate;
	}

	public Object getDocumentKind() {
		return documentKind;
	}

	public long getDuration() {
		return duration;
	}

	public Object getEwayBill() {
		return ewayBill;
	}

	public java.math.BigDecimal getExcAmount() {
		return excAmount;
	}

	public java.math.BigDecimal getExchangeRate() {
		return exchangeRate;
	}

	public int getExecutiveId() {
		return executiveId;
	}

	public Object getExportInfo() {
		return exportInfo;
	}

	public java.math.BigDecimal getExportRate() {
		return exportRate;
	}

	public java.math.BigDecimal getExtraAmount() {
		return extraAmount;
	}

	public java.math.BigDecimal getFreight() {
		return freight;
	}

	public java.math.BigDecimal getFreightCharge() {
		return freightCharge;
	}

	public Object getGrNo() {
		return grNo;
	}

	public long getGuestLedgerId() {
		return guestLedgerId;
	}

	public Object getHeadingId() {
		return headingId;
	}

	public String getImportType() {
		return importType;
	}

	public String getInvoiceNo() {
		return invoiceNo;
	}

	public String getInvoiceType() {
		return invoiceType;
	}

	public Object getIrn() {
		return irn;
	}

	public java.math.BigDecimal getItemTotal() {
		return itemTotal;
	}

	public int getLedgerTaxId() {
		return ledgerTaxId;
	}

	public int getLedgerType() {
		return ledgerType;
	}

	/**
	 * Returns the raw lineItems Vector, separate from items, lines and saleItems.
	 */
	public java.util.Vector getLineItems() {
		return lineItems;
	}

	public java.math.BigDecimal getLineNetAmount() {
		return lineNetAmount;
	}

	public Object getLineStockQuantity() {
		return lineStockQuantity;
	}

	public Object getLocationId() {
		return locationId;
	}

	public String getMasterRemarks() {
		return masterRemarks;
	}

	public Object getMode() {
		return mode;
	}

	public java.util.Date getModifyDate() {
		return modifyDate;
	}

	public long getModifyRefId() {
		return modifyRefId;
	}

	public java.math.BigDecimal getNetBalance() {
		return netBalance;
	}

	public String getNextAction() {
		return nextAction;
	}

	public Object getNote() {
		return note;
	}

	public Object getNumber() {
		return number;
	}

	public String getNumberPrefix() {
		return numberPrefix;
	}

	public String getOrderMode() {
		return orderMode;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public Object getOrderTime() {
		return orderTime;
	}

	public com.as.common.messages.OtherDetails getOtherDetails() {
		return otherDetails;
	}

	public Object getOutwardLines() {
		return outwardLines;
	}

	public java.math.BigDecimal getPackingCharge() {
		return packingCharge;
	}

	public int getPanelType() {
		return panelType;
	}

	public Object getParticulars() {
		return particulars;
	}

	public Object getParticularsNote() {
		return particularsNote;
	}

	public Object getPartyInfo() {
		return partyInfo;
	}

	public long getPartyLedgerId() {
		return partyLedgerId;
	}

	public long getPaymentModeId() {
		return paymentModeId;
	}

	public Object getPreviousAmount() {
		return previousAmount;
	}

	public long getPreviousLedgerId() {
		return previousLedgerId;
	}

	public Object getPrintFlag() {
		return printFlag;
	}

	public Object getPurchaseNo() {
		return purchaseNo;
	}

	public Object getRateType() {
		return rateType;
	}

	public int getReasonId() {
		return reasonId;
	}

	public Object getReference() {
		return reference;
	}

	public Object getReferenceNumber() {
		return referenceNumber;
	}

	/**
	 * Returns a Long that is null by default; assigning it straight to a long unboxes it and
	 * throws NullPointerException when null.
	 */
	public Long getRequestId() {
		return requestId;
	}

	public Object getReturnType() {
		return returnType;
	}

	public java.math.BigDecimal getRoundOffAmount() {
		return roundOffAmount;
	}

	/**
	 * Like the other Vector getters, this returns the stored reference, not a copy.
	 */
	public java.util.Vector getSaleItems() {
		return saleItems;
	}

	public String getSaleMode() {
		return saleMode;
	}

	public java.math.BigDecimal getSecondDiscount() {
		return secondDiscount;
	}

	public String getSectionId() {
		return sectionId;
	}

	public int getSerialNo() {
		return serialNo;
	}

	public String getSeries() {
		return series;
	}

	public Object getSettings() {
		return settings;
	}

	public Object getShipping() {
		return shipping;
	}

	public String getSource() {
		return source;
	}

	public String getSourceType() {
		return sourceType;
	}

	public Object getStateId() {
		return stateId;
	}

	public String getStatus() {
		return status;
	}

	public int getStatusCode() {
		return statusCode;
	}

	public Object getSubSeries() {
		return subSeries;
	}

	public Object getSupplierRef() {
		return supplierRef;
	}

	public String getSupplyStateCode() {
		return supplyStateCode;
	}

	public java.math.BigDecimal getTaxAmount() {
		return taxAmount;
	}

	public long getTaxBaseId() {
		return taxBaseId;
	}

	/**
	 * Returns the stored TaxDetails reference, null if never assigned.
	 */
	public com.as.common.messages.TaxDetails getTaxInfo() {
		return taxInfo;
	}

	public java.math.BigDecimal getTaxableValue() {
		return taxableValue;
	}

	public java.math.BigDecimal getTdsAmount() {
		return tdsAmount;
	}

	public int getTendered() {
		return tendered;
	}

	public Object getTime() {
		return time;
	}

	public java.math.BigDecimal getTotal() {
		return total;
	}

	public long getTotalBillablePrice() {
		return totalBillablePrice;
	}

	public java.math.BigDecimal getTotalValue() {
		return totalValue;
	}

	public Object getTransDistance() {
		return transDistance;
	}

	public Object getTransMode() {
		return transMode;
	}

	public Object getTransactionId() {
		return transactionId;
	}

	public Object getTransportDetails() {
		return transportDetails;
	}

	/**
	 * Returns the int type; getTypeCode below reads the unrelated Object typeCode field.
	 */
	public int getType() {
		return type;
	}

	public Object getTypeCode() {
		return typeCode;
	}

	public long getVoucherId() {
		return voucherId;
	}

	/**
	 * Stores the BigDecimal as given with its scale; no rounding is applied.
	 */
	public void setNetBalance(java.math.BigDecimal netBalance) {
		this.netBalance = netBalance;
	}

	public void setContactPerson(Object contactPerson) {
		this.contactPerson = contactPerson;
	}

	public void setMasterRemarks(String masterRemarks) {
		this.masterRemarks = masterRemarks;
	}

	/**
	 * Pairs with getCounterAccountId further down; both read and write the same long, 0 by
	 * default.
	 */
	public void setCounterAccountId(long counterAccountId) {
		this.counterAccountId = counterAccountId;
	}

	public void setBillFlag(String billFlag) {
		this.billFlag = billFlag;
	}

	public void setPartyDetails(String partyDetails) {
		this.partyDetails = partyDetails;
	}

	public void setBillPartyId(long billPartyId) {
		this.billPartyId = billPartyId;
	}

	public void setAdvanceAmount(java.math.BigDecimal advanceAmount) {
		this.advanceAmount = advanceAmount;
	}

	public void setTotalQuantity(java.math.BigDecimal totalQuantity) {
		this.totalQuantity = totalQuantity;
	}

	public void setFirstLedgerId(long firstLedgerId) {
		this.firstLedgerId = firstLedgerId;
	}

	public void setFirstLedgerRefId(long firstLedgerRefId) {
		this.firstLedgerRefId = firstLedgerRefId;
	}

	public void setSecondLedgerId(long secondLedgerId) {
		this.secondLedgerId = secondLedgerId;
	}

	public void setSecondLedgerRefId(long secondLedgerRefId) {
		this.secondLedgerRefId = secondLedgerRefId;
	}

	/**
	 * Writes the same chequeNo field that getChequeNo returns; the value is stored as text, so
	 * leading zeros survive.
	 */
	public void setChequeNo(String chequeNo) {
		this.chequeNo = chequeNo;
	}

	public void setBookAccountId(long bookAccountId) {
		this.bookAccountId = bookAccountId;
	}

	public void setReference(Object reference) {
		this.reference = reference;
	}

	public void setReceivedAmount(java.math.BigDecimal receivedAmount) {
		this.receivedAmount = receivedAmount;
	}

	public void setDraft(boolean draft) {
		this.draft = draft;
	}

	public void setModifyRevision(long modifyRevision) {
		this.modifyRevision = modifyRevision;
	}

	/**
	 * Writes the field that getModifyRefId returns; it is separate from modifyRevision and
	 * revision.
	 */
	public void setModifyRefId(long modifyRefId) {
		this.modifyRefId = modifyRefId;
	}

	/**
	 * Returns null when setAdvanceAmount was never called, not zero.
	 */
	public java.math.BigDecimal getAdvanceAmount() {
		return advanceAmount;
	}

	public long getCounterAccountId() {
		return counterAccountId;
	}

	public Object getAdditionalInfo() {
		return additionalInfo;
	}

	public Object getEntryTime() {
		return entryTime;
	}

	/**
	 * Any object is accepted; the serialization rule on Object fields still applies.
	 */
	public void setEntryTime(Object entryTime) {
		this.entryTime = entryTime;
	}

	/**
	 * Java allows a field to be declared anywhere in the class body; this one defaults to null and
	 * is serialized like the fields above.
	 */
	private String partyCode;

	/**
	 * Returns null until setPartyCode is called; party and partyId are not consulted.
	 */
	public String getPartyCode()
	{
		return partyCode;
	}

	public void setPartyCode(String partyCode)
	{
		this.partyCode = partyCode;
	}

	/**
	 * Keeps the rate's scale exactly, e.g. new BigDecimal("83.250") stays at three decimals; no
	 * rounding or positivity check is done here.
	 */
	public void setExchangeRate(java.math.BigDecimal exchangeRate) {
		this.exchangeRate = exchangeRate;
	}
}
