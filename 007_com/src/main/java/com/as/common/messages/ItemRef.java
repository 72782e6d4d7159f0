package com.as.common.messages;

import java.io.Serializable;

/** ItemRef: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemRef implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String code;
	private long id;
	private String name;
	private String unitName;
	private int decimals;

	public String getCode()
	{
		return code;
	}

	public long getId()
	{
		return id;
	}

	public String getName()
	{
		return name;
	}

	public String getUnitName()
	{
		return unitName;
	}

	/** Decimal places of the item's quantity. */
	public int getDecimals()
	{
		return decimals;
	}
}
