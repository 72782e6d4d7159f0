package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/** SaleOrderLink: a sale order line a work order is made for (the item, its type and style, quantity, rate and delivery days). */
public class SaleOrderLink implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long itemId;
	private long typeId;
	private long styleId;
	private BigDecimal qty;
	private BigDecimal rate;
	private String remarks;
	private Date date;
	private int days;

	public long getItemId()
	{
		return itemId;
	}

	public long getTypeId()
	{
		return typeId;
	}

	public long getStyleId()
	{
		return styleId;
	}

	public BigDecimal getQty()
	{
		return qty;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public String getRemarks()
	{
		return remarks;
	}

	/** The order date the delivery days count from. */
	public Date getDate()
	{
		return date;
	}

	public int getDays()
	{
		return days;
	}
}
