/*
 * Carries one sale invoice between client and server as a Message: party, ledger, tax and book
 * ids, money amounts, dates, and vectors of items, rows, lines, adjustments and receipts. Every
 * accessor is a direct field read or write with no checks or derived values, so what one caller
 * stores is exactly what the next caller reads. Object references start null except the
 * sale-person details and delivery blocks, which a new invoice creates at once. Numeric ids start
 * at 0 and flags at false.
 */
package com.as.common.messages;

import com.as.common.Message;
import com.as.common.SaleItem;
import com.as.common.SaleRow;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Vector;

/** SaleInvoice: plain data carried to and from the server, with the fields its callers set and read. */
public class SaleInvoice extends Message
{
	private static final long serialVersionUID = 1L;

	private String description;
	/**
	 * guestId is an int while most other ids here are long. A caller narrowing a long with (int)
	 * gets a wrapped value, e.g. 2147483648L becomes -2147483648.
	 */
	private int guestId;
	private String cashFlag;
	private boolean estimate;
	private long invoiceLedgerId;
	/**
	 * These are raw Vectors, so element types aren't checked on storing. Readers must cast each
	 * element, and a wrong type shows up only as a ClassCastException at that cast.
	 */
	private Vector adjustments;
	private int invoiceType;
	private Vector lines;
	private String bookingNo;
	private long taxLedgerId;
	private ContactPerson contact;
	private long contactId;
	/**
	 * Written as java.util.Date in full because the import makes a bare Date mean java.sql.Date in
	 * this file. The date field below does the same.
	 */
	private java.util.Date invoiceDate;
	/**
	 * Object-typed fields such as claimNo, time, number and invoiceNo accept any value. Readers
	 * must check the runtime type before casting.
	 */
	private Object claimNo;
	private String orderNo;
	/**
	 * state and status are distinct ints, each 0 until its own setter runs, so setting one leaves
	 * the other unchanged.
	 */
	private int state;
	private boolean approvalRequired;
	private String documentType;
	private String documentStatus;
	private String cashSale;
	private boolean saleFlag;
	private long customerLedgerId;
	private String customerName;
	/**
	 * Money values are BigDecimal and stay null until set, so callers must null-check before
	 * adding or comparing. For example, getTaxAmount() on a new invoice returns null, not zero.
	 */
	private BigDecimal taxAmount;
	private BigDecimal netAmount;
	private Object visitType;
	private int status;
	private Vector discountEntries;
	private BigDecimal invoiceTotal;
	/**
	 * Created with the invoice and not replaceable here, since there is no setter. getDetails on a
	 * new invoice is therefore not null, and callers fill it in place.
	 */
	private SalePersonDetails details = new SalePersonDetails();
	private long ledgerId;
	/**
	 * salesBookId, read by getSalesBookId, and saleBookId, written by setSaleBookId, are separate
	 * fields. Setting one leaves the other at its old value.
	 */
	private long salesBookId;
	private int tax2Id;
	/**
	 * items is typed to SaleItem and rows to SaleRow, unlike the raw lines vector, so reading
	 * these needs no casts.
	 */
	private Vector<SaleItem> items;
	private long agentId;
	private long invoicePartyId;
	private Vector<SaleRow> rows;
	private Object destination;
	private BigDecimal discountAmount;
	private long taxId;
	private Object despatchMode;
	private BigDecimal grossWeight;
	private long buyerId;
	private Object time;
	/**
	 * dispatchDetails and despatch are separate OtherDetails fields, and both start null.
	 * getDispatchDetails returns null until setDispatchDetails stores one.
	 */
	private OtherDetails dispatchDetails;
	private Object deliveryInfo;
	private BigDecimal grandTotal;
	private String challanNo;
	private BigDecimal totalAmount;
	private String deliveryAddress;
	private BigDecimal tax;
	private BigDecimal subtotal;
	/**
	 * Created with the invoice, but setDelivery replaces it with whatever is passed, null
	 * included.
	 */
	private Delivery delivery = new Delivery();
	private String consigneeAddress;
	private int exciseLedgerId;
	private Object supplyType;
	private long accountId;
	private int tax1Id;
	private BigDecimal taxableAmount;
	private BigDecimal total;
	private Object noOfCases;
	private boolean modifyRequest;
	private BigDecimal discount;
	private long partyId;
	private String remarks;
	private Vector receipts;
	private java.util.Date date;
	private Object consignee;
	private Object paymentTerms;
	private Object number;
	private long creditDays;
	private Object invoiceNo;
	private Object bookId;
	private BigDecimal exciseAmount;
	private Object grNo;
	private OtherDetails despatch;
	private BigDecimal charges;
	private long billingPartyId;
	private Object patientId;
	private BigDecimal grossAmount;
	private Object appointmentNo;
	private BigDecimal amount;
	private BigDecimal tax1Amount;
	private BigDecimal tax2Amount;
	private BigDecimal taxFactor;
	private String particularId;
	private String particularType;
	private long seriesId;
	private String notes;

	/**
	 * Returns the live object, not a copy, so changes a caller makes to it are changes to this
	 * invoice.
	 */
	public SalePersonDetails getDetails()
	{
		return details;
	}

	public long getLedgerId()
	{
		return ledgerId;
	}

	public long getSalesBookId()
	{
		return salesBookId;
	}

	public int getTax2Id()
	{
		return tax2Id;
	}

	/**
	 * Returns the stored vector itself, which is null until setItems is called. Adding to it
	 * alters this invoice's items.
	 */
	public Vector<SaleItem> getItems()
	{
		return items;
	}

	public long getAgentId()
	{
		return agentId;
	}

	public long getInvoicePartyId()
	{
		return invoicePartyId;
	}

	public Vector<SaleRow> getRows()
	{
		return rows;
	}

	public Object getDestination()
	{
		return destination;
	}

	public BigDecimal getDiscountAmount()
	{
		return discountAmount;
	}

	public long getTaxId()
	{
		return taxId;
	}

	public Object getDespatchMode()
	{
		return despatchMode;
	}

	public BigDecimal getGrossWeight()
	{
		return grossWeight;
	}

	public long getBuyerId()
	{
		return buyerId;
	}

	public BigDecimal getTaxAmount()
	{
		return taxAmount;
	}

	public Object getTime()
	{
		return time;
	}

	public OtherDetails getDispatchDetails()
	{
		return dispatchDetails;
	}

	public Object getDeliveryInfo()
	{
		return deliveryInfo;
	}

	public BigDecimal getGrandTotal()
	{
		return grandTotal;
	}

	public String getChallanNo()
	{
		return challanNo;
	}

	public BigDecimal getTotalAmount()
	{
		return totalAmount;
	}

	public String getDeliveryAddress()
	{
		return deliveryAddress;
	}

	public java.util.Date getInvoiceDate()
	{
		return invoiceDate;
	}

	public BigDecimal getTax()
	{
		return tax;
	}

	public BigDecimal getSubtotal()
	{
		return subtotal;
	}

	public Delivery getDelivery()
	{
		return delivery;
	}

	public String getConsigneeAddress()
	{
		return consigneeAddress;
	}

	public int getExciseLedgerId()
	{
		return exciseLedgerId;
	}

	public Object getSupplyType()
	{
		return supplyType;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public int getTax1Id()
	{
		return tax1Id;
	}

	public BigDecimal getTaxableAmount()
	{
		return taxableAmount;
	}

	public BigDecimal getTotal()
	{
		return total;
	}

	public Object getNoOfCases()
	{
		return noOfCases;
	}

	/**
	 * False on a new invoice until setModifyRequest(true) is called.
	 */
	public boolean isModifyRequest()
	{
		return modifyRequest;
	}

	public BigDecimal getDiscount()
	{
		return discount;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public java.util.Date getDate()
	{
		return date;
	}

	public Object getConsignee()
	{
		return consignee;
	}

	public BigDecimal getNetAmount()
	{
		return netAmount;
	}

	public Object getPaymentTerms()
	{
		return paymentTerms;
	}

	public long getTaxLedgerId()
	{
		return taxLedgerId;
	}

	public String getOrderNo()
	{
		return orderNo;
	}

	public Object getNumber()
	{
		return number;
	}

	public long getCreditDays()
	{
		return creditDays;
	}

	public Object getInvoiceNo()
	{
		return invoiceNo;
	}

	public Object getBookId()
	{
		return bookId;
	}

	public BigDecimal getExciseAmount()
	{
		return exciseAmount;
	}

	public Object getGrNo()
	{
		return grNo;
	}

	public OtherDetails getDespatch()
	{
		return despatch;
	}

	public BigDecimal getCharges()
	{
		return charges;
	}

	/**
	 * Returns the raw Vector that setLines stored, so its elements come back as Object.
	 */
	public Vector getLines()
	{
		return lines;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public String getParticularId()
	{
		return particularId;
	}

	public String getParticularType()
	{
		return particularType;
	}

	public long getSeriesId()
	{
		return seriesId;
	}

	public int getGuestId()
	{
		return guestId;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setGuestId(int guestId)
	{
		this.guestId = guestId;
	}

	public void setCashFlag(String cashFlag)
	{
		this.cashFlag = cashFlag;
	}

	public void setEstimate(boolean estimate)
	{
		this.estimate = estimate;
	}

	public void setInvoiceLedgerId(long invoiceLedgerId)
	{
		this.invoiceLedgerId = invoiceLedgerId;
	}

	public void setAdjustments(Vector adjustments)
	{
		this.adjustments = adjustments;
	}

	public void setInvoiceType(int invoiceType)
	{
		this.invoiceType = invoiceType;
	}

	public void setLines(Vector lines)
	{
		this.lines = lines;
	}

	public void setBookingNo(String bookingNo)
	{
		this.bookingNo = bookingNo;
	}

	public void setTaxLedgerId(long taxLedgerId)
	{
		this.taxLedgerId = taxLedgerId;
	}

	public void setContact(ContactPerson contact)
	{
		this.contact = contact;
	}

	public void setContactId(long contactId)
	{
		this.contactId = contactId;
	}

	public void setInvoiceDate(java.util.Date invoiceDate)
	{
		this.invoiceDate = invoiceDate;
	}

	public void setClaimNo(Object claimNo)
	{
		this.claimNo = claimNo;
	}

	public void setOrderNo(String orderNo)
	{
		this.orderNo = orderNo;
	}

	public void setState(int state)
	{
		this.state = state;
	}

	public void setApprovalRequired(boolean approvalRequired)
	{
		this.approvalRequired = approvalRequired;
	}

	public void setDocumentType(String documentType)
	{
		this.documentType = documentType;
	}

	public void setDocumentStatus(String documentStatus)
	{
		this.documentStatus = documentStatus;
	}

	public void setCashSale(String cashSale)
	{
		this.cashSale = cashSale;
	}

	public void setSaleFlag(boolean saleFlag)
	{
		this.saleFlag = saleFlag;
	}

	public void setCustomerLedgerId(long customerLedgerId)
	{
		this.customerLedgerId = customerLedgerId;
	}

	public void setCustomerName(String customerName)
	{
		this.customerName = customerName;
	}

	public void setTaxAmount(BigDecimal taxAmount)
	{
		this.taxAmount = taxAmount;
	}

	public void setNetAmount(BigDecimal netAmount)
	{
		this.netAmount = netAmount;
	}

	public void setVisitType(Object visitType)
	{
		this.visitType = visitType;
	}

	public void setStatus(int status)
	{
		this.status = status;
	}

	public void setDiscountEntries(Vector discountEntries)
	{
		this.discountEntries = discountEntries;
	}

	public void setInvoiceTotal(BigDecimal invoiceTotal)
	{
		this.invoiceTotal = invoiceTotal;
	}

	public void setBillingPartyId(long billingPartyId)
	{
		this.billingPartyId = billingPartyId;
	}

	public void setBookId(Object bookId)
	{
		this.bookId = bookId;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setItems(Vector<SaleItem> items)
	{
		this.items = items;
	}

	public void setPatientId(Object patientId)
	{
		this.patientId = patientId;
	}

	public void setGrossAmount(BigDecimal grossAmount)
	{
		this.grossAmount = grossAmount;
	}

	public void setAppointmentNo(Object appointmentNo)
	{
		this.appointmentNo = appointmentNo;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setDiscount(BigDecimal discount)
	{
		this.discount = discount;
	}

	public void setGrandTotal(BigDecimal grandTotal)
	{
		this.grandTotal = grandTotal;
	}

	public void setTax1Amount(BigDecimal tax1Amount)
	{
		this.tax1Amount = tax1Amount;
	}

	public void setTax2Amount(BigDecimal tax2Amount)
	{
		this.tax2Amount = tax2Amount;
	}

	public void setTaxFactor(BigDecimal taxFactor)
	{
		this.taxFactor = taxFactor;
	}

	public void setCreditDays(long creditDays)
	{
		this.creditDays = creditDays;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setAgentId(long agentId)
	{
		this.agentId = agentId;
	}

	public void setNotes(String notes)
	{
		this.notes = notes;
	}

	public void setDiscountAmount(BigDecimal discountAmount)
	{
		this.discountAmount = discountAmount;
	}

	private long saleBookId;

	public long getSaleBookId()
	{
		return saleBookId;
	}

	public void setSaleBookId(long saleBookId)
	{
		this.saleBookId = saleBookId;
	}

	public void setPartyId(long partyId)
	{
		this.partyId = partyId;
	}

	/**
	 * sis_id has its own getter and setter pair and reads 0 until setSis_id is called.
	 */
	private long sis_id;

	public long getSis_id()
	{
		return sis_id;
	}

	public void setSis_id(long sis_id)
	{
		this.sis_id = sis_id;
	}

	public long getCustomerLedgerId()
	{
		return customerLedgerId;
	}

	public void setDelivery(Delivery delivery)
	{
		this.delivery = delivery;
	}

	public void setSubtotal(BigDecimal subtotal)
	{
		this.subtotal = subtotal;
	}

	public void setTax(BigDecimal tax)
	{
		this.tax = tax;
	}

	public void setTotal(BigDecimal total)
	{
		this.total = total;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setCharges(BigDecimal charges)
	{
		this.charges = charges;
	}

	/** The receipts (PaymentEntry) entered against the sale. */
	public Vector getReceipts()
	{
		// Returns the raw vector stored by setReceipts, or null before that, so its elements must
		// be cast on reading.
		return receipts;
	}

	public void setReceipts(Vector receipts)
	{
		this.receipts = receipts;
	}

	/**
	 * Starts at 0, so an invoice on which setBranchId is never called reads as saved under the
	 * company.
	 */
	private long branchId;

	/** The branch the invoice is saved under (0 = the company). */
	public long getBranchId()
	{
		return branchId;
	}

	public void setBranchId(long branchId)
	{
		this.branchId = branchId;
	}

	/**
	 * Stores the given reference, so later changes to that OtherDetails object show through
	 * getDispatchDetails.
	 */
	public void setDispatchDetails(OtherDetails dispatchDetails)
	{
		this.dispatchDetails = dispatchDetails;
	}
}
