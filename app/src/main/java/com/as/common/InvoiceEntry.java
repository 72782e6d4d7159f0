/*
 * Carries one invoice or voucher record as a bean: header values (invoice number, date, type,
 * party, agent, book, narration, dispatch details), money columns (amount, debit, credit, taxes,
 * discount, surcharge, expenses) and two Vectors, adjustments and lines. Each setter stores the
 * value as given and each getter hands it back, so no total, tax or balance is computed here and
 * nothing ties the money fields to one another.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.Vector;

/** InvoiceEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class InvoiceEntry implements Serializable
{
	/**
	 * Fixed at 1L, so Java serialization does not reject a stream when fields change; absent
	 * fields read as 0, false or null.
	 */
	private static final long serialVersionUID = 1L;

	private BigDecimal amount;
	private String voucherType;
	/**
	 * Raw Vectors, so the compiler does not fix their element type; a reader must cast each
	 * element and can meet anything a writer added.
	 */
	private Vector adjustments;
	private Vector lines;
	private Object referenceNo;
	/**
	 * agentId is a long while agentAccountId is a separate Object field; setAgentAccountId does
	 * not change agentId.
	 */
	private long agentId;
	private Object partyStateCode;
	private BigDecimal invoiceAmount;
	private String entryType;
	private BigDecimal igstAmount;
	private BigDecimal debit;
	private String invoiceType;
	private String reference;
	private String narration;
	private BigDecimal tax2;
	private BigDecimal tax1;
	private Object locationId;
	private BigDecimal taxAmount;
	private Object otherTax;
	private long groupId;
	private java.math.BigDecimal altQuantity;
	private long ledgerAccountId;
	private BigDecimal quantity;
	private Object chequeNo;
	private Object pieces;
	private Object dispatchDate;
	/**
	 * invoiceId is the numeric id and invoiceNo the text number; they are separate and neither is
	 * derived from the other.
	 */
	private long invoiceId;
	private Object dispatchMode;
	private Object cases;
	private long accountId;
	private long styleId;
	private Object vatRate;
	private Object contactId;
	private Object agentAccountId;
	private Object unitsPerPiece;
	private BigDecimal discount;
	/**
	 * A primitive boolean, so it is false by default.
	 */
	private boolean accepted;
	private Date date;
	private long partyId;
	private Object remarks;
	private BigDecimal rate;
	private String city;
	private BigDecimal surcharge;
	/**
	 * Text number of the invoice; prefix is a separate Object field and is not joined to it here.
	 */
	private String invoiceNo;
	private long bookId;
	private Object looseUnits;
	private Object rateWithTax;
	private String description;
	private Object prefix;
	private BigDecimal cgstAmount;
	private long itemId;
	private long partyAccountId;
	private Object referenceId;
	private BigDecimal credit;
	private long id;
	private BigDecimal sgstAmount;
	private Object partyGstNo;
	private BigDecimal expenses;
	/**
	 * remark and remarks are separate fields: setRemark writes remark, while getRemarks reads
	 * remarks, so a value set through setRemark is not seen by getRemarks.
	 */
	private Object remark;

	public Object getReferenceNo()
	{
		return referenceNo;
	}

	public long getAgentId()
	{
		return agentId;
	}

	/**
	 * Returns the stored Vector itself, so adding or removing elements through it changes this
	 * entry.
	 */
	public Vector getAdjustments()
	{
		return adjustments;
	}

	public Object getPartyStateCode()
	{
		return partyStateCode;
	}

	public BigDecimal getInvoiceAmount()
	{
		return invoiceAmount;
	}

	public String getEntryType()
	{
		return entryType;
	}

	public BigDecimal getIgstAmount()
	{
		return igstAmount;
	}

	public BigDecimal getDebit()
	{
		return debit;
	}

	public String getVoucherType()
	{
		return voucherType;
	}

	public String getInvoiceType()
	{
		return invoiceType;
	}

	public String getReference()
	{
		return reference;
	}

	public String getNarration()
	{
		return narration;
	}

	public BigDecimal getTax2()
	{
		return tax2;
	}

	public BigDecimal getTax1()
	{
		return tax1;
	}

	public Object getLocationId()
	{
		return locationId;
	}

	public BigDecimal getTaxAmount()
	{
		return taxAmount;
	}

	public Object getOtherTax()
	{
		return otherTax;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public Vector getLines()
	{
		return lines;
	}

	public java.math.BigDecimal getAltQuantity()
	{
		return altQuantity;
	}

	public long getLedgerAccountId()
	{
		return ledgerAccountId;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public Object getChequeNo()
	{
		return chequeNo;
	}

	public Object getPieces()
	{
		return pieces;
	}

	public Object getDispatchDate()
	{
		return dispatchDate;
	}

	public long getInvoiceId()
	{
		return invoiceId;
	}

	public Object getDispatchMode()
	{
		return dispatchMode;
	}

	public Object getCases()
	{
		return cases;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public long getStyleId()
	{
		return styleId;
	}

	public Object getVatRate()
	{
		return vatRate;
	}

	public Object getContactId()
	{
		return contactId;
	}

	public Object getAgentAccountId()
	{
		return agentAccountId;
	}

	public Object getUnitsPerPiece()
	{
		return unitsPerPiece;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public BigDecimal getDiscount()
	{
		return discount;
	}

	public boolean isAccepted()
	{
		return accepted;
	}

	public Date getDate()
	{
		return date;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public Object getRemarks()
	{
		return remarks;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public String getCity()
	{
		return city;
	}

	public BigDecimal getSurcharge()
	{
		return surcharge;
	}

	public String getInvoiceNo()
	{
		return invoiceNo;
	}

	public long getBookId()
	{
		return bookId;
	}

	public Object getLooseUnits()
	{
		return looseUnits;
	}

	public Object getRateWithTax()
	{
		return rateWithTax;
	}

	public String getDescription()
	{
		return description;
	}

	public Object getPrefix()
	{
		return prefix;
	}

	public BigDecimal getCgstAmount()
	{
		return cgstAmount;
	}

	public long getItemId()
	{
		return itemId;
	}

	public long getPartyAccountId()
	{
		return partyAccountId;
	}

	public Object getReferenceId()
	{
		return referenceId;
	}

	public BigDecimal getCredit()
	{
		return credit;
	}

	public long getId()
	{
		return id;
	}

	public BigDecimal getSgstAmount()
	{
		return sgstAmount;
	}

	public Object getPartyGstNo()
	{
		return partyGstNo;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setVoucherType(String voucherType)
	{
		this.voucherType = voucherType;
	}

	/**
	 * Keeps the caller's Vector, not a copy, so later changes the caller makes to it show in this
	 * entry; null is stored as is.
	 */
	public void setAdjustments(Vector adjustments)
	{
		this.adjustments = adjustments;
	}

	public void setLines(Vector lines)
	{
		this.lines = lines;
	}

	public void setInvoiceNo(String invoiceNo)
	{
		this.invoiceNo = invoiceNo;
	}

	/**
	 * Takes java.sql.Date, so a java.util.Date must be converted, for example with new
	 * java.sql.Date(d.getTime()), before it is stored.
	 */
	public void setDate(Date date)
	{
		this.date = date;
	}

	public void setAgentAccountId(Object agentAccountId)
	{
		this.agentAccountId = agentAccountId;
	}

	public void setExpenses(BigDecimal expenses)
	{
		this.expenses = expenses;
	}

	/**
	 * partyAccountId, partyId, accountId and ledgerAccountId are four separate longs; setting one
	 * leaves the others at their values, 0 when never set.
	 */
	public void setPartyAccountId(long partyAccountId)
	{
		this.partyAccountId = partyAccountId;
	}

	public void setReferenceNo(Object referenceNo)
	{
		this.referenceNo = referenceNo;
	}

	public void setRemark(Object remark)
	{
		this.remark = remark;
	}

	public void setPartyId(long partyId)
	{
		this.partyId = partyId;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setPartyGstNo(Object partyGstNo)
	{
		this.partyGstNo = partyGstNo;
	}

	public void setPartyStateCode(Object partyStateCode)
	{
		this.partyStateCode = partyStateCode;
	}

	public void setReferenceId(Object referenceId)
	{
		this.referenceId = referenceId;
	}
}
