/*
 * Describes a currency or measuring unit as a Unit subclass: its symbol, code, name, decimal
 * places, scale, precision, type and rate. Only the symbol can be set in this class, and the other
 * fields are read through getters.
 */
package com.as.common;

import java.io.Serializable;
import java.math.BigDecimal;

/** Currency: plain data carried to and from the server, with the fields its callers set and read. */
public class Currency extends Unit implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String symbol;
	private int scale;
	private int unitType;
	private Object uqc;
	private int decimalPlaces;
	private long typeId;
	private String code;
	private String unitName;
	/**
	 * A String, while scale and decimalPlaces are int. The class keeps the three apart and does
	 * not convert between them.
	 */
	private String precision;
	/**
	 * Null until filled, and getRate returns it as it is, so conversions using it need a check.
	 */
	private BigDecimal rate;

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


	public BigDecimal getRate()
	{
		return rate;
	}


	public void setSymbol(String symbol)
	{
		this.symbol = symbol;
	}

}
