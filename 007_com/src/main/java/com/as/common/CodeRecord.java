package com.as.common;

import java.io.Serializable;

/** CodeRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class CodeRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object category;
	private long id;
	private Object name;

	public Object getCategory()
	{
		return category;
	}

	public long getId()
	{
		return id;
	}

	public Object getName()
	{
		return name;
	}
}
