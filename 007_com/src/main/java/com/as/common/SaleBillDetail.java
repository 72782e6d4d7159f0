package com.as.common;

import java.math.BigDecimal;

/** SaleBillDetail: plain data carried to and from the server, with the fields its callers set and read. */
public class SaleBillDetail extends Message
{
	private static final long serialVersionUID = 1L;

	private String status;
	private BigDecimal invoiceValue;
	private Object partyCode;
	private Object rateId;
	private BigDecimal taxAmount;
	private Object originalInvoiceDate;
	private Object invoiceDate;
	private Object originalInvoiceNo;
	private BigDecimal quantity;
	private BigDecimal taxableValue;
	private int stateId;
	private BigDecimal cessAmount;
	private long partyId;
	private Object voucherId;
	private int uploadId;
	private Object invoiceNo;
	private String oldName;
	private int itemId;
	private String voucherType;
	private Object invoiceType;
	private Object flagMessage;

	public BigDecimal getInvoiceValue()
	{
		return invoiceValue;
	}

	public Object getPartyCode()
	{
		return partyCode;
	}

	public Object getRateId()
	{
		return rateId;
	}

	public BigDecimal getTaxAmount()
	{
		return taxAmount;
	}

	public Object getOriginalInvoiceDate()
	{
		return originalInvoiceDate;
	}

	public Object getInvoiceDate()
	{
		return invoiceDate;
	}

	public Object getOriginalInvoiceNo()
	{
		return originalInvoiceNo;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public BigDecimal getTaxableValue()
	{
		return taxableValue;
	}

	public int getStateId()
	{
		return stateId;
	}

	public BigDecimal getCessAmount()
	{
		return cessAmount;
	}

	public long getPartyId()
	{
		return partyId;
	}

	public Object getVoucherId()
	{
		return voucherId;
	}

	public int getUploadId()
	{
		return uploadId;
	}

	public Object getInvoiceNo()
	{
		return invoiceNo;
	}

	public String getOldName()
	{
		return oldName;
	}

	public int getItemId()
	{
		return itemId;
	}

	public String getVoucherType()
	{
		return voucherType;
	}

	public Object getInvoiceType()
	{
		return invoiceType;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public void setFlagMessage(Object flagMessage)
	{
		this.flagMessage = flagMessage;
	}

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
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
