package com.as.common;

import java.math.BigDecimal;
import java.sql.Date;

/** GstrEntry: plain data carried to and from the server, with the fields its callers set and read. */
public class GstrEntry extends Message
{
	private static final long serialVersionUID = 1L;

	private String invoiceNo;
	private BigDecimal taxableValue;
	private BigDecimal taxAmount;
	private BigDecimal cessAmount;
	private int ledgerId;
	private Date invoiceDate;
	private Object taxCategory;
	private BigDecimal stateTaxAmount;
	private Object taxCode;
	private BigDecimal invoiceValue;
	private String stateName;
	private Object gstin;
	private BigDecimal igstAmount;
	private Object oldName;
	private Object rate;

	public int getLedgerId()
	{
		return ledgerId;
	}

	public Date getInvoiceDate()
	{
		return invoiceDate;
	}

	public Object getTaxCategory()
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

	public Object getTaxCode()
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

	public Object getGstin()
	{
		return gstin;
	}

	public BigDecimal getIgstAmount()
	{
		return igstAmount;
	}

	public Object getOldName()
	{
		return oldName;
	}

	public BigDecimal getTaxAmount()
	{
		return taxAmount;
	}

	public Object getRate()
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
