package com.as.common;

import java.io.Serializable;

/** UnitRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class UnitRecord extends UnitOfMeasure implements Serializable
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

	/** = getDecimalPlaces (the places quantities of this unit are rounded to). */
	@Override
	public int getScale()
	{
		return decimalPlaces;
	}
}
