package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** StockRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class StockRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private BigDecimal value;
	private BigDecimal totalQuantity;
	private BigDecimal qty;
	private Object itemName;
	private BigDecimal quantity;
	private long styleId;
	private long typeId;
	private long itemId;
	private BigDecimal amount;
	private long groupId;
	private BigDecimal rate;

	public Object getItemName()
	{
		return itemName;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public BigDecimal getQty()
	{
		return qty;
	}

	public long getStyleId()
	{
		return styleId;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public long getItemId()
	{
		return itemId;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public BigDecimal getValue()
	{
		return value;
	}

	public long getGroupId()
	{
		return groupId;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public void setValue(BigDecimal value)
	{
		this.value = value;
	}

	public void setTotalQuantity(BigDecimal totalQuantity)
	{
		this.totalQuantity = totalQuantity;
	}

	public void setQty(BigDecimal qty)
	{
		this.qty = qty;
	}
}
