package com.as.common.messages;

import java.io.Serializable;
import java.math.BigDecimal;

/** ItemInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long itemId;
	private String unit;
	private String name;
	private BigDecimal rate;
	private String code;

	public String getCode()
	{
		return code;
	}

	public void setCode(String code)
	{
		this.code = code;
	}

	/** Lookups list the item by name. */
	@Override
	public String toString()
	{
		return name == null ? "" : name;
	}

	public long getItemId()
	{
		return itemId;
	}

	public String getUnit()
	{
		return unit;
	}

	public String getName()
	{
		return name;
	}

	public BigDecimal getRate()
	{
		return rate;
	}
}
