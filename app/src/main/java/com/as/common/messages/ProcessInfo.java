package com.as.common.messages;

import java.io.Serializable;

/** ProcessInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class ProcessInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long id;
	private Object name;

	public long getId()
	{
		return id;
	}

	public Object getName()
	{
		return name;
	}
}
