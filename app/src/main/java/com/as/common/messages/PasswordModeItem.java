package com.as.common.messages;

import java.io.Serializable;

/** PasswordModeItem: plain data carried to and from the server, with the fields its callers set and read. */
public class PasswordModeItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private String description;
	private long id;
	private Object name;

	public String getDescription()
	{
		return description;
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
