package com.as.common.messages;

import java.io.Serializable;

/** CollectionBoy: plain data carried to and from the server, with the fields its callers set and read. */
public class CollectionBoy implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long id;

	public long getId()
	{
		return id;
	}
}
