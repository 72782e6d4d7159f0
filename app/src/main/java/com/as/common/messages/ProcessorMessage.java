package com.as.common.messages;

import com.as.common.Message;

/** ProcessorMessage: plain data carried to and from the server, with the fields its callers set and read. */
public class ProcessorMessage extends Message
{
	private static final long serialVersionUID = 1L;

	private String name;
	private long id;

	public String getName()
	{
		return name;
	}

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}
}
