package com.as.common;

import java.io.Serializable;

/** SubTax: plain data carried to and from the server, with the fields its callers set and read. */
public class SubTax implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object name;
	private java.math.BigDecimal rate;
	private java.math.BigDecimal percent;

	public Object getName()
	{
		return name;
	}

	public java.math.BigDecimal getRate()
	{
		return rate;
	}

	public java.math.BigDecimal getPercent()
	{
		return percent;
	}
}
