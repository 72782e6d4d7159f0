package com.as.common;

import java.io.Serializable;

/** UnitRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class UnitRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;
	private int decimalPlaces;

	public String getName()
	{
		return name;
	}

	public int getDecimalPlaces()
	{
		return decimalPlaces;
	}
}
