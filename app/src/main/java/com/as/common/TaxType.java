package com.as.common;

import java.io.Serializable;

/** TaxType: plain data carried to and from the server, with the fields its callers set and read. */
public class TaxType implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long id;
	private Object name;
	private String rate;

	public long getId()
	{
		return id;
	}

	public Object getName()
	{
		return name;
	}

	public String getRate()
	{
		return rate;
	}
}
