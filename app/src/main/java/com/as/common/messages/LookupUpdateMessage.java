package com.as.common.messages;

import com.as.common.Message;

/** LookupUpdateMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class LookupUpdateMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private long type;
	private String name;

	public long getType()
	{
		return type;
	}

	public String getName()
	{
		return name;
	}
}
