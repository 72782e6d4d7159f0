package com.as.common.messages;

import com.as.common.Message;

/** CollectionMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class CollectionMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private Object type;
	private int status;

	public Object getType()
	{
		return type;
	}

	public int getStatus()
	{
		return status;
	}
}
