package com.as.common.messages;

import java.io.Serializable;

/** StdItem: plain data carried to and from the server, with the fields its callers set and read. */
public class StdItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object detail;
	private Object name;

	public Object getDetail()
	{
		return detail;
	}

	public Object getName()
	{
		return name;
	}
}
