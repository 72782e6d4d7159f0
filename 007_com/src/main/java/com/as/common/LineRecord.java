package com.as.common;

import java.io.Serializable;

/** LineRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class LineRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object type;
	private Object itemId;

	public Object getType()
	{
		return type;
	}

	public Object getItemId()
	{
		return itemId;
	}
}
