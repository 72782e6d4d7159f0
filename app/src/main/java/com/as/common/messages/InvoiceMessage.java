/*
 * Carries a full invoice between client and server as a serializable message: header data such as
 * party, dates, numbers, terms, currency and despatch details, the line-items Vector and the
 * totals. Almost every member just stores or returns its field. getLedgerId is the one method with
 * logic, falling back to the provider id when no ledger object is present. The printRequest flag
 * inherited from InvoiceResponse sits beside the duplicate, modify and direct-print flags declared
 * here, and all of them are independent booleans.
 */
package com.as.common.messages;

import com.as.common.Message;
import java.math.BigDecimal;
import java.util.Vector;

/** InvoiceMessage: plain data carried to and from the server, with the fields its callers set and read; the invoice reply the finance context handles as an InvoiceResponse. */
public class InvoiceMessage extends InvoiceResponse
{
	private static final long serialVersionUID = 1L;
	/**
	 * Primitive id fields such as companyId, partyId and bookId read 0 when never set, while the
	 * Object and boxed Long fields read null.
	 */
	private long companyId;

	/**
	 * Independent of the printRequest flag inherited from InvoiceResponse: setting one leaves the
	 * other unchanged, so code testing for a print must read the flag its sender set.
	 */
	private boolean directPrintRequest;
	/**
	 * The line items are a raw Vector kept by reference; element types are not checked here, so a
	 * reader casting elements learns of a wrong type only at the cast.
	 */
	private Vector items;
	/**
	 * invoiceNumber, invoiceNo and the Object fields documentNo, internalNo and referenceNo are
	 * separate; setInvoiceNumber does not fill invoiceNo, and setInvoiceNo does not fill
	 * invoiceNumber.
	 */
	private String invoiceNumber;
	private BigDecimal invoiceAmount;
	/**
	 * Three dates are kept apart: date and invDate are java.sql.Date, invoiceDate is
	 * java.util.Date, and none is derived from another.
	 */
	private java.sql.Date date;
	/**
	 * The amounts amount, invoiceAmount, billAmount, taxAmount, totalAmount, grandTotal and
	 * paidAmount are each stored as given; nothing here adds tax to an amount or checks that the
	 * totals agree.
	 */
	private BigDecimal amount;
	/**
	 * Several fields are typed Object, so getters such as getReference or getNetAmount return
	 * whatever was stored and the caller must cast the result to the type it expects.
	 */
	private Object reference;
	private int creditDays;
	private String paymentTerms;
	private String deliveryMode;
	private String grNumber;
	private String deliveryTerms;
	private String destination;
	private String noOfCases;
	private BigDecimal grossWeight;
	private BigDecimal netWeight;
	private String remarks;
	private java.sql.Date invDate;
	private String currencyCode;
	private BigDecimal exchangeRate;
	private boolean duplicateRequest;
	private boolean modifyRequest;
	private Vector attachments;
	private long taxLedgerId;
	private Object ledgerId;
	private Object referenceNo;
	/**
	 * tax1Id and tax2Id are boxed Longs, unlike the primitive tax ids on InvoiceItem, so getTax2Id
	 * can return null and unboxing that into a long throws a NullPointerException.
	 */
	private Long tax2Id;
	private Object tranRef;
	private long partyId;
	private String partyName;
	private Object documentNo;
	private long refId;
	private BigDecimal billAmount;
	private long departmentId;
	private String returnFlag;
	private int documentType;
	/**
	 * The party address and despatch details are nested objects held by reference, so a caller
	 * editing the returned Address or OtherDetails edits the message itself.
	 */
	private Address partyAddress;
	private Object branchId;
	private Object netBillAmount;
	private BigDecimal taxAmount;
	private long providerId;
	private long fundSchemeId;
	private Object time;
	private BigDecimal grandTotal;
	private Object challanNo;
	private BigDecimal totalAmount;
	private Object adjustedAmount;
	private java.util.Date invoiceDate;
	private long hoId;
	private BigDecimal assessable;
	private Long tax1Id;
	private Object documentId;
	private BigDecimal discount;
	private Object referenceType;
	private Object sourceId;
	private Object sapRef;
	private Object netAmount;
	private Object voucherDate;
	private Object orderNo;
	private String invoiceNo;
	private long bookId;
	private BigDecimal exciseAmount;
	private Object partyRef;
	private String partyPhone;
	private long primaryLedgerId;
	private OtherDetails despatch;
	private Object userName;
	private int orderId;
	private Object oldName;
	private Object internalNo;
	private long referenceId;
	private BigDecimal paidAmount;
	private int voucherType;
	private long sequenceNumber;

	/** The invoice's ledger: a service invoice's is its provider (ServiceInvoicePanel checks the provider as "Ledger"). */
	public Object getLedgerId()
	{
		// A non-null ledgerId wins even when providerId is set. Otherwise providerId is boxed:
		// with ledgerId null and providerId 42 the result is Long 42, and with neither set it is
		// Long 0, never null.
		return ledgerId != null ? ledgerId : Long.valueOf(providerId);
	}

	public Object getReferenceNo()
	{
		return referenceNo;
	}

	public Long getTax2Id()
	{
		return tax2Id;
	}

	public Object getTranRef()
	{
		return tranRef;
	}

	public Vector getItems()
	{
		return items;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public String getPartyName()
	{
		return partyName;
	}

	public BigDecimal getNetWeight()
	{
		return netWeight;
	}

	public Object getDocumentNo()
	{
		return documentNo;
	}

	public long getRefId()
	{
		return refId;
	}

	public BigDecimal getBillAmount()
	{
		return billAmount;
	}

	public long getDepartmentId()
	{
		return departmentId;
	}

	public String getDestination()
	{
		return destination;
	}

	public String getReturnFlag()
	{
		return returnFlag;
	}

	public int getDocumentType()
	{
		return documentType;
	}

	public Address getPartyAddress()
	{
		return partyAddress;
	}

	public Object getBranchId()
	{
		return branchId;
	}

	public Object getReference()
	{
		return reference;
	}

	public Object getNetBillAmount()
	{
		return netBillAmount;
	}

	public BigDecimal getGrossWeight()
	{
		return grossWeight;
	}

	public String getGrNumber()
	{
		return grNumber;
	}

	public java.sql.Date getInvDate()
	{
		return invDate;
	}

	public BigDecimal getTaxAmount()
	{
		return taxAmount;
	}

	public long getProviderId()
	{
		return providerId;
	}

	public long getFundSchemeId()
	{
		return fundSchemeId;
	}

	public Object getTime()
	{
		return time;
	}

	public BigDecimal getGrandTotal()
	{
		return grandTotal;
	}

	public Object getChallanNo()
	{
		return challanNo;
	}

	public BigDecimal getTotalAmount()
	{
		return totalAmount;
	}

	public Object getAdjustedAmount()
	{
		return adjustedAmount;
	}

	public java.util.Date getInvoiceDate()
	{
		return invoiceDate;
	}

	public long getHoId()
	{
		return hoId;
	}

	public BigDecimal getAssessable()
	{
		return assessable;
	}

	public Long getTax1Id()
	{
		return tax1Id;
	}

	public Object getDocumentId()
	{
		return documentId;
	}

	public Vector getAttachments()
	{
		return attachments;
	}

	public BigDecimal getDiscount()
	{
		return discount;
	}

	public Object getReferenceType()
	{
		return referenceType;
	}

	public Object getSourceId()
	{
		return sourceId;
	}

	public Object getSapRef()
	{
		return sapRef;
	}

	public boolean isDuplicateRequest()
	{
		return duplicateRequest;
	}

	public boolean isModifyRequest()
	{
		return modifyRequest;
	}

	public java.sql.Date getDate()
	{
		return date;
	}

	public String getInvoiceNumber()
	{
		return invoiceNumber;
	}

	public String getNoOfCases()
	{
		return noOfCases;
	}

	public Object getNetAmount()
	{
		return netAmount;
	}

	public String getDeliveryTerms()
	{
		return deliveryTerms;
	}

	public String getPaymentTerms()
	{
		return paymentTerms;
	}

	public String getDeliveryMode()
	{
		return deliveryMode;
	}

	public int getCreditDays()
	{
		return creditDays;
	}

	public String getCurrencyCode()
	{
		return currencyCode;
	}

	public BigDecimal getExchangeRate()
	{
		return exchangeRate;
	}

	public Object getVoucherDate()
	{
		return voucherDate;
	}

	public Object getOrderNo()
	{
		return orderNo;
	}

	public String getInvoiceNo()
	{
		return invoiceNo;
	}

	public long getBookId()
	{
		return bookId;
	}

	public BigDecimal getExciseAmount()
	{
		return exciseAmount;
	}

	public Object getPartyRef()
	{
		return partyRef;
	}

	public String getPartyPhone()
	{
		return partyPhone;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public long getPrimaryLedgerId()
	{
		return primaryLedgerId;
	}

	public OtherDetails getDespatch()
	{
		return despatch;
	}

	public Object getUserName()
	{
		return userName;
	}

	public int getOrderId()
	{
		return orderId;
	}

	public Object getOldName()
	{
		return oldName;
	}

	public Object getInternalNo()
	{
		return internalNo;
	}

	public long getReferenceId()
	{
		return referenceId;
	}

	public BigDecimal getPaidAmount()
	{
		return paidAmount;
	}

	public int getVoucherType()
	{
		return voucherType;
	}


	public void setDirectPrintRequest(boolean directPrintRequest)
	{
		this.directPrintRequest = directPrintRequest;
	}

	public boolean isDirectPrintRequest()
	{
		return directPrintRequest;
	}

	public void setItems(Vector items)
	{
		this.items = items;
	}

	public void setInvoiceNumber(String invoiceNumber)
	{
		this.invoiceNumber = invoiceNumber;
	}

	public void setInvoiceAmount(BigDecimal invoiceAmount)
	{
		this.invoiceAmount = invoiceAmount;
	}

	public void setDate(java.sql.Date date)
	{
		this.date = date;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setReference(Object reference)
	{
		this.reference = reference;
	}

	public void setCreditDays(int creditDays)
	{
		this.creditDays = creditDays;
	}

	public void setPaymentTerms(String paymentTerms)
	{
		this.paymentTerms = paymentTerms;
	}

	public void setDeliveryMode(String deliveryMode)
	{
		this.deliveryMode = deliveryMode;
	}

	public void setGrNumber(String grNumber)
	{
		this.grNumber = grNumber;
	}

	public void setDeliveryTerms(String deliveryTerms)
	{
		this.deliveryTerms = deliveryTerms;
	}

	public void setDestination(String destination)
	{
		this.destination = destination;
	}

	public void setNoOfCases(String noOfCases)
	{
		this.noOfCases = noOfCases;
	}

	public void setGrossWeight(BigDecimal grossWeight)
	{
		this.grossWeight = grossWeight;
	}

	public void setNetWeight(BigDecimal netWeight)
	{
		this.netWeight = netWeight;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setInvDate(java.sql.Date invDate)
	{
		this.invDate = invDate;
	}

	public void setCurrencyCode(String currencyCode)
	{
		this.currencyCode = currencyCode;
	}

	public void setExchangeRate(BigDecimal exchangeRate)
	{
		this.exchangeRate = exchangeRate;
	}

	/**
	 * duplicateRequest and modifyRequest are independent flags; both can be true at once, because
	 * neither setter clears the other.
	 */
	public void setDuplicateRequest(boolean duplicateRequest)
	{
		this.duplicateRequest = duplicateRequest;
	}

	public void setModifyRequest(boolean modifyRequest)
	{
		this.modifyRequest = modifyRequest;
	}

	public void setAttachments(Vector attachments)
	{
		this.attachments = attachments;
	}

	public void setTaxLedgerId(long taxLedgerId)
	{
		this.taxLedgerId = taxLedgerId;
	}

	/**
	 * sequenceNumber and taxLedgerId have setters only in this class, but their values still
	 * travel with the serialized message.
	 */
	public void setSequenceNumber(long sequenceNumber)
	{
		this.sequenceNumber = sequenceNumber;
	}

	public void setRefId(long refId)
	{
		this.refId = refId;
	}

	public void setVoucherType(int voucherType)
	{
		this.voucherType = voucherType;
	}

	public void setProviderId(long providerId)
	{
		this.providerId = providerId;
	}

	public void setFundSchemeId(long fundSchemeId)
	{
		this.fundSchemeId = fundSchemeId;
	}

	/**
	 * The adjustment id and type are declared among the methods. Their position has no effect on
	 * serialization, which matches fields by name.
	 */
	private long adjustmentId;

	public long getAdjustmentId()
	{
		return adjustmentId;
	}

	public void setAdjustmentId(long adjustmentId)
	{
		this.adjustmentId = adjustmentId;
	}

	private String adjustmentType;

	public String getAdjustmentType()
	{
		return adjustmentType;
	}

	public void setAdjustmentType(String adjustmentType)
	{
		this.adjustmentType = adjustmentType;
	}

	public void setInvoiceNo(String invoiceNo)
	{
		this.invoiceNo = invoiceNo;
	}

	public long getCompanyId()
	{
		return companyId;
	}

	public void setCompanyId(long companyId)
	{
		this.companyId = companyId;
	}
}
