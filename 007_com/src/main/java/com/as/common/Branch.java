package com.as.common;

import java.io.Serializable;

/** Branch: plain data carried to and from the server, with the fields its callers set and read. */
public class Branch implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String taxName;
	private Object name;
	private long id;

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
