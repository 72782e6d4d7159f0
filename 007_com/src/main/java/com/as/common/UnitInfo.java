package com.as.common;

import java.io.Serializable;

/** UnitInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class UnitInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object name;
	private Object decimals;

	public Object getName()
	{
		return name;
	}

	public Object getDecimals()
	{
		return decimals;
	}
}
