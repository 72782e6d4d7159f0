/*
 * Holds one purchase invoice as a serializable message: the party and book ledgers, numbers and
 * dates, amount and tax totals, item lines and the detail records filled by the form. Several
 * accessor names reach one field, so a value written through one name is what every other name for
 * it returns. For example, setTax1 and setTax1Total both write tax1Total, and setTotal writes
 * invoiceAmount. Apart from these aliases, the class does three things beyond storing values: it
 * creates the detail records on first read, it converts dates in setDate, and it boxes the tax
 * rate ids. Unset objects read as null, numbers as 0 and flags as false.
 */
package com.as.common.messages;

import com.as.common.InvoiceLine;
import com.as.common.Message;
import java.math.BigDecimal;
import java.util.Vector;

/** InvoiceDocument: plain data carried to and from the server, with the fields its callers set and read. */
public class InvoiceDocument extends PurchaseRecord
{
	/**
	 * Kept at 1 so that both sides deserialize this class the same way; Java rejects a stream
	 * written under a different value with an InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	private String vessel;
	private String flag;
	private Object supplierName;
	private Object taxCode;
	/**
	 * The party ledger. setLedgerId and setPartyLedgerId both write it, and getLedgerId and
	 * getPartyLedgerId both read it, so the two name pairs can never disagree.
	 */
	private long ledgerId;
	private long taxLedgerId;
	private String invoiceNo;
	/**
	 * Kept apart from the text invoiceNo, so setting one leaves the other unchanged.
	 */
	private long invoiceNumber;
	/**
	 * Written by both setInvoiceDate and setDate, and read by both getInvoiceDate and getDate. It
	 * is always stored as a java.sql.Date.
	 */
	private java.sql.Date invoiceDate;
	private long agentId;
	private String cashFlag;
	private String description;
	private Object orderRef;
	private long creditDays;
	private String challanNo;
	/**
	 * Read under three names: getAmount, getGrossAmount and getTotalAmount.
	 */
	private BigDecimal grossAmount;
	/**
	 * Written by both setTax1 and setTax1Total, so the last call wins. tax1Amount is a separate
	 * field that neither setter touches.
	 */
	private BigDecimal tax1Total;
	/**
	 * Written by both setTax2 and setTax2Total, and read by getTax2 and getTax2Total. tax2Amount
	 * is separate.
	 */
	private BigDecimal tax2Total;
	/**
	 * Written by setInvoiceAmount and setTotal, and read by getInvoiceAmount, getTotal and
	 * getGrandTotal.
	 */
	private BigDecimal invoiceAmount;
	private BigDecimal discount;
	private String screenNotes;
	private boolean modifyRequest;
	private long modifyId;
	/**
	 * Returned by getPanelType. voucherType, set through setVoucherType, is a different field.
	 */
	private int voucherKind;
	private long cashLedgerId;
	private String currency;
	private BigDecimal exchangeRate;
	private String source;
	private Vector adjustments;
	private BigDecimal adjustmentAmount;
	private String remarks;
	private Object documentNo;
	private Object billAmount;
	private BigDecimal tax1Amount;
	private LedgerAccount taxInfo;
	private long schemeId;
	private Object otherCharges;
	private Object paymentTerms;
	private Object originalDocumentId;
	private Vector itemLines;
	/**
	 * The record behind getOtherDetails, getDetails and getDespatch. Each of the three treats null
	 * differently, so check which one a caller uses before changing any of them.
	 */
	private OtherDetails otherDetails;
	private String oldName;
	private Vector inwardLines;
	private Object referenceNo;
	private long departmentId;
	private Object shippingInfo;
	private boolean update;
	/**
	 * Independent of otherDetails: filling one never changes the other.
	 */
	private OtherDetails dispatchDetails;
	private boolean deletionRequest;
	private Object agent;
	private Object paymentMode;
	private Object documentId;
	private long customerId;
	private int ledgerTaxId;
	/**
	 * Written by setBookId and setBookLedgerId, and read by getBookId and getBookLedgerId.
	 */
	private long bookId;
	private String exportCurrency;
	/**
	 * Shared by getLines/setLines and the raw getItems/setItems. The vector is stored by
	 * reference, not copied.
	 */
	private Vector<InvoiceLine> lines;
	private String partyName;
	private String requestType;
	private BigDecimal netTotal;
	private Object shippingRef;
	private String reference;
	private Object partyContact;
	private Object altReferenceNo;
	private long accountId;
	private java.math.BigDecimal taxTotal;
	private boolean dualNumbering;
	private long taxBaseId;
	private Object voucherId;
	private Object userName;
	private long typeId;
	private String ledger;
	private Object branchId;
	private BigDecimal roundOff;
	private long tax2Code;
	private Object extraChargeTotal;
	/**
	 * Like the other BigDecimal totals, this stays null until set, so arithmetic on a getter's
	 * result needs a null check.
	 */
	private BigDecimal taxAmount;
	private LedgerAccount party;
	private BigDecimal itemsTotal;
	private long tax1Code;
	private long partyId;
	private BigDecimal netAmount;
	private Address address;
	private BigDecimal tax2Amount;
	private java.util.Date dueDate;
	private long invoiceId;
	private java.sql.Date actualDate;
	private BigDecimal taxableAmount;
	private boolean duplicateRequest;
	private Object challanDate;
	private Object billId;
	private String ledgerName;
	private Object importType;
	private Object supplierRef;
	private Object mode;
	private Object note;
	private String serialText;
	private String challanNumber;
	private int voucherType;
	private Object defaults;

	public long getLedgerId()
	{
		return ledgerId;
	}

	public long getAgentId()
	{
		return agentId;
	}

	public Object getDocumentNo()
	{
		return documentNo;
	}

	public Object getBillAmount()
	{
		return billAmount;
	}

	public BigDecimal getTax1Amount()
	{
		return tax1Amount;
	}

	/** The purchase form's value under the name ValidationHelper.validatePurchaseInvoice reads: one field. */
	public BigDecimal getTax2()
	{
		return tax2Total;
	}

	/** The entry panel the invoice came from = the voucher kind the purchase form sets (2). */
	public int getPanelType()
	{
		// voucherKind defaults to 0, so a document whose kind was never set reports panel type 0.
		return voucherKind;
	}

	public LedgerAccount getTaxInfo()
	{
		return taxInfo;
	}

	public long getSchemeId()
	{
		return schemeId;
	}

	public void setSchemeId(long schemeId)
	{
		this.schemeId = schemeId;
	}

	public Object getOtherCharges()
	{
		return otherCharges;
	}

	public Object getPaymentTerms()
	{
		return paymentTerms;
	}

	public long getCreditDays()
	{
		return creditDays;
	}

	public Object getOriginalDocumentId()
	{
		return originalDocumentId;
	}

	public Vector getItemLines()
	{
		return itemLines;
	}

	public String getFlag()
	{
		return flag;
	}

	/** An empty record until set, as getDispatchDetails (the purchase form sets the party's state code in it on choosing the ledger). */
	public OtherDetails getOtherDetails()
	{
		// Created only on first read and then kept. Later calls return the same object, so a
		// caller's edits to it stay on this document.
		if (otherDetails == null) {
			otherDetails = new OtherDetails();
		}
		return otherDetails;
	}

	public String getDescription()
	{
		return description;
	}

	public String getOldName()
	{
		return oldName;
	}

	public Vector getInwardLines()
	{
		return inwardLines;
	}

	/** = getOtherDetails(): the other details dialog fills them with setDetails, the purchase form keeps them as getOtherDetails. */
	public OtherDetails getDetails()
	{
		// Returns the field as it is: null if nothing was set and getOtherDetails has not yet
		// created the record.
		return otherDetails;
	}

	public Object getReferenceNo()
	{
		return referenceNo;
	}

	public long getDepartmentId()
	{
		return departmentId;
	}

	public Object getShippingInfo()
	{
		return shippingInfo;
	}

	public boolean isUpdate()
	{
		return update;
	}

	/** The purchase form's value under the name ValidationHelper.validatePurchaseInvoice reads: one field. */
	public BigDecimal getTax1()
	{
		return tax1Total;
	}

	public String getScreenNotes()
	{
		return screenNotes;
	}

	public OtherDetails getDispatchDetails()
	{
		// Same lazy creation as getOtherDetails, but stored in its own dispatchDetails field.
		if (dispatchDetails == null) {
			dispatchDetails = new OtherDetails();
		}
		return dispatchDetails;
	}

	public boolean isDeletionRequest()
	{
		return deletionRequest;
	}

	public String getChallanNo()
	{
		return challanNo;
	}

	/** The purchase book's ledger = bookId: the purchase window sets the book as setBookId, its save answer reads getBookLedgerId. */
	public long getBookLedgerId()
	{
		// The same value getBookId returns.
		return bookId;
	}

	public java.sql.Date getInvoiceDate()
	{
		return invoiceDate;
	}

	public Object getAgent()
	{
		return agent;
	}

	public Object getPaymentMode()
	{
		return paymentMode;
	}

	public Object getDocumentId()
	{
		return documentId;
	}

	/** The purchase form's value under the name ValidationHelper.validatePurchaseInvoice reads: one field. */
	public BigDecimal getAmount()
	{
		return grossAmount;
	}

	public long getCustomerId()
	{
		return customerId;
	}

	/** The purchase form's value under the name ValidationHelper.validatePurchaseInvoice reads: one field. */
	public java.util.Date getDate()
	{
		// Returns the stored java.sql.Date typed as java.util.Date; no copy is made.
		return invoiceDate;
	}

	public BigDecimal getDiscount()
	{
		return discount;
	}

	public int getLedgerTaxId()
	{
		return ledgerTaxId;
	}

	public long getBookId()
	{
		return bookId;
	}

	public String getExportCurrency()
	{
		return exportCurrency;
	}

	public Vector<InvoiceLine> getLines()
	{
		return lines;
	}

	public BigDecimal getTax2Total()
	{
		return tax2Total;
	}

	public Object getOrderRef()
	{
		return orderRef;
	}

	/** The purchase form's value under the name ValidationHelper.validatePurchaseInvoice reads: one field. */
	public Vector getItems()
	{
		// Returns the same vector as getLines, without the element type.
		return lines;
	}

	public String getPartyName()
	{
		return partyName;
	}

	public String getRequestType()
	{
		return requestType;
	}

	public BigDecimal getNetTotal()
	{
		return netTotal;
	}

	public Object getShippingRef()
	{
		return shippingRef;
	}

	public String getReference()
	{
		return reference;
	}

	public Object getPartyContact()
	{
		return partyContact;
	}

	public long getCashLedgerId()
	{
		return cashLedgerId;
	}

	public Object getAltReferenceNo()
	{
		return altReferenceNo;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public java.math.BigDecimal getTaxTotal()
	{
		return taxTotal;
	}

	public boolean isDualNumbering()
	{
		return dualNumbering;
	}

	public long getTaxBaseId()
	{
		return taxBaseId;
	}

	/** The purchase form's value under the name ValidationHelper.validatePurchaseInvoice reads: one field. */
	public BigDecimal getTotal()
	{
		return invoiceAmount;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public String getSource()
	{
		return source;
	}

	public Object getVoucherId()
	{
		return voucherId;
	}

	public Object getUserName()
	{
		return userName;
	}

	public Vector getAdjustments()
	{
		return adjustments;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public BigDecimal getInvoiceAmount()
	{
		return invoiceAmount;
	}

	/** long, as the ledger ids it is looked up by (PurchaseTopComponent reads the ledger map, keyed by Long, with it).
	 *  = ledgerId: the purchase form sets and loads its party as the ledger id (PurchaseInvoicePanel5 getInvoice/loadInvoice), its window reads it as the party ledger id: one field. */
	public long getPartyLedgerId()
	{
		// Reads the same field as getLedgerId, so a value set with setLedgerId(42) comes back here
		// as 42.
		return ledgerId;
	}

	public String getLedger()
	{
		return ledger;
	}

	public Object getBranchId()
	{
		return branchId;
	}

	public BigDecimal getRoundOff()
	{
		return roundOff;
	}

	public long getTax2Code()
	{
		return tax2Code;
	}

	public Object getExtraChargeTotal()
	{
		return extraChargeTotal;
	}

	public BigDecimal getTaxAmount()
	{
		return taxAmount;
	}

	public LedgerAccount getParty()
	{
		return party;
	}

	public String getCashFlag()
	{
		return cashFlag;
	}

	public BigDecimal getAdjustmentAmount()
	{
		return adjustmentAmount;
	}

	public String getVessel()
	{
		return vessel;
	}

	public BigDecimal getGrossAmount()
	{
		return grossAmount;
	}

	public BigDecimal getItemsTotal()
	{
		return itemsTotal;
	}

	public boolean isModifyRequest()
	{
		return modifyRequest;
	}

	public long getTax1Code()
	{
		return tax1Code;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public BigDecimal getTax1Total()
	{
		return tax1Total;
	}

	public long getInvoiceNumber()
	{
		return invoiceNumber;
	}

	public BigDecimal getNetAmount()
	{
		return netAmount;
	}

	public BigDecimal getExchangeRate()
	{
		return exchangeRate;
	}

	public Address getAddress()
	{
		return address;
	}

	public String getInvoiceNo()
	{
		return invoiceNo;
	}

	public BigDecimal getTax2Amount()
	{
		return tax2Amount;
	}

	public java.util.Date getDueDate()
	{
		return dueDate;
	}

	public long getInvoiceId()
	{
		return invoiceId;
	}

	public void setVessel(String vessel)
	{
		this.vessel = vessel;
	}

	public void setTax1(BigDecimal tax1)
	{
		// Shares tax1Total with setTax1Total. For example, calling setTax1(10) and then
		// setTax1Total(12) leaves getTax1 returning 12.
		this.tax1Total = tax1;
	}

	public void setTax2(BigDecimal tax2)
	{
		this.tax2Total = tax2;
	}

	public void setFlag(String flag)
	{
		this.flag = flag;
	}

	public void setSupplierName(Object supplierName)
	{
		this.supplierName = supplierName;
	}

	public void setTaxCode(Object taxCode)
	{
		this.taxCode = taxCode;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setTaxLedgerId(long taxLedgerId)
	{
		this.taxLedgerId = taxLedgerId;
	}

	public void setInvoiceNo(String invoiceNo)
	{
		this.invoiceNo = invoiceNo;
	}

	public void setInvoiceNumber(long invoiceNumber)
	{
		this.invoiceNumber = invoiceNumber;
	}

	public void setInvoiceDate(java.sql.Date invoiceDate)
	{
		this.invoiceDate = invoiceDate;
	}

	public void setAgentId(long agentId)
	{
		this.agentId = agentId;
	}

	public void setCashFlag(String cashFlag)
	{
		this.cashFlag = cashFlag;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setOrderRef(Object orderRef)
	{
		this.orderRef = orderRef;
	}

	public void setCreditDays(long creditDays)
	{
		this.creditDays = creditDays;
	}

	public void setChallanNo(String challanNo)
	{
		this.challanNo = challanNo;
	}

	public void setGrossAmount(BigDecimal grossAmount)
	{
		this.grossAmount = grossAmount;
	}

	public void setTax1Total(BigDecimal tax1Total)
	{
		this.tax1Total = tax1Total;
	}

	public void setTax2Total(BigDecimal tax2Total)
	{
		this.tax2Total = tax2Total;
	}

	public void setInvoiceAmount(BigDecimal invoiceAmount)
	{
		this.invoiceAmount = invoiceAmount;
	}

	public void setDiscount(BigDecimal discount)
	{
		this.discount = discount;
	}

	public void setScreenNotes(String screenNotes)
	{
		this.screenNotes = screenNotes;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setModifyId(long modifyId)
	{
		this.modifyId = modifyId;
	}

	public void setVoucherKind(int voucherKind)
	{
		this.voucherKind = voucherKind;
	}

	public void setCashLedgerId(long cashLedgerId)
	{
		this.cashLedgerId = cashLedgerId;
	}

	public void setCurrency(String currency)
	{
		this.currency = currency;
	}

	public void setExchangeRate(BigDecimal exchangeRate)
	{
		this.exchangeRate = exchangeRate;
	}

	public void setSource(String source)
	{
		this.source = source;
	}

	public void setAdjustments(Vector adjustments)
	{
		this.adjustments = adjustments;
	}

	public void setAdjustmentAmount(BigDecimal adjustmentAmount)
	{
		this.adjustmentAmount = adjustmentAmount;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setItems(Vector items)
	{
		// Stores the raw vector in the typed lines field with no check on its elements. The
		// caller's vector itself is kept, so its later changes show through getLines.
		this.lines = items;
	}

	public void setActualDate(java.sql.Date actualDate)
	{
		this.actualDate = actualDate;
	}

	/** = setOtherDetails. */
	public void setDetails(OtherDetails details)
	{
		// Replaces the same field setOtherDetails writes. Passing null makes the next
		// getOtherDetails call create a fresh empty record.
		this.otherDetails = details;
	}

	public void setLedger(String ledger)
	{
		this.ledger = ledger;
	}

	public void setOtherDetails(OtherDetails otherDetails)
	{
		this.otherDetails = otherDetails;
	}

	public void setDueDate(java.util.Date dueDate)
	{
		this.dueDate = dueDate;
	}

	public void setTaxableAmount(BigDecimal taxableAmount)
	{
		this.taxableAmount = taxableAmount;
	}

	public void setDuplicateRequest(boolean duplicateRequest)
	{
		this.duplicateRequest = duplicateRequest;
	}

	public void setChallanDate(Object challanDate)
	{
		this.challanDate = challanDate;
	}

	public void setLines(Vector<InvoiceLine> lines)
	{
		this.lines = lines;
	}

	public void setVoucherId(Object voucherId)
	{
		this.voucherId = voucherId;
	}

	public void setNetTotal(BigDecimal netTotal)
	{
		this.netTotal = netTotal;
	}

	public void setPartyId(long partyId)
	{
		this.partyId = partyId;
	}

	public void setBillId(Object billId)
	{
		this.billId = billId;
	}

	public void setInvoiceId(long invoiceId)
	{
		this.invoiceId = invoiceId;
	}

	public void setLedgerName(String ledgerName)
	{
		this.ledgerName = ledgerName;
	}

	public void setBookId(long bookId)
	{
		this.bookId = bookId;
	}

	public void setImportType(Object importType)
	{
		this.importType = importType;
	}

	public void setParty(LedgerAccount party)
	{
		this.party = party;
	}

	public void setSupplierRef(Object supplierRef)
	{
		this.supplierRef = supplierRef;
	}

	public void setMode(Object mode)
	{
		this.mode = mode;
	}

	public void setTotal(BigDecimal total)
	{
		// Writes invoiceAmount, so getGrandTotal and getInvoiceAmount return this value too.
		this.invoiceAmount = total;
	}

	public void setDate(java.util.Date date)
	{
		// A null date stays null, and a java.sql.Date is stored as it is. Any other java.util.Date
		// is rebuilt from its milliseconds: a Date holding 1000 ms becomes new
		// java.sql.Date(1000), keeping the same instant under the SQL date type.
		this.invoiceDate = date == null || date instanceof java.sql.Date ? (java.sql.Date) date : new java.sql.Date(date.getTime());
	}

	public void setNote(Object note)
	{
		this.note = note;
	}

	public void setRoundOff(BigDecimal roundOff)
	{
		this.roundOff = roundOff;
	}

	public void setSerialText(String serialText)
	{
		this.serialText = serialText;
	}

	public void setChallanNumber(String challanNumber)
	{
		this.challanNumber = challanNumber;
	}

	/** = setLedgerId (see getPartyLedgerId). */
	public void setPartyLedgerId(long partyLedgerId)
	{
		// Writes ledgerId, so it overwrites any value given to setLedgerId.
		this.ledgerId = partyLedgerId;
	}

	public void setBranchId(Object branchId)
	{
		this.branchId = branchId;
	}

	public void setVoucherType(int voucherType)
	{
		this.voucherType = voucherType;
	}

	public void setDefaults(Object defaults)
	{
		this.defaults = defaults;
	}

	public void setBookLedgerId(long bookLedgerId)
	{
		// Writes bookId, the same field setBookId writes.
		this.bookId = bookLedgerId;
	}

	public void setUpdate(boolean update)
	{
		this.update = update;
	}

	public void setCustomerId(long customerId)
	{
		this.customerId = customerId;
	}

	public void setPartyName(String partyName)
	{
		this.partyName = partyName;
	}

	public void setRequestType(String requestType)
	{
		this.requestType = requestType;
	}

	public void setReference(String reference)
	{
		this.reference = reference;
	}

	// What 039's InvoicePrinter reads of the purchase document it prints (the "Material
	// Reciept Note" / "Sale Return" of a PurPackSlip reply, and the print dialog of startPrint).
	private long tax1Id;
	private long tax2Id;
	private Object internalNo;
	private String returnFlag;
	private Object time;
	private BigDecimal exciseAmount;

	/** The tax-1 rate id of the document (its TaxRate2 in getDetailsById; 0 = none). */
	public Long getTax1Id()
	{
		// Boxed on every read, so the result is never null; an unset id comes back as 0.
		return Long.valueOf(tax1Id);
	}

	public void setTax1Id(long tax1Id)
	{
		this.tax1Id = tax1Id;
	}

	/** The tax-2 rate id of the document (0 = none). */
	public Long getTax2Id()
	{
		// Boxed like getTax1Id, and 0 when unset.
		return Long.valueOf(tax2Id);
	}

	public void setTax2Id(long tax2Id)
	{
		this.tax2Id = tax2Id;
	}

	/** The internal number printed ("I - " + it) when the book's print options use internal numbering. */
	public Object getInternalNo()
	{
		// Null until setInternalNo is called.
		return internalNo;
	}

	public void setInternalNo(Object internalNo)
	{
		this.internalNo = internalNo;
	}

	/** "1" = a sale return, else a purchase (the print heading "Sale Return" / "Material Reciept Note"). */
	public String getReturnFlag()
	{
		// Null until set. Any value other than "1", null included, falls to the purchase heading
		// described above.
		return returnFlag;
	}

	public void setReturnFlag(String returnFlag)
	{
		this.returnFlag = returnFlag;
	}

	/** The entry time printed beside the date. */
	public Object getTime()
	{
		// Stored as a plain Object; its type is whatever the caller passed to setTime.
		return time;
	}

	public void setTime(Object time)
	{
		this.time = time;
	}

	public BigDecimal getExciseAmount()
	{
		// Null until set, like the other totals.
		return exciseAmount;
	}

	public void setExciseAmount(BigDecimal exciseAmount)
	{
		this.exciseAmount = exciseAmount;
	}

	/** = getOtherDetails() (despatch mode, destination, GR no, cases, payment terms, reference); empty when none were given. */
	public OtherDetails getDespatch()
	{
		// Unlike getOtherDetails, this does not store the empty record it creates. When none was
		// set, each call returns a new object, and edits to it are lost.
		return otherDetails != null ? otherDetails : new OtherDetails();
	}

	/** = getOrderRef(): the purchase form sets the chosen order's number there. */
	public Object getOrderNo()
	{
		// Goes through getOrderRef rather than reading the field, so both names always give the
		// same value.
		return getOrderRef();
	}

	/** = getGrossAmount(): the form's gross total. */
	public BigDecimal getTotalAmount()
	{
		// Reaches grossAmount through getGrossAmount.
		return getGrossAmount();
	}

	/** = getInvoiceAmount(): the form's invoice amount (printed in words too). */
	public BigDecimal getGrandTotal()
	{
		// Reaches invoiceAmount through getInvoiceAmount, which makes it the same value setTotal
		// and setInvoiceAmount write.
		return getInvoiceAmount();
	}
}
