/*
 * Carries one invoice or note record as a bean extending Message: setters store the given value
 * and getters return the stored field, with no checks, rounding or derived totals. Tax amounts,
 * values and dates each sit in their own field, so a caller must read back through the getter of
 * the same field it set. Each record starts with its own empty Customer object, which callers fill
 * through getCustomer.
 */
package com.as.common;

import java.math.BigDecimal;

/** InvoiceRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class InvoiceRecord extends Message
{
	/**
	 * A fixed version id keeps old streams readable when fields are added or dropped, with
	 * defaults for the missing ones, while a changed field type does not.
	 */
	private static final long serialVersionUID = 1L;

	private Object tableId;
	private String oldName;
	private String gstin;
	private String userName;
	private String invoiceNo;
	/**
	 * invoiceDate is a java.sql.Date, while voucherDate, originalInvoiceDate and referenceDate are
	 * java.util.Date; passing a java.util.Date to setInvoiceDate needs a conversion such as new
	 * java.sql.Date(d.getTime()).
	 */
	private java.sql.Date invoiceDate;
	private BigDecimal invoiceValue;
	/**
	 * taxableValue and taxableAmount are separate: setTaxableValue leaves getTaxableAmount
	 * unchanged, and the same holds for igstAmount versus integratedTax and cgstAmount versus
	 * centralTax.
	 */
	private BigDecimal taxableValue;
	/**
	 * A long keeps whole numbers only, so a rate can be stored here only without a fractional
	 * part.
	 */
	private long rate;
	private BigDecimal igstAmount;
	private BigDecimal cgstAmount;
	private String placeOfSupply;
	private BigDecimal taxableAmount;
	private BigDecimal integratedTax;
	private BigDecimal centralTax;
	private BigDecimal stateTax;
	private BigDecimal totalValue;
	private BigDecimal quantity;
	private String noteType;
	private String entryType;
	private long personId;
	/**
	 * Typed BigDecimal, so getDate returns a number, not a calendar date.
	 */
	private BigDecimal date;
	private String referenceNo;
	private long branchId;
	private String voucherType;
	private Object fy_from_date;
	private java.util.Date voucherDate;
	private Object referenceNumber;
	/**
	 * Stored as an int although setHo_id takes a long.
	 */
	private int ho_id;
	private long ledgerId;
	private long categoryId;
	private int itemId;
	private java.util.Date originalInvoiceDate;
	private int flag_id;
	private Object documentNumber;
	private long additionalRateId;
	private Object portCode;
	private long stateId;
	private String voucherNo;
	private java.util.Date referenceDate;
	/**
	 * Declared with the full java.math.BigDecimal name, but it is the same type as the other
	 * BigDecimal fields.
	 */
	private java.math.BigDecimal amount;
	private long seriesId;
	private BigDecimal value;
	private long prefix;
	/**
	 * Built at construction and never replaced by any method here, so getCustomer returns the same
	 * object each time and callers fill it in place.
	 */
	private com.as.common.messages.Customer customer = new com.as.common.messages.Customer();
	private int taxRateId;
	private String number;
	private BigDecimal taxAmount;
	private Object id;
	private Object originalInvoice;
	private long partyId;
	private String flagMessage;

	public String getEntryType()
	{
		return entryType;
	}

	public long getPersonId()
	{
		return personId;
	}

	public BigDecimal getDate()
	{
		return date;
	}

	public String getReferenceNo()
	{
		return referenceNo;
	}

	public long getBranchId()
	{
		return branchId;
	}

	public String getVoucherType()
	{
		return voucherType;
	}

	public Object getFy_from_date()
	{
		return fy_from_date;
	}

	public java.util.Date getVoucherDate()
	{
		return voucherDate;
	}

	public Object getReferenceNumber()
	{
		return referenceNumber;
	}

	public int getHo_id()
	{
		return ho_id;
	}

	public long getLedgerId()
	{
		return ledgerId;
	}

	public long getCategoryId()
	{
		return categoryId;
	}

	public String getOldName()
	{
		return oldName;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public int getItemId()
	{
		return itemId;
	}

	public String getNoteType()
	{
		return noteType;
	}

	public java.util.Date getOriginalInvoiceDate()
	{
		return originalInvoiceDate;
	}

	public BigDecimal getCentralTax()
	{
		return centralTax;
	}

	public int getFlag_id()
	{
		return flag_id;
	}

	public Object getDocumentNumber()
	{
		return documentNumber;
	}

	public long getAdditionalRateId()
	{
		return additionalRateId;
	}

	public Object getPortCode()
	{
		return portCode;
	}

	public BigDecimal getIgstAmount()
	{
		return igstAmount;
	}

	public long getStateId()
	{
		return stateId;
	}

	public BigDecimal getTaxableValue()
	{
		return taxableValue;
	}

	public String getVoucherNo()
	{
		return voucherNo;
	}

	public java.util.Date getReferenceDate()
	{
		return referenceDate;
	}

	public BigDecimal getIntegratedTax()
	{
		return integratedTax;
	}

	public java.math.BigDecimal getAmount()
	{
		return amount;
	}

	public long getSeriesId()
	{
		return seriesId;
	}

	public String getGstin()
	{
		return gstin;
	}

	public BigDecimal getValue()
	{
		return value;
	}

	public BigDecimal getTaxableAmount()
	{
		return taxableAmount;
	}

	public BigDecimal getStateTax()
	{
		return stateTax;
	}

	public long getPrefix()
	{
		return prefix;
	}

	public com.as.common.messages.Customer getCustomer()
	{
		return customer;
	}

	public int getTaxRateId()
	{
		return taxRateId;
	}

	public String getNumber()
	{
		return number;
	}

	public BigDecimal getTaxAmount()
	{
		return taxAmount;
	}

	public BigDecimal getTotalValue()
	{
		return totalValue;
	}

	public Object getId()
	{
		return id;
	}

	public Object getOriginalInvoice()
	{
		return originalInvoice;
	}

	public java.sql.Date getInvoiceDate()
	{
		return invoiceDate;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public BigDecimal getCgstAmount()
	{
		return cgstAmount;
	}

	public String getFlagMessage()
	{
		return flagMessage;
	}

	public void setTableId(Object tableId)
	{
		this.tableId = tableId;
	}

	public void setOldName(String oldName)
	{
		this.oldName = oldName;
	}

	public void setGstin(String gstin)
	{
		this.gstin = gstin;
	}

	public void setUserName(String userName)
	{
		this.userName = userName;
	}

	public void setInvoiceNo(String invoiceNo)
	{
		this.invoiceNo = invoiceNo;
	}

	public void setInvoiceDate(java.sql.Date invoiceDate)
	{
		this.invoiceDate = invoiceDate;
	}

	public void setInvoiceValue(BigDecimal invoiceValue)
	{
		this.invoiceValue = invoiceValue;
	}

	public void setTaxableValue(BigDecimal taxableValue)
	{
		this.taxableValue = taxableValue;
	}

	public void setRate(long rate)
	{
		this.rate = rate;
	}

	public void setIgstAmount(BigDecimal igstAmount)
	{
		this.igstAmount = igstAmount;
	}

	public void setCgstAmount(BigDecimal cgstAmount)
	{
		this.cgstAmount = cgstAmount;
	}

	public void setPlaceOfSupply(String placeOfSupply)
	{
		this.placeOfSupply = placeOfSupply;
	}

	public void setTaxableAmount(BigDecimal taxableAmount)
	{
		this.taxableAmount = taxableAmount;
	}

	public void setIntegratedTax(BigDecimal integratedTax)
	{
		this.integratedTax = integratedTax;
	}

	public void setCentralTax(BigDecimal centralTax)
	{
		this.centralTax = centralTax;
	}

	public void setStateTax(BigDecimal stateTax)
	{
		this.stateTax = stateTax;
	}

	public void setTotalValue(BigDecimal totalValue)
	{
		this.totalValue = totalValue;
	}

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}

	public void setNoteType(String noteType)
	{
		this.noteType = noteType;
	}

	/**
	 * Typed as Object, so getCompanyId returns the stored value unchanged and callers cast it to
	 * whatever type they stored.
	 */
	private Object companyId;

	public Object getCompanyId()
	{
		return companyId;
	}

	public void setCompanyId(Object companyId)
	{
		this.companyId = companyId;
	}

	// members the GSTR-1 rows read and set (com.as.common.SaleBillDetail is a GSTR-1 row of this record)

	public String getInvoiceNo()
	{
		return invoiceNo;
	}

	public BigDecimal getInvoiceValue()
	{
		return invoiceValue;
	}

	public void setTaxAmount(BigDecimal taxAmount)
	{
		this.taxAmount = taxAmount;
	}

	/**
	 * flagMessage is set independently of flag_id; nothing here keeps the two in step.
	 */
	public void setFlagMessage(String flagMessage)
	{
		this.flagMessage = flagMessage;
	}

	public void setLedgerId(long ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	/** The row's ho id (004 Gstr2ReportController marks voucher type "S" rows with 1). */
	public void setHo_id(long ho_id)
	{
		// The cast keeps only the low 32 bits: 1 stays 1, but 4294967297L (2^32 + 1) becomes 1 and
		// 2147483648L becomes -2147483648, with no error.
		this.ho_id = (int) ho_id;
	}
}
