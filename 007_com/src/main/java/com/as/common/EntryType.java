package com.as.common;

import java.io.Serializable;

/** EntryType: plain data carried to and from the server, with the fields its callers set and read. */
public class EntryType implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object unitName;
	private int decimals;

	public Object getUnitName()
	{
		return unitName;
	}

	public int getDecimals()
	{
		return decimals;
	}
}
