/*
 * Holds one line of an invoice or voucher as a bean that extends Message, with getters and setters
 * that store and return each field as is. Setters keep the caller's reference, so a later change
 * to a mutable value such as the Date passed to setDate shows through getDate. Primitive fields
 * read 0 until set, and object fields read null.
 */
package com.as.common;

import com.as.common.messages.InvoiceOtherDetails;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** InvoiceLine2: plain data carried to and from the server, with the fields its callers set and read. */
public class InvoiceLine2 extends Message implements Serializable
{
	/**
	 * A fixed serial version lets streams written before a field was added or removed still
	 * deserialize, with absent fields left at their defaults; changing a field's type still breaks
	 * reading.
	 */
	private static final long serialVersionUID = 1L;

	private String entryType;
	private long voucherTypeId;
	private long documentNo;
	private long typeId;
	private String idText;
	private String unit;
	private String reference;
	private String line1;
	private String line2;
	private long partyCode;
	/**
	 * Typed as Object, so getInvoiceDate returns whatever value was stored and callers must cast;
	 * it is separate from the java.util.Date held in date.
	 */
	private Object invoiceDate;
	private long itemCount;
	/**
	 * balance, amount and total are independent BigDecimals; no method here derives one from
	 * another, so getTotal returns only what was stored there.
	 */
	private BigDecimal balance;
	private long accountId;
	private Object documentId;
	private BigDecimal amount;
	private BigDecimal total;
	private Date date;
	private long partyId;
	/**
	 * invoiceNo and invoiceNumber are separate fields: setInvoiceNumber does not change what
	 * getInvoiceNo returns.
	 */
	private String invoiceNo;
	private InvoiceOtherDetails otherDetails;
	private Object value;
	private String invoiceNumber;
	private Object ledgerId;
	private BigDecimal taxAmount;

	public long getDocumentNo()
	{
		return documentNo;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public String getIdText()
	{
		return idText;
	}

	public String getUnit()
	{
		return unit;
	}

	public String getReference()
	{
		return reference;
	}

	public String getLine1()
	{
		return line1;
	}

	public String getLine2()
	{
		return line2;
	}

	public long getPartyCode()
	{
		return partyCode;
	}

	public Object getInvoiceDate()
	{
		return invoiceDate;
	}

	public long getItemCount()
	{
		return itemCount;
	}

	public BigDecimal getBalance()
	{
		return balance;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public Object getDocumentId()
	{
		return documentId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public BigDecimal getTotal()
	{
		return total;
	}

	public Date getDate()
	{
		return date;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public String getInvoiceNo()
	{
		return invoiceNo;
	}

	public InvoiceOtherDetails getOtherDetails()
	{
		return otherDetails;
	}

	public void setReference(String reference)
	{
		this.reference = reference;
	}

	public void setInvoiceNo(String invoiceNo)
	{
		this.invoiceNo = invoiceNo;
	}

	public void setEntryType(String entryType)
	{
		this.entryType = entryType;
	}

	public void setVoucherTypeId(long voucherTypeId)
	{
		this.voucherTypeId = voucherTypeId;
	}

	public void setValue(Object value)
	{
		this.value = value;
	}

	public void setInvoiceNumber(String invoiceNumber)
	{
		this.invoiceNumber = invoiceNumber;
	}

	public void setLedgerId(Object ledgerId)
	{
		this.ledgerId = ledgerId;
	}

	public void setTaxAmount(BigDecimal taxAmount)
	{
		this.taxAmount = taxAmount;
	}

	public long getVoucherTypeId()
	{
		return voucherTypeId;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setBalance(BigDecimal balance)
	{
		this.balance = balance;
	}

	public void setDate(Date date)
	{
		this.date = date;
	}

	public void setPartyId(long partyId)
	{
		this.partyId = partyId;
	}

	public void setAccountId(long accountId)
	{
		this.accountId = accountId;
	}
}
