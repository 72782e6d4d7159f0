package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** SlipItem: plain data carried to and from the server, with the fields its callers set and read. */
public class SlipItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal quantity;
	private String remarks;
	private long count;
	private String slipType;
	private Object styleId;
	private Object typeId;
	private Object availableQty;
	private Object itemId;
	private BigDecimal amount;
	private BigDecimal rate;
	private long referenceId;

	public String getSlipType()
	{
		return slipType;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public long getCount()
	{
		return count;
	}

	public Object getStyleId()
	{
		return styleId;
	}

	public Object getTypeId()
	{
		return typeId;
	}

	public String getRemarks()
	{
		return remarks;
	}

	public Object getAvailableQty()
	{
		return availableQty;
	}

	public Object getItemId()
	{
		return itemId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public void setQuantity(BigDecimal quantity)
	{
		this.quantity = quantity;
	}

	public void setRemarks(String remarks)
	{
		this.remarks = remarks;
	}

	public void setCount(long count)
	{
		this.count = count;
	}

	public void setSlipType(String slipType)
	{
		this.slipType = slipType;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public void setReferenceId(long referenceId)
	{
		this.referenceId = referenceId;
	}
}
