package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

/** StockTransaction: plain data carried to and from the server, with the fields its callers set and read. */
public class StockTransaction implements Serializable
{
	private static final long serialVersionUID = 1L;

	private boolean negative;
	private BigDecimal tranRate;
	private String itemGroup;
	private long typeId;
	private long styleId;
	private BigDecimal returnQty;
	private BigDecimal quantity;
	private int sourceEntryId;
	private long lotId;
	private Object itemName;
	private Object itemCode;
	private BigDecimal qty;
	private Object reference;
	private Object invoiceNo;
	private Object itemDescription;
	private long accountId;
	private String sourceType;
	private long itemId;
	private Object suffix;
	private Date date;
	private BigDecimal rate;
	private BigDecimal amount;

	public int getSourceEntryId()
	{
		return sourceEntryId;
	}

	public long getLotId()
	{
		return lotId;
	}

	public Object getItemName()
	{
		return itemName;
	}

	public Object getItemCode()
	{
		return itemCode;
	}

	public BigDecimal getQty()
	{
		return qty;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public Object getReference()
	{
		return reference;
	}

	public Object getInvoiceNo()
	{
		return invoiceNo;
	}

	public Object getItemDescription()
	{
		return itemDescription;
	}

	public long getAccountId()
	{
		return accountId;
	}

	public String getSourceType()
	{
		return sourceType;
	}

	public long getItemId()
	{
		return itemId;
	}

	public Object getSuffix()
	{
		return suffix;
	}

	public Date getDate()
	{
		return date;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public void setNegative(boolean negative)
	{
		this.negative = negative;
	}

	/** Set for an item whose balance is below zero; its rate change also carries an amount. */
	public boolean isNegative()
	{
		return negative;
	}

	public void setTranRate(BigDecimal tranRate)
	{
		this.tranRate = tranRate;
	}

	public void setItemGroup(String itemGroup)
	{
		this.itemGroup = itemGroup;
	}

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}

	public void setItemId(long itemId)
	{
		this.itemId = itemId;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public long getStyleId()
	{
		return styleId;
	}

	/** The quantity returned against the line (on a job line: the units its rate is for). */
	public BigDecimal getReturnQty()
	{
		return returnQty;
	}

	/** The line's material class ("RM", "CS", "OT") the cost sheet totals by. */
	public String getGroup()
	{
		return itemGroup;
	}
}
