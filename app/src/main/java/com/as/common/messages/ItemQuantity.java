package com.as.common.messages;

import java.io.Serializable;

/** ItemQuantity: plain data carried to and from the server, with the fields its callers set and read. */
public class ItemQuantity implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long key;

	public long getKey()
	{
		return key;
	}
}
