package com.as.common.messages;

import java.io.Serializable;

/** FlagInfo: plain data carried to and from the server, with the fields its callers set and read. */
public class FlagInfo implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long code;
	private long id;
	private Object flagName;
	private Object name;

	public long getCode()
	{
		return code;
	}

	public long getId()
	{
		return id;
	}

	public Object getFlagName()
	{
		return flagName;
	}

	public Object getName()
	{
		return name;
	}
}
