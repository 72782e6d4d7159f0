package com.as.common.messages;

import java.io.Serializable;

/** PrintHeading: plain data carried to and from the server, with the fields its callers set and read. */
public class PrintHeading implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object title;
	private Object type;

	public Object getTitle()
	{
		return title;
	}

	public Object getType()
	{
		return type;
	}
}
