package com.as.common;

import java.io.Serializable;

/** Branch: plain data carried to and from the server, with the fields its callers set and read. */
public class Branch implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String taxName;
	private Object name;
	private long id;
	private java.math.BigDecimal taxRate;

	/** The branch's tax rate in percent (the tax named by getTaxName). */
	public java.math.BigDecimal getTaxRate()
	{
		return taxRate;
	}

	public String getTaxName()
	{
		return taxName;
	}

	public Object getName()
	{
		return name;
	}

	public long getId()
	{
		return id;
	}
}
