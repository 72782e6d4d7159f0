package com.as.common;

import java.io.Serializable;

/** StyleInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class StyleInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object suffix;
	private long sortOrder;
	private String name;

	public Object getSuffix()
	{
		return suffix;
	}

	public long getSortOrder()
	{
		return sortOrder;
	}

	public String getName()
	{
		return name;
	}
}
