package com.as.common;

import java.io.Serializable;

/** MaterialItem: plain data carried to and from the server, with the fields its callers set and read. */
public class MaterialItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long shadeId;
	private java.math.BigDecimal balance;
	private Object quantity;
	private long sizeId;
	private long itemId;
	private Object remarks;

	public long getShadeId()
	{
		return shadeId;
	}

	public java.math.BigDecimal getBalance()
	{
		return balance;
	}

	public Object getQuantity()
	{
		return quantity;
	}

	public long getSizeId()
	{
		return sizeId;
	}

	public long getItemId()
	{
		return itemId;
	}

	public Object getRemarks()
	{
		return remarks;
	}
}
