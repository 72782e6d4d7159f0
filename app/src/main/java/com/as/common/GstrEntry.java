/*
 * Carries one GSTR line as a Message: the invoice number, date and value, the taxable value, the
 * tax as a total and as state and IGST amounts, the cess, the ledger, the tax category, code and
 * rate, the state name and GSTIN. Values are stored and returned untouched.
 */
package com.as.common;

import java.math.BigDecimal;
import java.sql.Date;

/** GstrEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class GstrEntry extends Message
{
	/**
	 * Fixed at 1L under Java serialization; fields absent from a stream read as 0 or null.
	 */
	private static final long serialVersionUID = 1L;

	private String invoiceNo;
	private BigDecimal taxableValue;
	private BigDecimal taxAmount;
	private BigDecimal cessAmount;
	private int ledgerId;
	/**
	 * A java.sql.Date through the import; the getter returns this instance, so changes a caller
	 * makes to it show here.
	 */
	private Date invoiceDate;
	private long taxCategory;
	private BigDecimal stateTaxAmount;
	private long taxCode;
	private BigDecimal invoiceValue;
	private String stateName;
	private String gstin;
	private BigDecimal igstAmount;
	private String oldName;
	/**
	 * A long, so the rate holds whole numbers only.
	 */
	private long rate;

	public int getLedgerId()
	{
		return ledgerId;
	}

	public Date getInvoiceDate()
	{
		return invoiceDate;
	}

	public long getTaxCategory()
	{
		return taxCategory;
	}

	public BigDecimal getStateTaxAmount()
	{
		return stateTaxAmount;
	}

	public BigDecimal getTaxableValue()
	{
		return taxableValue;
	}

	public String getInvoiceNo()
	{
		return invoiceNo;
	}

	public long getTaxCode()
	{
		return taxCode;
	}

	public BigDecimal getInvoiceValue()
	{
		return invoiceValue;
	}

	public BigDecimal getCessAmount()
	{
		return cessAmount;
	}

	public String getStateName()
	{
		return stateName;
	}

	public String getGstin()
	{
		return gstin;
	}

	public BigDecimal getIgstAmount()
	{
		return igstAmount;
	}

	public String getOldName()
	{
		return oldName;
	}

	public BigDecimal getTaxAmount()
	{
		return taxAmount;
	}

	public long getRate()
	{
		return rate;
	}

	public void setInvoiceNo(String invoiceNo)
	{
		this.invoiceNo = invoiceNo;
	}

	public void setTaxableValue(BigDecimal taxableValue)
	{
		this.taxableValue = taxableValue;
	}

	public void setTaxAmount(BigDecimal taxAmount)
	{
		this.taxAmount = taxAmount;
	}

	public void setCessAmount(BigDecimal cessAmount)
	{
		this.cessAmount = cessAmount;
	}
}
