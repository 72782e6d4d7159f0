package com.as.common;

import java.io.Serializable;

/** BatchEntryItem: plain data carried to and from the server, with the fields its callers set and read. */
public class BatchEntryItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	private Object itemId;

	public Object getItemId()
	{
		return itemId;
	}
}
