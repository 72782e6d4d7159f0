package com.as.common.messages;

import java.io.Serializable;

/** StdItem: plain data carried to and from the server, with the fields its callers set and read. */
public class StdItem implements Serializable
{
	private long id;

	private static final long serialVersionUID = 1L;

	private Object detail;
	private String name;

	public Object getDetail()
	{
		return detail;
	}

	public String getName()
	{
		return name;
	}

	public long getId()
	{
		return id;
	}
}
