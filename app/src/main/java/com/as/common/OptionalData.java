package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** OptionalData: plain data carried to and from the server, with the fields its callers set and read. */
public class OptionalData implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long secondAttributeId;
	private BigDecimal quantity;
	private long firstAttributeId;
	private int itemId;
	private Object oldName;

	public long getSecondAttributeId()
	{
		return secondAttributeId;
	}

	public BigDecimal getQuantity()
	{
		return quantity;
	}

	public long getFirstAttributeId()
	{
		return firstAttributeId;
	}

	public int getItemId()
	{
		return itemId;
	}

	public Object getOldName()
	{
		return oldName;
	}
}
