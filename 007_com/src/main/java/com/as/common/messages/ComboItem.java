package com.as.common.messages;

import java.io.Serializable;

/** ComboItem: plain data carried to and from the server, with the fields its callers set and read. */
public class ComboItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object value;
	private Object displayName;

	public Object getValue()
	{
		return value;
	}

	public Object getDisplayName()
	{
		return displayName;
	}
}
