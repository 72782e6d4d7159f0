package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** ItemMaster: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemMaster implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long unitId;
	private int decimalPlaces;
	private int decimals;
	private String name;
	private String unitName;
	private int rate;
	private Object voucherType;
	private Object code;
	private long id;
	private String unit;
	private Object alias;
	private BigDecimal d;
	private Object c;

	public long getUnitId()
	{
		return unitId;
	}

	public int getDecimalPlaces()
	{
		return decimalPlaces;
	}

	public int getDecimals()
	{
		return decimals;
	}

	public String getName()
	{
		return name;
	}

	public String getUnitName()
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

	public String getUnit()
	{
		return unit;
	}

	public Object getAlias()
	{
		return alias;
	}

	public BigDecimal d()
	{
		return d;
	}

	public Object c()
	{
		return c;
	}
}
