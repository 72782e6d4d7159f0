package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** Currency: plain data carried to and from the server, with the fields its callers set and read. */
public class Currency implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String symbol;
	private String name;
	private int scale;
	private int unitType;
	private Object uqc;
	private int decimalPlaces;
	private int decimals;
	private long typeId;
	private String code;
	private String unitName;
	private String precision;
	private long id;
	private BigDecimal rate;
	private String shortName;

	public int getScale()
	{
		return scale;
	}

	public int getUnitType()
	{
		return unitType;
	}

	public Object getUqc()
	{
		return uqc;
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

	public long getTypeId()
	{
		return typeId;
	}

	public String getCode()
	{
		return code;
	}

	public String getSymbol()
	{
		return symbol;
	}

	public String getUnitName()
	{
		return unitName;
	}

	public String getPrecision()
	{
		return precision;
	}

	public long getId()
	{
		return id;
	}

	public BigDecimal getRate()
	{
		return rate;
	}

	public String getShortName()
	{
		return shortName;
	}

	public void setSymbol(String symbol)
	{
		this.symbol = symbol;
	}

	public void setName(String name)
	{
		this.name = name;
	}
}
