package com.as.common;

import java.io.Serializable;

/**
 * Unit: plain data carried to and from the server, with the fields its callers set and read. The
 * company's units come as Currency records (a Currency is a Unit). A Unit is the UnitRecord the
 * finance context looks a unit up as (ClientDataCache.getUnit).
 */
public class Unit extends UnitRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String name;
	private int decimals;
	private Object displayName;
	private int conversionFactor;
	private long id;
	private String shortName;

	public int getDecimals()
	{
		return decimals;
	}

	/** The unit's decimal places (its decimals) for quantity text. */
	public int getDecimalPlaces()
	{
		return decimals;
	}

	/** The places quantities of this unit are rounded to (its decimals). */
	@Override
	public int getScale()
	{
		return decimals;
	}

	public Object getDisplayName()
	{
		return displayName;
	}

	public String getName()
	{
		return name;
	}

	public int getConversionFactor()
	{
		return conversionFactor;
	}

	public long getId()
	{
		return id;
	}

	public String getShortName()
	{
		return shortName;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
