package com.as.common.messages;

import java.io.Serializable;

/** Flag: plain data carried to and from the server, with the fields its callers set and read. */
public class Flag implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long id;
	private Object value;

	public long getId()
	{
		return id;
	}

	public Object getValue()
	{
		return value;
	}
}
