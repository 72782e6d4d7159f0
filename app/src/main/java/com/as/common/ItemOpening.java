package com.as.common;

import java.io.Serializable;

/** ItemOpening: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemOpening implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object status;
	private long itemId;

	public Object getStatus()
	{
		return status;
	}

	public long getItemId()
	{
		return itemId;
	}
}
