/*
 * Holds the state of one invoice as a mutable bean that extends Message. Each value sits in its
 * own private field behind a getter, a setter or both, and no accessor calls another, so there is
 * no required call order; the fallback getters still depend on which fields have been set. Several
 * accessors read or write one field under a second name: invoiceAmount backs the invoice-amount,
 * grand-total and amount accessors, grossTotal backs the gross-total, total-amount and total ones,
 * invoiceDate backs setDate and getDate, and otherDetails backs four getters. A few reads are
 * derived rather than stored: getItems, getAmount and getTotal fall back to another field when
 * theirs is null, getTaxAmount sums two tax amounts, getSerialNo and getLedgerTaxId narrow a long
 * to int, and getAdditionalInfo and getTaxInfo create their object on first use. addRoundOff is
 * the only method that adds a new value to the stored one instead of replacing it.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Vector;

/** Invoice: plain data carried to and from the server, with the fields its callers set and read. */
public class Invoice extends Message
{
	/**
	 * Java serialization compares this number between the stream and the loaded class. Both ends
	 * that exchange invoices must carry the same value, and changing it stops invoices serialized
	 * under the old value from being read back.
	 */
	private static final long serialVersionUID = 1L;

	private String vessel;
	private Date actualDate;
	/** One field: the Other Details dialog sets it (setDetails), the print reads getDetails, the e-invoice getTransportDetails; an empty one until given. */
	private OtherDetails otherDetails = new OtherDetails();
	/**
	 * Written by both setInvoiceDate overloads and by setDate, and read by getInvoiceDate and
	 * getDate. Whichever setter ran last decides what both getters return.
	 */
	private Date invoiceDate;
	private Vector outwardLines;
	private String reference;
	/**
	 * Also returned by getTotalBillablePrice, so setLedgerId changes that result too.
	 */
	private long ledgerId;
	private long partyId;

	public OtherDetails getOtherDetails()
	{
		// Can return null after setDetails(null) or setOtherDetails(null). Only the field
		// initializer and getAdditionalInfo ever create an object for this field, and
		// getAdditionalInfo is the only reader that recreates it.
		return otherDetails;
	}

	public Date getInvoiceDate()
	{
		return invoiceDate;
	}

	public OtherDetails getDetails()
	{
		// Returns the very object that getOtherDetails and getTransportDetails return, so an edit
		// made through one name is seen through the others.
		return otherDetails;
	}

	public Vector getOutwardLines()
	{
		return outwardLines;
	}

	public String getVessel()
	{
		return vessel;
	}

	public String getReference()
	{
		return reference;
	}

	public long getLedgerId()
	{
		return ledgerId;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public void setVessel(String vessel)
	{
		this.vessel = vessel;
	}

	public void setActualDate(Date actualDate)
	{
		this.actualDate = actualDate;
	}

	public void setDetails(OtherDetails details)
	{
		// Replaces the whole object rather than copying fields into it. A null argument is stored
		// as given, and after that every getter of this field except getAdditionalInfo returns
		// null.
		this.otherDetails = details;
	}

	private int statusCode;

	public int getStatusCode()
	{
		return statusCode;
	}

	public void setStatusCode(int statusCode)
	{
		this.statusCode = statusCode;
	}

	private String orderNo;

	public String getOrderNo()
	{
		return orderNo;
	}

	public void setOrderNo(String orderNo)
	{
		this.orderNo = orderNo;
	}

	private Date orderDate;

	public Date getOrderDate()
	{
		return orderDate;
	}

	public void setOrderDate(Date orderDate)
	{
		this.orderDate = orderDate;
	}

	private String nextAction;

	public String getNextAction()
	{
		return nextAction;
	}

	public void setNextAction(String nextAction)
	{
		this.nextAction = nextAction;
	}

	private Vector items;

	/** The invoice's lines; the sale form (SaleInvoicePanel6) sets them as lines. */
	public Vector getItems()
	{
		// Prefers items and falls back to lines only while items is null. An empty Vector given to
		// setItems still wins, so the result is empty even if lines has entries. Example: items
		// null and lines holding 3 rows gives those 3 rows.
		return items != null ? items : lines;
	}

	public void setItems(Vector items)
	{
		// Passing null here brings the lines fallback of getItems back into force.
		this.items = items;
	}

	private boolean duplicateRequest;

	public boolean isDuplicateRequest()
	{
		return duplicateRequest;
	}

	public void setDuplicateRequest(boolean duplicateRequest)
	{
		this.duplicateRequest = duplicateRequest;
	}

	private String remarks;

	public String getRemarks()
	{
		return remarks;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	private long orderId;

	public long getOrderId()
	{
		return orderId;
	}

	public void setOrderId(long orderId)
	{
		this.orderId = orderId;
	}

	private String orderType;

	public String getOrderType()
	{
		return orderType;
	}

	public void setOrderType(String orderType)
	{
		this.orderType = orderType;
	}

	public void setPartyId(long partyId)
	{
		this.partyId = partyId;
	}

	// ---- sale invoice fields (SaleInvoicePanel6, BillCalculator) ----
	private String actionCode;
	private BigDecimal adjustmentTotal;
	private Vector adjustments;
	private long agentId;
	private long bookId;
	private String challanNumber;
	private long contactPersonId;
	private long creditDays;
	private String description;
	/**
	 * discount, discountAmount, discountTotal and secondDiscount are four separate fields. None is
	 * computed from another, and no accessor here adds them together.
	 */
	private BigDecimal discount;
	/**
	 * Backs setGrossTotal, setTotalAmount, getGrossTotal and getTotalAmount, and getTotal falls
	 * back to it while total is null.
	 */
	private BigDecimal grossTotal;
	/**
	 * Backs setInvoiceAmount, setGrandTotal, getInvoiceAmount and getGrandTotal, and is the
	 * fallback of getAmount while amount is null.
	 */
	private BigDecimal invoiceAmount;
	/**
	 * Kept as a long; getSerialNo hands it back narrowed to int.
	 */
	private long invoiceNumber;
	/**
	 * Returned by getLines as it is, and by getItems whenever items is null.
	 */
	private Vector lines;
	private String masterRemarks;
	private boolean modifyRequest;
	private String orderNumber;
	private boolean posted;
	private long referenceId;
	private long saleId;
	private String saleType;
	/**
	 * Shared by setScreenNotes and setNotes; getScreenNotes reads whichever of the two was called
	 * last.
	 */
	private String screenNotes;
	private BigDecimal taxableAmount;
	/**
	 * Together with tax2Amount, the only input getTaxAmount sums. The similarly named tax1,
	 * tax1Total, taxOneAmount and firstTaxAmount are separate fields that it ignores.
	 */
	private BigDecimal tax1Amount;
	private BigDecimal tax2Amount;
	private long tax1Id;
	private long tax2Id;
	private long tax1Percent;
	private long tax2Percent;
	/**
	 * Also read by getPanelType, which returns it unchanged.
	 */
	private int transactionType;
	private boolean cashPosting;
	/**
	 * Unlike otherDetails, this starts null and no getter creates it. getDispatchDetails and
	 * getDispatchInfo therefore return null until setDispatchDetails runs.
	 */
	private OtherDetails dispatchDetails;
	/**
	 * Only setCurrencyId(long) writes this field. getCurrencyId returns it, and getLedgerTaxId
	 * returns it narrowed to int; the String overload of setCurrencyId leaves it untouched.
	 */
	private long currencyId;
	private java.math.BigDecimal exchangeRate;
	private boolean taxInclusive;
	private java.math.BigDecimal subTotal;
	private java.math.BigDecimal tax1;
	private java.math.BigDecimal taxRate;
	private java.math.BigDecimal tax2;
	private String flag;
	private Object taxCode;
	private int customerId;
	private java.util.Vector importItems;
	private Object importRef;
	private long startIndex;
	private long endIndex;
	private java.math.BigDecimal adjustmentAmount;
	private Object documentNo;
	private Object documentId;
	private Object branchId;
	private Object paymentTerms;
	private long ho_id;
	private Object extraChargeTotal;
	private java.math.BigDecimal taxTotal;
	private java.math.BigDecimal itemsTotal;
	private String requestType;
	private Object referenceNo;
	private java.math.BigDecimal netTotal;
	private com.as.common.messages.LedgerAccount party;
	/**
	 * setRoundOff replaces this value, while addRoundOff adds to it and treats a null as zero.
	 */
	private java.math.BigDecimal roundOff;
	private Object shippingInfo;
	private Object shippingRef;
	private Object agent;
	private String oldName;
	private String partyCode;
	private Object userName;
	private long accountId;
	private long accountGroup;
	private Object contactPerson;
	private java.math.BigDecimal tax1Total;
	private java.math.BigDecimal tax2Total;
	private String invoiceMode;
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
	private String challanNo;
	private long saleBookId;
	private String billTable;
	private java.math.BigDecimal linesTotal;
	private java.math.BigDecimal discountAmount;
	private boolean cancelled;
	private java.util.Vector taxEntries;
	private String modifyNote;
	private long fromDate;
	private long revision;
	private long counterAccountId;
	private String billFlag;
	private String partyDetails;
	private long billPartyId;
	private java.math.BigDecimal advanceAmount;
	private java.math.BigDecimal firstTaxAmount;
	private java.math.BigDecimal totalQuantity;
	private java.math.BigDecimal secondTaxAmount;
	private long firstLedgerId;
	private long firstLedgerRefId;
	private long secondLedgerId;
	private long secondLedgerRefId;
	private String chequeNo;
	private long bookAccountId;
	private java.math.BigDecimal netAmount;
	private java.math.BigDecimal receivedAmount;
	private boolean draft;
	private long modifyRevision;
	private long modifyRefId;
	private String billType;
	private long debitLedgerId;
	private boolean featureEnabled;
	private long accountLedgerId;
	private java.math.BigDecimal taxOneAmount;
	private java.math.BigDecimal taxTwoAmount;
	private long taxOneId;
	private long taxOneLedgerId;
	private long taxTwoId;
	private long taxTwoLedgerId;
	private long saleLedgerId;
	private Object creditTerms;
	private java.math.BigDecimal invoiceTotal;
	private boolean statusFlag;
	private long masterId;
	private long productId;
	private String paymentMode;
	private String billingText;
	private boolean optionFlag;
	private long billToPartyId;
	private java.math.BigDecimal otherCharges;
	private long firstTaxId;
	private long firstTaxAccountId;
	private long secondTaxId;
	private long secondTaxAccountId;
	private java.sql.Date voucherDate;
	private Object narration;
	private java.math.BigDecimal grossAmount;
	private long originalSaleId;
	private long originalVoucherNo;
	private boolean cash;
	private boolean deletionRequest;
	private java.math.BigDecimal AValue;
	private long ackDate;
	private Object ackNo;
	private java.math.BigDecimal additionalCharge;
	private Address address;
	private long addressId;
	private Object addressInfo;
	private Object addressText;
	private Vector adjustmentList;
	private String agentName;
	/**
	 * No method in this class assigns this field; while it is null, getAmount returns
	 * invoiceAmount instead.
	 */
	private java.math.BigDecimal amount;
	private long balanceOrPartBillingAmount;
	private java.math.BigDecimal baseAmount;
	private long batchId;
	private java.math.BigDecimal beforeTaxAmount;
	private java.util.Date billDate;
	private String billNo;
	private Object billNumber;
	private long billingAccountId;
	private Object billingType;
	private OtherDetails booking;
	private Object cashAddress;
	private Object cashTerms;
	private Object challanDate;
	private Object challanId;
	private java.math.BigDecimal chargeAmount;
	private String checkInTime;
	private int consigneeId;
	private ContactPerson contact;
	private long contactDetails;
	private String creditDate;
	private String creditNoteNo;
	/**
	 * Holds the name passed to setCurrencyId(String), typed as Object; getCurrency returns it.
	 */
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
	private long discountId;
	private java.math.BigDecimal discountTotal;
	private Object docDate;
	private String docNumber;
	private String docType;
	private int documentCategory;
	private java.util.Date documentDate;
	private Object documentKind;
	private long duration;
	private Object entryTime;
	private Object ewayBill;
	private java.math.BigDecimal excAmount;
	private int executiveId;
	private ExportInfo exportInfo;
	private java.math.BigDecimal exportRate;
	private java.math.BigDecimal extraAmount;
	private java.math.BigDecimal freight;
	private java.math.BigDecimal freightCharge;
	private Object headingId;
	private long id;
	private String importType;
	private String invoiceNo;
	private String invoiceType;
	private java.math.BigDecimal itemTotal;
	private int ledgerType;
	private java.util.Vector lineItems;
	private java.math.BigDecimal lineNetAmount;
	private Object lineStockQuantity;
	private Object mode;
	private java.util.Date modifyDate;
	private java.math.BigDecimal netBalance;
	private Object note;
	private String number;
	private String numberPrefix;
	private String orderMode;
	private long orderTime;
	private java.math.BigDecimal otherCharge;
	private java.math.BigDecimal packingCharge;
	private int panelType;
	private PartyInfo partyInfo;
	private int partyLedgerId;
	private long partyName;
	private long paymentModeId;
	private long placeOfSupply;
	private Object previousAmount;
	private long previousLedgerId;
	private Object printFlag;
	private Object purchaseNo;
	private long rateBasis;
	private BigDecimal rateType;
	private Object referenceNumber;
	/**
	 * A boxed Long, so it reads as null until a value is given; unboxing that null into a long
	 * throws NullPointerException.
	 */
	private Long requestId;
	private Object returnType;
	private java.math.BigDecimal roundOffAmount;
	private java.util.Vector saleItems;
	private String saleMode;
	private java.math.BigDecimal secondDiscount;
	private long sectionId;
	private String series;
	private Object shipping;
	private String source;
	private String sourceType;
	private long stateId;
	private String status;
	private String subSeries;
	private Object supplierRef;
	private String supplyStateCode;
	private long taxBaseId;
	/**
	 * Created empty by getTaxInfo on the first read while it is still null.
	 */
	private TaxDetails taxInfo;
	private java.math.BigDecimal taxableValue;
	private int tendered;
	private long time;
	/**
	 * Preferred by getTotal, which returns grossTotal while this is null. No method in this class
	 * assigns this field.
	 */
	private java.math.BigDecimal total;
	private java.math.BigDecimal totalValue;
	private String transDistance;
	private int transMode;
	private int type;
	private Object typeCode;
	private long typeId;
	private long voucherId;

	public String getActionCode()
	{
		return actionCode;
	}

	public void setActionCode(String actionCode)
	{
		this.actionCode = actionCode;
	}

	public BigDecimal getAdjustmentTotal()
	{
		return adjustmentTotal;
	}

	public void setAdjustmentTotal(BigDecimal adjustmentTotal)
	{
		this.adjustmentTotal = adjustmentTotal;
	}

	public Vector getAdjustments()
	{
		return adjustments;
	}

	public void setAdjustments(Vector adjustments)
	{
		this.adjustments = adjustments;
	}

	public long getAgentId()
	{
		return agentId;
	}

	public void setAgentId(long agentId)
	{
		this.agentId = agentId;
	}

	public long getBookId()
	{
		return bookId;
	}

	public void setBookId(long bookId)
	{
		this.bookId = bookId;
	}

	public String getChallanNumber()
	{
		return challanNumber;
	}

	public void setChallanNumber(String challanNumber)
	{
		this.challanNumber = challanNumber;
	}

	public long getContactPersonId()
	{
		return contactPersonId;
	}

	public void setContactPersonId(long contactPersonId)
	{
		this.contactPersonId = contactPersonId;
	}

	public long getCreditDays()
	{
		return creditDays;
	}

	public void setCreditDays(long creditDays)
	{
		this.creditDays = creditDays;
	}

	public String getDescription()
	{
		return description;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public BigDecimal getDiscount()
	{
		return discount;
	}

	public void setDiscount(BigDecimal discount)
	{
		this.discount = discount;
	}

	public BigDecimal getGrossTotal()
	{
		return grossTotal;
	}

	public void setGrossTotal(BigDecimal grossTotal)
	{
		this.grossTotal = grossTotal;
	}

	public BigDecimal getInvoiceAmount()
	{
		return invoiceAmount;
	}

	public void setInvoiceAmount(BigDecimal invoiceAmount)
	{
		this.invoiceAmount = invoiceAmount;
	}

	/**
	 * The full long value; getSerialNo narrows this same number to int.
	 */
	public long getInvoiceNumber()
	{
		return invoiceNumber;
	}

	public void setInvoiceNumber(long invoiceNumber)
	{
		this.invoiceNumber = invoiceNumber;
	}

	/**
	 * Returns lines as stored, without the preference for items that getItems applies.
	 */
	public Vector getLines()
	{
		return lines;
	}

	/**
	 * While items is null, whatever is stored here is also what getItems returns.
	 */
	public void setLines(Vector lines)
	{
		this.lines = lines;
	}

	public String getMasterRemarks()
	{
		return masterRemarks;
	}

	public void setMasterRemarks(String masterRemarks)
	{
		this.masterRemarks = masterRemarks;
	}

	public boolean isModifyRequest()
	{
		return modifyRequest;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public String getOrderNumber()
	{
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber)
	{
		this.orderNumber = orderNumber;
	}

	public boolean isPosted()
	{
		return posted;
	}

	public void setPosted(boolean posted)
	{
		this.posted = posted;
	}

	public long getReferenceId()
	{
		return referenceId;
	}

	public void setReferenceId(long referenceId)
	{
		this.referenceId = referenceId;
	}

	public long getSaleId()
	{
		return saleId;
	}

	public void setSaleId(long saleId)
	{
		this.saleId = saleId;
	}

	public String getSaleType()
	{
		return saleType;
	}

	public void setSaleType(String saleType)
	{
		this.saleType = saleType;
	}

	/**
	 * setNotes writes this same field, so this returns whichever of setScreenNotes and setNotes
	 * ran last.
	 */
	public String getScreenNotes()
	{
		return screenNotes;
	}

	public void setScreenNotes(String screenNotes)
	{
		this.screenNotes = screenNotes;
	}

	public BigDecimal getTaxableAmount()
	{
		return taxableAmount;
	}

	public void setTaxableAmount(BigDecimal taxableAmount)
	{
		this.taxableAmount = taxableAmount;
	}

	/**
	 * One of the two parts that getTaxAmount adds together.
	 */
	public BigDecimal getTax1Amount()
	{
		return tax1Amount;
	}

	public void setTax1Amount(BigDecimal tax1Amount)
	{
		this.tax1Amount = tax1Amount;
	}

	public BigDecimal getTax2Amount()
	{
		return tax2Amount;
	}

	public void setTax2Amount(BigDecimal tax2Amount)
	{
		this.tax2Amount = tax2Amount;
	}

	public long getTax1Id()
	{
		return tax1Id;
	}

	public void setTax1Id(long tax1Id)
	{
		this.tax1Id = tax1Id;
	}

	public long getTax2Id()
	{
		return tax2Id;
	}

	public void setTax2Id(long tax2Id)
	{
		this.tax2Id = tax2Id;
	}

	public long getTax1Percent()
	{
		return tax1Percent;
	}

	public void setTax1Percent(long tax1Percent)
	{
		this.tax1Percent = tax1Percent;
	}

	public long getTax2Percent()
	{
		return tax2Percent;
	}

	public void setTax2Percent(long tax2Percent)
	{
		this.tax2Percent = tax2Percent;
	}

	public int getTransactionType()
	{
		return transactionType;
	}

	/**
	 * Also changes what getPanelType returns.
	 */
	public void setTransactionType(int transactionType)
	{
		this.transactionType = transactionType;
	}

	public boolean isCashPosting()
	{
		return cashPosting;
	}

	public void setCashPosting(boolean cashPosting)
	{
		this.cashPosting = cashPosting;
	}

	public OtherDetails getDispatchDetails()
	{
		return dispatchDetails;
	}

	/**
	 * Also changes getDispatchInfo. A null may be stored, and neither getter replaces it.
	 */
	public void setDispatchDetails(OtherDetails dispatchDetails)
	{
		this.dispatchDetails = dispatchDetails;
	}

	/** The contact person chosen on the invoice (its id), read back as the contact of the bill. */
	public Long getContactPerson()
	{
		// Returns contactPersonId boxed as a Long, set through setContactPersonId; it is 0 when
		// unset, never null. setContactPerson(Object) writes the separate contactPerson field and
		// does not change this result.
		return contactPersonId;
	}

	public void setInvoiceDate(Date invoiceDate)
	{
		// A java.sql.Date argument, including a literal null, binds to this overload at compile
		// time because it is the more specific one. The java.util.Date overload handles other Date
		// values.
		this.invoiceDate = invoiceDate;
	}

	/** Callers also pass a plain java.util.Date (the date of a message or a document); it is kept as a sql date. */
	public void setInvoiceDate(java.util.Date invoiceDate)
	{
		// Copies only the millisecond value into a new java.sql.Date, so later changes to the
		// caller's Date object do not reach this field. A null argument stores null.
		this.invoiceDate = invoiceDate == null ? null : new Date(invoiceDate.getTime());
	}

	/**
	 * Also changes getTotalBillablePrice, which reads this same field.
	 */
	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setCurrencyId(long currencyId)
	{
		// Changes the long that getCurrencyId and getLedgerTaxId read; the currency name given to
		// the String overload is kept apart.
		this.currencyId = currencyId;
	}

	/** Export sale: the currency chosen on the sales screen, by name (ValidationHelper); kept in currency. */
	public void setCurrencyId(String currencyName)
	{
		// Stores the name into currency rather than currencyId, so getCurrencyId and
		// getLedgerTaxId keep their earlier value; getCurrency reads the name back.
		this.currency = currencyName;
	}

	public void setExchangeRate(java.math.BigDecimal exchangeRate)
	{
		this.exchangeRate = exchangeRate;
	}

	public void setTaxInclusive(boolean taxInclusive)
	{
		this.taxInclusive = taxInclusive;
	}

	public void setSubTotal(java.math.BigDecimal subTotal)
	{
		this.subTotal = subTotal;
	}

	/**
	 * tax1 is separate from tax1Amount and tax1Total, and getTaxAmount reads neither tax1 nor
	 * tax2.
	 */
	public void setTax1(java.math.BigDecimal tax1)
	{
		this.tax1 = tax1;
	}

	public void setTaxRate(java.math.BigDecimal taxRate)
	{
		this.taxRate = taxRate;
	}

	public void setTax2(java.math.BigDecimal tax2)
	{
		this.tax2 = tax2;
	}

	public void setFlag(String flag)
	{
		this.flag = flag;
	}

	public void setTaxCode(Object taxCode)
	{
		this.taxCode = taxCode;
	}

	public void setCustomerId(int customerId)
	{
		this.customerId = customerId;
	}

	public void setImportItems(java.util.Vector importItems)
	{
		this.importItems = importItems;
	}

	public void setImportRef(Object importRef)
	{
		this.importRef = importRef;
	}

	public void setStartIndex(long startIndex)
	{
		this.startIndex = startIndex;
	}

	public void setEndIndex(long endIndex)
	{
		this.endIndex = endIndex;
	}

	public void setAdjustmentAmount(java.math.BigDecimal adjustmentAmount)
	{
		this.adjustmentAmount = adjustmentAmount;
	}

	public void setDocumentNo(Object documentNo)
	{
		this.documentNo = documentNo;
	}

	public void setDocumentId(Object documentId)
	{
		this.documentId = documentId;
	}

	public void setBranchId(Object branchId)
	{
		this.branchId = branchId;
	}

	public void setPaymentTerms(Object paymentTerms)
	{
		this.paymentTerms = paymentTerms;
	}

	public void setHo_id(long ho_id)
	{
		this.ho_id = ho_id;
	}

	public void setExtraChargeTotal(Object extraChargeTotal)
	{
		this.extraChargeTotal = extraChargeTotal;
	}

	public void setTaxTotal(java.math.BigDecimal taxTotal)
	{
		this.taxTotal = taxTotal;
	}

	public void setItemsTotal(java.math.BigDecimal itemsTotal)
	{
		this.itemsTotal = itemsTotal;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	/** "P": a purchase return (the purchase print titles it so). */
	public void setReturnType(Object returnType)
	{
		this.returnType = returnType;
	}

	public void setReferenceNo(Object referenceNo)
	{
		this.referenceNo = referenceNo;
	}

	public void setNetTotal(java.math.BigDecimal netTotal)
	{
		this.netTotal = netTotal;
	}

	public void setParty(com.as.common.messages.LedgerAccount party)
	{
		this.party = party;
	}

	/**
	 * Overwrites any total built up by addRoundOff; a later addRoundOff adds to this new value.
	 */
	public void setRoundOff(java.math.BigDecimal roundOff)
	{
		this.roundOff = roundOff;
	}

	public void setShippingInfo(Object shippingInfo)
	{
		this.shippingInfo = shippingInfo;
	}

	public void setShippingRef(Object shippingRef)
	{
		this.shippingRef = shippingRef;
	}

	public void setAgent(Object agent)
	{
		this.agent = agent;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setPartyCode(String partyCode)
	{
		this.partyCode = partyCode;
	}

	public void setUserName(Object userName)
	{
		this.userName = userName;
	}

	/** = setInvoiceAmount: the sale's final amount (SalesEntryPanel sets it as grand total, SaleInvoicePanel6 as invoice amount; the print reads getGrandTotal). */
	public void setGrandTotal(java.math.BigDecimal grandTotal)
	{
		// Overwrites what setInvoiceAmount stored, and the reverse. Example: setInvoiceAmount(100)
		// then setGrandTotal(118) leaves getInvoiceAmount, getGrandTotal and, with amount null,
		// getAmount all at 118.
		this.invoiceAmount = grandTotal;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}

	public void setAccountGroup(long accountGroup)
	{
		this.accountGroup = accountGroup;
	}

	public void setContactPerson(Object contactPerson)
	{
		// Stores into contactPerson, which getContactPerson does not read; that getter returns
		// contactPersonId.
		this.contactPerson = contactPerson;
	}

	/** = setGrossTotal: the total before taxes (PurchaseOrderPanel sets it as total amount, SaleInvoicePanel6 as gross total; the print's total_amount reads getTotalAmount). */
	public void setTotalAmount(java.math.BigDecimal totalAmount)
	{
		// The last write between this and setGrossTotal wins. While total is null, getTotal
		// returns the same value.
		this.grossTotal = totalAmount;
	}

	/**
	 * tax1Total is its own field, and getTaxAmount does not include it.
	 */
	public void setTax1Total(java.math.BigDecimal tax1Total)
	{
		this.tax1Total = tax1Total;
	}

	public void setTax2Total(java.math.BigDecimal tax2Total)
	{
		this.tax2Total = tax2Total;
	}

	public void setOtherDetails(OtherDetails otherDetails)
	{
		// Same effect as setDetails: it replaces the object read by getOtherDetails, getDetails,
		// getTransportDetails and getAdditionalInfo.
		this.otherDetails = otherDetails;
	}

	public void setInvoiceMode(String invoiceMode)
	{
		this.invoiceMode = invoiceMode;
	}

	public void setPriceInclusive(boolean priceInclusive)
	{
		this.priceInclusive = priceInclusive;
	}

	public void setAdjustedAmount(java.math.BigDecimal adjustedAmount)
	{
		this.adjustedAmount = adjustedAmount;
	}

	public void setVoucherType(int voucherType)
	{
		this.voucherType = voucherType;
	}

	public void setExciseAmount(java.math.BigDecimal exciseAmount)
	{
		this.exciseAmount = exciseAmount;
	}

	public void setVatAmount(java.math.BigDecimal vatAmount)
	{
		this.vatAmount = vatAmount;
	}

	public void setContactId(long contactId)
	{
		this.contactId = contactId;
	}

	public void setExciseLedgerId(long exciseLedgerId)
	{
		this.exciseLedgerId = exciseLedgerId;
	}

	public void setExciseRateId(long exciseRateId)
	{
		this.exciseRateId = exciseRateId;
	}

	public void setVatLedgerId(long vatLedgerId)
	{
		this.vatLedgerId = vatLedgerId;
	}

	public void setVatRateId(long vatRateId)
	{
		this.vatRateId = vatRateId;
	}

	/** = setInvoiceDate: the sale's date (SalesEntryPanel/SalesEntryPanel2 set it as date, SaleInvoicePanel6 as invoice date; the print's i_date reads getDate). */
	public void setDate(java.sql.Date date)
	{
		// Sets the same field as both setInvoiceDate overloads. Unlike the java.util.Date
		// overload, it stores the caller's object itself and not a copy.
		this.invoiceDate = date;
	}

	public void setChallanNo(String challanNo)
	{
		this.challanNo = challanNo;
	}

	public void setSaleBookId(long saleBookId)
	{
		this.saleBookId = saleBookId;
	}

	public void setBillTable(String billTable)
	{
		this.billTable = billTable;
	}

	public void setLinesTotal(java.math.BigDecimal linesTotal)
	{
		this.linesTotal = linesTotal;
	}

	public void setDiscountAmount(java.math.BigDecimal discountAmount)
	{
		this.discountAmount = discountAmount;
	}

	public void setCancelled(boolean cancelled)
	{
		this.cancelled = cancelled;
	}

	public void setTaxEntries(java.util.Vector taxEntries)
	{
		this.taxEntries = taxEntries;
	}

	/** The screen notes (same field as setScreenNotes). */
	public void setNotes(String notes)
	{
		// Overwrites what setScreenNotes stored, and the reverse; there is no separate notes
		// field.
		this.screenNotes = notes;
	}

	public void setModifyNote(String modifyNote)
	{
		this.modifyNote = modifyNote;
	}

	public void setFromDate(long fromDate)
	{
		this.fromDate = fromDate;
	}

	public void setRevision(long revision)
	{
		this.revision = revision;
	}

	public void setCounterAccountId(long counterAccountId)
	{
		this.counterAccountId = counterAccountId;
	}

	public void setBillFlag(String billFlag)
	{
		this.billFlag = billFlag;
	}

	public void setPartyDetails(String partyDetails)
	{
		this.partyDetails = partyDetails;
	}

	public void setBillPartyId(long billPartyId)
	{
		this.billPartyId = billPartyId;
	}

	public void setAdvanceAmount(java.math.BigDecimal advanceAmount)
	{
		this.advanceAmount = advanceAmount;
	}

	public void setFirstTaxAmount(java.math.BigDecimal firstTaxAmount)
	{
		this.firstTaxAmount = firstTaxAmount;
	}

	public void setTotalQuantity(java.math.BigDecimal totalQuantity)
	{
		this.totalQuantity = totalQuantity;
	}

	public void setSecondTaxAmount(java.math.BigDecimal secondTaxAmount)
	{
		this.secondTaxAmount = secondTaxAmount;
	}

	public void setFirstLedgerId(long firstLedgerId)
	{
		this.firstLedgerId = firstLedgerId;
	}

	public void setFirstLedgerRefId(long firstLedgerRefId)
	{
		this.firstLedgerRefId = firstLedgerRefId;
	}

	public void setSecondLedgerId(long secondLedgerId)
	{
		this.secondLedgerId = secondLedgerId;
	}

	public void setSecondLedgerRefId(long secondLedgerRefId)
	{
		this.secondLedgerRefId = secondLedgerRefId;
	}

	public void setChequeNo(String chequeNo)
	{
		this.chequeNo = chequeNo;
	}

	public void setBookAccountId(long bookAccountId)
	{
		this.bookAccountId = bookAccountId;
	}

	public void setReference(String reference)
	{
		this.reference = reference;
	}

	public void setNetAmount(java.math.BigDecimal netAmount)
	{
		this.netAmount = netAmount;
	}

	public void setReceivedAmount(java.math.BigDecimal receivedAmount)
	{
		this.receivedAmount = receivedAmount;
	}

	public void setDraft(boolean draft)
	{
		this.draft = draft;
	}

	public void setModifyRevision(long modifyRevision)
	{
		this.modifyRevision = modifyRevision;
	}

	public void setModifyRefId(long modifyRefId)
	{
		this.modifyRefId = modifyRefId;
	}

	public void setBillType(String billType)
	{
		this.billType = billType;
	}

	public void setDebitLedgerId(long debitLedgerId)
	{
		this.debitLedgerId = debitLedgerId;
	}

	public void setFeatureEnabled(boolean featureEnabled)
	{
		this.featureEnabled = featureEnabled;
	}

	public void setAccountLedgerId(long accountLedgerId)
	{
		this.accountLedgerId = accountLedgerId;
	}

	/**
	 * taxOneAmount is separate from tax1Amount, so it does not enter getTaxAmount.
	 */
	public void setTaxOneAmount(java.math.BigDecimal taxOneAmount)
	{
		this.taxOneAmount = taxOneAmount;
	}

	public void setTaxTwoAmount(java.math.BigDecimal taxTwoAmount)
	{
		this.taxTwoAmount = taxTwoAmount;
	}

	public void setTaxOneId(long taxOneId)
	{
		this.taxOneId = taxOneId;
	}

	public void setTaxOneLedgerId(long taxOneLedgerId)
	{
		this.taxOneLedgerId = taxOneLedgerId;
	}

	public void setTaxTwoId(long taxTwoId)
	{
		this.taxTwoId = taxTwoId;
	}

	public void setTaxTwoLedgerId(long taxTwoLedgerId)
	{
		this.taxTwoLedgerId = taxTwoLedgerId;
	}

	public void setSaleLedgerId(long saleLedgerId)
	{
		this.saleLedgerId = saleLedgerId;
	}

	public void setCreditTerms(Object creditTerms)
	{
		this.creditTerms = creditTerms;
	}

	public void setInvoiceTotal(java.math.BigDecimal invoiceTotal)
	{
		this.invoiceTotal = invoiceTotal;
	}

	public void setStatusFlag(boolean statusFlag)
	{
		this.statusFlag = statusFlag;
	}

	public void setMasterId(long masterId)
	{
		this.masterId = masterId;
	}

	public void setProductId(long productId)
	{
		this.productId = productId;
	}

	public void setPaymentMode(String paymentMode)
	{
		this.paymentMode = paymentMode;
	}

	public void setBillingText(String billingText)
	{
		this.billingText = billingText;
	}

	public void setOptionFlag(boolean optionFlag)
	{
		this.optionFlag = optionFlag;
	}

	public void setBillToPartyId(long billToPartyId)
	{
		this.billToPartyId = billToPartyId;
	}

	public void setOtherCharges(java.math.BigDecimal otherCharges)
	{
		this.otherCharges = otherCharges;
	}

	public void setFirstTaxId(long firstTaxId)
	{
		this.firstTaxId = firstTaxId;
	}

	public void setFirstTaxAccountId(long firstTaxAccountId)
	{
		this.firstTaxAccountId = firstTaxAccountId;
	}

	public void setSecondTaxId(long secondTaxId)
	{
		this.secondTaxId = secondTaxId;
	}

	public void setSecondTaxAccountId(long secondTaxAccountId)
	{
		this.secondTaxAccountId = secondTaxAccountId;
	}

	public void setVoucherDate(java.sql.Date voucherDate)
	{
		this.voucherDate = voucherDate;
	}

	public void setNarration(Object narration)
	{
		this.narration = narration;
	}

	public void setGrossAmount(java.math.BigDecimal grossAmount)
	{
		this.grossAmount = grossAmount;
	}

	public void setOriginalSaleId(long originalSaleId)
	{
		this.originalSaleId = originalSaleId;
	}

	public void setOriginalVoucherNo(long originalVoucherNo)
	{
		this.originalVoucherNo = originalVoucherNo;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public long getAccountLedgerId()
	{
		return accountLedgerId;
	}

	public java.math.BigDecimal getAdjustedAmount()
	{
		return adjustedAmount;
	}

	public java.math.BigDecimal getAdjustmentAmount()
	{
		return adjustmentAmount;
	}

	public java.math.BigDecimal getAdvanceAmount()
	{
		return advanceAmount;
	}

	public Object getBranchId()
	{
		return branchId;
	}

	public String getChallanNo()
	{
		return challanNo;
	}

	public String getChequeNo()
	{
		return chequeNo;
	}

	public long getContactId()
	{
		return contactId;
	}

	public long getCounterAccountId()
	{
		return counterAccountId;
	}

	public long getCurrencyId()
	{
		// Returns only what setCurrencyId(long) stored; a name given to the String overload
		// appears through getCurrency instead.
		return currencyId;
	}

	public int getCustomerId()
	{
		return customerId;
	}

	public java.sql.Date getDate()
	{
		// Reads invoiceDate, the same value getInvoiceDate returns.
		return invoiceDate;
	}

	public java.math.BigDecimal getDiscountAmount()
	{
		return discountAmount;
	}

	public java.math.BigDecimal getExchangeRate()
	{
		return exchangeRate;
	}

	public java.math.BigDecimal getExciseAmount()
	{
		return exciseAmount;
	}

	public long getExciseLedgerId()
	{
		return exciseLedgerId;
	}

	public long getFirstTaxId()
	{
		return firstTaxId;
	}

	public String getFlag()
	{
		return flag;
	}

	public java.math.BigDecimal getGrandTotal()
	{
		// Reads invoiceAmount, the same value getInvoiceAmount returns.
		return invoiceAmount;
	}

	public java.math.BigDecimal getGrossAmount()
	{
		return grossAmount;
	}

	public long getHo_id()
	{
		return ho_id;
	}

	public long getModifyRefId()
	{
		return modifyRefId;
	}

	public java.math.BigDecimal getNetAmount()
	{
		return netAmount;
	}

	public java.math.BigDecimal getNetTotal()
	{
		return netTotal;
	}

	public String getOldName()
	{
		return oldName;
	}

	public java.math.BigDecimal getOtherCharges()
	{
		return otherCharges;
	}

	public com.as.common.messages.LedgerAccount getParty()
	{
		return party;
	}

	public String getPaymentMode()
	{
		return paymentMode;
	}

	public java.math.BigDecimal getRoundOff()
	{
		// Holds the last setRoundOff value plus every addRoundOff amount given since then; it
		// stays null until either of them runs.
		return roundOff;
	}

	public long getSaleBookId()
	{
		return saleBookId;
	}

	public long getSecondTaxId()
	{
		return secondTaxId;
	}

	public java.math.BigDecimal getSubTotal()
	{
		return subTotal;
	}

	public java.math.BigDecimal getTax1()
	{
		return tax1;
	}

	public java.math.BigDecimal getTax2()
	{
		return tax2;
	}

	public java.math.BigDecimal getTaxRate()
	{
		return taxRate;
	}

	public java.math.BigDecimal getTotalAmount()
	{
		// Reads grossTotal, the same value getGrossTotal returns.
		return grossTotal;
	}

	public Object getUserName()
	{
		return userName;
	}

	public long getVatLedgerId()
	{
		return vatLedgerId;
	}

	public boolean isCash()
	{
		return cash;
	}

	public boolean isDeletionRequest()
	{
		return deletionRequest;
	}

	public java.math.BigDecimal getAValue()
	{
		return AValue;
	}

	public long getAckDate()
	{
		return ackDate;
	}

	public Object getAckNo()
	{
		return ackNo;
	}

	public java.math.BigDecimal getAdditionalCharge()
	{
		return additionalCharge;
	}

	/** The other details (narration, delivery note; same field as getOtherDetails), made on first use. */
	public OtherDetails getAdditionalInfo()
	{
		// otherDetails starts non-null, so this branch runs only after setDetails or
		// setOtherDetails stored null. The new empty object is kept, so later calls and the other
		// getters of this field return it.
		if (otherDetails == null) {
			otherDetails = new OtherDetails();
		}
		return otherDetails;
	}

	public Address getAddress()
	{
		return address;
	}

	public long getAddressId()
	{
		return addressId;
	}

	public Object getAddressInfo()
	{
		return addressInfo;
	}

	public Object getAddressText()
	{
		return addressText;
	}

	public Vector getAdjustmentList()
	{
		return adjustmentList;
	}

	public String getAgentName()
	{
		return agentName;
	}

	/** The invoice amount; the sale form (SaleInvoicePanel6) sets it as the invoice amount. */
	public java.math.BigDecimal getAmount()
	{
		// Example: amount null and invoiceAmount 118.00 gives 118.00; both null gives null.
		return amount != null ? amount : invoiceAmount;
	}

	public long getBalanceOrPartBillingAmount()
	{
		return balanceOrPartBillingAmount;
	}

	public java.math.BigDecimal getBaseAmount()
	{
		return baseAmount;
	}

	public long getBatchId()
	{
		return batchId;
	}

	public java.math.BigDecimal getBeforeTaxAmount()
	{
		return beforeTaxAmount;
	}

	public java.util.Date getBillDate()
	{
		return billDate;
	}

	public String getBillNo()
	{
		return billNo;
	}

	public Object getBillNumber()
	{
		return billNumber;
	}

	public long getBillingAccountId()
	{
		return billingAccountId;
	}

	public Object getBillingType()
	{
		return billingType;
	}

	public OtherDetails getBooking()
	{
		return booking;
	}

	public Object getCashAddress()
	{
		return cashAddress;
	}

	public Object getCashTerms()
	{
		return cashTerms;
	}

	public Object getChallanDate()
	{
		return challanDate;
	}

	public Object getChallanId()
	{
		return challanId;
	}

	public java.math.BigDecimal getChargeAmount()
	{
		return chargeAmount;
	}

	public String getCheckInTime()
	{
		return checkInTime;
	}

	public int getConsigneeId()
	{
		return consigneeId;
	}

	public ContactPerson getContact()
	{
		return contact;
	}

	public long getContactDetails()
	{
		return contactDetails;
	}

	public String getCreditDate()
	{
		return creditDate;
	}

	public String getCreditNoteNo()
	{
		return creditNoteNo;
	}

	public Object getCurrency()
	{
		// Returns the String given to setCurrencyId(String), typed as Object; it is null until
		// that overload runs.
		return currency;
	}

	public Object getCurrencyInfo()
	{
		return currencyInfo;
	}

	public long getCurrentItemId()
	{
		return currentItemId;
	}

	public Object getCustomFormat()
	{
		return customFormat;
	}

	public Object getCustomerName()
	{
		return customerName;
	}

	public Object getCustomerRefs()
	{
		return customerRefs;
	}

	public String getCustomerText()
	{
		return customerText;
	}

	public int getDebitNoteAdHocAmount()
	{
		return debitNoteAdHocAmount;
	}

	public String getDeliveryAddress()
	{
		return deliveryAddress;
	}

	public String getDeliveryCharges()
	{
		return deliveryCharges;
	}

	public String getDepartureTime()
	{
		return departureTime;
	}

	public long getDiscountId()
	{
		return discountId;
	}

	public java.math.BigDecimal getDiscountTotal()
	{
		return discountTotal;
	}

	/** The dispatch details under the printers' name (SalePrinter, OrderPrinter read transport, GR and place of supply from it). */
	public OtherDetails getDispatchInfo()
	{
		// No object is created here, so this returns null until setDispatchDetails runs; it is the
		// same object getDispatchDetails returns.
		return dispatchDetails;
	}

	public Object getDocDate()
	{
		return docDate;
	}

	public String getDocNumber()
	{
		return docNumber;
	}

	/** The document key of a reply ("SOM", "POM", "PackSlip", "PO_BARCODE" ...); getDocTypeId() is the numeric document type. */
	public String getDocType()
	{
		return docType;
	}

	public String getRequestType()
	{
		return requestType;
	}

	/** The sale's book (bookId, which the sale forms set): the invoice print builder reads the book's print options and party prefix by it. */
	public long getDocTypeId()
	{
		// Reads bookId, written by setBookId. setBookNo and setSaleBookId write the separate
		// bookNo and saleBookId fields and do not affect this.
		return bookId;
	}

	public int getDocumentCategory()
	{
		return documentCategory;
	}

	public java.util.Date getDocumentDate()
	{
		return documentDate;
	}

	public Object getDocumentKind()
	{
		return documentKind;
	}

	public long getDuration()
	{
		return duration;
	}

	public Object getEntryTime()
	{
		return entryTime;
	}

	public Object getEwayBill()
	{
		return ewayBill;
	}

	public java.math.BigDecimal getExcAmount()
	{
		return excAmount;
	}

	public int getExecutiveId()
	{
		return executiveId;
	}

	public ExportInfo getExportInfo()
	{
		return exportInfo;
	}

	public java.math.BigDecimal getExportRate()
	{
		return exportRate;
	}

	public java.math.BigDecimal getExtraAmount()
	{
		return extraAmount;
	}

	public java.math.BigDecimal getFreight()
	{
		return freight;
	}

	public java.math.BigDecimal getFreightCharge()
	{
		return freightCharge;
	}

	public Object getHeadingId()
	{
		return headingId;
	}

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public String getImportType()
	{
		return importType;
	}

	public String getInvoiceNo()
	{
		return invoiceNo;
	}

	public String getInvoiceType()
	{
		return invoiceType;
	}

	public java.math.BigDecimal getItemTotal()
	{
		return itemTotal;
	}

	/** The tax ledger ValidationHelper puts on the sale with setCurrencyId(long) (its purchase twin: setTaxLedgerId) and reads back here. */
	public int getLedgerTaxId()
	{
		// The narrowing keeps the low 32 bits: 5 stays 5, while 2147483648 becomes -2147483648.
		// The value comes only from setCurrencyId(long).
		return (int) currencyId;
	}

	public int getLedgerType()
	{
		return ledgerType;
	}

	public java.util.Vector getLineItems()
	{
		return lineItems;
	}

	public java.math.BigDecimal getLineNetAmount()
	{
		return lineNetAmount;
	}

	public Object getLineStockQuantity()
	{
		return lineStockQuantity;
	}

	public Object getMode()
	{
		return mode;
	}

	public java.util.Date getModifyDate()
	{
		return modifyDate;
	}

	public java.math.BigDecimal getNetBalance()
	{
		return netBalance;
	}

	public Object getNote()
	{
		return note;
	}

	public String getNumber()
	{
		return number;
	}

	public String getNumberPrefix()
	{
		return numberPrefix;
	}

	public String getOrderMode()
	{
		return orderMode;
	}

	public long getOrderTime()
	{
		return orderTime;
	}

	public java.math.BigDecimal getOtherCharge()
	{
		return otherCharge;
	}

	public java.math.BigDecimal getPackingCharge()
	{
		return packingCharge;
	}

	/** The entry panel the invoice came from = the transaction type the sale form sets (SaleInvoicePanel6: 4). */
	public int getPanelType()
	{
		// Returns transactionType unchanged, so setTransactionType is what changes it; the field
		// named panelType is separate and is not read here.
		return transactionType;
	}

	public PartyInfo getPartyInfo()
	{
		return partyInfo;
	}

	public int getPartyLedgerId()
	{
		return partyLedgerId;
	}

	public long getPartyName()
	{
		return partyName;
	}

	public long getPaymentModeId()
	{
		return paymentModeId;
	}

	public long getPlaceOfSupply()
	{
		return placeOfSupply;
	}

	public Object getPreviousAmount()
	{
		return previousAmount;
	}

	public long getPreviousLedgerId()
	{
		return previousLedgerId;
	}

	public Object getPrintFlag()
	{
		return printFlag;
	}

	public Object getPurchaseNo()
	{
		return purchaseNo;
	}

	public long getRateBasis()
	{
		return rateBasis;
	}

	public BigDecimal getRateType()
	{
		return rateType;
	}

	public Object getReferenceNumber()
	{
		return referenceNumber;
	}

	public Long getRequestId()
	{
		return requestId;
	}

	public Object getReturnType()
	{
		return returnType;
	}

	public java.math.BigDecimal getRoundOffAmount()
	{
		return roundOffAmount;
	}

	public java.util.Vector getSaleItems()
	{
		return saleItems;
	}

	public String getSaleMode()
	{
		return saleMode;
	}

	public java.math.BigDecimal getSecondDiscount()
	{
		return secondDiscount;
	}

	public long getSectionId()
	{
		return sectionId;
	}

	/** The invoice's number (nothing set a serial no.; the sale form gives the server's number with setInvoiceNumber, the print's invoice_no reads getSerialNo). */
	public int getSerialNo()
	{
		// The cast keeps the low 32 bits: 1042 stays 1042, but 4294967297 becomes 1.
		// getInvoiceNumber returns the full long.
		return (int) invoiceNumber;
	}

	public String getSeries()
	{
		return series;
	}

	public Object getShipping()
	{
		return shipping;
	}

	public String getSource()
	{
		return source;
	}

	public String getSourceType()
	{
		return sourceType;
	}

	public long getStateId()
	{
		return stateId;
	}

	public String getStatus()
	{
		return status;
	}

	public String getSubSeries()
	{
		return subSeries;
	}

	public Object getSupplierRef()
	{
		return supplierRef;
	}

	public String getSupplyStateCode()
	{
		return supplyStateCode;
	}

	/** The sale's tax: its Tax-1 and Tax-2 amounts together (the sale window sets them; the print reads the total), null when neither is set. */
	public java.math.BigDecimal getTaxAmount()
	{
		// Null only when both parts are null, so a caller can tell "no tax set" apart from a tax
		// of zero.
		if (tax1Amount == null && tax2Amount == null)
		{
			return null;
		}
		// A missing part counts as zero: tax1Amount 18.00 with tax2Amount null gives 18.00, and
		// 9.00 plus 9.00 gives 18.00. BigDecimal.add keeps the larger scale, so 9.0 plus 9.00
		// reads 18.00.
		return (tax1Amount == null ? BigDecimal.ZERO : tax1Amount).add(tax2Amount == null ? BigDecimal.ZERO : tax2Amount);
	}

	public long getTaxBaseId()
	{
		return taxBaseId;
	}

	/** The sale's tax details (its supply state, e-way bill no.), made on first use: the sale form sets none, and ValidationHelper reads and sets the supply state on it. */
	public TaxDetails getTaxInfo()
	{
		// Repeated calls return the same instance, so values set on it accumulate. After
		// setTaxInfo(null), the next call starts again from a fresh, empty TaxDetails.
		if (taxInfo == null)
		{
			taxInfo = new TaxDetails();
		}
		return taxInfo;
	}

	public void setTaxInfo(TaxDetails taxInfo)
	{
		this.taxInfo = taxInfo;
	}

	public java.math.BigDecimal getTaxableValue()
	{
		return taxableValue;
	}

	public int getTendered()
	{
		return tendered;
	}

	public long getTime()
	{
		return time;
	}

	/** The sale total; the sale form (SaleInvoicePanel6) sets it as the gross total. */
	public java.math.BigDecimal getTotal()
	{
		// Example: total null and grossTotal 100.00 gives 100.00, the value that setGrossTotal or
		// setTotalAmount last stored.
		return total != null ? total : grossTotal;
	}

	/** The billed party's ledger id (InvoicePrintParamsBuilder.selectTotal): the sale form sets it as ledgerId; one value. */
	public long getTotalBillablePrice()
	{
		// Returns the same ledgerId as getLedgerId, so setLedgerId is the only setter that changes
		// it.
		return ledgerId;
	}

	public java.math.BigDecimal getTotalValue()
	{
		return totalValue;
	}

	public String getTransDistance()
	{
		return transDistance;
	}

	public int getTransMode()
	{
		return transMode;
	}

	/** The invoice's transport details: its other details (vehicle, transporter, place of supply). */
	public OtherDetails getTransportDetails()
	{
		// The same object getOtherDetails returns; there is no separate transport object, so this
		// can be null after setDetails or setOtherDetails was given null.
		return otherDetails;
	}

	public int getType()
	{
		return type;
	}

	public Object getTypeCode()
	{
		return typeCode;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public long getVoucherId()
	{
		return voucherId;
	}

	public void setVoucherId(long voucherId)
	{
		this.voucherId = voucherId;
	}

	public void setNetBalance(java.math.BigDecimal netBalance)
	{
		this.netBalance = netBalance;
	}

	public void setEntryTime(Object entryTime)
	{
		this.entryTime = entryTime;
	}

	// Journal print (com.lanriza.VoucherPrinter): note reason, despatch, e-invoice and TDS details.
	private int reasonId;
	private String despatchMode;
	private String grNo;
	private String cases;
	private String irn;
	private String amountWordsCurrency;
	private long locationId;
	private BigDecimal tdsAmount;
	private boolean directPrintRequest;

	/**
	 * These accessors store and return their values unchanged, and none of these fields feeds any
	 * derived getter.
	 */
	public int getReasonId() { return reasonId; }
	public void setReasonId(int reasonId) { this.reasonId = reasonId; }
	public String getDespatchMode() { return despatchMode; }
	public void setDespatchMode(String despatchMode) { this.despatchMode = despatchMode; }
	public String getGrNo() { return grNo; }
	public void setGrNo(String grNo) { this.grNo = grNo; }
	public String getCases() { return cases; }
	public void setCases(String cases) { this.cases = cases; }
	public String getIrn() { return irn; }
	public void setIrn(String irn) { this.irn = irn; }
	public String getAmountWordsCurrency() { return amountWordsCurrency; }
	public void setAmountWordsCurrency(String amountWordsCurrency) { this.amountWordsCurrency = amountWordsCurrency; }
	public long getLocationId() { return locationId; }
	public void setLocationId(long locationId) { this.locationId = locationId; }
	public BigDecimal getTdsAmount() { return tdsAmount; }
	public void setTdsAmount(BigDecimal tdsAmount) { this.tdsAmount = tdsAmount; }
	public boolean isDirectPrintRequest() { return directPrintRequest; }
	public void setDirectPrintRequest(boolean directPrintRequest) { this.directPrintRequest = directPrintRequest; }
	/**
	 * Returns what setTaxTotal stored. It is unrelated to getTaxAmount, which sums tax1Amount and
	 * tax2Amount, and to tax1Total and tax2Total.
	 */
	public java.math.BigDecimal getTaxTotal() { return taxTotal; }

	/** Adds a line's round-off to the invoice round-off. */
	public void addRoundOff(BigDecimal amount)
	{
		// Null on either side counts as zero: roundOff null plus 0.25 gives 0.25, then plus -0.10
		// gives 0.15. A null argument still turns a null roundOff into zero, so getRoundOff stops
		// returning null after the first call.
		roundOff = (roundOff == null ? BigDecimal.ZERO : roundOff).add(amount == null ? BigDecimal.ZERO : amount);
	}

	/**
	 * Kept apart from id, saleId and voucherId; setPrimaryKey changes none of them.
	 */
	private long primaryKey;
	/**
	 * Separate from bookId, which getDocTypeId reads, and from saleBookId.
	 */
	private long bookNo;

	/** The server's key of the saved sale (a reloaded invoice is modified under it). */
	public long getPrimaryKey()
	{
		return primaryKey;
	}

	public void setPrimaryKey(long primaryKey)
	{
		this.primaryKey = primaryKey;
	}

	/** The number of the sale book the invoice was entered in. */
	public long getBookNo()
	{
		return bookNo;
	}

	public void setBookNo(long bookNo)
	{
		this.bookNo = bookNo;
	}
}
