package com.as.common;

import java.io.Serializable;

/** EntryType: plain data carried to and from the server, with the fields its callers set and read. */
public class EntryType extends Currency implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String unitName;
	private int decimals;

	public String getUnitName()
	{
		return unitName;
	}

	public int getDecimals()
	{
		return decimals;
	}
}
