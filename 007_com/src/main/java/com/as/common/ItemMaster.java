package com.as.common;

import java.io.Serializable;

/** ItemMaster: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemMaster implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object unitId;
	private Object decimalPlaces;
	private Object decimals;
	private Object name;
	private Object unitName;
	private int rate;
	private Object voucherType;
	private Object code;
	private long id;
	private Object unit;
	private Object alias;

	public Object getUnitId()
	{
		return unitId;
	}

	public Object getDecimalPlaces()
	{
		return decimalPlaces;
	}

	public Object getDecimals()
	{
		return decimals;
	}

	public Object getName()
	{
		return name;
	}

	public Object getUnitName()
	{
		return unitName;
	}

	public int getRate()
	{
		return rate;
	}

	public Object getVoucherType()
	{
		return voucherType;
	}

	public Object getCode()
	{
		return code;
	}

	public long getId()
	{
		return id;
	}

	public Object getUnit()
	{
		return unit;
	}

	public Object getAlias()
	{
		return alias;
	}
}
