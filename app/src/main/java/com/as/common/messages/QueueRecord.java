package com.as.common.messages;

import java.io.Serializable;

/** QueueRecord: plain data carried to and from the server, with the fields its callers set and read. */
public class QueueRecord implements Serializable
{
	private static final long serialVersionUID = 1L;

	private long id;

	public long getId()
	{
		return id;
	}
}
