package com.as.common;

import java.io.Serializable;

/** SubTax: plain data carried to and from the server, with the fields its callers set and read. */
public class SubTax implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object name;
	private Object rate;
	private Object percent;

	public Object getName()
	{
		return name;
	}

	public Object getRate()
	{
		return rate;
	}

	public Object getPercent()
	{
		return percent;
	}
}
