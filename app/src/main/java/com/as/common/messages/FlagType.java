package com.as.common.messages;

import java.io.Serializable;

/** FlagType: plain data carried to and from the server, with the fields its callers set and read. */
public class FlagType implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long id;
	private Object detail;

	public long getId()
	{
		return id;
	}

	public Object getDetail()
	{
		return detail;
	}
}
